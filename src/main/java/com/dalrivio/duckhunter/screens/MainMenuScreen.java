/*
 * Draws a title screen and, on the first touch, replaces itself with a new GameScreen.
 */
package com.dalrivio.duckhunter.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.dalrivio.duckhunter.JDuckHunt;

public class MainMenuScreen implements Screen {

	private final JDuckHunt game;
	private final ShapeRenderer shapeRenderer = new ShapeRenderer();
	private final SpriteBatch batch = new SpriteBatch();
	private final BitmapFont font = new BitmapFont();

	public MainMenuScreen(JDuckHunt game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		if (Gdx.input.justTouched()) {
			// A new GameScreen per touch, so each visit from the menu starts with zero hits and
			// escapes and showAdCount back at 2.
			game.setScreen(new GameScreen(game));
			// Returning skips drawing the menu on the frame it is replaced.
			return;
		}
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(0.12f, 0.3f, 0.55f, 1);
		shapeRenderer.rect(0, 0, width, height);
		shapeRenderer.end();
		batch.begin();
		// Both lines start a quarter across, 20 pixels above and below the middle.
		font.draw(batch, "Duck Hunter", width / 4, height / 2 + 20);
		font.draw(batch, "Touch to play", width / 4, height / 2 - 20);
		batch.end();
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}
}
