/* Stand-in for the Google Mobile Ads SDK's AdListener: the ads SDK is not served here and an ad service is not rebuilt. */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
