/*
 * Runs the libGDX game JDuckHunt as an Android application and owns one interstitial ad that the
 * game can ask for through showOrLoadInterstital. onCreate builds the ad and starts its first
 * load, then passes the game to initialize. When the ad closes, or when a show is asked for before
 * the ad has loaded, the current GameScreen gets showAdCount set to 2 and showedAd cleared, and a
 * new load begins. The back button returns to the main menu from any other screen and closes the
 * activity from the menu.
 */
package com.dalrivio.duckhunter;

import android.os.Bundle;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.Texture;
import com.dalrivio.duckhunter.ads.ActionResolver;
import com.dalrivio.duckhunter.screens.GameScreen;
import com.dalrivio.duckhunter.screens.MainMenuScreen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AndroidApplication implements ActionResolver {

	private InterstitialAd interstitialAd;
	private JDuckHunt jDuckHunt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Leaves the OpenGL ES 2.0 path off, so the backend uses ES 1.x.
		cfg.useGL20 = false;
		// Lets textures whose sizes are not powers of two load without an error.
		Texture.setEnforcePotImages(false);

		jDuckHunt = new JDuckHunt(MainActivity.this);
		interstitialAd = new InterstitialAd(MainActivity.this);
		interstitialAd.setAdUnitId(getString(R.string.inter));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			// Reloading right after a close means the next call to showOrLoadInterstital can find
			// an ad ready.
			@Override
			public void onAdClosed() {
				((GameScreen) jDuckHunt.getScreen()).showAdCount = 2;
				((GameScreen) jDuckHunt.getScreen()).showedAd = false;
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());

		initialize(jDuckHunt, cfg);
	}

	@Override
	public void onBackPressed() {
		// On the menu, or before any screen is set, back closes the activity; on any other screen
		// it puts a new MainMenuScreen in its place.
		Screen screen = jDuckHunt.getScreen();
		if (screen != null) {
			if (screen instanceof MainMenuScreen) {
				finish();
			} else {
				jDuckHunt.setScreen(new MainMenuScreen(jDuckHunt));
			}
		} else {
			finish();
		}
	}

	@Override
	public void showOrLoadInterstital() {
		try {
			// The ad is used on the Android UI thread, so the work is posted there and this method
			// returns before the ad is shown.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (interstitialAd.isLoaded()) {
						System.out.println("show add");
						interstitialAd.show();
					} else {
						System.out.println("khong load dk ad");
						interstitialAd.loadAd(new AdRequest.Builder().build());
						((GameScreen) jDuckHunt.getScreen()).showAdCount = 2;
						((GameScreen) jDuckHunt.getScreen()).showedAd = false;
					}
				}
			});
		} catch (Exception ex) {

		}

	}
}
