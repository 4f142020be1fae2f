/*
 * A zoomable image view that sends each touch first to a pinch detector. When no pinch is in
 * progress, the touch also goes to a GestureDetector for taps, drags and flings. Both detectors
 * report back to this view through listener objects. When a gesture ends or is cancelled, the base
 * class's pinching flag is cleared.
 */
package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The zoomable photo view: pinch, double tap, drag and fling.
 */
public class ImageViewTouch extends ImageViewTouchBase {
	/** The pinch detector. */
	final GestureDetectorBase scaleDetector;
	private final GestureDetector gestureDetector;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		// ScaleGestureDetector came with API 8; older platforms use the two-finger detector.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			scaleDetector = new ScaleGestureAdapter(context);
		} else {
			scaleDetector = new RotationGestureAdapter(context);
		}
		scaleDetector.listener = new ImageViewTouchScaleListener(this);
		gestureDetector = new GestureDetector(context, new ImageViewTouchGestureListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// The tap and scroll detector is skipped during a pinch, so two-finger moves are not also
		// read as drags or double taps.
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		final int action = event.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			pinching = false;
		}
		// Returning true claims the whole gesture, so the later MOVE and UP events keep arriving
		// here.
		return true;
	}
}
