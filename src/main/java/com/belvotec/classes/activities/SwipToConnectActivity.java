/*
 * Runs the start screen where the user swipes to begin connecting over Bluetooth and can pick the
 * display language. onCreate sets things up in a fixed order: views and translator first, then the
 * Bluetooth message handler, then the button listeners, then the BluetoothController, which needs
 * that handler, then the two pager fragments and a hidden tab bar that turns page changes into tab
 * events. Leaving the arrows page either asks the controller to turn Bluetooth on or opens
 * ConnectActivity. A result with the RESULT_TURN_ON_BLUETOOTH code opens ConnectActivity if the
 * adapter is on by then. The controller's pause and resume follow the activity's lifecycle.
 */
package com.belvotec.classes.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.app.ActionBar.TabListener;
import com.actionbarsherlock.view.Menu;
import com.zenlerio.mmidlandapp.R;
import com.belvotec.classes.BluetoothController;
import com.belvotec.classes.Translator;
import com.belvotec.classes.adapters.SwipeToConnectViewPagerAdapter;
import com.belvotec.classes.fragments.CleanFragment;
import com.belvotec.classes.fragments.SwipeArrowsFragment;

public class SwipToConnectActivity extends BluetoothBaseActivity {
	private SwipeArrowsFragment frag_arrows;
	private CleanFragment frag_clean;
	private ActionBar mActionBar;
	private ViewPager mPager;
	/**
	 * Used only as page indices for the pager; the action bar is hidden, so these tabs are never
	 * seen.
	 */
	private Tab tab_arrows, tab_clean;
	/**
	 * The chosen-language button shows the current flag, and the other seven form the language
	 * menu, which is always shown or hidden as a whole.
	 */
	private Button  btn_chosen_language,btn_language_english,btn_language_italian,btn_language_french,btn_language_german,btn_language_spanish,
	btn_language_japanese,btn_language_hebrew;
	private Translator translator;
	private TextView tv_slidetoconnect;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The second call replaces the first, so the requested orientation ends up as NOSENSOR.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

		setContentView(R.layout.activity_swip_to_connect);

		// Order matters: Init fills the button fields that InitButtons attaches listeners to,
		// InitHandler must create btHandler before it is handed to BluetoothController, and
		// InitFrags must build the fragments before InitSherlockSwipe gives them to the pager
		// adapter.
		Init();
		InitHandler();
		InitButtons();
		
		// btHandler and btController are inherited fields; the controller sends its state messages
		// to the handler built just above.
		btController = BluetoothController.getInstance(btHandler, this);
		
		InitFrags();
		InitSherlockSwipe();
	}

	private void Init() {

		btn_chosen_language = (Button) findViewById(R.id.btn_chosen_language);
		btn_language_english = (Button) findViewById(R.id.btn_language_english);
		btn_language_italian = (Button) findViewById(R.id.btn_language_italian);
		btn_language_french = (Button) findViewById(R.id.btn_language_french);
		btn_language_german = (Button) findViewById(R.id.btn_language_german);
		btn_language_spanish = (Button) findViewById(R.id.btn_language_spanish);
		btn_language_japanese = (Button) findViewById(R.id.btn_language_japanese);
		btn_language_hebrew = (Button) findViewById(R.id.btn_language_hebrew);
		tv_slidetoconnect = (TextView) findViewById(R.id.tv_slidetoconnect);
		//Get Translator//
		translator = Translator.GetInstance();
		//Show the flag of the current language//
		switch (translator.GetLanguage()) {
		case Translator.ENGLISH:
			btn_chosen_language.setBackgroundResource(R.drawable.flag_english);
			break;
		case Translator.ITALIAN:
			btn_chosen_language.setBackgroundResource(R.drawable.flag_italian);
			break;
		case Translator.FRENCH:
			btn_chosen_language.setBackgroundResource(R.drawable.flag_french);
			break;
		case Translator.GERMAN:
			btn_chosen_language.setBackgroundResource(R.drawable.flag_germany);
			break;
		case Translator.SPANISH:
			btn_chosen_language.setBackgroundResource(R.drawable.flag_spain);
			break;
		case Translator.JAPANESE:
			btn_chosen_language.setBackgroundResource(R.drawable.flag_japan);
			break;
		case Translator.HEBREW:
			btn_chosen_language.setBackgroundResource(R.drawable.flag_israel);
			break;
		}
		tv_slidetoconnect.setText(translator.SlideToConnect());
	}
	private void InitButtons() {
		// Tapping the current flag only reveals the seven choices; each choice's listener below
		// hides them again.
		btn_chosen_language.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_language_english.setVisibility(View.VISIBLE);
				btn_language_italian.setVisibility(View.VISIBLE);
				btn_language_french.setVisibility(View.VISIBLE);
				btn_language_german.setVisibility(View.VISIBLE);
				btn_language_spanish.setVisibility(View.VISIBLE);
				btn_language_japanese.setVisibility(View.VISIBLE);
				btn_language_hebrew.setVisibility(View.VISIBLE);
			}
		});
		
		
		
		// Every language listener does the same steps: show the new flag on the chosen button,
		// hide all seven choices, switch the translator, then reload the label. The label must be
		// set after ChangeLanguage, because SlideToConnect is read at that moment and would
		// otherwise still give the old language's text.
		btn_language_english.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_chosen_language.setBackgroundResource(R.drawable.flag_english);
				btn_language_english.setVisibility(View.INVISIBLE);
				btn_language_italian.setVisibility(View.INVISIBLE);
				btn_language_french.setVisibility(View.INVISIBLE);
				btn_language_german.setVisibility(View.INVISIBLE);
				btn_language_spanish.setVisibility(View.INVISIBLE);
				btn_language_japanese.setVisibility(View.INVISIBLE);
				btn_language_hebrew.setVisibility(View.INVISIBLE);
				translator.ChangeLanguage(Translator.ENGLISH);
				tv_slidetoconnect.setText(translator.SlideToConnect());
			}
		});

		btn_language_italian.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_chosen_language.setBackgroundResource(R.drawable.flag_italian);
				btn_language_english.setVisibility(View.INVISIBLE);
				btn_language_italian.setVisibility(View.INVISIBLE);
				btn_language_french.setVisibility(View.INVISIBLE);
				btn_language_german.setVisibility(View.INVISIBLE);
				btn_language_spanish.setVisibility(View.INVISIBLE);
				btn_language_japanese.setVisibility(View.INVISIBLE);
				btn_language_hebrew.setVisibility(View.INVISIBLE);
				translator.ChangeLanguage(Translator.ITALIAN);
				tv_slidetoconnect.setText(translator.SlideToConnect());
			}
		});
		
		btn_language_french.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_chosen_language.setBackgroundResource(R.drawable.flag_french);
				btn_language_english.setVisibility(View.INVISIBLE);
				btn_language_italian.setVisibility(View.INVISIBLE);
				btn_language_french.setVisibility(View.INVISIBLE);
				btn_language_german.setVisibility(View.INVISIBLE);
				btn_language_spanish.setVisibility(View.INVISIBLE);
				btn_language_japanese.setVisibility(View.INVISIBLE);
				btn_language_hebrew.setVisibility(View.INVISIBLE);
				translator.ChangeLanguage(Translator.FRENCH);
				tv_slidetoconnect.setText(translator.SlideToConnect());
			}
		});
		btn_language_german.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_chosen_language.setBackgroundResource(R.drawable.flag_germany);
				btn_language_english.setVisibility(View.INVISIBLE);
				btn_language_italian.setVisibility(View.INVISIBLE);
				btn_language_french.setVisibility(View.INVISIBLE);
				btn_language_german.setVisibility(View.INVISIBLE);
				btn_language_spanish.setVisibility(View.INVISIBLE);
				btn_language_japanese.setVisibility(View.INVISIBLE);
				btn_language_hebrew.setVisibility(View.INVISIBLE);
				translator.ChangeLanguage(Translator.GERMAN);
				tv_slidetoconnect.setText(translator.SlideToConnect());
			}
		});
		btn_language_spanish.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_chosen_language.setBackgroundResource(R.drawable.flag_spain);
				btn_language_english.setVisibility(View.INVISIBLE);
				btn_language_italian.setVisibility(View.INVISIBLE);
				btn_language_french.setVisibility(View.INVISIBLE);
				btn_language_german.setVisibility(View.INVISIBLE);
				btn_language_spanish.setVisibility(View.INVISIBLE);
				btn_language_japanese.setVisibility(View.INVISIBLE);
				btn_language_hebrew.setVisibility(View.INVISIBLE);
				translator.ChangeLanguage(Translator.SPANISH);
				tv_slidetoconnect.setText(translator.SlideToConnect());
			}
		});
		btn_language_japanese.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_chosen_language.setBackgroundResource(R.drawable.flag_japan);
				btn_language_english.setVisibility(View.INVISIBLE);
				btn_language_italian.setVisibility(View.INVISIBLE);
				btn_language_french.setVisibility(View.INVISIBLE);
				btn_language_german.setVisibility(View.INVISIBLE);
				btn_language_spanish.setVisibility(View.INVISIBLE);
				btn_language_japanese.setVisibility(View.INVISIBLE);
				btn_language_hebrew.setVisibility(View.INVISIBLE);
				translator.ChangeLanguage(Translator.JAPANESE);
				tv_slidetoconnect.setText(translator.SlideToConnect());
			}
		});
		
		btn_language_hebrew.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btn_chosen_language.setBackgroundResource(R.drawable.flag_israel);
				btn_language_english.setVisibility(View.INVISIBLE);
				btn_language_italian.setVisibility(View.INVISIBLE);
				btn_language_french.setVisibility(View.INVISIBLE);
				btn_language_german.setVisibility(View.INVISIBLE);
				btn_language_spanish.setVisibility(View.INVISIBLE);
				btn_language_japanese.setVisibility(View.INVISIBLE);
				btn_language_hebrew.setVisibility(View.INVISIBLE);
				translator.ChangeLanguage(Translator.HEBREW);
				tv_slidetoconnect.setText(translator.SlideToConnect());
			}
		});

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.swip_to_connect, menu);
		return true;
	}
	private void InitHandler() {
		// Only the Bluetooth-turned-off state is acted on; every other message code falls to the
		// default and is ignored.
		btHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					// A payload shorter than 4 bytes throws here and skips the switch
					if (msg.obj != null) {
						byte[] buffer = (byte[]) msg.obj;

						String firstByte = new String(buffer, "US-ASCII")
						.subSequence(3, 4).toString();
					}

					switch (msg.what) {
					case BluetoothController.ACTION_STATE_CHANGED_OFF:
						// Marks the link as down and asks the controller to turn Bluetooth back
						// on, so losing the adapter while on this screen leads straight to a new
						// enable attempt.
						btController.isConnected = false;
						btController.turnOnBT();
					default:
						break;
					}
				} catch (Exception e) {
				}

			}
		};
	}
	
	private void InitFrags(){
		// SetActivity gives each fragment a reference back to this activity.
		frag_arrows=new SwipeArrowsFragment();
		frag_arrows.SetActivity(this);
		frag_clean=new CleanFragment();
		frag_clean.SetActivity(this);
	}
	private void InitSherlockSwipe() {
		mActionBar = getSupportActionBar();
		// Tab mode is needed for setSelectedNavigationItem and the tab listener to work, but the
		// bar is hidden, so the tabs serve only as an invisible mirror of the pager.
		mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		mActionBar.hide();
		mPager = (ViewPager) findViewById(R.id.swipepager);
		FragmentManager fm = getSupportFragmentManager();
		SimpleOnPageChangeListener ViewPagerListener = new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				// Swiping the pager selects the matching tab, which fires onTabUnselected for the
				// tab being left and onTabSelected for the new one.
				mActionBar.setSelectedNavigationItem(position);

			}
		};
		
		mPager.setOnPageChangeListener(ViewPagerListener);
		// Fragments are passed clean first and arrows second, which is the same order the tabs are
		// added below.
		SwipeToConnectViewPagerAdapter viewpageradapter = new SwipeToConnectViewPagerAdapter(
				fm,  frag_clean,
				frag_arrows);
		mPager.setAdapter(viewpageradapter);

		TabListener tabListener = new TabListener() {

			@Override
			public void onTabReselected(Tab tab, FragmentTransaction ft) {

			}

			@Override
			public void onTabSelected(Tab tab, FragmentTransaction ft) {
				// When the selection came from a swipe, the pager is already on this page.
				mPager.setCurrentItem(tab.getPosition());

			}

			@Override
			public void onTabUnselected(Tab tab, FragmentTransaction ft) {
				// Swiping away from the arrows page starts the connection flow
				if (tab.equals(tab_arrows)) {
					// With Bluetooth off, only the enable request is made here; with it on,
					// ConnectActivity opens at once.
					if(!btController.btAdapter.isEnabled()){
						btController.turnOnBT();}	
							else { 
								startActivity(new Intent (getApplicationContext(), ConnectActivity.class));
								overridePendingTransition(R.anim.fadeout, R.anim.fadein);
								}
						}

				}
		};

		// Tabs are added clean then arrows, so their positions are 0 and 1, and these must match
		// the adapter's page order. For example, swiping from page 1 to page 0 unselects
		// tab_arrows.
		tab_clean = mActionBar.newTab().setText("").setTabListener(tabListener);
		mActionBar.addTab(tab_clean);
		tab_arrows = mActionBar.newTab().setText("").setTabListener(tabListener);
		mActionBar.addTab(tab_arrows);

		// The screen opens on the arrows page, so the first swipe toward the clean page triggers
		// the connection flow.
		mPager.setCurrentItem(tab_arrows.getPosition());
	}
	@Override
	protected void onResume() {
		// The controller is resumed and paused together with the activity, so it only acts while
		// this screen is in the foreground.
		btController.onResume();
		super.onResume();
	}
	@Override
	protected void onPause() {
		btController.onPause();
		super.onPause();
	}
	@Override
	public void onBackPressed() {
		// Back sends the user to the home screen and never calls super, so this activity is not
		// finished and stays in its task.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 1027: result of the request to enable Bluetooth
		if(requestCode == BluetoothController.RESULT_TURN_ON_BLUETOOTH){
			if(btController.btAdapter.isEnabled()){
				startActivity(new Intent (getApplicationContext(), ConnectActivity.class));
			}
			// The fade transition is set whether or not ConnectActivity was started.
			overridePendingTransition(R.anim.fadeout, R.anim.fadein);
	}
	}
}
