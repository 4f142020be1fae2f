package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

/**
 * Runs a two-finger gesture through TwoFingerGestureDetector and reports the span ratio to the
 * TransformListener.
 */
final class RotationGestureAdapter
        extends GestureDetectorBase {
    private TwoFingerGestureDetector rotateDetector;

    public RotationGestureAdapter(Context context) {
        // The instance made here is dropped at once.
        new DefaultScaleListener();
        RotationListenerAdapter listenerAdapter = new RotationListenerAdapter(this);
        TwoFingerGestureDetector detector = new TwoFingerGestureDetector(context, listenerAdapter);
        rotateDetector = detector;
    }

    /**
     * @see GestureDetectorBase#isInProgress()
     */
    @Override
    public final boolean isInProgress() {
        return rotateDetector.mInProgress;
    }

    /**
     * Delegate this touch event to the detector instance.
     *
     * @see GestureDetectorBase#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        TwoFingerGestureDetector detector = rotateDetector;
        int action = motionEvent.getAction();

        float rawX;
        float rawY;
        if (!detector.mInProgress) {
            // Action 5 and 0x105 are pointer-down events with the pointer index in the high byte.
            // A gesture can only start once two pointers are down.
            if ((action == 5 || action == 0x105) && motionEvent.getPointerCount() >= 2) {
                DisplayMetrics metrics = detector.mContext.getResources().getDisplayMetrics();
                // mPrevFocusX and mPrevFocusY are reused as the right and bottom limits of the
                // valid area. With a width of 1080 and a slop of 20, touches beyond x 1060 count
                // as out of bounds.
                detector.mPrevFocusX = metrics.widthPixels - detector.mEdgeSlop;
                detector.mPrevFocusY = metrics.heightPixels - detector.mEdgeSlop;
                detector.reset();
                // A copy is kept because the platform reuses the event passed in.
                detector.mStartEvent = MotionEvent.obtain(motionEvent);
                detector.mTimeDelta = 0L;

                detector.updateEvent(motionEvent);
                rawX = motionEvent.getRawX();
                rawY = motionEvent.getRawY();
                float focusX = TwoFingerGestureDetector.getFocusX(motionEvent);
                float focusY = TwoFingerGestureDetector.getFocusY(motionEvent);

                // Checks the raw first pointer against the edge band; the next check tests the
                // second point from getFocusX and getFocusY.
                boolean isXExceeded = rawX < detector.mEdgeSlop || rawY < detector.mEdgeSlop ||
                        rawX > detector.mPrevFocusX || rawY > detector.mPrevFocusY;
                boolean isFocusExceeded = focusX < detector.mEdgeSlop ||
                        focusY < detector.mEdgeSlop || focusX > detector.mPrevFocusX ||
                        focusY > detector.mPrevFocusY;

                // If both points are in the edge band, the focus becomes -1, -1 and the gesture
                // waits for a move that brings a point out of the band.
                if (isXExceeded && isFocusExceeded) {
                    detector.mFocusX = -1.0F;
                    detector.mFocusY = -1.0F;
                    detector.mQuickScaleActive = true;
                } else if (isXExceeded) {
                    detector.mFocusX = motionEvent.getX(1);
                    detector.mFocusY = motionEvent.getY(1);
                    detector.mQuickScaleActive = true;
                } else if (isFocusExceeded) {
                    detector.mFocusX = motionEvent.getX(0);
                    detector.mFocusY = motionEvent.getY(0);
                    detector.mQuickScaleActive = true;
                } else {
                    ScaleListener scaleListener = detector.mListener;
                    detector.mInProgress = true;
                }
            } else if (action == 2 && detector.mQuickScaleActive) {
                float threshold = detector.mEdgeSlop;
                float width = detector.mPrevFocusX;
                float height = detector.mPrevFocusY;
                float x0 = motionEvent.getRawX();
                float y0 = motionEvent.getRawY();
                float x1 = TwoFingerGestureDetector.getFocusX(motionEvent);
                float y1 = TwoFingerGestureDetector.getFocusY(motionEvent);

                boolean isZeroInvalid = x0 < threshold || y0 < threshold ||
                        x0 > width || y0 > height;
                boolean isOneInvalid = x1 < threshold || y1 < threshold ||
                        x1 > width || y1 > height;

                if (isZeroInvalid && isOneInvalid) {
                    detector.mFocusX = -1.0F;
                    detector.mFocusY = -1.0F;
                } else if (isZeroInvalid) {
                    detector.mFocusX = motionEvent.getX(1);
                    detector.mFocusY = motionEvent.getY(1);
                } else if (isOneInvalid) {
                    detector.mFocusX = motionEvent.getX(0);
                    detector.mFocusY = motionEvent.getY(0);
                } else {
                    // Both points are clear of the band, so the gesture starts in progress.
                    detector.mQuickScaleActive = false;
                    ScaleListener scaleListener = detector.mListener;
                    detector.mInProgress = true;
                }
            } else if (action == 6 || action == 0x106) {
                if (detector.mQuickScaleActive) {
                    // The high byte holds the index of the lifted pointer. The focus moves to the
                    // other pointer, 0 or 1.
                    int i0 = (action & 0xff00) >> 8;
                    int i1 = (i0 == 0) ? 1 : 0;
                    detector.mFocusX = motionEvent.getX(i1);
                    detector.mFocusY = motionEvent.getY(i1);
                }
            }
        } else {
            switch (action) {
                case 2:
                    detector.updateEvent(motionEvent);
                    boolean handled = false;
                    // onScale runs only when this ratio is above 0.67.
                    if (detector.mPressureSum / detector.mPressureDiff > 0.67F) {
                        handled = detector.mListener.onScale(detector);
                        if (handled) {
                            // The start event is replaced only when the listener consumed the
                            // event, so the next start span counts from the last consumed move.
                            detector.mStartEvent.recycle();
                            detector.mStartEvent = MotionEvent.obtain(motionEvent);
                        }
                    }
                    break;
                // Action 3 is a cancel; it ends the gesture with a reset.
                case 3:
                    if (!detector.mQuickScaleActive) {
                        ScaleListener scaleListener = detector.mListener;
                    }

                    detector.reset();
                    break;
                case 6:
                case 0x106:
                    detector.updateEvent(motionEvent);
                    // The high byte holds the index of the lifted pointer. The focus moves to the
                    // remaining pointer before the reset ends the gesture.
                    int i0 = (action & 0xff00) >> 8;
                    int i1 = (i0 == 0) ? 1 : 0;
                    detector.mFocusX = motionEvent.getX(i1);
                    detector.mFocusY = motionEvent.getY(i1);
                    if (!detector.mQuickScaleActive) {
                        ScaleListener scaleListener = detector.mListener;
                    }

                    detector.reset();
                    break;
                default:
                    break;
            }
        }
        // Every event is reported as consumed, whether or not a gesture is in progress.
        return true;
    }
}
