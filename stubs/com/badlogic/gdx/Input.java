/* Stand-in for libgdx's Input: the engine is not rebuilt here. */
package com.badlogic.gdx;

public interface Input {

	/** @return whether the screen was touched since the last frame */
	public boolean justTouched();

	public int getX();

	/** @return the touch's y, counted down from the top of the screen */
	public int getY();
}
