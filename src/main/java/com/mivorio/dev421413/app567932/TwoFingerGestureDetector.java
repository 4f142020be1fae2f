/*
 * Tracks a two-pointer gesture against a stored start event. updateEvent copies the incoming event
 * into prevEvent and reads pointers 0 and 1 of both the start event and the new one. It stores the
 * span vectors, the focus midpoint, the time since the start and the summed pressures, and it sets
 * span, startSpan and mScaleFactor to -1 so that getSpan and getStartSpan work out a vector length
 * on first call and cache it. mStartEvent must be non-null before updateEvent runs, and both
 * events need at least two pointers. reset recycles both held events and clears the gesture flags.
 */
package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector {
	ScaleListener mListener;
	float mFocusX;
	float mFocusY;
	boolean mSloppyGesture;
	boolean mInProgress;
	Context mContext;
	float mEdgeSlop;
	MotionEvent mStartEvent;
	float mScaleFactor;
	long mTimeDelta;
	float mRightSlopEdge, mBottomSlopEdge;
	float mPressureSum;
	float mStartPressureSum;

	public TwoFingerGestureDetector(final Context context, final ScaleListener listener) {
	   final ViewConfiguration config = ViewConfiguration.get(context);
	   this.mContext = context;
	   this.mListener = listener;
	   this.mEdgeSlop = config.getScaledEdgeSlop();
	}

	static float getFocusX(final MotionEvent e) {
	   return e.getX() - e.getRawX() + e.getX(1);
	}

	static float getFocusY(final MotionEvent e) {
	   return e.getY() - e.getRawY() + e.getY(1);
	}
	
	final void reset() {
		if (mStartEvent != null) {
			// Recycled events go back to the MotionEvent pool, and the fields are nulled so they
			// can't be read again after that.
			mStartEvent.recycle();
			mStartEvent = null;
		}

		if (prevEvent != null) {
			prevEvent.recycle();
			prevEvent = null;
		}

		mSloppyGesture = false;
		mInProgress = false;
	}

	private MotionEvent prevEvent;

	private float startSpanX, startSpanY;
	private float spanX, spanY;
	private float startSpan;
	private float span;

	public final float getSpan() {
	   if (span == -1) {
	     final float spanX = this.spanX;
	     final float spanY = this.spanY;
	     // For spanX 30 and spanY 40 this gives 50, and the result is kept until the next
	     // updateEvent sets the -1 marker again.
	     span = (float) Math.sqrt(spanX * spanX + spanY * spanY);
	   }
	   return span;
	}

	public final float getStartSpan() {
	   if (startSpan == -1) {
	     final float spanX = this.startSpanX;
	     final float spanY = this.startSpanY;
	     startSpan = (float) Math.sqrt(spanX * spanX + spanY * spanY);
	   }
	   return startSpan;
	}
	
	final void updateEvent(final MotionEvent event) {
	   if (prevEvent != null) prevEvent.recycle();
	   // obtain makes a separate copy, because the framework may recycle the event it passed in
	   // once dispatch ends.
	   prevEvent = MotionEvent.obtain(event);

	   span = -1;
	   startSpan = -1;
	   mScaleFactor = -1;

	   final MotionEvent startEvent = this.mStartEvent;

	   final float startX0 = startEvent.getX(0);
	   final float startY0 = startEvent.getY(0);
	   final float startX1 = startEvent.getX(1);
	   final float startY1 = startEvent.getY(1);

	   final float x0 = event.getX(0);
	   final float y0 = event.getY(0);
	   final float x1 = event.getX(1);
	   final float y1 = event.getY(1);

	   final float spanX = x1 - x0;
	   final float spanY = y1 - y0;

	   final float startSpanX = startX1 - startX0;
	   final float startSpanY = startY1 - startY0;

	   this.startSpanX = startSpanX;
	   this.startSpanY = startSpanY;
	   this.spanX = spanX;
	   this.spanY = spanY;

	   // The focus is the midpoint between the two pointers, so x0 = 100 and x1 = 200 give spanX
	   // 100 and mFocusX 150.
	   this.mFocusX = spanX * 0.5f + x0;
	   this.mFocusY = spanY * 0.5f + y0;

	   this.mTimeDelta = event.getEventTime() - startEvent.getEventTime();

	   this.mPressureSum = event.getPressure(0) + event.getPressure(1);
	   this.mStartPressureSum = startEvent.getPressure(0) + startEvent.getPressure(1);
	}
}
