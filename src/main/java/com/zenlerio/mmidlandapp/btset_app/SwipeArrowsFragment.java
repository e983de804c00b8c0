/*
 * Shows the arrows layout as a fragment with no logic of its own. It only keeps its inflated view
 * and the activity passed in through SetActivity.
 */
package com.zenlerio.mmidlandapp.btset_app;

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
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		view = inflater.inflate(R.layout.arrows, container, false);	    
		return view;
	}
	
	/**
	 * Stores the activity for outside callers; nothing in this class reads it.
	 */
	public void SetActivity(BluetoothBaseActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Marks the fragment as visible to the user after its state is saved.
		setUserVisibleHint(true);
	}
	
	
}
