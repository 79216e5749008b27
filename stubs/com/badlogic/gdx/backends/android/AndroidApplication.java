/*
 * Stand-in for libgdx's AndroidApplication: the engine and its OpenGL renderer are not rebuilt here.
 * A plain view takes the place of the GL surface: its size and touches feed Gdx.graphics and
 * Gdx.input, and the listener renders once a frame on the main looper.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;

public class AndroidApplication extends Activity implements Graphics, Input {

	private static final long FRAME_MILLIS = 16;

	private final Handler handler = new Handler();
	private ApplicationListener listener;
	private View view;
	private long lastFrameTime;
	private float deltaTime;
	private boolean touchedSinceFrame;
	private boolean justTouched;
	private int touchX;
	private int touchY;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			// Frames keep running while the activity is paused and stop only once it finishes,
			// whereas libgdx's backend pauses rendering in onPause.
			if (isFinishing()) {
				return;
			}
			long now = SystemClock.uptimeMillis();
			deltaTime = (now - lastFrameTime) / 1000f;
			lastFrameTime = now;
			justTouched = touchedSinceFrame;
			touchedSinceFrame = false;
			listener.render();
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	/**
	 * The config argument is ignored here; libgdx's initialize reads it to set up the GL surface.
	 */
	public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		view = new View(this);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					touchedSinceFrame = true;
					touchX = (int) event.getX();
					touchY = (int) event.getY();
				}
				return true;
			}
		});
		setContentView(view);
		Gdx.graphics = this;
		Gdx.input = this;
		listener.create();
		lastFrameTime = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	@Override
	public int getWidth() {
		return view.getWidth();
	}

	@Override
	public int getHeight() {
		return view.getHeight();
	}

	@Override
	public float getDeltaTime() {
		return deltaTime;
	}

	@Override
	public boolean justTouched() {
		return justTouched;
	}

	@Override
	public int getX() {
		return touchX;
	}

	@Override
	public int getY() {
		return touchY;
	}
}
