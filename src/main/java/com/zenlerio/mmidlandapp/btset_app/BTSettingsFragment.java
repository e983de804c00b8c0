/*
 * Abstract base of the settings pages: it holds the hosting Bluetooth screen, the headset version,
 * the page's view and a translator, and leaves saving and view updates to each page.
 */
package com.zenlerio.mmidlandapp.btset_app;

import android.view.View;

import com.actionbarsherlock.app.SherlockFragment;
import com.belvotec.classes.activities.BluetoothBaseActivity;

public abstract class BTSettingsFragment extends SherlockFragment 
{
	public BluetoothBaseActivity activity;
	public int version;
	
	protected boolean changes_made;

	public View view;
	
	public Translator translator;

	public abstract void SaveItems();
	
	public abstract void SetActivity(BluetoothBaseActivity activity);

	public abstract void SetVersion(int version);

	public abstract void UpdateViewDetails();

	public abstract void SaveItemsDialog();
	
}
