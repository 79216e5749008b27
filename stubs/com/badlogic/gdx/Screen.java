/* Stand-in for libgdx's Screen: the engine is not rebuilt here. */
package com.badlogic.gdx;

/**
 * Unlike libgdx, lacks resize, pause, resume and dispose.
 */
public interface Screen {

	public void render(float delta);

	public void show();

	public void hide();
}
