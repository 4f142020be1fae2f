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
	private static final String TAG = "ImageViewTouch";

	/** The pinch detector. */
	final GestureDetectorBase t;
	private final GestureDetector gestureDetector;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		// ScaleGestureDetector came with API 8; older platforms use the two-finger detector.
		if (Build.VERSION.SDK_INT >= 8) {
			t = new ScaleGestureAdapter(context);
		} else {
			t = new RotationGestureAdapter(context);
		}
		t.listener = new ImageViewTouchScaleListener(this);
		gestureDetector = new GestureDetector(context, new ImageViewTouchGestureListener(this));
	}

	static String e() {
		return TAG;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		t.onTouchEvent(event);
		if (!t.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		final int action = event.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			f = false;
		}
		return true;
	}
}
