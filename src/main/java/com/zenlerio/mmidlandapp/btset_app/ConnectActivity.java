/*
 * Screen that lists Bluetooth devices, connects to the one tapped and checks that it answers
 * before moving on. BluetoothController reports discovery, pairing and connection events as
 * messages to btHandler. The handler fills the list, shows progress and error dialogs and, on a
 * successful connection, calls GetDeviceId. GetDeviceId sends a GET DEVICE_ID request and starts a
 * thread that, two seconds later, posts FINISHED or FAILED_CONNECT to the same handler. Which one
 * depends on whether a PROPERTY_DEVICE_ID reply has set version. FINISHED opens SwipeMainActivity
 * with that version as an extra.
 */
package com.zenlerio.mmidlandapp.btset_app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.zenlerio.mmidlandapp.R;
import com.belvotec.classes.BluetoothController;
import com.belvotec.classes.activities.BluetoothBaseActivity;

import java.util.ArrayList;

public class ConnectActivity extends BluetoothBaseActivity {
			
	private ListView lv_devices;
	private Button btn_scan;			
	private ArrayList<String> availableDevicesAddresses;
	private CustomArrayAdapter listAdapter;
	private ProgressDialog progressDialog;	
	private Translator translator;
	/**
	 * Written by the handler on the main thread and read by GetDeviceId's worker thread. volatile
	 * makes the reply's write visible to that check.
	 */
	private volatile int version;
	
	/**
	 * Request code that ties the return from the settings screen in onActivityResult to the launch
	 * in ShowGoPair.
	 */
	private final int BLUETOOTH_SETTINGS_INTENT = 1000;
    /**
     * Message code of this class, posted to btHandler by GetDeviceId's thread and handled next to
     * the controller's codes.
     */
    public final int FINISHED = 1545;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// The window feature has to be requested before setContentView, which comes later here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// This second call replaces the portrait request, so NOSENSOR is the orientation that
		// stays in effect.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_connect);
		Init();	
	}
	
	protected void Init(){
		translator = Translator.GetInstance();
    	// btHandler is created before getInstance below, which receives it.
    	InitHandler();
    	btController = BluetoothController.getInstance(btHandler,this);
		lv_devices  = (ListView) findViewById(R.id.lv_devices);
		// Rows are drawn by CustomArrayAdapter from its own list of texts.
		listAdapter = new CustomArrayAdapter(this, android.R.layout.simple_list_item_single_choice,0);			
		lv_devices.setAdapter(listAdapter);		
		lv_devices.setOnItemClickListener(new OnItemClickListener(){			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list stays disabled until the SUCCESS_CONNECT or FAILED_CONNECT message
				// re-enables it, so no second connect starts meanwhile.
				lv_devices.setEnabled(false);
				try {												
					// The tapped row's position is passed straight to the controller as its device
					// index.
					btController.ConnectDevice(position);				
				}catch(Exception e){}
			}	
		});
		Button btn_connect_help = (Button) findViewById(R.id.btn_connect_help);
		btn_connect_help.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alert = new AlertDialog.Builder(ConnectActivity.this).setCancelable(false);
				// The help button shows the translator's BTNotSupported text in a dialog whose
				// only button dismisses it.
				alert.setMessage(translator.BTNotSupported());
				alert.setNeutralButton("Ok", new android.content.DialogInterface.OnClickListener() {	
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});		
				alert.show();
			}
		});
		// When GetPairedDevices returns false, the user is offered to pair first.
		if(!btController.GetPairedDevices()){
			ShowGoPair();
		}
		availableDevicesAddresses = new ArrayList<String>();	
	}
	private void InitHandler(){
		btHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				
				super.handleMessage(msg);				
				try {
				switch(msg.what) {
					case BluetoothController.ACTION_FOUND: // available device found
						// Discovery delivers the broadcast Intent, and the device is its
						// EXTRA_DEVICE.
						BluetoothDevice newdevice = ((Intent)msg.obj).getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
						// The row is added only when AddNewDevice returns true.
						if ( btController.AddNewDevice(newdevice) ) {
							String deviceName = newdevice.getName();
						    // A missing name, or the literal text "null", is shown as unknown.
						    // Names containing BTR are kept out of the list.
						    if (deviceName == null || deviceName.equals("null"))
						    	deviceName = "unknown";
						      //device found
						    if(deviceName.contains("BTR")){ }
						    else
						    	listAdapter.add(deviceName + " (" + newdevice.getAddress() + ")");							
						}		
						break;
					case BluetoothController.PAIRED_DEVICE: // device paired
						BluetoothDevice per = (BluetoothDevice) msg.obj;
						if ( btController.AddNewDevice(per) ) {
							String deviceName = per.getName();
						    if (deviceName == null || deviceName.equals("null")) deviceName = "unknown";
						    listAdapter.add(deviceName + " (" + per.getAddress() + ")");
						}
						break;
					case BluetoothController.SUCCESS_CONNECT: // connected
						lv_devices.setEnabled(true);
						// The list is usable again, but the connection counts as done only after
						// the device id check.
						GetDeviceId();
						break;
					case BluetoothController.ACTION_DISCOVERY_FINISHED:
						btn_scan.setEnabled(true);
						break;
					case BluetoothController.ACTION_STATE_CHANGED_OFF: // bluetooth turned off
						// Bluetooth was turned off, so the link is marked down and the controller
						// is asked to switch Bluetooth back on.
						btController.isConnected = false; 
						btController.turnOnBT();
					break;
					case BluetoothController.FAILED_CONNECT: // connection failed
						lv_devices.setEnabled(true);
						progressDialog.dismiss();						
						AlertDialog.Builder alert = new AlertDialog.Builder(ConnectActivity.this).setCancelable(false);
						alert.setMessage(translator.ConnectionFailed());
						alert.setNeutralButton("Ok", new android.content.DialogInterface.OnClickListener() {	
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
							}
						});					
						alert.show();	
						break;
					case BluetoothController.TRYING_TO_CONNECT: // connecting
						// The progress dialog is created here. The FAILED_CONNECT and FINISHED cases
						// dismiss it.
						progressDialog= ProgressDialog.show(ConnectActivity.this, translator.Connecting(), translator.Connecting(), true);						
						break;
					case BluetoothController.PROPERTY_DEVICE_ID: // version received
						byte[] buffer = (byte[]) msg.obj;
						// Characters at index 3 and 4 form the version, e.g. "abc12…" gives 12. A
						// shorter or non-numeric reply throws, and version stays 0.
						String bufferedString = new String(buffer,"US-ASCII");
						version = Integer.parseInt(bufferedString.subSequence(3, 5).toString()); 
						break;
						
					case FINISHED:
						progressDialog.dismiss();
						// Passes the parsed version on to the main screen.
						Intent intent = new Intent(getApplicationContext(),SwipeMainActivity.class);
				        intent.putExtra("version", version);
				        startActivity(intent);
				        overridePendingTransition(R.anim.fadeout, R.anim.fadein);
						break;
				}	
				}catch(Exception e){}
			}		
		};
	}	
	/**
	 * Resets version, sends "g30", then waits 2 s on a background thread. FINISHED is posted only
	 * if a device id reply has set version by then. Otherwise the link is dropped and the connect
	 * is reported as FAILED_CONNECT.
	 */
	private void GetDeviceId(){
    	// Cleared first, so a value from an earlier connection cannot pass the check below.
    	this.version = 0;
    	BluetoothMessage message = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.DEVICE_ID);
    	btController.Send(message.GetMessage());
    	Thread thread = new Thread(){
			public void run(){					
			    try {
			        sleep(2000);
			    } catch (InterruptedException e) {
			        e.printStackTrace();
			    }
			    // The check runs after the sleep, or sooner if the thread is interrupted.
			    if(version!=0) btHandler.obtainMessage(FINISHED).sendToTarget();   
			    else {
			    	btController.DisconnectCurrentDevice();
			    	btHandler.obtainMessage(BluetoothController.FAILED_CONNECT).sendToTarget();
			    }
			}			
		};
		thread.start();
    }
	
	/**
	 * Offers two choices. The neutral button moves on to SwipeToConnectActivity. The positive
	 * button opens the system Bluetooth settings for a result.
	 */
	private void ShowGoPair() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this).setCancelable(false);
		alert.setTitle(translator.NoPairedDevices());
		alert.setMessage(translator.NoPairedDevicesMessage());		
		alert.setNeutralButton(translator.NoPairedDevicesOk(), new DialogInterface.OnClickListener() {			
			public void onClick(DialogInterface dialog, int whichButton) {				                
				dialog.dismiss();
				startActivity(new Intent(getApplicationContext(),SwipeToConnectActivity.class));   
				overridePendingTransition(R.anim.fadeout, R.anim.fadein);
			}
		});

		alert.setPositiveButton(translator.TakeMeThere(), new android.content.DialogInterface.OnClickListener() {			
			public void onClick(DialogInterface dialog, int whichButton) {	
				try {
					dialog.dismiss();
					Intent intentOpenBluetoothSettings = new Intent();
					intentOpenBluetoothSettings.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
					startActivityForResult(intentOpenBluetoothSettings, BLUETOOTH_SETTINGS_INTENT);
					}
				catch (Exception e) { }
			}
		});		
		alert.show();				
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		btController.onResume();
		// With the adapter off, this screen hands over to SwipeToConnectActivity.
		if(!btController.btAdapter.isEnabled())  {
			startActivity(new Intent(getApplicationContext(),SwipeToConnectActivity.class));   
			overridePendingTransition(R.anim.fadeout, R.anim.fadein);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {				
		if(requestCode == BLUETOOTH_SETTINGS_INTENT) {
			// Back from settings, the dialog is shown again only if the list is still empty and no
			// paired devices are found.
			if((lv_devices.getCount() == 0) && (!btController.GetPairedDevices())){
				ShowGoPair();
			}			
		}
	}	
	
	@Override
	protected void onPause() {
		super.onPause();				
		btController.onPause();
	}
	
	@Override
	public void onBackPressed() {
		// Back does not call super, so it does not finish this activity. SwipeToConnectActivity is
		// started instead.
		startActivity(new Intent(getApplicationContext(),SwipeToConnectActivity.class));   
		overridePendingTransition(R.anim.fadeout, R.anim.fadein);
	}
}
