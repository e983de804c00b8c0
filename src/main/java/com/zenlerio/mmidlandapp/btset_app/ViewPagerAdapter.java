/*
 * Serves a fixed set of caller-built fragments to a ViewPager, with the page set picked by which
 * constructor is used. Each constructor stores the fragments it receives and sets PAGE_COUNT to 1,
 * 2, 3 or 4. getItem then maps a position to a fragment through the table for that count, and
 * getCount reports the same count.
 */
package com.zenlerio.mmidlandapp.btset_app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Set only in the constructors; it chooses which position table getItem uses and is the value
     * getCount returns.
     */
    private int PAGE_COUNT;

    private SettingsFragment frag_settings;

    private FMRadioFragment frag_fmradio;

    private SpeeddialFragment frag_speedial;

    private ToneFragment frag_tone;

    /**
     * Four pages in this order: settings at 0, FM radio at 1, speed dial at 2, tone at 3.
     */
    public ViewPagerAdapter(FragmentManager fm,
                            SettingsFragment fragmenttab1,
                            FMRadioFragment fragmenttab2,
                            SpeeddialFragment fragmenttab3,
                            ToneFragment fragmenttab4
    ) {
        super(fm);
        this.frag_settings = fragmenttab1;
        this.frag_fmradio = fragmenttab2;
        this.frag_speedial = fragmenttab3;
        this.frag_tone = fragmenttab4;
        this.PAGE_COUNT = 4;
    }

    public ViewPagerAdapter(FragmentManager fm,
                            SettingsFragment fragmenttab1,
                            FMRadioFragment fragmenttab2,
                            SpeeddialFragment fragmenttab3
    ) {
        super(fm);
        this.frag_settings = fragmenttab1;
        this.frag_fmradio = fragmenttab2;
        this.frag_speedial = fragmenttab3;
        this.PAGE_COUNT = 3;
    }

    /**
     * frag_fmradio and frag_tone stay null here, so speed dial moves up to position 1.
     */
    public ViewPagerAdapter(FragmentManager fm,
                            SettingsFragment fragmenttab1,
                            SpeeddialFragment fragmenttab3
    ) {
        super(fm);
        this.frag_settings = fragmenttab1;
        this.frag_speedial = fragmenttab3;
        this.PAGE_COUNT = 2;
    }

    public ViewPagerAdapter(FragmentManager fm,
                            SettingsFragment fragmenttab1
    ) {
        super(fm);
        this.frag_settings = fragmenttab1;
        this.PAGE_COUNT = 1;
    }

    /**
     * Returns the instances passed to the constructor rather than creating new ones. For example,
     * with PAGE_COUNT 2, position 1 gives frag_speedial, while with PAGE_COUNT 3 it gives
     * frag_fmradio.
     */
    @Override
    public Fragment getItem(int position) {
        if (this.PAGE_COUNT == 4)
        {
            switch (position) {
                case 0:
                    return frag_settings;
                case 1:
                    return frag_fmradio;
                case 2:
                    return frag_speedial;
                case 3:
                    return frag_tone;
            }
        }

        if (this.PAGE_COUNT == 3)
        {
            switch (position) {
                case 0:
                    return frag_settings;
                case 1:
                    return frag_fmradio;
                case 2:
                    return frag_speedial;
            }
        }

        if (this.PAGE_COUNT == 2)
        {
            switch (position) {
                case 0:
                    return frag_settings;
                case 1:
                    return frag_speedial;
            }
        }

        if (this.PAGE_COUNT == 1)
        {
            switch (position) {
                case 0:
                    return frag_settings;
            }
        }
        // Reached only when position falls outside 0 to PAGE_COUNT - 1 for the current count.
        return null;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
