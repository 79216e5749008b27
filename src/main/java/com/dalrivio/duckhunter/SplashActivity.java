/*
 * Shows a full-screen splash tied to its own interstitial ad, then opens MainActivity with a
 * "load_ad" extra. The ad is requested on the first onResume. If the load fails, the game opens at
 * once with load_ad false. If it succeeds, the splash layout appears and a runnable posted for
 * 3000 ms later shows the ad, and closing the ad opens the game with load_ad true. If the ad is no
 * longer loaded when that delay ends, the runnable opens the game itself. Every path ends with
 * finish, so the splash does not remain on the back stack.
 */
package com.dalrivio.duckhunter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends Activity {

	InterstitialAd mInterstitialAd;
	boolean adRequested;
	/**
	 * Holds the delayed show, so that onDestroy can cancel it.
	 */
	final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window settings must come before setContentView, which here runs only once the ad
		// has loaded.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		final Runnable runnable = new Runnable() {

			@Override
			public void run() {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					Intent intent = new Intent(SplashActivity.this,
							MainActivity.class);
					intent.putExtra("load_ad", true);
					startActivity(intent);
					finish();
				}
			}
		};
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.inter_splash));
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				System.out.println("onAdFailedToLoad-" + errorCode);
				Intent intent = new Intent(SplashActivity.this,
						MainActivity.class);
				intent.putExtra("load_ad", false);
				startActivity(intent);
				finish();
			}

			@Override
			public void onAdLoaded() {
				System.out.println("onAdLoaded-");
				super.onAdLoaded();
				// The splash layout is set only after a successful load; before that the window
				// has no content.
				setContentView(R.layout.activity_splash);
				// The splash stays on screen for 3000 ms before the runnable shows the ad or opens
				// the game.
				handler.postDelayed(runnable, 3000);
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				System.out.println("onAdClosed-");
				Intent intent = new Intent(SplashActivity.this,
						MainActivity.class);
				intent.putExtra("load_ad", true);
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the first resume requests an ad: a later one, while the load is pending or after the
		// ad closed, would start a second load.
		if (!adRequested) {
			adRequested = true;
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}
	}

	@Override
	protected void onDestroy() {
		// Once the splash is gone, neither the delayed show nor a later ad result opens the game.
		handler.removeCallbacksAndMessages(null);
		mInterstitialAd.setAdListener(new AdListener() {
		});
		super.onDestroy();
	}
}
