/*
 * Start-menu activity that loads the saved credit balance from the "game_result" preferences and
 * shows Continue only when that balance is positive. Continue and New Game save credits and hand
 * off to the Game activity. The activity also reports a screen view to the global tracker, plays a
 * click sound on each button, and shows a StartApp ad with a short delay when leaving. The
 * inputLocked flag links onClick and onPause: once a button action has begun, onPause no longer
 * shows its own ad or finishes the menu.
 */
package com.elnotix.sizzlinghotdeluxeslot;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Menu extends Activity implements OnClickListener
{
	LinearLayout continueBackground;
	Button continueButton,
			newGameButton,
			exitButton;
	int credits,
			continueEnabled;
	/**
	 * Set when any button action starts. Further taps are then ignored, and onPause treats the
	 * exit as deliberate.
	 */
	boolean inputLocked;
	private StartAppAd ad;
	SharedPreferences prefs;
	Tracker tracker;
	String screenName = "Menu";
	private SoundPool soundPool;
	private int soundId;
	final String creditsKey = "credits";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		//Tracker
		tracker = ((Analytics) getApplication()).getTracker(Analytics.TrackerType.GLOBAL_TRACKER);
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
		//Start App
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		ad = new StartAppAd(this);
		//Sound
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundId = soundPool.load(this, R.raw.s_credits, 1);
		//Buttons
		continueBackground = findViewById(R.id.bg_button_continue);
		continueButton = findViewById(R.id.button_continue);
		continueButton.setOnClickListener(this);
		continueButton.setSoundEffectsEnabled(false);
		newGameButton = findViewById(R.id.button_newgame);
		newGameButton.setOnClickListener(this);
		newGameButton.setSoundEffectsEnabled(false);
		exitButton = findViewById(R.id.button_exit);
		exitButton.setOnClickListener(this);
		exitButton.setSoundEffectsEnabled(false);
		inputLocked = false;
		loadCredits();
		refreshContinueState();
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Leaving without a button (for example, via the Home key) loads an ad, closes the menu
		// and shows the ad 300 ms later.
		if(!inputLocked)
		{
			ad.loadAd();
			finish();
			final Handler handler = new Handler();
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					ad.showAd();
				}
			}, 300);
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		soundPool.release();
	}

	/**
	 * Left empty, so the back key does nothing and the menu closes only through its buttons or
	 * onPause.
	 */
	@Override
	public void onBackPressed()
	{
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.button_continue:
				// Continue is inert while continueEnabled is 0, meaning the saved balance was 0 or
				// negative.
				if(continueEnabled != 0)
				{
					if(!inputLocked)
					{
						inputLocked = true;
						soundPool.play(soundId, 1, 1, 0, 0, 1);
						saveAndStartGame();
					}
				}
				break;
			case R.id.button_newgame:
				if(!inputLocked)
				{
					inputLocked = true;
					soundPool.play(soundId, 1, 1, 0, 0, 1);
					// New Game overwrites any stored balance with 500 before it is saved.
					credits = 500;
					saveAndStartGame();
				}
				break;
			case R.id.button_exit:
				if(!inputLocked)
				{
					inputLocked = true;
					soundPool.play(soundId, 1, 1, 0, 0, 1);
					saveCredits();
					ad.loadAd();
					final Handler handler = new Handler();
					handler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							ad.showAd();
						}
					}, 300);
					// Credits were already committed above; the ad shows at 300 ms and the
					// activity finishes at 500 ms.
					handler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							finish();
						}
					}, 500);
				}
				break;
		}
	}

	public void refreshContinueState()
	{
		// For example, a loaded balance of 120 enables Continue with its backgrounds, while 0
		// clears both backgrounds and disables it.
		if(credits > 0)
		{
			continueEnabled = 1;
			continueBackground.setBackgroundResource(R.drawable.bg_buttons_menu);
			continueButton.setBackgroundResource(R.drawable.bm_continue);
		}
		else
		{
			continueEnabled = 0;
			continueBackground.setBackground(null);
			continueButton.setBackground(null);
		}
	}

	public void saveAndStartGame()
	{
		saveCredits();
		startActivity(new Intent(Menu.this, Game.class));
		finish();
	}

	void saveCredits()
	{
		prefs = getSharedPreferences("game_result", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(creditsKey, credits);
		// commit() writes synchronously, so the balance is stored before saveAndStartGame calls
		// startActivity.
		editor.commit();
	}

	void loadCredits()
	{
		prefs = getSharedPreferences("game_result", MODE_PRIVATE);
		// Defaults to 0 when nothing is stored yet, so Continue starts disabled on a first run.
		credits = prefs.getInt(creditsKey, 0);
	}
}
