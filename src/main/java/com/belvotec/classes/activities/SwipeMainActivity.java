/*
 * Hosts a swipeable pager of up to three fragments (settings, FM radio, speed dial) for a
 * connected Bluetooth device; the "version" extra from the launching intent decides which
 * fragments, pages, hidden ActionBar tabs and active bottom buttons exist. Replies from the device
 * reach the handler built in InitHandler, which reads fields from the UTF-8 payload and pushes
 * them into the fragments. Selecting a tab starts a background thread that sends GET requests, and
 * their answers come back through that same handler. onCreate's order matters: handler before
 * controller, fragments before the pager adapter, translator before the bottom buttons.
 */
package com.belvotec.classes.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.zenlerio.mmidlandapp.R;
import com.belvotec.classes.BluetoothController;
import com.belvotec.classes.BluetoothMessage;
import com.belvotec.classes.Translator;
import com.belvotec.classes.adapters.ViewPagerAdapter;
import com.belvotec.classes.fragments.FMRadioFragment;
import com.belvotec.classes.fragments.SettingsFragment;
import com.belvotec.classes.fragments.SpeeddialFragment;

/**
 * Main Activity Class
 *
 */
public class SwipeMainActivity extends BluetoothBaseActivity {
	
	/**
	 * Page indices follow the adapter's fragment order, so with version 3 the speed dial page is
	 * index 1, not 2.
	 */
	private ViewPager mPager;
	private ActionBar mActionBar;
	 
	/**
	 * frag_fmradio stays null unless version is 2 or above 4, and frag_speeddial stays null unless
	 * version is above 1; InitFrags sets this.
	 */
	private SettingsFragment frag_settings;
	private SpeeddialFragment frag_speeddial;
	private FMRadioFragment frag_fmradio;
	
	/**
	 * Only created for the versions that have the matching fragment; otherwise they stay null.
	 */
	private ActionBar.Tab tab_fmradio, tab_settings, tab_speeddial;
	
	private Button btn_settings_tab, btn_fmradio_tab, btn_speeddial_tab;
	
	// Mobile version
	private volatile int version;
	
	/**
	 * Index (0 settings, 1 FM radio, 2 speed dial) of the highlighted bottom button;
	 * ChangeSelectedTab reads it to un-highlight the previous button and save that fragment's
	 * dialog.
	 */
	private int tabPosition;
	
	/**
	 * Lets the first onResume after onCreate skip the version check in GetDeviceId.
	 */
	private boolean firstOpen;
	
	/**
	 * Supplies the bottom button labels in InitTabs, so Init must run before InitTabs.
	 */
	private Translator translator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The later call wins, so the requested orientation ends as NOSENSOR.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_swipe);
        firstOpen = true;
        // Get the version of Compit application.
        version = getIntent().getExtras().getInt("version");
        // Init bluetooth controller
        InitHandler();
        // Runs after InitHandler so that btHandler is already built when it is handed to the
        // controller.
        Init();
        // Get relevant fragments (depending on version)
        InitFrags();
        // Init the main ActionBar View Pager
        InitSherlockSwipe();
        // Init the Bottom Tab Bar
        InitTabs();
        // By default select the Settings Tab
        ChangeSelectedTab(0);
    }
	
	/**
	 * Init bluetooth controller
	 */
	private void Init(){
		// The controller gets this activity's btHandler, which is how device replies reach
		// handleMessage below.
		btController = BluetoothController.getInstance(btHandler, this);	
		TextView tv_device_name = (TextView) findViewById(R.id.tv_device_name);
		tv_device_name.setText(btController.GetDeviceName());
		translator = Translator.GetInstance();
	}
	
	/**
	 * Init bluetooth handler
	 */
	private void InitHandler(){
		// Created on the UI thread in onCreate, so handleMessage runs there and can update
		// fragment views directly.
		btHandler = new Handler(){
			  @Override
			  public void handleMessage(Message msg){
				  super.handleMessage(msg);
				  // Any exception (short payload, unparsable digit, a null fragment for a version
				  // without it) is swallowed, so a bad message is silently dropped.
				  try{
					  
					  // Messages with no payload keep these empty; cases that parse type then
					  // throw NumberFormatException and are dropped by the catch.
					  String type = "";
					  String message = "";
	    			  if (msg.obj != null){
	    				  final byte[] buffer = (byte[])msg.obj;
						  message = new String(buffer, 0, buffer.length, "UTF-8");	  
						  // Reads only the single character at index 3; characters 0 to 2 are not
						  // read here. A payload "abc1" gives type "1".
						  type = message.subSequence(3, 4).toString();
					  }
					  
					  switch (msg.what) {
					  // Bluetooth is off
					  case BluetoothController.ACTION_STATE_CHANGED_OFF:
						  // Mark the link as down before asking the controller to turn Bluetooth
						  // back on.
						  btController.isConnected = false;
						  btController.turnOnBT();
						  break;
					  // FM Radio - is Tx on or off
					  case BluetoothController.PROPERTY_FM_RADIO:
						  // Only "1" and "0" change the state; any other character leaves the
						  // fragment as it was.
						  if (type.equals("1")) frag_fmradio.UpdateFMRadio(true);
						  if (type.equals("0")) frag_fmradio.UpdateFMRadio(false);
						  break;
					  // FM Radio - is RDS on or off
					  case BluetoothController.PROPERTY_RDS:
						  frag_fmradio.UpdateRDS(Integer.parseInt(type));
						  break;
					  // FM Radio - is Japanese or Europe
					  case BluetoothController.PROPERTY_JAPAN:
						  if (type.equals("1")) frag_fmradio.UpdateJapan(true);
						  if (type.equals("0")) frag_fmradio.UpdateJapan(false);
						  break;
					  // Vox sensitivity
					  case BluetoothController.PROPERTY_VOX_LEVEL:
						  frag_settings.UpdateVoxSensitivity(Integer.parseInt(type));
						  // Receiving the level triggers a GET for VOX, whose reply arrives as
						  // PROPERTY_VOX below.
						  BluetoothMessage btmessage = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.VOX);
						  btController.Send(btmessage.GetMessage());
						  break;
					  // Use Vox
					  case BluetoothController.PROPERTY_VOX:
						  // Adds one to the device value, so "0" becomes 1.
						  frag_settings.UpdateVox(Integer.parseInt(type) + 1);
						  break;
					  // Speed Dial
					  case BluetoothController.PROPERTY_SPEED_DIAL_2:
						  // Indices 3 and 4 hold a two-digit length and the number starts at index
						  // 5; for "abc07" followed by "5551234", length is 7 and the number is
						  // message[5..12).
						  int length = Integer.parseInt(String.valueOf(message.charAt(3))) * 10;
						  length += Integer.parseInt(String.valueOf(message.charAt(4)));
						  // A length larger than the payload throws
						  // StringIndexOutOfBoundsException and the message is dropped.
						  String number = message.subSequence(5, length + 5).toString();
						  frag_speeddial.UpdateNumber(number);
						  break;
					  // Run in background mode
					  case BluetoothController.PROPERTY_BACKGROUND_MODE:
						  if (type.equals("1")) frag_settings.UpdateBackgroundMode(true);
						  if (type.equals("0")) frag_settings.UpdateBackgroundMode(false);
						  break;
					  // Wired connection in background
					  case BluetoothController.PROPERTY_WIRED_CONNECTION:
						  if (type.equals("1")) frag_settings.UpdateWiredConnectionInBackground(true);
						  if (type.equals("0")) frag_settings.UpdateWiredConnectionInBackground(false);
						  break;
					  // Is A2DP enabled
					  case BluetoothController.PROPERTY_A2DP:
						  if (type.equals("1")) frag_settings.UpdateA2DP(true);
						  if (type.equals("0")) frag_settings.UpdateA2DP(false);
						  break;
						  // Get channels for the new version
					  case BluetoothController.PROPERTY_FM_CHANNEL_1:
						  // Five characters at indices 3 to 7 are parsed and divided by 100, so
						  // "10250" shows as 102.5; every channel case below uses the same layout.
						  frag_fmradio.UpdateChannelButton(0, 
								  Double.parseDouble(message.subSequence(3, 8).toString()) / 100);
						  break;
					  case BluetoothController.PROPERTY_FM_CHANNEL_2:
						  frag_fmradio.UpdateChannelButton(1, 
								  Double.parseDouble(message.subSequence(3, 8).toString()) / 100);
						  break;
					  case BluetoothController.PROPERTY_FM_CHANNEL_3:
						  frag_fmradio.UpdateChannelButton(2, 
								  Double.parseDouble(message.subSequence(3, 8).toString()) / 100);
						  break;
					  case BluetoothController.PROPERTY_FM_CHANNEL_4:
						  frag_fmradio.UpdateChannelButton(3, 
								  Double.parseDouble(message.subSequence(3, 8).toString()) / 100);
						  break;
					  case BluetoothController.PROPERTY_FM_CHANNEL_5:
						  frag_fmradio.UpdateChannelButton(4, 
								  Double.parseDouble(message.subSequence(3, 8).toString()) / 100);
						  break;
					  case BluetoothController.PROPERTY_FM_CHANNEL_6:
						  frag_fmradio.UpdateChannelButton(5, 
								  Double.parseDouble(message.subSequence(3, 8).toString()) / 100);
						  break;
					  // The current channel fills the seventh channel button (index 6).
					  case BluetoothController.PROPERTY_FM_CURRENT:
						  frag_fmradio.UpdateChannelButton(6, 
								  Double.parseDouble(message.subSequence(3, 8).toString()) / 100);
						  break;
						// Get AGC Level
					  case BluetoothController.PROPERTY_AGC:
						  // Passes the raw digit with true; the PROPERTY_AGC_SENSITIVITY case
						  // passes the digit minus one with false.
						  frag_settings.UpdateAgcSensitivity(Integer.parseInt(type), true);
						  break;
						  // Get Mobile Version
					  case BluetoothController.PROPERTY_DEVICE_ID:
						  // Get the new version of the mobile
	    					version = Integer.parseInt(type + message.subSequence(4, 5).toString());
							// version is built from the digits at indices 3 and 4, so "1" and "2"
							// give 12; any nonzero value stops GetDeviceId's waiting thread from
							// disconnecting.
							break;
					
					  // Get AGC value and Bike source when using old version
					  case BluetoothController.PROPERTY_AGC_SENSITIVITY:
						  // Any reply of this kind clears the settings fragment's isOld flag, even
						  // when agc_level is 0.
						  if (frag_settings.isOld) frag_settings.isOld = false;
						  if( frag_settings.agc_level == 0) break;
						  // Subtracts one from the device digit, so "3" becomes 2; the bike value
						  // is the digit at index 4.
						  frag_settings.UpdateAgcSensitivity(Integer.parseInt(type)-1, false);
						  type = message.subSequence(4, 5).toString();
						  frag_settings.UpdateBike(Integer.parseInt(type));
						break;
					  }
				  }
				  catch (Exception e){
				  }
			  }
		};
	}
	

	/**
	 * Request the version number from the device; if no answer arrives
	 * within 2 seconds, disconnect.
	 */
	private void GetDeviceId(){
		// Skip the version check on the first resume
		if(firstOpen){
			// The first resume comes straight after onCreate, which already has the version from
			// the intent.
			firstOpen = false;
		}
		else{
			// Cleared before the request so a value left from earlier cannot count as a reply; the
			// handler sets it again when PROPERTY_DEVICE_ID arrives.
			version = 0;
			BluetoothMessage message = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.DEVICE_ID);
			btController.Send(message.GetMessage());
			
			// Waits on its own thread so the UI thread keeps handling the reply; version is
			// volatile so the handler's write is visible here.
			Thread thread = new Thread() {
				@Override
				public void run() {
					try {
						// Wait for 2 seconds to receive the version or else disconnect
						sleep(2000);
					} catch (InterruptedException e) {
						// An interrupt ends the wait early and the check below runs at once.
						e.printStackTrace();
					}
					if (version == 0) {
						btController.Disconnect();
					}
				}
			};
			thread.start();
		}
	}

	/**
	 * Init Fragments Classes
	 */
	private void InitFrags(){
		// Settings is built for every version; all three fragments use the intent version, not one
		// read later from the device.
		frag_settings = new SettingsFragment();
		frag_settings.SetVersion(version);
		frag_settings.SetActivity(this);
		// FM radio exists for version 2 and for versions above 4, so 3 and 4 lack it.
		if (version > 4 ||
				version == 2){
			frag_fmradio = new FMRadioFragment();
			frag_fmradio.SetActivity(this);
			frag_fmradio.SetVersion(version);
		}
		// Speed dial exists for every version above 1.
		if (version > 1){
			frag_speeddial = new SpeeddialFragment();
			frag_speeddial.SetActivity(this);
			frag_speeddial.SetVersion(version);
			}
	}
	
	/**
	 * After changing tabs, update the compit to broadcast the new
	 * values for Settings fragment 
	 */
	private void UpdateActivitySettings(){
		// Sends run off the UI thread; the answers arrive later through btHandler and update
		// frag_settings.
		Thread updateThread = new Thread() {
		    @Override
		    public void run() {
			    try {
			    	if (btController.isConnected){
			    		BluetoothMessage message = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.VOX_LEVEL);
						btController.Send(message.GetMessage());
						
						BluetoothMessage message1 = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.A2DP_PRIORITY);
						btController.Send(message1.GetMessage());
						
						BluetoothMessage message2 = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.WIRED_CONNECTION_IN_BACKGROUND);
						btController.Send(message2.GetMessage());
						
						BluetoothMessage message3 = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.BACKGROUND_MODE);
						btController.Send(message3.GetMessage());
						
						// AGC queries go only to versions above 7; the AGC_SENSITIVITY answer is
						// handled by the PROPERTY_AGC_SENSITIVITY case.
						if (version > 7){
							BluetoothMessage message4 = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.AGC);
							btController.Send(message4.GetMessage());
							
							BluetoothMessage message5 = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.AGC_SENSITIVITY);
							btController.Send(message5.GetMessage());
						}
					}
				} 
			    catch (Exception e) {
				}
			}
		};
		updateThread.start();
	}
	
	/**
	 * After changing tabs, update the compit to broadcast the new
	 * values for FMRadio fragment 
	 */
	private void UpdateActivityFMRadio(){
		// Requests FM state, RDS, region, six stored channels and the current channel; the channel
		// replies fill buttons 0 to 6.
		Thread updateThread = new Thread() {
		    @Override
		    public void run() {
			    try {
			    	if (btController.isConnected){
						BluetoothMessage message = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.FM_RADIO);
						btController.Send(message.GetMessage());
						
						BluetoothMessage message1 = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.RDS);
						btController.Send(message1.GetMessage());
						
						BluetoothMessage message2 = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.JAPAN);
						btController.Send(message2.GetMessage());
						
						BluetoothMessage message3 = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.FM_CHANNEL_1);
						btController.Send(message3.GetMessage());
						
						BluetoothMessage message4 = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.FM_CHANNEL_2);
						btController.Send(message4.GetMessage());
						
						BluetoothMessage message5 = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.FM_CHANNEL_3);
						btController.Send(message5.GetMessage());
						
						BluetoothMessage message6 = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.FM_CHANNEL_4);
						btController.Send(message6.GetMessage());
						
						BluetoothMessage message7 = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.FM_CHANNEL_5);
						btController.Send(message7.GetMessage());
						
						BluetoothMessage message8 = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.FM_CHANNEL_6);
						btController.Send(message8.GetMessage());
						
						BluetoothMessage message9 = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.FM_CURRENT);
						btController.Send(message9.GetMessage());
					}
				}
			    catch (Exception e) {
				}
			}
		};
		updateThread.start();
	}

	/**
	 * After changing tabs, update the compit to broadcast the new
	 * values for Speeddial fragment 
	 */
	private void UpdateActivitySpeeddial(){
		// Requests both speed dial entries; the SPEED_DIAL_2 reply is parsed for its
		// length-prefixed number.
		Thread updateThread = new Thread() {
		    @Override
		    public void run() {
			    try {
			    	if (btController.isConnected){
			    		BluetoothMessage message = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.SPEED_DIAL_1);
						btController.Send(message.GetMessage());
						
						BluetoothMessage message1 = new BluetoothMessage(BluetoothMessage.GET, BluetoothMessage.SPEED_DIAL_2);
						btController.Send(message1.GetMessage());
					}
				}
			    catch (Exception e) {
				}
			}
		};
		updateThread.start();
	}
	
	private void InitSherlockSwipe(){
		mActionBar = getSupportActionBar();
		
		// The tabs are never shown; they only link pager pages to the listener that starts the
		// refresh threads.
		mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		mActionBar.hide();
		mPager = (ViewPager) findViewById(R.id.pager);
		
		FragmentManager fm = getSupportFragmentManager();
		
		ViewPager.SimpleOnPageChangeListener ViewPagerListener = new ViewPager.SimpleOnPageChangeListener(){
	        @Override
	        public void onPageSelected(int position) {
	            super.onPageSelected(position);
	            // Keeps the hidden tab and the bottom buttons in step when the user swipes.
	            mActionBar.setSelectedNavigationItem(position);
	            ChangeSelectedTab(position);
	        }
		};
		
		mPager.setOnPageChangeListener(ViewPagerListener);
		
		ViewPagerAdapter viewpageradapter = null;
		// Uses the same version rules as InitFrags so every fragment passed in is non-null and
		// page order matches tab order.
		if (version > 4 || version == 2){
			viewpageradapter = new	ViewPagerAdapter(fm, frag_settings, frag_fmradio, frag_speeddial);
			}
		else if (version > 1){
			viewpageradapter = new	ViewPagerAdapter(fm, frag_settings, frag_speeddial);
		}
		// Old version
		else {
			viewpageradapter = new	ViewPagerAdapter(fm, frag_settings);
		}
		mPager.setAdapter(viewpageradapter);
		
		ActionBar.TabListener tabListener = new ActionBar.TabListener(){

			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		        // tab.getPosition() equals the page index because tabs are added in the same order
		        // as the adapter's fragments.
		        mPager.setCurrentItem(tab.getPosition());        
		        if (tab.equals(tab_settings))
		        	UpdateActivitySettings();
		        // The version guards match the ones that create each tab, so comparisons against a
		        // null tab are skipped.
		        if (version > 4 || version == 2){
			        if (tab.equals(tab_fmradio))
			        	UpdateActivityFMRadio();
		        }
		        if (version > 1){
		        	if (tab.equals(tab_speeddial))
		        		UpdateActivitySpeeddial();
		        }
		    }
		
			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}
			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}
		
		};
	
		// Added in page order; with version 3 tab_speeddial gets position 1.
		tab_settings = mActionBar.newTab().setText("")
				.setTabListener(tabListener);
	    mActionBar.addTab(tab_settings);
	    if (version > 4 || version == 2){
		    tab_fmradio = mActionBar.newTab().setText("")
		            .setTabListener(tabListener);
		    mActionBar.addTab(tab_fmradio);
	    }
	    if (version > 1){
	    	tab_speeddial = mActionBar.newTab().setText("")
	            .setTabListener(tabListener);
	      mActionBar.addTab(tab_speeddial);
	    }
	}
	
	/**
	 * Init custom tab bar
	 */
	private void InitTabs(){
		btn_settings_tab = (Button) findViewById(R.id.btn_settings_tab);
		btn_settings_tab.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Acts on ACTION_DOWN and returns true for every event, so the button's own click
				// handling never runs.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					ChangeSelectedTab(0);
					mPager.setCurrentItem(tab_settings.getPosition());
				}
				event.getAction();
				return true;
			}
		});
		btn_settings_tab.setText(translator.TabSettings());
		
		btn_fmradio_tab = (Button) findViewById(R.id.btn_fmradio_tab);
		btn_fmradio_tab.setText(translator.TabFMRadio());
		// Old Version
		if (version <=4 && version!=2)
			btn_fmradio_tab.setTextColor(Color.rgb(207, 207, 207));
		else
			btn_fmradio_tab.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						ChangeSelectedTab(1);
						// Selects the page through the hidden tab's position, which is 1 for every
						// version that reaches this listener.
						mPager.setCurrentItem(tab_fmradio.getPosition());
					}
					event.getAction();
					return true;
				}
			});
		
		btn_speeddial_tab = (Button) findViewById(R.id.btn_speeddial_tab);
		btn_speeddial_tab.setText(translator.TabSpeeddial());
		// Speed dial is active for every version above 1; otherwise the label is greyed below.
		if (version > 1)
			btn_speeddial_tab.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						ChangeSelectedTab(2);
						mPager.setCurrentItem(tab_speeddial.getPosition());
					}
					event.getAction();
					return true;
				}
			});
		// Old version
		else
			btn_speeddial_tab.setTextColor(Color.rgb(207, 207, 207));
	}
	
	/**
	 * Change the current selected tab
	 * 
	 * @param position - The position to selected tab
	 */
	private void ChangeSelectedTab(int position){
		// Old version only has the settings tab
		if (position == 0 || 
				version > 1){
			// Versions without FM radio: the second tab is speed dial
			if (position == 1 && 
					(version <= 4 && version != 2)
					){
				// For versions 3 and 4, page 1 is speed dial, so a swipe to page 1 highlights
				// button 2 instead; e.g. version 3 swipe to page 1 leads to ChangeSelectedTab(2).
				ChangeSelectedTab(2);
			}
			else{
				// Clears the old highlight and saves the dialog of the fragment being left; the
				// first call from onCreate has tabPosition 0 and saves settings.
				switch (tabPosition){
				case 0:
					btn_settings_tab.setBackgroundColor(Color.TRANSPARENT);
					frag_settings.SaveItemsDialog();
					break;
				case 1:
					btn_fmradio_tab.setBackgroundColor(Color.TRANSPARENT);
					frag_fmradio.SaveItemsDialog();
					break;
				case 2:
					btn_speeddial_tab.setBackgroundColor(Color.TRANSPARENT);
					frag_speeddial.SaveItemsDialog();
					break;
				}
				// A position outside 0 to 2 is stored but highlights no button.
				tabPosition = position;
				switch (position){
				case 0:
					// Change to selected
					btn_settings_tab.setBackgroundResource(R.drawable.settings_selected);
					break;
				case 1:
					// Change to selected
					btn_fmradio_tab.setBackgroundResource(R.drawable.fmradion_selected);
					break;
				case 2:
					// Change to selected
					btn_speeddial_tab.setBackgroundResource(R.drawable.speeddial_selected);
					break;
				}
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be shown.
        getSupportMenuInflater().inflate(R.menu.swipe, menu);
        return true;
    }
	
	@Override
	protected void onResume() {
		CheckIfConnected();
		super.onResume();
		// Only after the controller's resume are its adapter and connection flag checked.
		btController.onResume();
		// If bluetooth is on and we are connected, continue...
		if (btController.btAdapter.isEnabled() && 
				btController.isConnected){
			// Connected with Bluetooth on: confirm the device still answers with its version.
			GetDeviceId();
		}
		// Else, go back to find devices
		else {
			// Otherwise return to the connect screen with the fade animations.
			startActivity(new Intent(getApplicationContext(), 
					SwipToConnectActivity.class));
			overridePendingTransition(R.anim.fadeout, R.anim.fadein);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Passes the pause on to the shared controller.
		btController.onPause();
	}
	
	/** 
	 * Disconnect current device and go back to the connect screen
	 * if back button is clicked
	 */
	@Override
	public void onBackPressed() {  
		// super.onBackPressed is not called, so this activity is not finished here; the connect
		// screen is opened and the device dropped.
		startActivity(new Intent(getApplicationContext(), 
				SwipToConnectActivity.class));
		overridePendingTransition(R.anim.fadeout, R.anim.fadein);
		btController.DisconnectCurrentDevice();
	}
}
