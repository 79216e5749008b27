/* Stand-in for libgdx's Graphics: the engine and renderer are not rebuilt here. */
package com.badlogic.gdx;

public interface Graphics {

	public int getWidth();

	public int getHeight();

	/** @return the time in seconds since the last frame */
	public float getDeltaTime();
}
