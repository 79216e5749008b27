/* Stand-in for libgdx's AndroidApplicationConfiguration: the engine is not rebuilt here. */
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {

	public boolean useGL20 = false;
}
