/*
 * Runs rounds of a tap-the-duck game: each frame handles a new touch, moves the duck unless the
 * round is over, then redraws. Touching the duck's square scores a hit and sends up a new duck; a
 * duck past the top is an escape, and MAX_ESCAPES of them end the round. Game over counts
 * showAdCount down toward an interstitial request, and a touch then starts a new round.
 */
package com.dalrivio.duckhunter.screens;

import java.util.Random;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.dalrivio.duckhunter.JDuckHunt;

public class GameScreen implements Screen {

	public static final float DUCK_SIZE = 48;
	/**
	 * Pixels per second: the climb speed, and the bound on sideways speed either way.
	 */
	public static final float DUCK_SPEED = 160;
	public static final int MAX_ESCAPES = 3;

	// Game overs left before the next interstitial; MainActivity resets both once it is done.
	public int showAdCount = 2;
	public boolean showedAd = false;

	public float duckX;
	public float duckY;
	public float duckSpeedX;
	public int hits;
	public int escapes;

	private final JDuckHunt game;
	private final Random random = new Random();
	private final ShapeRenderer shapeRenderer = new ShapeRenderer();
	private final SpriteBatch batch = new SpriteBatch();
	private final BitmapFont font = new BitmapFont();

	public GameScreen(JDuckHunt game) {
		this.game = game;
		newDuck();
	}

	// A duck starts at the bottom of the screen at a random place and slant.
	private void newDuck() {
		duckX = random.nextFloat() * (Gdx.graphics.getWidth() - DUCK_SIZE);
		duckY = 0;
		// Maps nextFloat to [-1, 1): 0.25 gives (0.5 - 1) * 160 = -80, a drift to the left.
		duckSpeedX = (random.nextFloat() * 2 - 1) * DUCK_SPEED;
	}

	public boolean isOver() {
		return escapes >= MAX_ESCAPES;
	}

	@Override
	public void render(float delta) {
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();
		if (Gdx.input.justTouched()) {
			float x = Gdx.input.getX();
			// Flips the touch to the bottom-up y used for drawing: on an 800-high screen a touch
			// at 100 becomes 700.
			float y = height - Gdx.input.getY();
			if (isOver()) {
				hits = 0;
				escapes = 0;
				newDuck();
			} else if (x >= duckX && x <= duckX + DUCK_SIZE && y >= duckY && y <= duckY + DUCK_SIZE) {
				hits++;
				newDuck();
			}
		}
		if (!isOver()) {
			moveDuck(delta, width, height);
		}
		draw(width, height);
	}

	private void moveDuck(float delta, int width, int height) {
		duckX += duckSpeedX * delta;
		duckY += DUCK_SPEED * delta;
		// The duck turns back at the side edges.
		if (duckX < 0) {
			duckX = 0;
			duckSpeedX = -duckSpeedX;
		} else if (duckX > width - DUCK_SIZE) {
			duckX = width - DUCK_SIZE;
			duckSpeedX = -duckSpeedX;
		}
		// duckY is the bottom edge, so a duck escapes only once wholly above the top.
		if (duckY > height) {
			escapes++;
			if (isOver()) {
				gameOver();
			} else {
				newDuck();
			}
		}
	}

	private void gameOver() {
		showAdCount--;
		// From the start value 2, the first game over only drops the count to 1; the second
		// triggers the request.
		if (showAdCount <= 0 && !showedAd) {
			showedAd = true;
			game.actionResolver.showOrLoadInterstital();
		}
	}

	private void draw(int width, int height) {
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(0.2f, 0.45f, 0.75f, 1);
		shapeRenderer.rect(0, 0, width, height);
		shapeRenderer.setColor(0.55f, 0.3f, 0.1f, 1);
		shapeRenderer.rect(duckX, duckY, DUCK_SIZE, DUCK_SIZE);
		shapeRenderer.end();
		batch.begin();
		font.draw(batch, "Hits: " + hits, 10, height - 10);
		if (isOver()) {
			font.draw(batch, "Game over - touch to play again", 10, height / 2);
		}
		batch.end();
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}
}
