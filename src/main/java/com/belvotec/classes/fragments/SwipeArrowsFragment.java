/*
 * A fragment that only inflates the arrows layout and keeps a reference to its host activity.
 */
package com.belvotec.classes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.zenlerio.mmidlandapp.R;
import com.belvotec.classes.activities.BluetoothBaseActivity;

public class SwipeArrowsFragment extends SherlockFragment {

	public BluetoothBaseActivity activity;
	public View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.arrows, container, false);
		return view;
	}

	/**
	 * Sets the activity it is being used on screen with.
	 * 
	 * @param activity
	 */
	public void SetActivity(BluetoothBaseActivity activity) {
		// Stored in a public field for others to read; the fragment itself never uses it.
		this.activity = activity;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Same as the speed-dial fragment: after the state is saved, the fragment is marked
		// visible.
		setUserVisibleHint(true);
	}
}
