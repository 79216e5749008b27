/* Stand-in for libgdx's ApplicationListener: the engine is not rebuilt here. */
package com.badlogic.gdx;

/**
 * Unlike libgdx, there is no resize, pause, resume or dispose here.
 */
public interface ApplicationListener {

	public void create();

	public void render();
}
