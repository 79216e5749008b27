/*
 * Runs the whole app under Robolectric, with each test moving the main looper in 16 ms steps so
 * frames render, touches reach the current screen and ad callbacks arrive. MainActivity's private
 * game and interstitial are read by reflection. The tests cover the menu opening the game, back
 * navigation, hits and misses, three escapes ending a round, and the interstitial countdown over
 * two game overs, with the ad loaded and with its first request failed.
 */
package com.dalrivio.duckhunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalrivio.duckhunter.screens.GameScreen;
import com.dalrivio.duckhunter.screens.MainMenuScreen;
import com.google.android.gms.ads.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private JDuckHunt game;
	private View content;

	@After
	public void adsFill() {
		// failRequests is static, so resetting it keeps one test's failing ads from reaching the
		// next.
		InterstitialAd.failRequests(false);
	}

	private void start() {
		activity = Robolectric.setupActivity(MainActivity.class);
		game = (JDuckHunt) field("jDuckHunt");
		content = activity.findViewById(android.R.id.content);
	}

	private Object field(String name) {
		try {
			Field field = MainActivity.class.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(activity);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private InterstitialAd ad() {
		return (InterstitialAd) field("interstitialAd");
	}

	private static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Touches the content view at (x, y), y counted down from the top, and lets one frame run. */
	private void touch(float x, float y) {
		long now = SystemClock.uptimeMillis();
		content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		// One frame lets render see the touch as justTouched and act on it.
		idleFor(16);
	}

	private GameScreen openGame() {
		idleFor(16);
		touch(100, 100);
		// The menu switched screens during that frame, so the screen is now a GameScreen.
		return (GameScreen) game.getScreen();
	}

	private void touchDuck(GameScreen screen) {
		float half = GameScreen.DUCK_SIZE / 2;
		// Aims at the duck's centre in the view's top-down y: duckY 100 on an 800-high view gives
		// 800 - 100 - 24 = 676.
		touch(screen.duckX + half, content.getHeight() - screen.duckY - half);
	}

	/** Lets the ducks fly, each kept between the side edges, until the game is over. */
	private void playUntilOver(GameScreen screen) {
		// 3000 frames of 16 ms allow 48 seconds of play; if the round never ends, the assertion
		// after the loop fails.
		for (int i = 0; i < 3000 && !screen.isOver(); i++) {
			idleFor(16);
			assertTrue(screen.duckX >= 0 && screen.duckX <= content.getWidth() - GameScreen.DUCK_SIZE);
		}
		assertTrue(screen.isOver());
	}

	/** Plays two games from the menu: the first game over only counts down to the interstitial. */
	private GameScreen playTwoGames() {
		GameScreen screen = openGame();
		playUntilOver(screen);
		// The first game over only takes showAdCount from 2 to 1, so no ad is asked for.
		assertEquals(1, screen.showAdCount);
		assertFalse(screen.showedAd);
		touch(100, 100);
		playUntilOver(screen);
		return screen;
	}

	@Test
	public void startOpensMenuWithAdRequested() {
		start();
		assertSame(activity, game.actionResolver);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
		assertTrue(ad().isLoaded());
	}

	@Test
	public void menuTouchOpensGame() {
		start();
		assertTrue(openGame() instanceof GameScreen);
	}

	@Test
	public void backReturnsToMenuThenExits() {
		start();
		MainMenuScreen menu = (MainMenuScreen) game.getScreen();
		openGame();
		// Back from the game opens a new menu; only back on the menu finishes the activity.
		activity.onBackPressed();
		assertTrue(game.getScreen() instanceof MainMenuScreen);
		assertNotSame(menu, game.getScreen());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void touchedDucksAreHitAndOthersMissed() {
		start();
		GameScreen screen = openGame();
		touchDuck(screen);
		assertEquals(1, screen.hits);
		touchDuck(screen);
		assertEquals(2, screen.hits);
		// Touches 5 pixels in from the side farther from the duck, at the duck's height, to make a
		// miss.
		float x = screen.duckX > content.getWidth() / 2 ? 5 : content.getWidth() - 5;
		touch(x, content.getHeight() - screen.duckY - GameScreen.DUCK_SIZE / 2);
		assertEquals(2, screen.hits);
		assertEquals(0, screen.escapes);
	}

	@Test
	public void threeEscapesEndTheGameAndATouchRestartsIt() {
		start();
		GameScreen screen = openGame();
		playUntilOver(screen);
		assertEquals(3, screen.escapes);
		float duckY = screen.duckY;
		idleFor(16);
		// render skips moveDuck once the round is over, so not even a fraction of a pixel changes.
		assertEquals("the duck stops once the game is over", duckY, screen.duckY, 0);
		touch(100, 100);
		assertEquals(0, screen.escapes);
		assertEquals(0, screen.hits);
		assertFalse(screen.isOver());
	}

	@Test
	public void loadedInterstitialIsShownAfterSecondGameOver() {
		start();
		GameScreen screen = playTwoGames();
		assertTrue(screen.showedAd);
		assertFalse("the ad is shown and used up", ad().isLoaded());
		// The shown ad closes after a second, and then showAdCount and showedAd are back at their
		// start and a new ad has loaded.
		idleFor(1000);
		assertEquals(2, screen.showAdCount);
		assertFalse(screen.showedAd);
		assertTrue("a new ad is requested", ad().isLoaded());
	}

	@Test
	public void missingInterstitialIsRequestedAndCountsReset() {
		InterstitialAd.failRequests(true);
		start();
		assertFalse(ad().isLoaded());
		// The first request has failed; the one made at the second game over is filled.
		InterstitialAd.failRequests(false);
		GameScreen screen = playTwoGames();
		assertEquals(2, screen.showAdCount);
		assertFalse(screen.showedAd);
		idleFor(16);
		assertTrue("a new ad is requested", ad().isLoaded());
	}
}
