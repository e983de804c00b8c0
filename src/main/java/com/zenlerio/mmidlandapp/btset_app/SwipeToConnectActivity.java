/*
 * Shows a two-page swipe screen with a language picker, and starts the Bluetooth connection flow
 * once the user swipes off the arrows page. onCreate first binds the views and language state,
 * then builds the Bluetooth handler and hands it to the controller, and only then builds the
 * fragments and the pager, which needs those fragments. Hidden action bar tabs mirror the pager: a
 * page change selects the matching tab, and selecting a tab moves the pager. Unselecting the
 * arrows tab either calls turnOnBT or opens ConnectActivity, and onActivityResult opens
 * ConnectActivity for the RESULT_TURN_ON_BLUETOOTH request only if the adapter is enabled by then.
 */
package com.zenlerio.mmidlandapp.btset_app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.zenlerio.mmidlandapp.R;
import com.belvotec.classes.BluetoothController;
import com.belvotec.classes.activities.BluetoothBaseActivity;

public class SwipeToConnectActivity extends BluetoothBaseActivity {

	/**
	 * Created once in InitFrags and handed to the pager adapter, which returns these same
	 * instances as its pages.
	 */
	private SwipeArrowsFragment frag_arrows;
	private CleanFragment frag_clean;

	private ActionBar mActionBar;
	private ViewPager mPager;
	/**
	 * Kept as fields so the tab listener can tell, by equals, which tab was just left.
	 */
	private Tab tab_clean;
	private Tab tab_arrows;

	/**
	 * The chosen-language button opens the picker by showing the seven flag buttons below it;
	 * picking one hides them all again.
	 */
	private Button btn_chosen_language;
	private Button btn_language_english;
	private Button btn_language_italian;
	private Button btn_language_french;
	private Button btn_language_german;
	private Button btn_language_spanish;
	private Button btn_language_japanese;
	private Button btn_language_hebrew;

	private TextView tv_slidetoconnect;
	
	/**
	 * Shared Translator instance that stores the selected language and supplies the translated
	 * label text.
	 */
	private Translator translator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);
		this.getSupportActionBar().setDisplayShowHomeEnabled(false);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_swipe_to_connect);
		// Init must run before InitButtons, because the listeners use the button fields it fills,
		// and InitHandler must run before getInstance so btHandler is already set when it is
		// passed in.
		Init();
		InitHandler();
		InitButtons();
		btController = BluetoothController.getInstance(btHandler, this);
		
		// InitFrags must come before InitSherlockSwipe, since the adapter is built from these
		// fragment fields.
		InitFrags();
		InitSherlockSwipe();
		
	}
	
	private void Init()
	{
		btn_chosen_language = (Button) findViewById(R.id.btn_chosen_language);
		btn_language_english = (Button) findViewById(R.id.btn_language_english);
		btn_language_italian = (Button) findViewById(R.id.btn_language_italian);
		btn_language_french = (Button) findViewById(R.id.btn_language_french);
		btn_language_german = (Button) findViewById(R.id.btn_language_german);
		btn_language_spanish = (Button) findViewById(R.id.btn_language_spanish);
		btn_language_japanese = (Button) findViewById(R.id.btn_language_japanese);
		btn_language_hebrew = (Button) findViewById(R.id.btn_language_hebrew);
		
		tv_slidetoconnect = (TextView) findViewById(R.id.tv_slidetoconnect);
		
		translator = Translator.GetInstance();
		// Shows the flag for the stored language; a value that matches no case leaves the button
		// with its layout background.
		switch(translator.GetLanguage())
		{
		case Translator.ENGLISH:
			btn_chosen_language.setBackgroundResource(R.mipmap.flag_english);
			break;
		case Translator.ITALIAN:
			btn_chosen_language.setBackgroundResource(R.mipmap.flag_italian);
			break;
		case Translator.FRENCH:
			btn_chosen_language.setBackgroundResource(R.mipmap.flag_french);
			break;
		case Translator.GERMAN:
			btn_chosen_language.setBackgroundResource(R.mipmap.flag_germany);
			break;
		case Translator.SPANISH:
			btn_chosen_language.setBackgroundResource(R.mipmap.flag_spain);
			break;
		case Translator.JAPANESE:
			btn_chosen_language.setBackgroundResource(R.mipmap.flag_japan);
			break;
		case Translator.HEBREW:
			btn_chosen_language.setBackgroundResource(R.mipmap.flag_israel);
			break;
		}
		tv_slidetoconnect.setText(translator.SlideToConnect());
	}
	
	private void InitButtons()
	{
		// Only shows the picker; the buttons are hidden again only when one of the language
		// handlers below runs.
		btn_chosen_language.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn_language_english.setVisibility(Button.VISIBLE);
				btn_language_italian.setVisibility(Button.VISIBLE);
				btn_language_french.setVisibility(Button.VISIBLE);
				btn_language_german.setVisibility(Button.VISIBLE);
				btn_language_spanish.setVisibility(Button.VISIBLE);
				btn_language_japanese.setVisibility(Button.VISIBLE);
				btn_language_hebrew.setVisibility(Button.VISIBLE);
			}
		});
		
		// Each language handler does the same four steps: set the chosen flag, hide all seven
		// buttons, store the language in the translator, then refresh the label so it uses the new
		// language.
		btn_language_english.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn_chosen_language.setBackgroundResource(R.mipmap.flag_english);
				btn_language_english.setVisibility(Button.INVISIBLE);
				btn_language_italian.setVisibility(Button.INVISIBLE);
				btn_language_french.setVisibility(Button.INVISIBLE);
				btn_language_german.setVisibility(Button.INVISIBLE);
				btn_language_spanish.setVisibility(Button.INVISIBLE);
				btn_language_japanese.setVisibility(Button.INVISIBLE);
				btn_language_hebrew.setVisibility(Button.INVISIBLE);
				translator.ChangeLanguage(Translator.ENGLISH);
				tv_slidetoconnect.setText(translator.SlideToConnect());
			}
		});
		
		btn_language_italian.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn_chosen_language.setBackgroundResource(R.mipmap.flag_italian);
				btn_language_english.setVisibility(Button.INVISIBLE);
				btn_language_italian.setVisibility(Button.INVISIBLE);
				btn_language_french.setVisibility(Button.INVISIBLE);
				btn_language_german.setVisibility(Button.INVISIBLE);
				btn_language_spanish.setVisibility(Button.INVISIBLE);
				btn_language_japanese.setVisibility(Button.INVISIBLE);
				btn_language_hebrew.setVisibility(Button.INVISIBLE);
				translator.ChangeLanguage(Translator.ITALIAN);
				tv_slidetoconnect.setText(translator.SlideToConnect());
			}
		});
		
		btn_language_french.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn_chosen_language.setBackgroundResource(R.mipmap.flag_french);
				btn_language_english.setVisibility(Button.INVISIBLE);
				btn_language_italian.setVisibility(Button.INVISIBLE);
				btn_language_french.setVisibility(Button.INVISIBLE);
				btn_language_german.setVisibility(Button.INVISIBLE);
				btn_language_spanish.setVisibility(Button.INVISIBLE);
				btn_language_japanese.setVisibility(Button.INVISIBLE);
				btn_language_hebrew.setVisibility(Button.INVISIBLE);
				translator.ChangeLanguage(Translator.FRENCH);
				tv_slidetoconnect.setText(translator.SlideToConnect());
			}
		});
		
		btn_language_german.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn_chosen_language.setBackgroundResource(R.mipmap.flag_germany);
				btn_language_english.setVisibility(Button.INVISIBLE);
				btn_language_italian.setVisibility(Button.INVISIBLE);
				btn_language_french.setVisibility(Button.INVISIBLE);
				btn_language_german.setVisibility(Button.INVISIBLE);
				btn_language_spanish.setVisibility(Button.INVISIBLE);
				btn_language_japanese.setVisibility(Button.INVISIBLE);
				btn_language_hebrew.setVisibility(Button.INVISIBLE);
				translator.ChangeLanguage(Translator.GERMAN);
				tv_slidetoconnect.setText(translator.SlideToConnect());
			}
		});
		
		btn_language_spanish.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn_chosen_language.setBackgroundResource(R.mipmap.flag_spain);
				btn_language_english.setVisibility(Button.INVISIBLE);
				btn_language_italian.setVisibility(Button.INVISIBLE);
				btn_language_french.setVisibility(Button.INVISIBLE);
				btn_language_german.setVisibility(Button.INVISIBLE);
				btn_language_spanish.setVisibility(Button.INVISIBLE);
				btn_language_japanese.setVisibility(Button.INVISIBLE);
				btn_language_hebrew.setVisibility(Button.INVISIBLE);
				translator.ChangeLanguage(Translator.SPANISH);
				tv_slidetoconnect.setText(translator.SlideToConnect());
			}
		});
		
		btn_language_japanese.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn_chosen_language.setBackgroundResource(R.mipmap.flag_japan);
				btn_language_english.setVisibility(Button.INVISIBLE);
				btn_language_italian.setVisibility(Button.INVISIBLE);
				btn_language_french.setVisibility(Button.INVISIBLE);
				btn_language_german.setVisibility(Button.INVISIBLE);
				btn_language_spanish.setVisibility(Button.INVISIBLE);
				btn_language_japanese.setVisibility(Button.INVISIBLE);
				btn_language_hebrew.setVisibility(Button.INVISIBLE);
				translator.ChangeLanguage(Translator.JAPANESE);
				tv_slidetoconnect.setText(translator.SlideToConnect());
			}
		});
		
		btn_language_hebrew.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btn_chosen_language.setBackgroundResource(R.mipmap.flag_israel);
				btn_language_english.setVisibility(Button.INVISIBLE);
				btn_language_italian.setVisibility(Button.INVISIBLE);
				btn_language_french.setVisibility(Button.INVISIBLE);
				btn_language_german.setVisibility(Button.INVISIBLE);
				btn_language_spanish.setVisibility(Button.INVISIBLE);
				btn_language_japanese.setVisibility(Button.INVISIBLE);
				btn_language_hebrew.setVisibility(Button.INVISIBLE);
				translator.ChangeLanguage(Translator.HEBREW);
				tv_slidetoconnect.setText(translator.SlideToConnect());
			}
		});
	}

	private void InitHandler() {
		// btHandler is inherited from the base activity and is the handler the controller is given
		// in onCreate.
		btHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				byte[] readBuf;

				try {
					// A payload too short to parse throws here and the message is dropped
					if (msg.obj != null) {
						readBuf = (byte[]) msg.obj;
						// An obj that is not a byte array fails the cast and is also swallowed by
						// the catch below, so the switch never sees it.
						new String(readBuf, "US-ASCII").subSequence(3, 4).toString();
					}

					// Only ACTION_STATE_CHANGED_OFF is acted on: the controller is marked
					// disconnected and asked to turn Bluetooth back on; every other message code
					// is ignored.
					switch (msg.what) {

					case BluetoothController.ACTION_STATE_CHANGED_OFF:
						btController.isConnected = false;
						btController.turnOnBT();
						break;

					}
				}

				catch (Exception ex) {
				}
			}
		};
	}

	/**
	 * Each fragment gets a reference to this activity through SetActivity.
	 */
	private void InitFrags() {
		frag_arrows = new SwipeArrowsFragment();
		frag_arrows.SetActivity(this);
		frag_clean = new CleanFragment();
		frag_clean.SetActivity(this);
	}
	
	private void InitSherlockSwipe()
	{
		mActionBar = getSupportActionBar();
		// Tab navigation mode is what lets setSelectedNavigationItem work, and the bar is hidden
		// so the tabs serve only as selection state for the pager.
		mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		mActionBar.hide();
		
		mPager = (ViewPager) findViewById(R.id.swipepager);
		
		FragmentManager fm = getSupportFragmentManager();
		ViewPager.SimpleOnPageChangeListener ViewPagerListener = new ViewPager.SimpleOnPageChangeListener() {
		     @Override
		     public void onPageSelected(int position) {
		         super.onPageSelected(position);
		         // Keeping the tab in step with swipes is what fires onTabUnselected for the page
		         // just left. For example, swiping from page 1 to page 0 calls onPageSelected(0),
		         // which selects tab_clean and unselects tab_arrows.
		         mActionBar.setSelectedNavigationItem(position);
		     }
		 };
		 mPager.setOnPageChangeListener(ViewPagerListener);
		 SwipeToConnectViewPagerAdapter viewpageradapter = new SwipeToConnectViewPagerAdapter(fm, frag_clean, frag_arrows);
		 mPager.setAdapter(viewpageradapter);
		 
		 ActionBar.TabListener tabListener = new ActionBar.TabListener() {
				
				// Swiping away from the arrows page starts the connection flow
				public void onTabUnselected(Tab tab, FragmentTransaction ft) {
					// Leaving tab_clean does nothing; only leaving the arrows tab starts the
					// Bluetooth or connect step.
					if(tab.equals(tab_arrows)){
					if (!btController.btAdapter.isEnabled()) {
						btController.turnOnBT();
					} else{
						startActivity(new Intent(getApplicationContext(),
								ConnectActivity.class));
						overridePendingTransition(R.anim.fadeout, R.anim.fadein);
					}
					
					}
				}
				
				public void onTabSelected(Tab tab, FragmentTransaction ft) {
					// When the change came from a swipe, the pager is already at this position, so
					// this call only matters when a tab is selected directly.
					mPager.setCurrentItem(tab.getPosition());
				}
				
				public void onTabReselected(Tab tab, FragmentTransaction ft) {
				}
			};
			
			 // The order in which tabs are added must match the adapter positions: tab_clean takes
			 // position 0 (frag_clean) and tab_arrows takes position 1 (frag_arrows).
			 tab_clean = mActionBar
						.newTab().setText("").setTabListener(tabListener);
			 mActionBar.addTab(tab_clean);

			tab_arrows = mActionBar
						.newTab().setText("").setTabListener(tabListener);
			mActionBar.addTab(tab_arrows);

			// The screen opens on the arrows page, so the user's first swipe moves off it.
			mPager.setCurrentItem(tab_arrows.getPosition());
	}


	@Override
	protected void onResume() {
		// The controller is resumed and paused in step with this activity's lifecycle.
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
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);		
		// Only this request code is handled. If the adapter is still off, for example because the
		// user declined, the activity stays on this screen.
		if (requestCode == BluetoothController.RESULT_TURN_ON_BLUETOOTH) {
			if (btController.btAdapter.isEnabled()) {
				startActivity(new Intent(getApplicationContext(),
						ConnectActivity.class));
			
			}
			// The transition is overridden even when no activity was started.
			overridePendingTransition(R.anim.fadeout, R.anim.fadein);

		}
	}

}
