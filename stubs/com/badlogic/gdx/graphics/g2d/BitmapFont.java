/* Stand-in for libgdx's BitmapFont: the renderer is not rebuilt here, so the calls are taken and nothing is drawn. */
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont {

	public void draw(SpriteBatch batch, CharSequence text, float x, float y) {
	}
}
