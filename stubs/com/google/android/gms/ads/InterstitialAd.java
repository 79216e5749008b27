/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd: the ads SDK is not served here and an ad
 * service is not rebuilt. A request is answered later on the main looper, filled with a blank ad
 * unless failRequests(true) was called; a shown ad is used up and closes a second later.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

	private static final long SHOW_MILLIS = 1000;
	private static final int ERROR_CODE_NO_FILL = 3;

	private static boolean failRequests;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener adListener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/** Only a test's own call sets this: requests made from then on fail. */
	public static void failRequests(boolean fail) {
		failRequests = fail;
	}

	/**
	 * The id is ignored here; the real SDK needs one before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		final boolean fail = failRequests;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (fail) {
					adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
				} else {
					loaded = true;
					adListener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				adListener.onAdClosed();
			}
		}, SHOW_MILLIS);
	}
}
