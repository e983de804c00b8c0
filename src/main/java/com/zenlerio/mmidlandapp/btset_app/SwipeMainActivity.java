/*
 * Hosts the main screen for a connected Bluetooth device and builds it according to a device
 * version number taken from the launching intent. That version decides which pages exist: settings
 * always, then FM radio, speed dial and tone. Pager swipes, the hidden action-bar tabs and the
 * custom tab buttons all lead to ChangeSelectedTab, which keeps the button highlight in step with
 * the current page. Selecting a tab starts a background thread that sends GET requests through the
 * shared BluetoothController. The replies come back on btHandler, which parses them by fixed
 * character positions and pushes the values into the matching fragment. On each resume after the
 * first, the device ID is queried again, and the connection is dropped if no reply arrives within
 * two seconds.
 */
package com.zenlerio.mmidlandapp.btset_app;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.zenlerio.mmidlandapp.R;
import com.belvotec.classes.BluetoothController;
import com.belvotec.classes.activities.BluetoothBaseActivity;

// Main activity, where tabs and other main activities are displayed
public class SwipeMainActivity extends BluetoothBaseActivity  {

	// Tabs
	private Button btn_settings_tab,btn_fmradio_tab,btn_speeddial_tab,btn_tone_tab;
	
	// Fragments for tabs
	private SettingsFragment frag_settings;
    /**
     * Created in InitFrags only when the version allows that page, so it stays null otherwise; the
     * same holds for the speed dial and tone fragments below.
     */
    private FMRadioFragment frag_fmradio;
    private SpeeddialFragment frag_speeddial;
    private ToneFragment frag_tone;
    
	// ActionBar
    private ActionBar mActionBar;
    
    // Activity pager
    private ViewPager mPager;
    
	// Tabs position
    private int tabPosition;
    
    // Variables
    private volatile int version;	
    /**
     * Shown for version 11 and above, hidden otherwise; set once in Init.
     */
    private ImageView iv_proline;
    /**
     * Set in onCreate so that the onResume which follows creation skips the device ID check in
     * GetDeviceId.
     */
    private boolean firstOpen;
    private Translator translator;
    
    /**
     * The call order matters. InitHandler must run before Init, because Init hands btHandler to
     * BluetoothController. InitFrags must run before InitSherlockSwipe, because the pager adapter
     * takes the fragments. InitTabs must run before ChangeSelectedTab, because that method touches
     * the tab buttons.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// SherlockStuff
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The second call replaces the first, so the orientation that stays in force is NOSENSOR.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		
		setContentView(R.layout.activity_swipe);

		// Consumed by the first GetDeviceId call, which clears it and returns without sending
		// anything.
		firstOpen = true;
		
		// Get version
		Bundle data = getIntent().getExtras();
		// Requires the launching intent to carry extras; a missing "version" key gives 0 from
		// getInt, which leaves only the settings page.
		version = data.getInt("version");
		
		// Bluetooth settings
		InitHandler();
		
		// Init settings
		Init();
	
		// Init fragments
		InitFrags();

		// Init actionbar + swipe
		InitSherlockSwipe();
		
		// Init our tabs
		InitTabs();
						
		// Selects the settings page at start-up. tabPosition is still 0 here, so the settings
		// button is first reset and then set back to its selected image.
		ChangeSelectedTab(0);
	}
	
	// Init our stuff
	private void Init()
	{
		// Bluetooth settings
        btController = BluetoothController.getInstance(btHandler,this);
        
        // Display device name
        TextView tv_device_name = (TextView)findViewById(R.id.tv_device_name);
        // Shows the name reported by the controller built on the line above; Init must run after
        // InitHandler so that btHandler is not null when passed in.
        tv_device_name.setText(btController.GetDeviceName());
        
        // ProLine icon
        iv_proline = (ImageView)findViewById(R.id.iv_proline);
        if(version >= 11)
			iv_proline.setVisibility(View.VISIBLE);
	    else
	    	iv_proline.setVisibility(View.GONE);
        
        // Translator
        translator = Translator.GetInstance();
	}
	
	// Handler that handles all responses from the BLUETOOTH device
	private void InitHandler()
	{
		// Each reply arrives as a byte array in msg.obj, and msg.what names the property. The
		// fourth character (index 3) is taken as the one-character value "type" that most cases
		// use.
		btHandler = new Handler()
		{
	        public void handleMessage(Message msg)
	        {
	           super.handleMessage(msg);
	           try
	           {
	        	   // Both stay empty when msg.obj is null, so any case that parses them throws and
	        	   // the catch at the end drops the message.
	        	   String type = "";
	        	   String message = "";
	        	   if(msg.obj!=null)
	        	   {
	                   byte[] buffer = (byte[]) msg.obj;
	                   message = new String(buffer,"UTF-8");
	                   // For example, a decoded reply of "abc1..." gives type "1". Replies shorter
	                   // than four characters throw here and are discarded by the catch.
	                   type = message.subSequence(3, 4).toString();
	        	   }
	               switch (msg.what)
	               {
	               // Case #1011 => Update FMRadio
	               case BluetoothController.PROPERTY_FM_RADIO:            	   
	            	   // Only "1" or "0" changes the state; any other character leaves the FM
	            	   // radio display as it was. The other on/off cases below follow the same
	            	   // rule.
	            	   if(type.equals("1"))
	               		   frag_fmradio.UpdateFMRadio(true);
	               	   if(type.equals("0"))
	               		   frag_fmradio.UpdateFMRadio(false);
	            	   break;

	               // Case #1012 => Update RDS
                   case BluetoothController.PROPERTY_RDS:        
                	   // Expects a single digit; a non-digit makes parseInt throw, and the catch
                	   // swallows it.
                	   frag_fmradio.UpdateRDS(Integer.parseInt(type));                  	   
                	   break;

                   // Case #1013 => Update Japan
                   case BluetoothController.PROPERTY_JAPAN:
                	   if(type.equals("1"))
                		   frag_fmradio.UpdateJapan(true);
                	   if(type.equals("0"))
                		   frag_fmradio.UpdateJapan(false);
                	   break;

                   // Case #1014 => Update Vox Sensitivity
                   case BluetoothController.PROPERTY_VOX_LEVEL:
                	   // After storing the level, this case asks the device for the VOX on/off
                	   // state. That chains the VOX read onto this reply instead of sending it
                	   // from UpdateActivitySettings.
                	   frag_settings.UpdateVoxSensitivity(Integer.parseInt(type));
                	   
                	   // Get next item
                	   BluetoothMessage btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.VOX);
                       btController.Send(btmessage.GetMessage());
                	   
                	   break;

                   // Case #1015 => Update Vox Activated
                   case BluetoothController.PROPERTY_VOX:                	   
                	   // The reply value is shifted up by one before it is passed on, so "0"
                	   // becomes 1 and "1" becomes 2.
                	   frag_settings.UpdateVox(Integer.parseInt(type)+1);
                	   break;

                   // Case #1017 => Update Speeddial name and number
                   case BluetoothController.PROPERTY_SPEED_DIAL_2:   
                	   // Characters 3 and 4 form a two-digit length. For "…12…", len1 is 10 and
                	   // len2 is 2, so the number is the 12 characters starting at index 5
                	   // (indices 5 to 16).
                	   int len1 = Integer.parseInt(String.valueOf(message.charAt(3))) * 10;
                	   int len2 = Integer.parseInt(String.valueOf(message.charAt(4)));
                	   String number = message.subSequence(5, 5 + len1 + len2).toString();

                	   frag_speeddial.UpdateNumber(number);
                	   break;

                   // Case #1018 => Update Background Mode On/Off
                   case BluetoothController.PROPERTY_BACKGROUND_MODE:
                	   if(type.equals("1"))
                		   frag_settings.UpdateBackgroundMode(true);
                	   if(type.equals("0"))
                		   frag_settings.UpdateBackgroundMode(false);
                	   break;

                   // Case #1019 => Update Wired Connection In Background On/Off
                   case BluetoothController.PROPERTY_WIRED_CONNECTION:
               		   if(type.equals("1"))
                		   frag_settings.UpdateWiredConnectionInBackground(true);
                	   if(type.equals("0"))
                		   frag_settings.UpdateWiredConnectionInBackground(false);
                	   break;

                   // Case #1020 => Update A2DP On/Off
                   case BluetoothController.PROPERTY_A2DP:
                	   if(type.equals("1"))
                		   frag_settings.UpdateA2DP(true);
                	   if(type.equals("0"))
                		   frag_settings.UpdateA2DP(false);
                	   break;

               // Case #1021 => Update FMRadio Channel 1 Frequency
               case BluetoothController.PROPERTY_FM_CHANNEL_1:
            	   // Reads the five characters at indices 3 to 7 and divides by 100, so "10270"
            	   // becomes 102.7. The channel cases differ only in the button index, 0 to 5, and
            	   // PROPERTY_FM_CURRENT uses index 6.
            	   frag_fmradio.UpdateChannelButton(0, Double.parseDouble(message.subSequence(3, 8).toString())/100);
            	   break;
            	   
               // Case #1022 => Update FMRadio Channel 2 Frequency
               case BluetoothController.PROPERTY_FM_CHANNEL_2:
            	   frag_fmradio.UpdateChannelButton(1, Double.parseDouble(message.subSequence(3, 8).toString())/100);
            	   break;
            	   
               // Case #1023 => Update FMRadio Channel 3 Frequency
               case BluetoothController.PROPERTY_FM_CHANNEL_3:
            	   frag_fmradio.UpdateChannelButton(2, Double.parseDouble(message.subSequence(3, 8).toString())/100);
            	   break;
            	   
               // Case #1024 => Update FMRadio Channel 4 Frequency
               case BluetoothController.PROPERTY_FM_CHANNEL_4:
            	   frag_fmradio.UpdateChannelButton(3, Double.parseDouble(message.subSequence(3, 8).toString())/100);
            	   break;
            	   
               // Case #1025 => Update FMRadio Channel 5 Frequency
               case BluetoothController.PROPERTY_FM_CHANNEL_5:
            	   frag_fmradio.UpdateChannelButton(4, Double.parseDouble(message.subSequence(3, 8).toString())/100);
            	   break;
            	   
               // Case #1026 => Update FMRadio Channel 6 Frequency
               case BluetoothController.PROPERTY_FM_CHANNEL_6:
            	   frag_fmradio.UpdateChannelButton(5, Double.parseDouble(message.subSequence(3, 8).toString())/100);
            	   break;
            	   
               // Case #1030 => Use AGC Sensitivity
               case BluetoothController.PROPERTY_AGC:
            	   // The true flag separates this path from the AGC sensitivity reply further
            	   // down, which passes false and a value lowered by one.
            	   frag_settings.UpdateAgcSensitivity(Integer.parseInt(type), true);
            	   break;
            	   
               // Case #1031 => Update FMRadio Channel 7 Frequency
               case BluetoothController.PROPERTY_FM_CURRENT:
            	   frag_fmradio.UpdateChannelButton(6, Double.parseDouble(message.subSequence(3, 8).toString())/100);
            	   break;
            	   
               // Case #1032 => Update Version
               case BluetoothController.PROPERTY_DEVICE_ID:
            	   // Builds a two-digit version from indices 3 and 4, so "14" gives 14. This write
            	   // is what the two-second watcher in GetDeviceId waits for; the field is
            	   // volatile so that thread sees it.
            	   version = Integer.parseInt(type+message.subSequence(4, 5).toString());            	   
            	   break;
            	   
               // Case #1033 => Update Bike
            	   case BluetoothController.PROPERTY_AGC_SENSITIVITY:
                	   // Don't display the old auto detect warning
                	   if(frag_settings.isOld)
                		   frag_settings.isOld = false;
                	   
                	   // Auto detect went better
                	   if(frag_settings.agc_level!=0)
                	   {
                		   // AGC was found at this point
                	       frag_settings.UpdateAgcSensitivity(Integer.parseInt(type)-1, false);
                		   
                		   // Update bike name
                           type = message.subSequence(4, 5).toString();
                           // Index 4 of the same reply carries the bike value, read only when
                           // frag_settings.agc_level is non-zero; otherwise this reply changes
                           // nothing apart from clearing isOld.
                           frag_settings.UpdateBike(Integer.parseInt(type));   
                	   }
                       break;
            	   
               // Case #1034 => Update Stop Light
                   case BluetoothController.PROPERTY_STOPLIGHT_LEVEL:
                	   // Don't display the old auto detect warning
                	   if(frag_settings.isOld)
                		   frag_settings.isOld = false;
                       
                       // Update stop light
                       frag_settings.UpdateStopLightLevel(Integer.parseInt(type));
                       break;
                   
               // Case #1035 => Update Tone
               case BluetoothController.PROPERTY_TONE:
            	   // The reply packs six two-digit fields from index 3: m bass, m treble, f bass,
            	   // f treble, i bass, i treble. The casts work because String.subSequence returns
            	   // a String. Note that updateTone takes them in the order i, m, f.
            	   int m_bass = Integer.parseInt((String) message.subSequence(3, 5));
            	   int m_treble = Integer.parseInt((String) message.subSequence(5, 7));
            	   
            	   int f_bass = Integer.parseInt((String) message.subSequence(7, 9));
            	   int f_treble = Integer.parseInt((String) message.subSequence(9, 11));
            	   
            	   int i_bass = Integer.parseInt((String) message.subSequence(11, 13));
            	   int i_treble = Integer.parseInt((String) message.subSequence(13, 15));
            	   
            	   frag_tone.updateTone(i_bass, i_treble, m_bass, m_treble, f_bass, f_treble);
            	   break;
            	   
               // Case #1006 => Connection lost
               case BluetoothController.ACTION_STATE_CHANGED_OFF:
            	   // Marks the link as down and asks the controller to turn Bluetooth on; what
            	   // happens after that is up to BluetoothController.
            	   btController.isConnected = false;
            	   btController.turnOnBT();
                   break;
              }
            }
	           catch(Exception e)
	           {
	           }
	        }
	    };
	}
	
	// Get device ID
	private void GetDeviceId()
	{
		// The onResume right after onCreate takes this branch, so the ID check runs only on later
		// resumes.
		if(firstOpen)
		{
			firstOpen = false;
			return;
		}
		
		// Send message to application to form ID
		version = 0;
		// version is cleared before the request so that the reply handler's write can be told
		// apart from the old value. Until the reply arrives, every version check in this activity,
		// such as those in the tab listener, sees 0.
		BluetoothMessage message = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.DEVICE_ID);
		btController.Send(message.GetMessage());		

		// Thread that waits for 2 seconds to see if version has been changed
		Thread thread = new Thread()
		{
		    @Override
		    public void run() {
		        try {
		            // Gives the device two seconds to answer. If the sleep is interrupted, the
		            // check below runs early.
		            sleep(2000);  // Wait for 2 seconds
		            } 
		        catch (InterruptedException e) {
		            e.printStackTrace();
		            }
		        
		        // If version was not changed, most likely the application is not running
		        // Restart / disconnect
		        if(version==0)
		        	btController.Disconnect();
		    }
		};

		// Runs off the UI thread so that the two-second wait does not block the interface;
		// Disconnect is then called from this worker thread.
		thread.start();
	}

	
	// Inits fragments
	private void InitFrags()
	{
		// Settings
		frag_settings = new SettingsFragment();
		// The settings fragment is created for every version. The others depend on these
		// thresholds: tone needs 14 or more, FM radio needs more than 4 or exactly 2, and speed
		// dial needs more than 1. The adapter choice in InitSherlockSwipe relies on these same
		// conditions.
		frag_settings.SetVersion(version);
		frag_settings.SetActivity(this);
		
		// Tone
		if(version>=14)
		{
			frag_tone = new ToneFragment();
			frag_tone.SetVersion(version);
			frag_tone.SetActivity(this);
		}

    	// FMRadio (frag_fmradio)
		if(version>4 || version==2)
		{
			frag_fmradio = new FMRadioFragment();
			frag_fmradio.SetActivity(this);
			frag_fmradio.SetVersion(version);
		}
	
		// Speeddial (frag_speeddial)
		if(version>1)
		{
			frag_speeddial = new SpeeddialFragment();
			frag_speeddial.SetActivity(this);
			frag_speeddial.SetVersion(version);		
		}
	}
	
	// Updates settings activity
	private void UpdateActivitySettings()
	{
		// Update general settings
		Thread updateThread = new Thread() {
	        public void run() {
	            try
	            {
	            	// isConnected is checked once, so a link lost part-way through still gets the
	            	// remaining sends attempted, with any exception swallowed below. Replies to
	            	// these requests are handled by btHandler, not here.
	            	if(btController.isConnected)
	            	{
	            		BluetoothMessage btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.VOX_LEVEL);
	                    btController.Send(btmessage.GetMessage());
	            	
		                btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.A2DP_PRIORITY);
		                btController.Send(btmessage.GetMessage());
		                
		                btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.WIRED_CONNECTION_IN_BACKGROUND);
		                btController.Send(btmessage.GetMessage());
		                
		                btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.BACKGROUND_MODE);
		                btController.Send(btmessage.GetMessage());
		                
		                // AGC and AGC sensitivity are requested only above version 7, and the stop
		                // light only from version 11. The matching handler cases update
		                // frag_settings.
		                if(version>7)
		                {
			                btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.AGC);
			                btController.Send(btmessage.GetMessage());
			                
			                btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.AGC_SENSITIVITY);
			                btController.Send(btmessage.GetMessage());
		                }
		                
		                if(version>=11)
		                {
		                	// Get stop light
			                btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.STOPLIGHT_LEVEL);
			                btController.Send(btmessage.GetMessage());
		                }
	            	}	
	            }
	            catch (Exception e)
	            {
	            	
	            }
	        }
		};
		updateThread.start();
	}
	
	// Updates fm radio activity
	private void UpdateActivityFMRadio()
	{
		// Update fm radio        	   
		Thread updateThread = new Thread() {
	        public void run() {
	            try
	            {
	            	if(btController.isConnected)
	            	{
	            		// Requests the radio state, RDS, Japan mode, the six stored channels and
	            		// the current frequency, in that order. Each reply fills one field or
	            		// button through btHandler.
	            		BluetoothMessage btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.FM_RADIO);
	                    btController.Send(btmessage.GetMessage());
	            	
		                btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.RDS);
		                btController.Send(btmessage.GetMessage());
		                
		                btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.JAPAN);
		                btController.Send(btmessage.GetMessage());
		                
		                btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.FM_CHANNEL_1);
		                btController.Send(btmessage.GetMessage());
		                
		                btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.FM_CHANNEL_2);
		                btController.Send(btmessage.GetMessage());
		                
		                btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.FM_CHANNEL_3);
		                btController.Send(btmessage.GetMessage());
		                
		                btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.FM_CHANNEL_4);
		                btController.Send(btmessage.GetMessage());
		                
		                btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.FM_CHANNEL_5);
		                btController.Send(btmessage.GetMessage());
		                
		                btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.FM_CHANNEL_6);
		                btController.Send(btmessage.GetMessage());
		                
		                btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.FM_CURRENT);
		                btController.Send(btmessage.GetMessage());
	            	}
	            		
	            }
	            catch (Exception e)
	            {
	            	
	            }
	        }
		};
		updateThread.start();
	}
	
	// Updates speeddial settings
	private void UpdateActivitySpeeddial()
	{
		// Update speeddial        	   
		Thread updateThread = new Thread() {
	        public void run() {
	            try
	            {
	            	if(btController.isConnected)
	            	{	            	
	            		// Both speed dial entries are requested, but btHandler only handles
	            		// replies for the second one.
	            		BluetoothMessage btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.SPEED_DIAL_1);
	                    btController.Send(btmessage.GetMessage());
	                    
	                    btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.SPEED_DIAL_2);
	                    btController.Send(btmessage.GetMessage());
	            	}
	            	
	            }
	            catch (Exception e)
	            {
	            	
	            }
	        }
		};
		updateThread.start();
	}

	// Updates tone settings
	private void UpdateActivityTone()
	{
		// Update tone        	   
		Thread updateThread = new Thread() {
	        public void run() {
	            try
	            {
	            	if(btController.isConnected)
	            	{	            	
	            		// A single request; the reply carries all six tone values, which are
	            		// parsed in the PROPERTY_TONE case.
	            		BluetoothMessage btmessage = new BluetoothMessage(BluetoothMessage.GET,BluetoothMessage.TONE);
	                    btController.Send(btmessage.GetMessage());                    
	            	}
	            	
	            }
	            catch (Exception e)
	            {
	            	
	            }
	        }
		};
		updateThread.start();
	}
	
	
	// Init tabs
	private void InitSherlockSwipe() 
	{
		// Hide the actionbar
		mActionBar = getSupportActionBar();		
        // The action bar is kept in tab mode but hidden. Its tabs only track the pager position
        // and trigger data refreshes, while the visible tabs are the buttons set up in InitTabs.
        mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        mActionBar.hide();

        //Init the view pager
        mPager = (ViewPager) findViewById(R.id.pager);
        
        // Init the view pager adapter
        FragmentManager fm = getSupportFragmentManager();
        
        // Prepare listener for ViewPager
        ViewPager.SimpleOnPageChangeListener ViewPagerListener = new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position) 
            {
                super.onPageSelected(position);
                // Keeps the hidden action-bar tab in step with a swipe, which in turn fires
                // onTabSelected and its refresh. It also passes the pager position to
                // ChangeSelectedTab, which may redirect it.
                mActionBar.setSelectedNavigationItem(position);
                ChangeSelectedTab(position);
            }
        };
        mPager.setOnPageChangeListener(ViewPagerListener);

    	ViewPagerAdapter viewpageradapter;
        
        // The branches mirror the creation conditions in InitFrags, so no null fragment is handed
        // in. Version 14 and above implies both FM radio and speed dial exist, and any version
        // matching the FM condition also exceeds 1.
        if(version>=14)
    		viewpageradapter =
    		new ViewPagerAdapter(fm,frag_settings,frag_fmradio,frag_speeddial,frag_tone);
        else if(version>4 || version==2)
        	viewpageradapter =
        	new ViewPagerAdapter(fm,frag_settings,frag_fmradio,frag_speeddial);
        else if(version>1)
        	viewpageradapter =
        	new ViewPagerAdapter(fm,frag_settings,frag_speeddial);
        else
        	viewpageradapter =
        	new ViewPagerAdapter(fm,frag_settings);
        
        mPager.setAdapter(viewpageradapter);

        // Listen to tab click
        ActionBar.TabListener tabListener = new ActionBar.TabListener()
        {

			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}

			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				// Tabs and pager pages are added in the same order, so a tab's position is also
				// its page index.
				mPager.setCurrentItem(tab.getPosition());
				
				// Update activity
				if(tab.equals(tab_settings))
					UpdateActivitySettings();
				
				// tab_tone is null below version 14; equals against null is false, so no tone
				// refresh happens there.
				if(version>=11 && tab.equals(tab_tone))
					UpdateActivityTone();
				
				if((version>4 || version==2) && tab.equals(tab_fmradio))
					UpdateActivityFMRadio();
				
				if(version>1 && tab.equals(tab_speeddial))
					UpdateActivitySpeeddial();
			}

			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}
        	
        };
        
        // Tabs are added in the order settings, FM radio, speed dial, tone, skipping those the
        // version excludes. For version 3, speed dial therefore sits at position 1.
        tab_settings = mActionBar.newTab()
        		.setText("")
        		.setTabListener(tabListener);        
        mActionBar.addTab(tab_settings);
        
        if(version>4 || version==2)
        {
	        tab_fmradio = mActionBar.newTab()
	        		.setText("")
	        		.setTabListener(tabListener);
	        mActionBar.addTab(tab_fmradio);
        }
        
        if(version>1)
        {
	        tab_speeddial = mActionBar.newTab()
	        		.setText("")
	        		.setTabListener(tabListener);
	        mActionBar.addTab(tab_speeddial);
        }
        
        if(version>=14)
        {
	        tab_tone = mActionBar.newTab()
        		.setText("")
        		.setTabListener(tabListener);
        
	        mActionBar.addTab(tab_tone);
        }
	}
	
	/**
	 * A tab field stays null when its version condition in InitSherlockSwipe fails, so its button
	 * listener is only attached under the same condition.
	 */
	private ActionBar.Tab tab_settings;
	private ActionBar.Tab tab_fmradio;
	private ActionBar.Tab tab_speeddial;
	private ActionBar.Tab tab_tone;
	
	
	// Init tabs
	private void InitTabs()
	{
		// Initialize settings activity button
        btn_settings_tab = (Button)findViewById(R.id.btn_settings_tab);      
        // Starts with the settings button selected, matching the first page.
        btn_settings_tab.setBackgroundResource(R.mipmap.setting_swiper_selected);
        
        btn_settings_tab.setOnTouchListener(new View.OnTouchListener() {
		    public boolean onTouch(View v, MotionEvent event) 
		    {
		    	// Acts on the press rather than the release, and returns true to consume the event
		    	// so that the button's normal click handling does not run.
		    	if(event.getAction()==MotionEvent.ACTION_DOWN)
	        	{
	        		ChangeSelectedTab(0);
	        		mPager.setCurrentItem(tab_settings.getPosition());
	        	}
	        	if(event.getAction()==MotionEvent.ACTION_UP)
	        	{

	            }
				return true;
		    }
		});

        // Initialize fm radio tab button
        btn_fmradio_tab = (Button)findViewById(R.id.btn_fmradio_tab);
        
        // When the version has no FM page, no listener is attached and the text is greyed out. The
        // speed dial and tone buttons follow the same pattern with their own conditions.
        if(version>4 || version==2)
        {
	        btn_fmradio_tab.setOnTouchListener(new View.OnTouchListener() {
			    public boolean onTouch(View v, MotionEvent event) 
			    {
			    	if(event.getAction()==MotionEvent.ACTION_DOWN)
		        	{
		        		ChangeSelectedTab(1);
		        		// Moves the pager to the FM tab's actual position, which can differ from
		        		// the button index 1 when pages are missing.
		        		mPager.setCurrentItem(tab_fmradio.getPosition());
		        	}
		        	if(event.getAction()==MotionEvent.ACTION_UP)
		        	{
	
		            }
					return true;
			    }
			});
        }
        else
        {
        	btn_fmradio_tab.setTextColor(Color.rgb(207,207,207));
        }
        
        // Initialize speeddial activity button
        btn_speeddial_tab = (Button)findViewById(R.id.btn_speeddial_tab);        
        if(version>1)
        {
	        btn_speeddial_tab.setOnTouchListener(new View.OnTouchListener() {
			    public boolean onTouch(View v, MotionEvent event) 
			    {
			    	if(event.getAction()==MotionEvent.ACTION_DOWN)
		        	{
		        		// Uses the logical index 2 for the highlight but moves the pager to the
		        		// tab's real position. For version 3 that is page 1, which then calls
		        		// ChangeSelectedTab(1), and the method redirects that call back to 2.
		        		ChangeSelectedTab(2);
		        		mPager.setCurrentItem(tab_speeddial.getPosition());
		        	}
		        	if(event.getAction()==MotionEvent.ACTION_UP)
		        	{
	
		            }
					return true;
			    }
			});
        }
        else
        {
        	btn_speeddial_tab.setTextColor(Color.rgb(207,207,207));
        }
        
        // Initialize tone activity button
        btn_tone_tab = (Button)findViewById(R.id.btn_tone);        
        if(version>=14)
        {
	        btn_tone_tab.setOnTouchListener(new View.OnTouchListener() {
			    public boolean onTouch(View v, MotionEvent event) 
			    {
			    	if(event.getAction()==MotionEvent.ACTION_DOWN)
		        	{
		        		ChangeSelectedTab(3);
		        		mPager.setCurrentItem(tab_tone.getPosition());
		        	}
		        	if(event.getAction()==MotionEvent.ACTION_UP)
		        	{
	
		            }
					return true;
			    }
			});
        }
        else
        {
        	btn_tone_tab.setTextColor(Color.rgb(207,207,207));
        }
	}
	
	// Method called on swipe change
	private void ChangeSelectedTab(int position)
	{
		// Make sure that if the user doesn't have permission to press nothing happens
		if(position!=0 && version<=1)
			return;
		
		// Error-checking for fmradio tab
		if(position==1 && version<=4 && version!=2)
		{
			// Without an FM page, pager position 1 belongs to speed dial, so the request is
			// forwarded to logical index 2.
			ChangeSelectedTab(2);
			return;
		}
        
        // Reset buttons drawables
        switch(tabPosition)
        {
        // The previously selected button gets its plain image, and its fragment's SaveItemsDialog
        // is called before the selection moves on.
        case 0: 
        	btn_settings_tab.setBackgroundResource(R.mipmap.setting_swiper);
        	frag_settings.SaveItemsDialog();
        	break;
        case 1: 
        	btn_fmradio_tab.setBackgroundResource(R.mipmap.radio_swipe);
        	frag_fmradio.SaveItemsDialog();
        	break;
        case 2: 
        	btn_speeddial_tab.setBackgroundResource(R.mipmap.phone_swipe);
        	frag_speeddial.SaveItemsDialog();
        	break;
        case 3:
        	btn_tone_tab.setBackgroundResource(R.mipmap.music_swipe);
        	frag_tone.SaveItemsDialog();
        	break;
        }
        
        // Set selected tab
        tabPosition = position;
        
        // Change image of this tab
        switch(position)
        {
        // tabPosition was updated just above, so the next call will reset this button.
        case 0: btn_settings_tab.setBackgroundResource(R.mipmap.setting_swiper_selected); break;
        case 1: btn_fmradio_tab.setBackgroundResource(R.mipmap.radio_swipe_selected); break;
        case 2: btn_speeddial_tab.setBackgroundResource(R.mipmap.phone_swipe_selected); break;
        case 3: btn_tone_tab.setBackgroundResource(R.mipmap.music_swipe_selected); break;
        }
	}

    
    /**
     * CheckIfConnected comes from the base class and runs before super.onResume, and
     * btController.onResume runs after it. Only then is the connection state read.
     */
    @Override
    protected void onResume() {
    	
    	// Check if connected
    	CheckIfConnected();
    	
    	// Resume bt controller
        super.onResume();        
        btController.onResume();
        
        // Check if we are connected. If not, open relay activity
    	if (btController.btAdapter.isEnabled() && btController.isConnected) 
    	{
    		// A connection with Bluetooth enabled leads to the device ID check; anything else
    		// sends the user to the connection screen with a fade.
    		GetDeviceId();
    	}	
        else
        {        	
            Intent i = new Intent(getApplicationContext(),SwipeToConnectActivity.class);
     	    startActivity(i);
     	    overridePendingTransition(R.anim.fadeout, R.anim.fadein);
        }
    }
	
	@Override
    protected void onPause() {
        super.onPause();
        // Called after super.onPause, mirroring the onResume order.
        btController.onPause();
    }
	
	@Override
	public void onBackPressed() 
	{ 	
		// super.onBackPressed is not called, so back does not finish this activity. It opens the
		// connection screen and then disconnects the current device.
		Intent i = new Intent(getApplicationContext(),SwipeToConnectActivity.class);
  	    startActivity(i);
  	    overridePendingTransition(R.anim.fadeout, R.anim.fadein);
  	    
  	    // Disconnect
        btController.DisconnectCurrentDevice();
	}
}
