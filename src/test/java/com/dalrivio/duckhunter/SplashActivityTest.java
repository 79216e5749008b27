/*
 * Follows SplashActivity from launch into MainActivity, moving the main looper clock by hand. With
 * ads filling, the splash stays up, an interstitial loaded at start is shown at about three
 * seconds, and MainActivity opens with load_ad true once the ad closes; a failed request opens
 * MainActivity at once with load_ad false. Further tests check that a pause and resume around the
 * shown ad opens the game only once and that a destroyed splash opens nothing later.
 */
package com.dalrivio.duckhunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@After
	public void adsFill() {
		// failRequests is static and would otherwise carry into later tests.
		InterstitialAd.failRequests(false);
	}

	private static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static boolean showsSplash(SplashActivity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0;
	}

	/** Starts the app as the launcher does and follows it into the game. */
	@Test
	public void launchShowsSplashThenAdThenOpensGame() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dalrivio.duckhunter");
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertTrue(showsSplash(activity));
		// At 2.9 s the ad is loaded but unshown; by 3.1 s it has been shown and used up.
		idleFor(2900);
		assertTrue(activity.mInterstitialAd.isLoaded());
		idleFor(200);
		assertFalse("the ad is shown and used up", activity.mInterstitialAd.isLoaded());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The game opens only after the ad's one-second close, not when it is shown.
		idleFor(1000);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("load_ad", false));
		assertTrue(activity.isFinishing());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		assertFalse(main.isFinishing());
	}

	@Test
	public void failedAdOpensGameAtOnce() {
		InterstitialAd.failRequests(true);
		SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
		// idle runs only tasks already due without moving the clock, so the failed answer alone
		// opens the game.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// A default of true makes this pass only if the extra is present and false.
		assertFalse(intent.getBooleanExtra("load_ad", true));
		assertTrue(activity.isFinishing());
		assertFalse(showsSplash(activity));
	}

	@Test
	public void resumeAfterTheAdClosesOpensTheGameOnce() {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		idleFor(3100);
		// The shown ad covers the splash and leaves it again.
		controller.pause().resume();
		idleFor(10000);
		assertEquals(MainActivity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		// A second read gives null: no second start was queued.
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void backingOutOpensNoGameLater() {
		ActivityController<SplashActivity> delayed = Robolectric.buildActivity(SplashActivity.class).setup();
		idleFor(1000);
		delayed.pause().stop().destroy();
		ActivityController<SplashActivity> loading = Robolectric.buildActivity(SplashActivity.class).setup();
		// Destroyed before the looper runs, so before its ad request is answered.
		loading.pause().stop().destroy();
		idleFor(10000);
		assertNull(shadowOf(delayed.get()).getNextStartedActivity());
		assertNull(shadowOf(loading.get()).getNextStartedActivity());
	}
}
