/* Stand-in for libgdx's Texture: the renderer is not rebuilt here, so no texture is loaded. */
package com.badlogic.gdx.graphics;

public class Texture {

	public static void setEnforcePotImages(boolean enforcePotImages) {
	}
}
