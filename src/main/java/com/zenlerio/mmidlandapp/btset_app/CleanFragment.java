/*
 * Fragment that inflates the clean layout and holds a reference to the hosting Bluetooth activity,
 * which is set through SetActivity.
 */
package com.zenlerio.mmidlandapp.btset_app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.zenlerio.mmidlandapp.R;
import com.belvotec.classes.activities.BluetoothBaseActivity;

public class CleanFragment extends SherlockFragment {

	public View view;
	public BluetoothBaseActivity activity;

	public CleanFragment( ){ }

	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.clean, container, false);		
		return view;
	}	
	
	public void SetActivity(BluetoothBaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// After the state is saved, the fragment is marked as visible to the user again.
		setUserVisibleHint(true);
	}
}
