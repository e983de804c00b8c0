/*
 * Lets the user key a speed-dial number on an on-screen keypad and send it to a
 * Bluetooth-connected device. onCreateView inflates the layout, wires the keypad in
 * InitActivitySpeeddial and sets the translated labels. Each keypad press edits the text field and
 * raises the inherited changes_made flag. SaveItems packs the text as a two-digit length followed
 * by the number padded with '0' to 20 characters, and sends it as a SET message. SaveItemsDialog
 * asks before saving when the flag is set.
 */
package com.zenlerio.mmidlandapp.btset_app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlerio.mmidlandapp.R;
import com.belvotec.classes.ContextGiver;
import com.belvotec.classes.activities.BluetoothBaseActivity;

public class SpeeddialFragment extends BTSettingsFragment {

	/**
	 * Its text is changed only by the keypad buttons and UpdateNumber, because the soft keyboard
	 * is disabled for it.
	 */
	public EditText et_speeddial;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view must be inflated first, because InitActivitySpeeddial and UpdateViewDetails
		// look up their widgets in it.
		view = inflater.inflate(R.layout.activity_speeddial, container, false);
		InitActivitySpeeddial();

		// Cleared after the keypad is wired, so a newly created screen starts with no pending
		// changes.
		changes_made = false;
		// Must be set before UpdateViewDetails, which reads every label from it.
		translator = Translator.GetInstance();
		UpdateViewDetails();
		return view;
		
		
	}
	
	@Override
	public void UpdateViewDetails(){
		
		// update title and save label
		TextView tv_toupdate = (TextView) view.findViewById(R.id.tv_details_speeddial);
		tv_toupdate.setText(translator.SpeedDial());
		
		TextView tv_toupdate1 = (TextView) view.findViewById(R.id.tv_speeddial_save);
		tv_toupdate1.setText(translator.Save());
	}
	
	@Override
	public void SetActivity(BluetoothBaseActivity activity){
		// SaveItems and SaveItemsDialog read btController from this activity and use it as the
		// dialog context.
		this.activity = activity;
	}

	@Override
	public void SetVersion(int version) {
		this.version = version;
	}
	
	private void InitActivitySpeeddial() {
		
		et_speeddial = (EditText) view.findViewById(R.id.et_speeddial1);
		// TYPE_NULL keeps the soft keyboard from opening, so input comes only from the keypad
		// buttons.
		et_speeddial.setInputType(InputType.TYPE_NULL);
		
		RelativeLayout relative_speeddial_save = (RelativeLayout) view.findViewById(R.id.relative_speeddial_save);
		relative_speeddial_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SaveItems();
			}
		});
		
		Button btn_sd_num1 = (Button) view.findViewById(R.id.btn_sd_num1);
		btn_sd_num1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each digit and '+' button appends one character only while the text is shorter
				// than 20 characters, matching the 20-character field SaveItems pads to. At 20
				// characters the press is ignored and the flag is left unchanged.
				if (et_speeddial != null && et_speeddial.getText().toString().length()<20){
					et_speeddial.setText(et_speeddial.getText().toString() + "1");
					changes_made = true;
				}
			}
		});
		
		Button btn_sd_num2 = (Button) view.findViewById(R.id.btn_sd_num2);
		btn_sd_num2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (et_speeddial != null && et_speeddial.getText().toString().length()<20){
					changes_made = true;
					et_speeddial.setText(et_speeddial.getText().toString() + "2");
				}
			}
		});
		
		Button btn_sd_num3 = (Button) view.findViewById(R.id.btn_sd_num3);
		btn_sd_num3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (et_speeddial != null && et_speeddial.getText().toString().length()<20){
					changes_made = true;
					et_speeddial.setText(et_speeddial.getText().toString() + "3");
				}
			}
		});
		
		Button btn_sd_num4 = (Button) view.findViewById(R.id.btn_sd_num4);
		btn_sd_num4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (et_speeddial != null && et_speeddial.getText().toString().length()<20){
					changes_made = true;
					et_speeddial.setText(et_speeddial.getText().toString() + "4");
				}
			}
		});
		
		Button btn_sd_num5 = (Button) view.findViewById(R.id.btn_sd_num5);
		btn_sd_num5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (et_speeddial != null && et_speeddial.getText().toString().length()<20){
					changes_made = true;
					et_speeddial.setText(et_speeddial.getText().toString() + "5");
				}
			}
		});
		
		Button btn_sd_num6 = (Button) view.findViewById(R.id.btn_sd_num6);
		btn_sd_num6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (et_speeddial != null && et_speeddial.getText().toString().length()<20){
					changes_made = true;
					et_speeddial.setText(et_speeddial.getText().toString() + "6");
				}
			}
		});
		
		Button btn_sd_num7 = (Button) view.findViewById(R.id.btn_sd_num7);
		btn_sd_num7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (et_speeddial != null && et_speeddial.getText().toString().length()<20){
					changes_made = true;
					et_speeddial.setText(et_speeddial.getText().toString() + "7");
				}
			}
		});
		
		Button btn_sd_num8 = (Button) view.findViewById(R.id.btn_sd_num8);
		btn_sd_num8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (et_speeddial != null && et_speeddial.getText().toString().length()<20){
					changes_made = true;
					et_speeddial.setText(et_speeddial.getText().toString() + "8");
				}
			}
		});
		
		Button btn_sd_num9 = (Button) view.findViewById(R.id.btn_sd_num9);
		btn_sd_num9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (et_speeddial != null && et_speeddial.getText().toString().length()<20){
					changes_made = true;
					et_speeddial.setText(et_speeddial.getText().toString() + "9");
				}
			}
		});
		
		Button btn_sd_num0 = (Button) view.findViewById(R.id.btn_sd_num0);
		btn_sd_num0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (et_speeddial != null && et_speeddial.getText().toString().length()<20){
					changes_made = true;
					et_speeddial.setText(et_speeddial.getText().toString() + "0");
				}
			}
		});
		
		Button btn_sd_plus = (Button) view.findViewById(R.id.btn_sd_plus);
		btn_sd_plus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (et_speeddial != null && et_speeddial.getText().toString().length()<20){
					changes_made = true;
					et_speeddial.setText(et_speeddial.getText().toString() + "+");
				}
			}
		});
		
		Button btn_sd_del = (Button) view.findViewById(R.id.btn_sd_del);
		btn_sd_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes the last character. On empty text it does nothing, so the substring end
				// never goes negative.
				if (et_speeddial != null && et_speeddial.getText().toString().length()>0){
					changes_made = true;
					et_speeddial.setText(et_speeddial.getText().toString().subSequence(0, et_speeddial.getText().toString().length() - 1));
				}
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Marks the fragment as visible to the user each time its state is saved.
		setUserVisibleHint(true);
	}
	
	@Override
	public void SaveItems() {
		try{
			// While the controller reports no connection, nothing is sent and changes_made stays
			// set, so the dialog can ask again later.
			if (activity.btController.isConnected){
				String speednum1 = et_speeddial.getText().toString();
				// Builds a two-digit length prefix: for "+3912" the length 5 becomes "05", while a
				// length from 10 to 20 is used as is, for example "12".
				String speednum1_len = String.valueOf(speednum1.length());
				if (speednum1.length()<10){
					speednum1_len = "0"+speednum1_len;
				}
				// Right-pads with '0' to 20 characters. "+3912" gains fifteen zeros, so the
				// payload is "05+3912000000000000000", 22 characters.
				while (speednum1.length()<20)
					speednum1 = speednum1 + "0";
							
				boolean sent = true;
				BluetoothMessage message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.SPEED_DIAL_2, speednum1_len+speednum1);
				// Only a successful Send shows the translated Saved toast and a 500 ms vibration.
				sent = (activity.btController.Send(message.GetMessage()));
				
				if (sent) {
					Toast.makeText(activity.getApplicationContext(), translator.Saved(), Toast.LENGTH_SHORT).show();
					Vibrator vibrator = (Vibrator) ContextGiver.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(500);
				}
				
				// Cleared whether or not Send succeeded. Any exception is swallowed by the empty
				// catch, which leaves the flag as it was.
				changes_made = false;	
			}
		}catch(Exception ex){}
		
	}
	

	@Override
	public void SaveItemsDialog() {
		// Prompts only when keypad edits are pending; otherwise it returns without a dialog.
		if (changes_made){
	    	
			// make Dialog for save changes answer (yes or no)
			AlertDialog.Builder alert = new AlertDialog.Builder(activity).setCancelable(false);
		    
			// The dialog is not cancelable, so the user has to pick one of the two buttons.
			alert.setMessage(translator.DidChangesSave());
		    
		    	alert.setPositiveButton(translator.DidChangesYes(), new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int whichButton) {
		            		dialog.dismiss();
		            		// SaveItems is silently skipped if the connection has dropped by the
		            		// time the user answers.
		            		SaveItems();
		            }
		        });
		    	alert.setNeutralButton(translator.DidChangesNo(), new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int whichButton) {
		                    dialog.dismiss();
		            }
		        });        
		    alert.show();
		    // Cleared right after show and before the user answers, so choosing No discards the
		    // edits and a later call will not ask again.
		    changes_made = false;
		}
		
	}
	
	public void UpdateNumber(CharSequence number){
		// Replaces the text without touching changes_made, so a number set only this way does not
		// trigger the save prompt.
		et_speeddial.setText(number);
	}

}
