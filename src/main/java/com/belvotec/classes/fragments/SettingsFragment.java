/*
 * Builds a settings screen for a Bluetooth-connected device and sends the chosen values to it as
 * SET messages. Each button click toggles or cycles a field in this fragment and then calls the
 * matching Update*InView method, which reads that field to set the button's text and background.
 * The public Update* setters follow the same path, so values can also be loaded from outside the
 * fragment. SaveItems reads the same fields to build its messages, and changes_made records
 * unsaved edits so SaveItemsDialog can ask before they are lost. SetActivity and SetVersion must
 * run before onCreateView, because the view setup reads the translator and the version.
 */
package com.belvotec.classes.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlerio.mmidlandapp.R;
import com.belvotec.classes.BluetoothMessage;
import com.belvotec.classes.ContextGiver;
import com.belvotec.classes.Translator;
import com.belvotec.classes.activities.BluetoothBaseActivity;

public class SettingsFragment extends BTSettingsFragment
{
	/**
	 * Automatic gain level: in old mode only 0 (off) or 1 (on) is used, otherwise 0 (off) through
	 * 4.
	 */
	public int agc_level;
	/**
	 * Selects the two-state AGC mode; onCreateView sets it to true and only UpdateAgcSensitivity
	 * with false clears it.
	 */
	public boolean isOld;
	
	/**
	 * Bike profile index cycled from 0 to 3; it is only sent and shown when AGC is non-zero and
	 * not in old mode.
	 */
	private int bike_level;
	private boolean toggle_a2dp_priority;
	private boolean toggle_wired_connection_in_background;
	private boolean toggle_background_mode;
	/**
	 * Vox sensitivity from 0 (off) to 4; at 0 the vox button is shown disabled and vox is forced
	 * to 0.
	 */
	private int vox_level;
	/**
	 * Holds the vox value while sensitivity is off, so turning sensitivity back on can restore it.
	 */
	private int last_vox;
	/**
	 * Vox mode: 0 while sensitivity is off, otherwise 1 or 2; SaveItems sends it minus one.
	 */
	private int vox;
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// isOld is reset on every inflate, so the two-state AGC display applies until
		// UpdateAgcSensitivity is called with false.
		view = inflater.inflate(R.layout.activity_settings, container, false);
		isOld = true;
		InitActivitySettings();
		UpdateViewDetails();
		
		// Versions below 8 have no AGC or bike settings, so both rows are hidden and their labels
		// are blanked.
		if(version < 8)
		{
			Button btn_agc = (Button) view.findViewById(R.id.btn_agc);
        	btn_agc.setVisibility(View.GONE);
        	ImageView iv_agc = (ImageView) view.findViewById(R.id.iv_agc);
        	iv_agc.setVisibility(View.GONE);
        	TextView tv_details_agc = (TextView) view.findViewById(R.id.tv_details_agc);
        	tv_details_agc.setText("");
        	Button btn_bike = (Button) view.findViewById(R.id.btn_bike);
        	btn_bike.setVisibility(View.GONE);
			ImageView iv_bike = (ImageView) view.findViewById(R.id.iv_bike);
        	iv_bike.setVisibility(View.GONE);
        	TextView tv_details_bike = (TextView) view.findViewById(R.id.tv_details_bike);
        	tv_details_bike.setText("");
		}
		
		// Draws each control from the current field values, including values set through the
		// Update* setters before the view existed.
		UpdateA2DPInView();
		UpdateAgcSensitivityInView();
		UpdateBackgroundModeInView();
		UpdateVoxSensitivityInView();
		UpdateVoxInView();
		UpdateWiredConnectionInBackgroundInView();
		
		return view;
	}
	
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) 
    {
    	super.onViewCreated(view, savedInstanceState);
    }
    
    @Override
    public void SetActivity(BluetoothBaseActivity activity)
	{
		this.activity = activity;
		// A newly attached activity starts with no pending edits, so SaveItemsDialog shows no
		// prompt until a control is clicked.
		changes_made = false;
		translator = Translator.GetInstance();
	}

	@Override
	public void SetVersion(int version)
	{
		this.version = version;
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) 
	{ 
		super.onSaveInstanceState(savedInstanceState);
		// Marks the fragment as visible to the user again once its state has been saved.
		this.setUserVisibleHint(true); 
	}
	
	@Override
	public void UpdateViewDetails()
	{
		TextView tv_toupdate = (TextView) view.findViewById(R.id.tv_details_vox);
        tv_toupdate.setText(translator.VOX());
        
        tv_toupdate = (TextView) view.findViewById(R.id.tv_details_vox_sensitivity);
        tv_toupdate.setText(translator.VoxSensitivity());
        
        tv_toupdate = (TextView) view.findViewById(R.id.tv_details_wired_connection);
        tv_toupdate.setText(translator.WiredConnectionInBackground());
        
        tv_toupdate = (TextView) view.findViewById(R.id.tv_details_a2dp);
        tv_toupdate.setText(translator.A2DPPriority());
        
        tv_toupdate = (TextView) view.findViewById(R.id.tv_details_background_mode);
        tv_toupdate.setText(translator.BackgroundMode());
        
        // The AGC and bike labels are set only from version 8 on; onCreateView blanks them for
        // older versions.
        if(version >= 8)
        {
        	tv_toupdate = (TextView) view.findViewById(R.id.tv_details_agc);
            tv_toupdate.setText(translator.AGC());
            tv_toupdate = (TextView) view.findViewById(R.id.tv_details_bike);
            tv_toupdate.setText(translator.Bike());
        }
        
        tv_toupdate = (TextView) view.findViewById(R.id.tv_settings_save);
        tv_toupdate.setText(translator.Save());
	}
	
	private void InitActivitySettings()
	{	
		Button btn_a2dp_priority = (Button) view.findViewById(R.id.btn_a2dp_priority);
        btn_a2dp_priority.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view) 
            {
            	changes_made = true;
	            toggle_a2dp_priority = !toggle_a2dp_priority;
	            UpdateA2DP(toggle_a2dp_priority);
            }
        });
        
        Button btn_wired_connection = (Button) view.findViewById(R.id.btn_wired_connection);
        btn_wired_connection.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view) 
            {
            	changes_made = true;
            	toggle_wired_connection_in_background = !toggle_wired_connection_in_background;
            	UpdateWiredConnectionInBackground(toggle_wired_connection_in_background);
            }
        });
        
        Button btn_vox_sensitivity = (Button) view.findViewById(R.id.btn_vox_sensitivity);
        btn_vox_sensitivity.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view) 
            {
            	changes_made = true;
            	// Cycles sensitivity 0→1→2→3→4→0; leaving or entering 0 also switches vox off or
            	// back on.
            	switch(vox_level)
            	{
            		case 0:
            			// vox_level must be non-zero before UpdateVox runs, because
            			// UpdateVoxInView forces vox to 0 while the level is 0.
            			vox_level = 1;
            			// If no earlier vox value was saved, vox is restored as 1; for example, a
            			// first click from off shows vox 1.
            			if(last_vox == 0)
            			{
            				last_vox = 1;
            			}
            			UpdateVox(last_vox);
            			break;
            		case 1:
            			vox_level = 2;
            			break;
            		case 2:
            			vox_level = 3;
            			break;
            		case 3:
            			vox_level = 4;
            			break;
            		case 4:
            			vox_level = 0;
            			// Saves the current vox value before clearing it, so the next click that
            			// reaches level 1 restores it.
            			last_vox = vox;
            			vox = 0;
            			UpdateVox(vox);
            			break;
            	}
            	UpdateVoxSensitivity(vox_level);
            }
        });
        
        Button btn_vox = (Button) view.findViewById(R.id.btn_vox);
        btn_vox.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view) 
            {
            	// Vox can only be changed while sensitivity is on; a vox value other than 1 or 2
            	// is left as it is but redrawn.
            	if(vox_level != 0)
            	{
	            	changes_made = true;
	            	switch(vox)
	            	{
	            		case 1:
	            			vox = 2;
	            			break;
	            		case 2:
	            			vox = 1;
	            			break;
	            	}
	            	UpdateVox(vox);
            	}
            }
        });
        
        Button btn_background_mode = (Button) view.findViewById(R.id.btn_background_mode);
        btn_background_mode.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view) 
            {
            	changes_made = true;
            	toggle_background_mode = !toggle_background_mode;
            	UpdateBackgroundMode(toggle_background_mode);
            }
        });
        
        Button btn_agc = (Button) view.findViewById(R.id.btn_agc);
        btn_agc.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view) 
            {
            	changes_made = true;
            	// In old mode AGC flips between 0 and 1; in the other mode it steps 0→1→2→3→4 and
            	// any value of 4 or more wraps to 0.
            	if(isOld)
            	{
            		if(agc_level == 1)
            		{
            			agc_level = 0;
            		}
            		else
            		{
            			agc_level = 1;
            		}
            		// Passing true keeps the fragment in old mode; the false in the other branch
            		// keeps the new mode.
            		UpdateAgcSensitivity(agc_level, true);
            	}
            	else
            	{
	            	if(agc_level >= 4)
	            	{
	            		agc_level = 0;
	            	}
	            	else
	            	{
	            		agc_level++;
	            	}
	            	UpdateAgcSensitivity(agc_level, false);
            	}
            }
        });
        
        Button btn_bike = (Button) view.findViewById(R.id.btn_bike);
        btn_bike.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view) 
            {
            	changes_made = true;
            	// Bike profile steps 0→1→2→3 and wraps back to 0 after 3.
            	if(bike_level == 3)
            	{
            		bike_level = 0;
            	}
            	else
            	{
            		bike_level++;
            	}
            	UpdateBike(bike_level);
            }
        });
        
        RelativeLayout relative_settings_save = (RelativeLayout) view.findViewById(R.id.relative_settings_save);
        relative_settings_save.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view) 
            {
            	SaveItems();
            }
        });
	}
	
	@Override
	public void SaveItems()
	{
		try
		{
			// Nothing is sent and changes_made stays set while the device is disconnected.
			if(activity.btController.isConnected)
			{	
				// Stays true only while every message has been sent successfully
				boolean sent = true;
				
				// Because each check is sent && Send(...), the first failed send skips every later
				// Send call, so later settings are not transmitted at all.
				BluetoothMessage message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.A2DP_PRIORITY, toggle_a2dp_priority);
				if(sent && activity.btController.Send(message.GetMessage()))
					sent = true;
				else
					sent = false;
				
				// Vox is sent only when it is on, shifted down by one: vox 1 goes out as "0" and
				// vox 2 as "1".
				if(vox > 0)
				{
					BluetoothMessage message1 = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.VOX, String.valueOf(vox - 1));
					if(sent && activity.btController.Send(message1.GetMessage()))
						sent = true;
					else
						sent = false;
				}
				
				BluetoothMessage message2 = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.WIRED_CONNECTION_IN_BACKGROUND, toggle_wired_connection_in_background);
				if(sent && activity.btController.Send(message2.GetMessage()))
					sent = true;
				else
					sent = false;
				
				BluetoothMessage message3 = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.VOX_LEVEL, String.valueOf(vox_level));
				if(sent && activity.btController.Send(message3.GetMessage()))
					sent = true;
				else
					sent = false;
				
				BluetoothMessage message4 = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.BACKGROUND_MODE, toggle_background_mode);
				if(sent && activity.btController.Send(message4.GetMessage()))
					sent = true;
				else
					sent = false;
				
				// AGC settings are only sent to version 8 and later.
				if(version > 7)
				{
					int tempAgc;
					// The AGC message carries only on or off: for example, level 3 is sent as "1"
					// and level 0 as "0".
					if(agc_level >= 1)
					{
						tempAgc = 1;
					}
					else
					{
						tempAgc = 0;
					}
					
					BluetoothMessage message5 = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.AGC, String.valueOf(tempAgc));
					if(sent && activity.btController.Send(message5.GetMessage()))
						sent = true;
					else
						sent = false;
					
					// The combined AGC level and bike profile message is sent only in the
					// multi-level mode with AGC on, which matches when the bike row is visible.
					if(agc_level != 0 && !isOld)
					{
						BluetoothMessage message6 = new BluetoothMessage(agc_level, bike_level);
						if(sent && activity.btController.Send(message6.GetMessage()))
							sent = true;
						else
							sent = false;
					}
				}
				
				// The toast and the 500 ms vibration confirm a save only when every send
				// succeeded.
				if(sent)
				{
					Toast.makeText(activity.getApplicationContext(), translator.Saved(), Toast.LENGTH_SHORT).show();
					Vibrator vibrator = (Vibrator) ContextGiver.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(500L);
				}
				// Pending edits are cleared after any connected save attempt, including one where
				// a send failed.
				changes_made = false;
			}
		}
		catch(Exception e)
		{
		}
	}
	
	@Override
	public void SaveItemsDialog()
	{
		// The prompt only appears when a click has changed a setting since the last save or
		// SetActivity.
		if(changes_made == true)
		{
			// Not cancelable, so the user has to choose either save or discard.
			AlertDialog.Builder alert = new AlertDialog.Builder(activity).setCancelable(false);
			alert.setMessage(translator.DidChangesSave());
			alert.setPositiveButton(translator.DidChangesYes(), new DialogInterface.OnClickListener()
			{
			  @Override
			  public void onClick(DialogInterface dialog, int whichButton){
				  dialog.dismiss();
				  // Closes the dialog first, then sends the settings through the same path as the
				  // save button.
				  SaveItems();
			  }
			});
			alert.setNeutralButton(translator.DidChangesNo(), new DialogInterface.OnClickListener(){
			  @Override
			  public void onClick(DialogInterface dialog, int whichButton){
				  dialog.dismiss();
			  }
			});
			alert.show();
			// Cleared as soon as the dialog is shown, before the user answers, so choosing not to
			// save still discards the pending flag.
			changes_made = false;
		}
	}
	
	/**
	 * Sets the sensitivity and redraws its button; it does not touch vox, unlike a click on the
	 * sensitivity button.
	 */
	public void UpdateVoxSensitivity(int voxSensitivity)
	{
		vox_level = voxSensitivity;
		UpdateVoxSensitivityInView();
	}
	
	public void UpdateVoxSensitivityInView()
	{
		try
		{
			Button btn_vox_sensitivity = (Button) view.findViewById(R.id.btn_vox_sensitivity);
			// Level 0 shows a red Off button and levels 1 to 4 show green labelled buttons; any
			// other value leaves the button unchanged.
			switch(vox_level)
			{
				case 0:
					btn_vox_sensitivity.setEnabled(true);
					btn_vox_sensitivity.setBackgroundResource(R.drawable.app_red_button);
					btn_vox_sensitivity.setText(translator.Off());
					break;
				case 1:
					btn_vox_sensitivity.setEnabled(true);
					btn_vox_sensitivity.setBackgroundResource(R.drawable.app_green_button);
					btn_vox_sensitivity.setText(translator.SettingsLow());
					break;
				case 2:
					btn_vox_sensitivity.setEnabled(true);
					btn_vox_sensitivity.setBackgroundResource(R.drawable.app_green_button);
					btn_vox_sensitivity.setText(translator.SettingsMedium());
					break;
				case 3:
					btn_vox_sensitivity.setEnabled(true);
					btn_vox_sensitivity.setBackgroundResource(R.drawable.app_green_button);
					btn_vox_sensitivity.setText(translator.SettingsHigh());
					break;
				case 4:
					btn_vox_sensitivity.setEnabled(true);
					btn_vox_sensitivity.setBackgroundResource(R.drawable.app_green_button);
					btn_vox_sensitivity.setText(translator.SettingsVeryHigh());
					break;
			}
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * Ignored entirely below version 8; the parameter shadows the field, and false switches the
	 * fragment to multi-level mode until the view is recreated.
	 */
	public void UpdateAgcSensitivity(int agcSensitivity, boolean isOld)
	{
		if(version >= 8)
		{
			if(!isOld)
			{
				this.isOld = false;
			}
			agc_level = agcSensitivity;
			UpdateAgcSensitivityInView();
		}
	}
	
	/**
	 * Besides the AGC button, this also decides whether the bike row is shown, so every AGC change
	 * updates the bike controls too.
	 */
	private void UpdateAgcSensitivityInView()
	{
		try
		{
			if(version >= 8)
			{
				Button btn_agc = (Button) view.findViewById(R.id.btn_agc);
				// The same agc_level is labelled differently by mode: in old mode 1 reads as on,
				// in the other mode it reads as the lowest level.
				if(isOld)
				{
					switch(agc_level)
					{
						case 0:
							btn_agc.setBackgroundResource(R.drawable.app_red_button);
							btn_agc.setText(translator.Off());
							break;
						case 1:
							btn_agc.setBackgroundResource(R.drawable.app_green_button);
							btn_agc.setText(translator.AGCOn());
							break;
					}
				}
				else
				{
					switch(agc_level)
					{
						case 0:
							btn_agc.setBackgroundResource(R.drawable.app_red_button);
							btn_agc.setText(translator.Off());
							break;
						case 1:
							btn_agc.setBackgroundResource(R.drawable.app_green_button);
							btn_agc.setText(translator.AGCVeryLow());
							break;
						case 2:
							btn_agc.setBackgroundResource(R.drawable.app_green_button);
							btn_agc.setText(translator.AGCSettingsLow());
							break;
						case 3:
							btn_agc.setBackgroundResource(R.drawable.app_green_button);
							btn_agc.setText(translator.AGCSettingsMedium());
							break;
						case 4:
							btn_agc.setBackgroundResource(R.drawable.app_green_button);
							btn_agc.setText(translator.AGCSettingsHigh());
							break;
					}
				}
				
				// For example, AGC level 2 in multi-level mode shows the bike row with its current
				// profile, while old mode at level 1 hides it.
				if(agc_level != 0 && !isOld)
	            {
	            	((Button) view.findViewById(R.id.btn_bike)).setVisibility(View.VISIBLE);
					((ImageView) view.findViewById(R.id.iv_bike)).setVisibility(View.VISIBLE);
		        	TextView tv_details_bike = (TextView) view.findViewById(R.id.tv_details_bike);
		        	tv_details_bike.setText(translator.Bike());
		        	UpdateBikeInView();
	            }
	            else
	            {
	            	((Button) view.findViewById(R.id.btn_bike)).setVisibility(View.GONE);
	            	((ImageView) view.findViewById(R.id.iv_bike)).setVisibility(View.GONE);
		        	TextView tv_details_bike = (TextView) view.findViewById(R.id.tv_details_bike);
		        	tv_details_bike.setText("");
	            }
			}
		}
		catch(Exception e)
		{
		}
	}
	
	public void UpdateBike(int bike)
	{
		bike_level = bike;
		UpdateBikeInView();
	}

	public void UpdateBikeInView()
	{
		try
		{
			Button btn_bike = (Button) view.findViewById(R.id.btn_bike);
			// Each of the four profiles shows a green button with its own translated name; any
			// other value leaves the button as it was.
			switch(bike_level)
			{
				case 0:
					btn_bike.setEnabled(true);
					btn_bike.setBackgroundResource(R.drawable.app_green_button);
					btn_bike.setText(translator.Naked());
					break;
				case 1:
					btn_bike.setEnabled(true);
					btn_bike.setBackgroundResource(R.drawable.app_green_button);
					btn_bike.setText(translator.Sport());
					break;
				case 2:
					btn_bike.setEnabled(true);
					btn_bike.setBackgroundResource(R.drawable.app_green_button);
					btn_bike.setText(translator.Touring());
					break;
				case 3:
					btn_bike.setEnabled(true);
					btn_bike.setBackgroundResource(R.drawable.app_green_button);
					btn_bike.setText(translator.Passenger());
					break;
			}
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * Sets vox and redraws its button, but while sensitivity is 0 the redraw resets vox to 0
	 * again.
	 */
	public void UpdateVox(int vox)
	{
		this.vox = vox;
		UpdateVoxInView();
	}
	
	public void UpdateVoxInView()
	{
		try
		{
			Button btn_vox = (Button) view.findViewById(R.id.btn_vox);
			// With sensitivity off the button is shown disabled as Off and vox is cleared, so
			// SaveItems skips the vox message.
			if(vox_level == 0)
			{
				btn_vox.setBackgroundResource(R.drawable.app_disabled_button);
				btn_vox.setText(translator.Off());
				vox = 0;
			}
			else
			{
				// Vox 1 is labelled intercom off with phone on, and vox 2 is labelled on; any
				// other value leaves the button unchanged.
				switch(vox)
				{
					case 1:
						btn_vox.setBackgroundResource(R.drawable.app_green_button);
						btn_vox.setText(translator.IntercomOffPhoneOn());
						break;
					case 2:
						btn_vox.setBackgroundResource(R.drawable.app_green_button);
						btn_vox.setText(translator.On());
						break;
				}
			}
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * Stores the background mode flag and redraws its slider; changes_made is set only by the
	 * click handler.
	 */
	public void UpdateBackgroundMode(boolean background_mode)
	{
		toggle_background_mode = background_mode;
		UpdateBackgroundModeInView();
	}
	
	public void UpdateBackgroundModeInView()
	{
		try
		{
			Button btn_background_mode = (Button) view.findViewById(R.id.btn_background_mode);
			// The slider background alone shows the state; the button's text is not changed.
			if(toggle_background_mode)
			{
				btn_background_mode.setBackgroundResource(R.drawable.app_slider_on);
			}
			else
			{
				btn_background_mode.setBackgroundResource(R.drawable.app_slider_off);
			}
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * Stores the wired connection flag and redraws its slider; the value is sent by the next
	 * SaveItems.
	 */
	public void UpdateWiredConnectionInBackground(boolean wired_connection)
	{
		toggle_wired_connection_in_background = wired_connection;
		UpdateWiredConnectionInBackgroundInView();
	}
	
	/**
	 * Shows the wired connection flag as an on or off slider background.
	 */
	public void UpdateWiredConnectionInBackgroundInView()
	{
		try
		{
			Button btn_wired_connection = (Button) view.findViewById(R.id.btn_wired_connection);
			if(toggle_wired_connection_in_background)
			{
				btn_wired_connection.setBackgroundResource(R.drawable.app_slider_on);
			}
			else
			{
				btn_wired_connection.setBackgroundResource(R.drawable.app_slider_off);
			}
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * Stores the A2DP priority flag and redraws its slider; SaveItems sends this value first.
	 */
	public void UpdateA2DP(boolean a2dp_priority)
	{
		toggle_a2dp_priority = a2dp_priority;
		UpdateA2DPInView();
	}
	
	/**
	 * Shows the A2DP priority flag as an on or off slider background; any exception here leaves
	 * the button unchanged.
	 */
	public void UpdateA2DPInView()
	{
		try
		{
			Button btn_a2dp_priority = (Button) view.findViewById(R.id.btn_a2dp_priority);
			if(toggle_a2dp_priority)
			{
				btn_a2dp_priority.setBackgroundResource(R.drawable.app_slider_on);
			}
			else
			{
				btn_a2dp_priority.setBackgroundResource(R.drawable.app_slider_off);
			}
		}
		catch(Exception e)
		{
		}
	}
}
