/*
 * Pager adapter with exactly two pages: position 0 gives the CleanFragment and position 1 the
 * SwipeArrowsFragment. Both fragments come in through the constructor rather than being created
 * here, and any other position yields null.
 */
package com.belvotec.classes.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.actionbarsherlock.app.SherlockFragment;
import com.belvotec.classes.fragments.CleanFragment;
import com.belvotec.classes.fragments.SwipeArrowsFragment;

public class SwipeToConnectViewPagerAdapter extends FragmentPagerAdapter
{
    private CleanFragment frag_clean;
    private SwipeArrowsFragment frag_arrows;

    /**
     * Must match the cases in getItem, since the pager asks getItem for each position below this
     * count.
     */
    final int PAGE_COUNT = 2;
    
    public SwipeToConnectViewPagerAdapter(FragmentManager fm, CleanFragment fragmenttab1, SwipeArrowsFragment fragmenttab2) {
        super(fm);
        this.frag_arrows = fragmenttab2;
        this.frag_clean = fragmenttab1;
    }

    @Override
    public Fragment getItem(int position) 
    {
        SherlockFragment ret = null;
        switch (position) 
        {
            case 0:
            	ret = frag_clean;
                break;
            case 1:
	            ret = frag_arrows;
	        	break;
        }  
        return ret;
    }

    @Override
    public int getCount() 
    {
        return PAGE_COUNT;
    }
}
