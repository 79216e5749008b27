/* Stand-in for libgdx's ShapeRenderer: the renderer is not rebuilt here, so the calls are taken and nothing is drawn. */
package com.badlogic.gdx.graphics.glutils;

public class ShapeRenderer {

	public enum ShapeType {
		Filled
	}

	public void begin(ShapeType type) {
	}

	public void setColor(float r, float g, float b, float a) {
	}

	public void rect(float x, float y, float width, float height) {
	}

	public void end() {
	}
}
