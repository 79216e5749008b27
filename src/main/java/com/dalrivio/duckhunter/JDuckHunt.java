/*
 * Root libgdx game: it keeps the ActionResolver that screens call for ads, and on create opens the
 * main menu.
 */
package com.dalrivio.duckhunter;

import com.badlogic.gdx.Game;
import com.dalrivio.duckhunter.ads.ActionResolver;
import com.dalrivio.duckhunter.screens.MainMenuScreen;

public class JDuckHunt extends Game {

	public final ActionResolver actionResolver;

	public JDuckHunt(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		setScreen(new MainMenuScreen(this));
	}
}
