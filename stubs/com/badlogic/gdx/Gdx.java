/* Stand-in for libgdx's Gdx: the engine is not rebuilt here. */
package com.badlogic.gdx;

public class Gdx {

	public static Graphics graphics;
	public static Input input;
}
