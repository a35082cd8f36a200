/*
 * Draws a blinking cursor by toggling its background colour. Attaching to a window starts a Timer
 * that fires every 500 ms, starting at once. Each tick posts to the view's Handler, so
 * updateCursor runs on the thread that built the view and not on the Timer thread. Detaching
 * cancels the Timer.
 */
package com.quarira.transkey;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class CursorView extends ImageView {
	private static final String LOG_TAG = "TransKey";
	private static final String TAG = "KeypadView";
	private boolean isShow = true;
	/**
	 * Created at construction, so it binds to the Looper of the thread that constructs the view.
	 */
	private Handler handler = new Handler();
	Timer timer;
	private TimerTask second;
	private final int timeInterval = 500;

	public CursorView(Context context) {
		super(context);
		
	}

	public CursorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		initCursorView();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Relies on onAttachedToWindow having created the timer; cancel stops any further ticks.
		timer.cancel();
		timer.purge();
	}

	private void initCursorView() {
		second = new TimerTask() {
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						updateCursor();
					}
				});

			}
		};

		timer = new Timer();
		timer.scheduleAtFixedRate(second, 0, timeInterval);
	}

	private void updateCursor() {

		// The first tick, with zero delay, shows opaque black, and each later tick flips the
		// colour.
		if (isShow) {
			setBackgroundColor(0xFF000000);
		} else {
			setBackgroundColor(0x00000000);
		}
		isShow = !isShow;

		invalidate();
	}
}
