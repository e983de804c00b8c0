/*
 * Runs an FM radio settings screen with six preset slots and a current-channel slot, a seek bar
 * and step buttons for tuning, and controls for radio on/off, a four-level RDS setting and a Japan
 * band. It sends these settings to the connected device over Bluetooth. Each slot's frequency in
 * MHz lives in button_channels. Selecting a slot through ButtonClicked makes it the target that
 * ChangeChannel, the seek bar and the next/previous buttons write into. User actions set
 * changes_made, which SaveItemsDialog checks before offering SaveItems, while the Update methods
 * load values without leaving it set. SaveItems sends the toggles and then the seven slots as
 * five-digit hundredths of a MHz, and stops sending at the first failed send.
 */
package com.belvotec.classes.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlerio.mmidlandapp.R;
import com.belvotec.classes.BluetoothMessage;
import com.belvotec.classes.ContextGiver;
import com.belvotec.classes.Translator;
import com.belvotec.classes.activities.BluetoothBaseActivity;

public class FMRadioFragment extends BTSettingsFragment {
	private TextView tv_channel;
	private SeekBar sb_channel;
	/**
	 * Seven entries indexed by the BTN_ constants: six preset buttons and the current-channel
	 * button.
	 */
	private Button[] buttons;
	/**
	 * Slot whose text mirrors the tuned frequency; it starts as a detached placeholder Button, so
	 * ChangeChannel and ButtonClicked have something to paint before any slot is picked.
	 */
	private Button btn_chosen;
	/**
	 * Frequency in MHz per slot, with the same indexes as buttons; 0.0 means unset, and
	 * ChangeChannel replaces it with the current fm_channel.
	 */
	private double[] button_channels;
	
	/**
	 * Index of the selected slot, or NOT_CLICKED until the first pick.
	 */
	private int chosen_number;
	/**
	 * Last frequency passed to ChangeChannel; the next and previous buttons step from it.
	 */
	private double fm_channel;
	
	private boolean toggle_fmradio; // OFF, ON
	private int rds_level; // OFF, LOW, MEDIUM, HIGH
	private boolean toggle_japan;
	
	// Button Indexes
	public final int BTN_COUNT = 7;
	public final int BTN_CH_1 = 0; // Value = 0
	public final int BTN_CH_2 = 1; // Value = 1
	public final int BTN_CH_3 = 2; // Value = 2
	public final int BTN_CH_4 = 3; // Value = 3
	public final int BTN_CH_5 = 4; // Value = 4
	public final int BTN_CH_6 = 5; // Value = 5
	public final int BTN_CURRENT_CHANNEL = 6; // Value = 6
	public final int NOT_CLICKED = -1;
	
	public FMRadioFragment() {
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_fm, container, false);
		// Builds the placeholder button with activity as its context, so SetActivity has to be
		// called before the view is created; the listeners wired here read translator only when
		// used, after it is assigned below.
		InitActivityFMRadio();
		changes_made = false;
		
		translator = Translator.GetInstance();
		UpdateViewDetails();
		
		return view;
	}
	
	/**
	 * Fills the fixed labels from translator, so view and translator must already be set, as
	 * onCreateView does first.
	 */
	public void UpdateViewDetails() {
		TextView tv_toupdate = (TextView)(view.findViewById(R.id.tv_details_fmradio));
		tv_toupdate.setText(translator.FMRadio());
		tv_toupdate = (TextView)(view.findViewById(R.id.tv_details_rds));
		tv_toupdate.setText(translator.RDS());
		tv_toupdate = (TextView)(view.findViewById(R.id.tv_current_channel));
		tv_toupdate.setText(translator.CurrentFMChannel());
		tv_toupdate = (TextView)(view.findViewById(R.id.tv_frequency));
		tv_toupdate.setText(translator.Frequency());
		tv_toupdate = (TextView)(view.findViewById(R.id.tv_fm_save));
		tv_toupdate.setText(translator.Save());
	}
	
	public void SetActivity(BluetoothBaseActivity activity) {
		this.activity = activity;
	}
	
	public void SetVersion(int version) {
		this.version = version;
	}
	
	private void InitActivityFMRadio() {
		tv_channel = (TextView)view.findViewById(R.id.tv_channel);
		
		button_channels = new double[BTN_COUNT];
		buttons = new Button[BTN_COUNT];
		btn_chosen = new Button(activity);
		
		// Defaults that hold until UpdateFMRadio, UpdateRDS and UpdateJapan set them: radio on,
		// RDS off, standard band.
		chosen_number = NOT_CLICKED;
		toggle_fmradio = true;
		rds_level = 0;
		toggle_japan = false;
		
		sb_channel = (SeekBar)view.findViewById(R.id.sb_channel);
		buttons[BTN_CH_1] = (Button)view.findViewById(R.id.btn_ch1);
		buttons[BTN_CH_2] = (Button)view.findViewById(R.id.btn_ch2);
		buttons[BTN_CH_3] = (Button)view.findViewById(R.id.btn_ch3);
		buttons[BTN_CH_4] = (Button)view.findViewById(R.id.btn_ch4);
		buttons[BTN_CH_5] = (Button)view.findViewById(R.id.btn_ch5);
		buttons[BTN_CH_6] = (Button)view.findViewById(R.id.btn_ch6);
		buttons[BTN_CURRENT_CHANNEL] = (Button)view.findViewById(R.id.btn_current_channel);
		
		// Each unit of progress is 0.5 MHz above the band's lower edge: progress 3 gives 3/2+87.5
		// = 89.0 MHz, or 77.5 MHz in the Japan band.
		sb_channel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// While chosen_number is still NOT_CLICKED, indexing button_channels with it
				// throws here, and the empty catch leaves changes_made untouched.
				try {
					if (toggle_japan) {
						ChangeChannel((double)progress/2+76);
						button_channels[chosen_number] = (double)progress/2+76;
					}
					else {
						ChangeChannel((double)progress/2+87.5);
						button_channels[chosen_number] = (double)progress/2+87.5;
					}
					changes_made = true;
				}
				catch (Exception e) {
				}
			}
		});
		
		// Set buttons behavior
		buttons[BTN_CH_1].setOnTouchListener(new View.OnTouchListener() {
			// Selects preset 1 on press by highlighting it and then calling ButtonClicked, which
			// resets the old selection. changes_made is saved and restored because ChangeChannel's
			// setProgress notifies onProgressChanged, which would otherwise count a mere selection
			// as an edit. Returning true consumes the touch.
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					buttons[BTN_CH_1].setBackgroundResource(R.drawable.fm_ch1_selected);
					boolean temp = changes_made;
					ButtonClicked(BTN_CH_1);
					changes_made = temp;
				}
				return true;
			}
		});
		// Presets 2 to 6 follow the same pattern as preset 1.
		buttons[BTN_CH_2].setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					buttons[BTN_CH_2].setBackgroundResource(R.drawable.fm_ch2_selected);
					boolean temp = changes_made;
					ButtonClicked(BTN_CH_2);
					changes_made = temp;
				}
				return true;
			}
		});
		buttons[BTN_CH_3].setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					buttons[BTN_CH_3].setBackgroundResource(R.drawable.fm_ch3_selected);
					boolean temp = changes_made;
					ButtonClicked(BTN_CH_3);
					changes_made = temp;
				}
				return true;
			}
		});
		buttons[BTN_CH_4].setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					buttons[BTN_CH_4].setBackgroundResource(R.drawable.fm_ch4_selected);
					boolean temp = changes_made;
					ButtonClicked(BTN_CH_4);
					changes_made = temp;
				}
				return true;
			}
		});
		buttons[BTN_CH_5].setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					buttons[BTN_CH_5].setBackgroundResource(R.drawable.fm_ch5_selected);
					boolean temp = changes_made;
					ButtonClicked(BTN_CH_5);
					changes_made = temp;
				}
				return true;
			}
		});
		buttons[BTN_CH_6].setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					buttons[BTN_CH_6].setBackgroundResource(R.drawable.fm_ch6_selected);
					boolean temp = changes_made;
					ButtonClicked(BTN_CH_6);
					changes_made = temp;
				}
				return true;
			}
		});
		
		
		Button btn_next = (Button)view.findViewById(R.id.btn_next);
		// Steps up 0.1 MHz on press by working in tenths: 88.0 becomes 880, then 881, then 88.1.
		// changes_made is set for every touch event, before the action is checked.
		btn_next.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				changes_made = true;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (toggle_japan) {
						// The bound lets the last step reach 90.0 in the Japan band, or 108.0
						// below.
						if (fm_channel <= 89.9) {
							fm_channel *= 10;
							fm_channel += 1;
							fm_channel /= 10;
							ChangeChannel(fm_channel);
						}
					}
					else {
						if (fm_channel <= 107.9) {
							fm_channel *= 10;
							fm_channel += 1;
							fm_channel /= 10;
							ChangeChannel(fm_channel);
						}
					}
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
				}
				return true;
			}
		});
		
		Button btn_previous = (Button)view.findViewById(R.id.btn_previous);
		// Steps down 0.1 MHz the same way; the bounds let it reach 76.0 in the Japan band or 87.5
		// otherwise.
		btn_previous.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				changes_made = true;
				if (toggle_japan) {
					if (fm_channel >= 76.1) {
						fm_channel *= 10;
						fm_channel -= 1;
						fm_channel /= 10;
						ChangeChannel(fm_channel);
					}
				}
				else {
					if (fm_channel >= 87.6) {
						fm_channel *= 10;
						fm_channel -= 1;
						fm_channel /= 10;
						ChangeChannel(fm_channel);
					}
				}
			}
		});
		
		Button btn_fmradio = (Button)view.findViewById(R.id.btn_fmradio);
		btn_fmradio.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				toggle_fmradio = !toggle_fmradio;
				changes_made = true;
				UpdateFMRadio(toggle_fmradio);
			}
		});
		
		Button btn_rds = (Button)view.findViewById(R.id.btn_rds);
		// Cycles RDS through levels 0 to 3 and wraps from 3 back to 0, which is OFF.
		btn_rds.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				changes_made = true;
				if (rds_level == 3) {
					rds_level = 0;
				}
				else {
					rds_level++;
				}
				UpdateRDS(rds_level);
			}
		});
		
		RelativeLayout relative_fm_save =  (RelativeLayout)view.findViewById(R.id.relative_fm_save);
		// Sends the current state straight away, without the confirmation dialog.
		relative_fm_save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SaveItems();
			}
		});
		
		
		// The current-channel slot uses a click listener rather than a touch listener, with the
		// same changes_made save and restore as the presets.
		buttons[BTN_CURRENT_CHANNEL].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				boolean temp = changes_made;
				ButtonClicked(BTN_CURRENT_CHANNEL);
				changes_made = temp;
				// Drawn after ButtonClicked, which on the first pick repaints this panel unselected.
				RelativeLayout rlo = (RelativeLayout)view.findViewById(R.id.relative_frequency);
				rlo.setBackgroundResource(R.drawable.fm_frequency_selected);
			}
		});
	}
	
	/**
	 * Moves the selection to slot clicked: repaints the old selection's unselected image, points
	 * btn_chosen at the new button and tunes to that slot's stored frequency. Clicking the slot
	 * that is already chosen does nothing. On the first pick chosen_number becomes clicked before
	 * the switch, so a preset pick paints the placeholder btn_chosen.
	 */
	public void ButtonClicked(int clicked) {
		if (clicked != chosen_number) {
			if (chosen_number == NOT_CLICKED) {
				chosen_number = clicked;
			}
			
			// Disable chosen item after clicking on another button
			int i = chosen_number;
			switch(i) {
				case BTN_CH_1: {
					btn_chosen.setBackgroundResource(R.drawable.fm_ch1);
					break;
				}
				case BTN_CH_2: {
					btn_chosen.setBackgroundResource(R.drawable.fm_ch2);
					break;
				}
				case BTN_CH_3: {
					btn_chosen.setBackgroundResource(R.drawable.fm_ch3);
					break;
				}
				case BTN_CH_4: {
					btn_chosen.setBackgroundResource(R.drawable.fm_ch4);
					break;
				}
				case BTN_CH_5: {
					btn_chosen.setBackgroundResource(R.drawable.fm_ch5);
					break;
				}
				case BTN_CH_6: {
					btn_chosen.setBackgroundResource(R.drawable.fm_ch6);
					break;
				}
				case BTN_CURRENT_CHANNEL: {
					RelativeLayout rlo = (RelativeLayout)view.findViewById(R.id.relative_frequency);
					rlo.setBackgroundResource(R.drawable.fm_frequency);
					break;
				}
			}
			
			// Must come after the switch, which needs the old index, and before ChangeChannel,
			// which writes into button_channels at chosen_number.
			chosen_number = clicked;
			btn_chosen = buttons[clicked];
			// An unset slot holding 0.0 gets the current fm_channel through ChangeChannel.
			ChangeChannel(button_channels[clicked]);
		}
	}
	
	/**
	 * Tunes to channel by moving the seek bar, showing the value in the frequency label and the
	 * chosen slot, and storing it in that slot; 0 means keep the current fm_channel.
	 */
	public void ChangeChannel(double channel) {
		if (channel == 0) {
			channel = fm_channel;
		}
		if (toggle_japan) {
			sb_channel.setProgress((int)((channel-76)*2));
		}
		else {
			// Progress is cut to half-steps: 88.1 gives (88.1-87.5)*2 = 1.2, stored as 1, the 88.0
			// position; the label and slot below still get the exact 88.1.
			sb_channel.setProgress((int)((channel-87.5)*2));
		}
		
		// Assigned after setProgress because setProgress can re-enter this method through
		// onProgressChanged with the half-step value; writing here lets the requested channel
		// replace what that inner call stored.
		fm_channel = channel;
		tv_channel.setText(String.valueOf(channel));
		btn_chosen.setText(String.valueOf(channel));
		// ButtonClicked sets chosen_number before calling this; before any slot is chosen there
		// is no slot to write.
		if (chosen_number != NOT_CLICKED) {
			button_channels[chosen_number] = channel;
		}
	}
	
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Marks the fragment as visible to the user each time its state is saved.
		setUserVisibleHint(true);
	}
	
	/**
	 * Sends only while the controller reports a connection; otherwise nothing happens and
	 * changes_made stays set. Exceptions are swallowed, so one thrown partway also leaves
	 * changes_made as it was.
	 */
	public void SaveItems() {
		try {
			if (activity.btController.isConnected) {
				
				// sent turns false at the first failed Send, and the && then skips every later
				// Send, so no message after a failure goes out.
				boolean sent = true;
				BluetoothMessage message;
				
			    message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_RADIO, toggle_fmradio);
			    if (sent && activity.btController.Send(message.GetMessage()))
			    	sent = true;
			    else
			    	sent = false;
			    
			    message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.RDS, String.valueOf(rds_level));
			    if (sent && activity.btController.Send(message.GetMessage()))
			    	sent = true;
			    else
			    	sent = false;
			    
			    message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.JAPAN, toggle_japan);
			    if (sent && activity.btController.Send(message.GetMessage()))
			    	sent = true;
			    else
			    	sent = false;
			    
			    // Turns each slot's MHz into a five-digit string in hundredths of a MHz.
			    String[] channels_for_send = new String[BTN_COUNT];
				// Calculate the current channels
				for (int i=0 ; i<BTN_COUNT ; i++) {
					String temp;
					
					// Below 100 MHz the value is padded: 88.1 rounds to 8810, plus 10000 gives
					// 18810, and swapping the leading 1 for 0 gives 08810. An unset 0.0 slot
					// becomes 00000.
					if ((button_channels[i]*100) < 10000) {
						int temp2 = (int)Math.round((button_channels[i]*10)*10);
						temp = String.valueOf(temp2+10000);
						temp = temp.substring(0, 0) + '0' + temp.substring(1);
						channels_for_send[i] = temp;
					}
					else {
						// At 100 MHz and above the value already has five digits: 101.5 gives
						// 10150.
						int temp2 = (int)Math.round((button_channels[i]*10)*10);
						temp = String.valueOf(temp2);
						channels_for_send[i] = temp;
					}
				}
			    
			    // Presets go in slot order, then the current-channel slot goes as FM_CURRENT.
			    message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_CHANNEL_1, channels_for_send[0]);
			    if (sent && activity.btController.Send(message.GetMessage()))
			    	sent = true;
			    else
			    	sent = false;
			    
			    message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_CHANNEL_2, channels_for_send[1]);
			    if (sent && activity.btController.Send(message.GetMessage()))
			    	sent = true;
			    else
			    	sent = false;
			    
			    message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_CHANNEL_3, channels_for_send[2]);
			    if (sent && activity.btController.Send(message.GetMessage()))
			    	sent = true;
			    else
			    	sent = false;
			    
			    message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_CHANNEL_4, channels_for_send[3]);
			    if (sent && activity.btController.Send(message.GetMessage()))
			    	sent = true;
			    else
			    	sent = false;
			    
			    message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_CHANNEL_5, channels_for_send[4]);
			    if (sent && activity.btController.Send(message.GetMessage()))
			    	sent = true;
			    else
			    	sent = false;
			    
			    message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_CHANNEL_6, channels_for_send[5]);
			    if (sent && activity.btController.Send(message.GetMessage()))
			    	sent = true;
			    else
			    	sent = false;
			    
			    message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.FM_CURRENT, channels_for_send[6]);
			    if (sent && activity.btController.Send(message.GetMessage()))
			    	sent = true;
			    else
			    	sent = false;
			    
			    // The toast and a 500 ms vibration come only when every message was sent.
			    if (sent) {
			    	Toast.makeText(activity.getApplicationContext(), translator.Saved(), Toast.LENGTH_SHORT).show();
			    	Vibrator vibrator = (Vibrator)ContextGiver.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(500);
			    }
			    // Cleared after any attempt made while connected, whether or not every send
			    // succeeded.
			    changes_made = false;
			}
		}
		catch (Exception e) {
		}
	}
	
	/**
	 * Asks before saving only when there are unsaved edits. The dialog cannot be cancelled, so the
	 * user must pick Yes, which calls SaveItems, or No, which just closes it.
	 */
	public void SaveItemsDialog() {
		if (changes_made) {
			AlertDialog.Builder alert = new AlertDialog.Builder(activity).setCancelable(false);
			alert.setMessage(translator.DidChangesSave());
			alert.setPositiveButton(translator.DidChangesYes(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				SaveItems();
			}});
			alert.setNeutralButton(translator.DidChangesNo(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}});
			alert.show();
			// Cleared as soon as the dialog is shown, before the user answers, so a repeat call
			// shows no second dialog even after No; SaveItems reads the fields when Yes is
			// pressed.
			changes_made = false;
		}
	}
	
	/**
	 * Stores the level and repaints the RDS button, red with Off at 0 and green with the level
	 * name at 1 to 3; any other value leaves the button as it was.
	 */
	public void UpdateRDS(int level) {
		rds_level = level;
		Button btn_rds = (Button)view.findViewById(R.id.btn_rds);
		switch(rds_level) {
			case 0: { // OFF
				btn_rds.setBackgroundResource(R.drawable.app_red_button);
				btn_rds.setText(translator.Off());
				break;
			}
			
			case 1: { // LOW
				btn_rds.setBackgroundResource(R.drawable.app_green_button);
				btn_rds.setText(translator.FMLow());
				break;
			}
			
			case 2: { // MEDIUM
				btn_rds.setBackgroundResource(R.drawable.app_green_button);
				btn_rds.setText(translator.FMMedium());
				break;
			}
			
			case 3: { // HIGH
				btn_rds.setBackgroundResource(R.drawable.app_green_button);
				btn_rds.setText(translator.FMHigh());
				break;
			}
		}
	}
	
	/**
	 * Stores the radio state and shows the matching slider image; changes_made is left alone.
	 */
	public void UpdateFMRadio(boolean enabled) {
		toggle_fmradio = enabled;
		Button btn_fmradio = (Button)view.findViewById(R.id.btn_fmradio);
		if (toggle_fmradio) { // ON
			btn_fmradio.setBackgroundResource(R.drawable.app_slider_on);
		}
		else { // OFF
			btn_fmradio.setBackgroundResource(R.drawable.app_slider_off);
		}
	}
	
	/**
	 * Loads one slot's frequency into the screen. The first call selects and highlights preset 1;
	 * later calls re-tune to the chosen slot so its value shows. changes_made is cleared at the
	 * end because the selecting and tuning here can set it through the seek bar listener.
	 */
	public void UpdateChannelButton(int button_number, double channel) {
		button_channels[button_number] = channel;
		buttons[button_number].setText(String.valueOf(channel));
		
		if (chosen_number == NOT_CLICKED) {
			buttons[BTN_CH_1].setBackgroundResource(R.drawable.fm_ch1_selected);
			ButtonClicked(BTN_CH_1);
		}
		else {
			ChangeChannel(button_channels[chosen_number]);
		}
		
		changes_made = false;
	}
	
	/**
	 * Switches band limits and labels only; stored channel values keep their numbers.
	 */
	public void UpdateJapan(boolean japan) {
		toggle_japan = japan;
		
		if (japan) {
			((TextView)view.findViewById(R.id.tv_left_frequency)).setText("76 MHz");
			((TextView)view.findViewById(R.id.tv_right_frequency)).setText("90 MHz");
			// 28 half-steps from 76 end at 90 MHz; the 41 below, from 87.5, end at 108 MHz.
			sb_channel.setMax(28);
		}
		else {
			((TextView)view.findViewById(R.id.tv_left_frequency)).setText("88 MHz");
			((TextView)view.findViewById(R.id.tv_right_frequency)).setText("108 MHz");
			sb_channel.setMax(41);
		}
	}
}
