/* Stand-in for libgdx's SpriteBatch: the renderer is not rebuilt here, so the calls are taken and nothing is drawn. */
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch {

	public void begin() {
	}

	public void end() {
	}
}
