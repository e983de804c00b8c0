/*
 * Pager adapter whose page set depends on the constructor used: settings alone, settings and speed
 * dial, or settings, FM radio and speed dial. The constructor records the page count, and getItem
 * branches on that count first, so one position can map to different fragments.
 */
package com.belvotec.classes.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvotec.classes.fragments.FMRadioFragment;
import com.belvotec.classes.fragments.SettingsFragment;
import com.belvotec.classes.fragments.SpeeddialFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter
{
    private SettingsFragment frag_settings;
    private FMRadioFragment frag_fmradio;
    private SpeeddialFragment frag_speedial;

    /**
     * Set only by the constructors, to 1, 2 or 3, and also selects which mapping getItem uses.
     */
    private int PAGE_COUNT;
    
    public ViewPagerAdapter(FragmentManager fm, SettingsFragment fragmenttab1, FMRadioFragment fragmenttab2, SpeeddialFragment fragmenttab3) {
        super(fm);
        this.frag_settings = fragmenttab1;
        this.frag_fmradio = fragmenttab2;
        this.frag_speedial = fragmenttab3;
        this.PAGE_COUNT = 3;
    }
    
    public ViewPagerAdapter(FragmentManager fm, SettingsFragment fragmenttab1, SpeeddialFragment fragmenttab3) {
        super(fm);
        this.frag_settings = fragmenttab1;
        this.frag_speedial = fragmenttab3;
        this.PAGE_COUNT = 2;
    }

    public ViewPagerAdapter(FragmentManager fm, SettingsFragment fragmenttab1) 
    {
        super(fm);
        this.frag_settings = fragmenttab1;
        this.PAGE_COUNT = 1;
    }
    
    @Override
    public Fragment getItem(int position) {
      if(PAGE_COUNT == 3) {
        switch (position) {
          case 0:
              return frag_settings;
          case 1:
              return frag_fmradio;
          case 2:
              return frag_speedial;
        } 
      }
      // With two pages the FM radio page is absent, so position 1 gives speed dial. For example,
      // position 1 with a count of 3 gives FM radio, but with a count of 2 it gives speed dial.
      if(PAGE_COUNT == 2) {
        switch (position) {
          case 0:
              return frag_settings;
          case 1:
              return frag_speedial;
        } 
      }
      if(PAGE_COUNT == 1) {
        switch (position) {
          case 0:
              return frag_settings;
        } 
      }
      return null;
    }

    @Override
    public int getCount() 
    {
        return PAGE_COUNT;
    }
    
}
