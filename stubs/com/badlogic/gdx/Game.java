/* Stand-in for libgdx's Game: the engine is not rebuilt here. */
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {

	private Screen screen;

	@Override
	public void render() {
		if (screen != null) {
			screen.render(Gdx.graphics.getDeltaTime());
		}
	}

	public void setScreen(Screen screen) {
		if (this.screen != null) {
			this.screen.hide();
		}
		this.screen = screen;
		if (screen != null) {
			// Unlike libgdx, no resize call here.
			screen.show();
		}
	}

	public Screen getScreen() {
		return screen;
	}
}
