package com.dalrivio.duckhunter.ads;

/** What the game asks of the Android side. */
public interface ActionResolver {

	/**
	 * GameScreen calls this at a game over once its ad countdown has run out.
	 */
	public void showOrLoadInterstital();
}
