/*
 * Supplies the swipe pager with its two fixed pages by returning the fragments given to the
 * constructor, not new instances: position 0 is the clean fragment and position 1 the arrows
 * fragment.
 */
package com.zenlerio.mmidlandapp.btset_app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.actionbarsherlock.app.SherlockFragment;

public class SwipeToConnectViewPagerAdapter extends FragmentPagerAdapter {
	final int PAGE_COUNT = 2;
	private SwipeArrowsFragment frag_arrows;
	private CleanFragment frag_clean;

	public SwipeToConnectViewPagerAdapter(FragmentManager fm,CleanFragment frag_clean, SwipeArrowsFragment frag_arrows ) {

		super(fm);
		this.frag_arrows = frag_arrows;
		this.frag_clean = frag_clean;
	}

	@Override
	public Fragment getItem(int position) {
		// A position other than 0 or 1 returns null; getCount keeps the pager within those two
		// positions.
		SherlockFragment fragment = null;
		switch (position) {
		case 0:
			fragment = this.frag_clean;
			break;
		case 1:
			fragment = this.frag_arrows;
			break;
		
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return PAGE_COUNT;
	}
}
