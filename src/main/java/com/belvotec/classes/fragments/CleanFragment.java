/*
 * Fragment that shows the static clean layout and holds a BluetoothBaseActivity reference set
 * through SetActivity.
 */
package com.belvotec.classes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.zenlerio.mmidlandapp.R;
import com.belvotec.classes.activities.BluetoothBaseActivity;

public class CleanFragment extends SherlockFragment
{

	public View view;
	
	public BluetoothBaseActivity activity;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		// The inflated view is kept in the public field and returned, and it is not attached here
		// because the container receives it later.
		view = inflater.inflate(R.layout.clean, container, false);
		return view;
	} 
	
	public void SetActivity(BluetoothBaseActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) 
	{
		super.onSaveInstanceState(savedInstanceState);
		
		setUserVisibleHint(true);
	
	}
	
}
