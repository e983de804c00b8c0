/*
 * Lists Bluetooth devices reported by BluetoothController, connects to the one the user taps, then
 * confirms the link by asking the device for its ID. Controller events and this activity's own
 * FINISHED code all arrive through one Handler built on the UI thread. After a successful connect,
 * GetDeviceId sends the request and starts a thread that waits two seconds. If the
 * PROPERTY_DEVICE_ID reply has set version by then, that thread posts FINISHED, which opens
 * SwipeMainActivity with the version. Otherwise it disconnects and posts FAILED_CONNECT. When no
 * paired devices exist, the user is offered the system Bluetooth settings or the
 * SwipToConnectActivity screen.
 */
package com.belvotec.classes.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.zenlerio.mmidlandapp.R;
import com.belvotec.classes.BluetoothController;
import com.belvotec.classes.BluetoothMessage;
import com.belvotec.classes.Translator;
import com.belvotec.classes.adapters.CustomArrayAdapter;

import java.util.ArrayList;

public class ConnectActivity extends BluetoothBaseActivity {
	private CustomArrayAdapter listAdapter;
	private ListView lv_devices;
	
	private ArrayList<String> availableDevicesAddresses;
	private Button btn_scan;
	
	/**
	 * Request code for the Bluetooth settings screen, matched again in onActivityResult.
	 */
	private final int BLUETOOTH_SETTINGS_INTENT = 1000;
	
	private Translator translator;
	/**
	 * Posted by GetDeviceId's waiting thread and handled in the same switch as
	 * BluetoothController's codes.
	 */
	public final int FINISHED = 1545;
	/**
	 * Written by the handler on the UI thread and read by the waiting thread, hence volatile. 0
	 * means no reply has arrived yet.
	 */
	private volatile int version;
	/**
	 * Created on TRYING_TO_CONNECT and dismissed on FAILED_CONNECT or FINISHED.
	 */
	private ProgressDialog progressDialog;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Window features must be requested before setContentView. Of the two orientation calls,
        // the second replaces the first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_connect);
        Init();
    }
    
    /**
     * InitHandler must run before getInstance, because btHandler is the handler passed to the
     * controller.
     */
    protected void Init()
    {
    	translator = Translator.GetInstance();
    	
    	InitHandler();
    	
        btController = BluetoothController.getInstance(btHandler, this);
    	
        lv_devices = (ListView) findViewById(R.id.lv_devices);
        
        listAdapter = new CustomArrayAdapter(this, android.R.layout.simple_list_item_single_choice,0);
        
        lv_devices.setAdapter(listAdapter);
        
        // The tapped row position is passed straight to ConnectDevice as the device index. Rows
        // are added only when AddNewDevice accepts a device.
        lv_devices.setOnItemClickListener(new AdapterView.OnItemClickListener(){
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		// Disabled so a second tap cannot start another connect; SUCCESS_CONNECT and
        		// FAILED_CONNECT enable it again.
        		lv_devices.setEnabled(false);
        		
        		try{
        			btController.ConnectDevice(position);
        		}catch(Exception e)
        		{
        			
        		}
        	}
        });
    	 
        Button btn_connect_help = (Button)findViewById(R.id.btn_connect_help);
        
        // Shows a non-cancelable dialog with the translator text, closed only by its Ok button.
        btn_connect_help.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alert = new AlertDialog.Builder(ConnectActivity.this).setCancelable(false);
				alert.setMessage(translator.BTNotSupported());
				alert.setNeutralButton("Ok",
                        new DialogInterface.OnClickListener()
                        {
                                public void onClick(DialogInterface dialog,
                                                int whichButton)
                                {
                                        dialog.dismiss();
                                }
                        });
				alert.show();
			}
        });
        
        if(!btController.GetPairedDevices())//no paired devices were found, go to pair
        	ShowGoPair();
        
        availableDevicesAddresses = new ArrayList<String>();
    }
    
    private void InitHandler()
    {
    	// The no-argument Handler binds to the looper of the thread that creates it, here the UI
    	// thread, so every case below may touch views. Any exception thrown inside a case is
    	// caught and ignored.
    	btHandler = new Handler()
        {
        	@Override
        	public void handleMessage(Message msg)
        	{
        		super.handleMessage(msg);
        		try{
        			switch (msg.what)
        			{
	        			// It enables the list again and asks the device for its version.
	        			case BluetoothController.SUCCESS_CONNECT:
	        			{
	        				lv_devices.setEnabled(true);
	        				GetDeviceId();
	        				break;
	        			}
	        			case BluetoothController.ACTION_DISCOVERY_FINISHED:
	        			{
	        				btn_scan.setEnabled(true);
	        				break;
	        			}
	        			case BluetoothController.ACTION_STATE_CHANGED_OFF:
	        			{
	        				// Marks the link as down and asks the controller to switch the adapter
	        				// back on.
	        				btController.isConnected = false;
	        				btController.turnOnBT();
	        				break;
	        			}
	        			case BluetoothController.ACTION_FOUND:
	        			{
	        				// ACTION_FOUND carries an Intent holding the device extra, while
	        				// PAIRED_DEVICE carries the BluetoothDevice itself.
	        				BluetoothDevice newdevice = ((Intent)msg.obj).getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
	        				
	        				if(btController.AddNewDevice(newdevice))
	        				{
		        				String deviceName = newdevice.getName();
		        				
		        				// A missing name, or the literal text "null", is shown as
		        				// "unknown". Rows read "Name (address)".
		        				if(deviceName == null || deviceName.equals("null"))
		        					deviceName = "unknown";
		        				
		        				listAdapter.add(deviceName + " (" + newdevice.getAddress() + ")");
	        				}
	        				break;
	        			}
	        			case BluetoothController.PAIRED_DEVICE:
	        			{
	        				BluetoothDevice pairedDevice = (BluetoothDevice)msg.obj;
	        				
	        				if(btController.AddNewDevice(pairedDevice))
	        				{
		        				String deviceName = pairedDevice.getName();
		        				
		        				if(deviceName == null || deviceName.equals("null"))
		        					deviceName = "unknown";
		        				
		        				listAdapter.add(deviceName + " (" + pairedDevice.getAddress() + ")");
	        				}
	        				break;
	        			}
	        			case BluetoothController.TRYING_TO_CONNECT:
	        			{
	        				// Indeterminate dialog with the same translated text as title and
	        				// message.
	        				progressDialog = ProgressDialog.show(ConnectActivity.this, translator.Connecting(), translator.Connecting(), true);
	        				break;
	        			}
	        			case BluetoothController.FAILED_CONNECT:
	        			{
	        				lv_devices.setEnabled(true);
	        				// progressDialog is created by TRYING_TO_CONNECT, so this case expects
	        				// it to have arrived first.
	        				progressDialog.dismiss();
	        				AlertDialog.Builder alert = new AlertDialog.Builder(ConnectActivity.this).setCancelable(false);
		        			alert.setMessage(translator.ConnectionFailed());
		        			alert.setNeutralButton("Ok",
		                            new DialogInterface.OnClickListener()
		                            {
		                                    public void onClick(DialogInterface dialog,
		                                                    int whichButton)
		                                    {
		                                            dialog.dismiss();
		                                    }
		                            });
		        			alert.show();
		        			break;
	        			}
	        			case BluetoothController.PROPERTY_DEVICE_ID:
	        			{
	        				byte[] buffer = (byte[])msg.obj;
							
							// If the characters at indices 3 and 4 are '1' and '2', versionS
							// becomes "12" and version is 12. A reply shorter than five
							// characters, or a non-digit there, throws. The catch ignores it,
							// version stays 0, and the waiting thread then reports failure.
							String s = new String(buffer, "US-ASCII");
							
							// the device version is held in characters 3 and 4 of the reply
							String versionS = s.subSequence(3, 4).toString();
							versionS += s.subSequence(4, 5).toString();
							
							version = Integer.parseInt(versionS);
							break;
	        			}
	        			// Last case in the switch, so the missing break falls through to nothing.
	        			case FINISHED:
	        			{
	        				progressDialog.dismiss();
		    				Intent intent = new Intent(getApplicationContext(), SwipeMainActivity.class);
		    				intent.putExtra("version", version);
	        				startActivity(intent);
		                    overridePendingTransition(R.anim.fadeout, R.anim.fadein);
	        			}
        			}
        		}catch(Exception e)
        		{
        			
        		}
        	}
        };
    }
    
    /**
     * Clears version before sending, so a value left from an earlier connection cannot count as
     * this device's reply.
     */
    private void GetDeviceId()
    {
    	version = 0;
    	BluetoothMessage msg = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.DEVICE_ID);
    	btController.Send(msg.GetMessage());
    	
    	// Waits 2 seconds off the UI thread. If no version has arrived by then, the link is dropped
    	// and FAILED_CONNECT is posted instead of FINISHED. Posting through btHandler returns to the
    	// UI thread to dismiss the dialog and start the activity or report the failure.
    	Thread thread=new Thread(){
			public void run(){
				try {
					sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (version != 0) 
				{
					btHandler.obtainMessage(FINISHED).sendToTarget();
				}
				else
				{
					btController.DisconnectCurrentDevice();
					btHandler.obtainMessage(BluetoothController.FAILED_CONNECT).sendToTarget();
				}
		    }
		};
		thread.start();
    }
    
    /**
     * The neutral button leaves for SwipToConnectActivity. The positive button opens the system
     * Bluetooth settings for a result, which comes back through onActivityResult.
     */
    private void ShowGoPair()//no paired devices were found, so go to pair
    {
    	AlertDialog.Builder alert = new AlertDialog.Builder(this).setCancelable(false);
		alert.setTitle(translator.NoPairedDevices());
		alert.setMessage(translator.NoPairedDevicesMessage());
		alert.setNeutralButton(translator.NoPairedDevicesOk(),
                new DialogInterface.OnClickListener()
                {
                        public void onClick(DialogInterface dialog,
                                        int whichButton)
                        {
                        	dialog.dismiss();
            				startActivity(new Intent(getApplicationContext(), SwipToConnectActivity.class));
		                    overridePendingTransition(R.anim.fadeout, R.anim.fadein);
                        }
                });
		
		alert.setPositiveButton(translator.TakeMeThere(),
                new DialogInterface.OnClickListener()
                {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                                try
                                {
                                	dialog.dismiss();
                                    Intent intentOpenBluetoothSettings = new Intent();
                                    intentOpenBluetoothSettings.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                                    startActivityForResult(intentOpenBluetoothSettings,
                                                    BLUETOOTH_SETTINGS_INTENT);
                                }
                                catch (Exception ex)
                                {
                                }
                        }
                });
		alert.show();	
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	this.btController.onResume();
    	if(!btController.btAdapter.isEnabled())
		{
	    	startActivity(new Intent(getApplicationContext(), SwipToConnectActivity.class));
            overridePendingTransition(R.anim.fadeout, R.anim.fadein);
		}
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// On return from settings, paired devices are looked up again only when the list is still
		// empty. If none are found, the dialog is shown again, so it repeats until the user pairs
		// a device or picks the other button.
		if (requestCode == BLUETOOTH_SETTINGS_INTENT)
			if(lv_devices.getCount()==0)//no paired devices were found, so go to pair
				if(!btController.GetPairedDevices())
					ShowGoPair();
	}
    
    @Override
    protected void onPause() {
    	super.onPause();
    	this.btController.onPause();
    }
    
    @Override
	public void onBackPressed() {
		startActivity(new Intent(getApplicationContext(), SwipToConnectActivity.class));
	    overridePendingTransition(R.anim.fadeout, R.anim.fadein);
	}

    
}
