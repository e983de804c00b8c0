/*
 * A fragment for entering and saving one speed-dial number over Bluetooth. onCreateView inflates
 * the layout, wires an on-screen keypad into a read-only text field and labels the view through
 * the Translator. Each keypad change sets changes_made. SaveItems encodes the field as a two-digit
 * length followed by the number zero-padded to 20 characters, and sends it when the controller
 * reports a connection. SaveItemsDialog asks the user before saving when there are unsaved
 * changes.
 */
package com.belvotec.classes.fragments;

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
import com.belvotec.classes.BluetoothMessage;
import com.belvotec.classes.ContextGiver;
import com.belvotec.classes.Translator;
import com.belvotec.classes.activities.BluetoothBaseActivity;

public class SpeeddialFragment extends BTSettingsFragment {
	// Layout items
	public EditText et_speeddial;

	/*
	 * (non-JavaDoc)
	 * 
	 * @see
	 * android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater
	 * , android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view has to be inflated first, because every later step looks up widgets through it.
		view = inflater
				.inflate(R.layout.activity_speeddial, container, false);
		InitActivitySpeeddial();
		// Reset after the listeners are wired, so that a freshly built screen never counts as
		// unsaved.
		changes_made = false;
		// Assigned before UpdateViewDetails, which reads translator for the label texts.
		translator = Translator.GetInstance();
		UpdateViewDetails();
		return view;
	}

	@Override
	public void UpdateViewDetails() {
		// Sets the translated labels for the details header and the save button; it relies on view
		// and translator already being set.
		TextView tv_toupdate = (TextView) view
				.findViewById(R.id.tv_details_speeddial);
		tv_toupdate.setText(translator.SpeedDial());
		tv_toupdate = (TextView) view.findViewById(R.id.tv_speeddial_save);
		tv_toupdate.setText(translator.Save());
	}

	/**
	 * Sets the activity it is being used on screen with.
	 * 
	 * @param activity
	 */
	@Override
	public void SetActivity(BluetoothBaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sets the programs version of presentation in the fragment.
	 * 
	 * @param version
	 */
	@Override
	public void SetVersion(int version) {
		this.version = version;
	}

	private void InitActivitySpeeddial() {
		et_speeddial = (EditText) view.findViewById(R.id.et_speeddial1);
		// TYPE_NULL stops the soft keyboard from opening for this field, so input comes only from
		// the on-screen keypad below.
		et_speeddial.setInputType(InputType.TYPE_NULL);

		// Save button design & click
		RelativeLayout relative_speeddial_save = (RelativeLayout) view
				.findViewById(R.id.relative_speeddial_save);
		relative_speeddial_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SaveItems();
			}
		});
		// numpad 1
		Button btn_sd_num1 = (Button) view.findViewById(R.id.btn_sd_num1);
		btn_sd_num1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each digit button appends its character only while the field holds fewer than 20
				// characters, so keypad entry stops at 20 characters.
				if (et_speeddial != null) {
					if (et_speeddial.getText().toString().length() < 20) {
						et_speeddial.setText(et_speeddial.getText().toString()
								+ "1");
						changes_made = true;
					}
				}

			}
		});
		// numpad 2
		Button btn_sd_num2 = (Button) view.findViewById(R.id.btn_sd_num2);
		btn_sd_num2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (et_speeddial != null) {
					if (et_speeddial.getText().toString().length() < 20) {
						changes_made = true;
						et_speeddial.setText(et_speeddial.getText().toString()
								+ "2");
					}
				}

			}
		});
		// numpad 3
		Button btn_sd_num3 = (Button) view.findViewById(R.id.btn_sd_num3);
		btn_sd_num3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (et_speeddial != null) {
					if (et_speeddial.getText().toString().length() < 20) {
						changes_made = true;
						et_speeddial.setText(et_speeddial.getText().toString()
								+ "3");
					}
				}
			}
		});
		// numpad 4
		Button btn_sd_num4 = (Button) view.findViewById(R.id.btn_sd_num4);
		btn_sd_num4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (et_speeddial != null) {
					if (et_speeddial.getText().toString().length() < 20) {
						changes_made = true;
						et_speeddial.setText(et_speeddial.getText().toString()
								+ "4");
					}
				}
			}
		});
		// numpad 5
		Button btn_sd_num5 = (Button) view.findViewById(R.id.btn_sd_num5);
		btn_sd_num5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (et_speeddial != null) {
					if (et_speeddial.getText().toString().length() < 20) {
						changes_made = true;
						et_speeddial.setText(et_speeddial.getText().toString()
								+ "5");
					}
				}
			}
		});
		// numpad 6
		Button btn_sd_num6 = (Button) view.findViewById(R.id.btn_sd_num6);
		btn_sd_num6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (et_speeddial != null) {
					if (et_speeddial.getText().toString().length() < 20) {
						changes_made = true;
						et_speeddial.setText(et_speeddial.getText().toString()
								+ "6");
					}
				}
			}
		});
		// numpad 7
		Button btn_sd_num7 = (Button) view.findViewById(R.id.btn_sd_num7);
		btn_sd_num7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (et_speeddial != null) {
					if (et_speeddial.getText().toString().length() < 20) {
						changes_made = true;
						et_speeddial.setText(et_speeddial.getText().toString()
								+ "7");
					}
				}
			}
		});
		// numpad 8
		Button btn_sd_num8 = (Button) view.findViewById(R.id.btn_sd_num8);
		btn_sd_num8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (et_speeddial != null) {
					if (et_speeddial.getText().toString().length() < 20) {
						changes_made = true;
						et_speeddial.setText(et_speeddial.getText().toString()
								+ "8");
					}
				}
			}
		});
		// numpad 9
		Button btn_sd_num9 = (Button) view.findViewById(R.id.btn_sd_num9);
		btn_sd_num9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (et_speeddial != null) {
					if (et_speeddial.getText().toString().length() < 20) {
						changes_made = true;
						et_speeddial.setText(et_speeddial.getText().toString()
								+ "9");
					}
				}
			}
		});
		// numpad 0
		Button btn_sd_num0 = (Button) view.findViewById(R.id.btn_sd_num0);
		btn_sd_num0.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (et_speeddial != null) {
					if (et_speeddial.getText().toString().length() < 20) {
						changes_made = true;
						et_speeddial.setText(et_speeddial.getText().toString()
								+ "0");
					}
				}
			}
		});
		// numpad plus '+'
		Button btn_sd_plus = (Button) view.findViewById(R.id.btn_sd_plus);
		// The plus key follows the same 20-character limit as the digits.
		btn_sd_plus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (et_speeddial != null) {
					if (et_speeddial.getText().toString().length() < 20) {
						changes_made = true;
						et_speeddial.setText(et_speeddial.getText().toString()
								+ "+");
					}
				}
			}
		});
		// numpad delete
		Button btn_sd_del = (Button) view.findViewById(R.id.btn_sd_del);
		btn_sd_del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (et_speeddial != null) {
					// Removes the last character; the length check makes a tap on an empty field
					// do nothing instead of calling subSequence with an end of -1.
					if (et_speeddial.getText().toString().length() > 0) {
						changes_made = true;
						et_speeddial.setText(et_speeddial
								.getText()
								.toString()
								.subSequence(
										0,
										et_speeddial.getText().toString()
												.length() - 1));
					}
				}
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// After the instance state is saved, the fragment is marked visible to the user again.
		setUserVisibleHint(true);
	}

	@Override
	public void SaveItems() {
		try {
			// Returns without sending when there is no connection; changes_made stays as it is, so
			// a later SaveItemsDialog can still prompt.
			if (!activity.btController.isConnected) {
				return;
			}
			String speednum1 = et_speeddial.getText().toString();
			// The length is taken before padding, so the receiver can tell real digits from fill.
			// For example, "112" gives length "03".
			String speednum1_len = String.valueOf(speednum1.length());
			// Left-pads lengths 0 to 9 to two digits; keypad input is capped at 20, so the prefix
			// is always two characters for keypad entries.
			if (speednum1.length() < 10) {
				speednum1_len = "0" + speednum1_len;
			}
			// Pad the number with zeros up to 20 characters
			while (speednum1.length() < 20) {
				speednum1 += "0";
			}
			boolean sent = true;
			BluetoothMessage message = new BluetoothMessage(BluetoothMessage.SET, BluetoothMessage.SPEED_DIAL_2,
					speednum1_len + speednum1);

			// Send's result decides whether the success toast and vibration appear; no feedback is
			// shown when it reports failure.
			sent = sent && (activity.btController.Send(message.GetMessage()));

			if (sent) {
				// Save was successful, popup a corresponding message
				Toast.makeText(activity.getApplicationContext(),
						translator.Saved(), Toast.LENGTH_SHORT).show();

				Vibrator v = (Vibrator) ContextGiver.getAppContext()
						.getSystemService(Context.VIBRATOR_SERVICE);
				// Vibrates for 500 ms as feedback that the save succeeded.
				v.vibrate(500);
			}
			// Cleared whether or not Send succeeded. If an exception is thrown earlier, the catch
			// below swallows it and the flag keeps its value.
			changes_made = false;
		} catch (Exception ignore) {
		}
	}

	/**
	 * Checks whether changes were made and saves them if so (after popping a
	 * save dialog).
	 */
	@Override
	public void SaveItemsDialog() {
		// No dialog is shown unless a keypad edit has happened since the last reset.
		if (changes_made) {
			// Changes have been made
			AlertDialog.Builder alert = new AlertDialog.Builder(activity)
					.setCancelable(false);
			alert.setMessage(translator.DidChangesSave());

			alert.setPositiveButton(translator.DidChangesYes(),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// Ok
							dialog.dismiss();
							// Dismisses the dialog first, then runs the same save path as the save
							// button.
							SaveItems();
						}
					});

			alert.setNeutralButton(translator.DidChangesNo(),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// Nothing
							dialog.dismiss();
						}
					});

			alert.show();
			// Cleared as soon as the dialog is shown, before the user answers, so choosing No also
			// discards the pending-change state.
			changes_made = false;
		}
	}

	public void UpdateNumber(CharSequence number) {
		// Replaces the field text directly; unlike the keypad, this neither checks the length nor
		// sets changes_made.
		this.et_speeddial.setText(number);
	}
}
