/*
 * Adapts TwoFingerGestureDetector to GestureDetectorBase by driving the detector's fields directly
 * from each motion event. Before a gesture starts, both the first pointer's raw position and the
 * detector's focus point must lie inside a band inset by the edge slop; a start near an edge is
 * marked sloppy and waits for a move that brings both inside. Once in progress, moves go to the
 * detector's listener, a RotationListenerAdapter bound to this object, which passes them on to the
 * inherited listener field.
 */
package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

final class RotationGestureAdapter
        extends GestureDetectorBase {
    private TwoFingerGestureDetector twoFingerDetector;

    public RotationGestureAdapter(Context context) {
        // The listener adapter keeps a reference back here so it reads whichever listener is set
        // on this object when an event arrives.
        twoFingerDetector = new TwoFingerGestureDetector(context, new RotationListenerAdapter(this));
    }

    /**
     * @see GestureDetectorBase#isInProgress()
     */
    @Override
    public final boolean isInProgress() {
        // Reads the flag onTouchEvent sets when a gesture starts.
        return twoFingerDetector.mInProgress;
    }

    /**
     * Delegate this touch event to the detector instance.
     *
     * @see GestureDetectorBase#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        TwoFingerGestureDetector detector = twoFingerDetector;
        int action = motionEvent.getAction();

        float rawX;
        float rawY;
        if (!detector.mInProgress) {
            // Pointer-down events carry the pointer index in the high byte. A gesture can only
            // start once two pointers are down.
            if ((action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_2_DOWN)
                    && motionEvent.getPointerCount() >= 2) {
                DisplayMetrics metrics = detector.mContext.getResources().getDisplayMetrics();
                // mRightSlopEdge and mBottomSlopEdge are the right and bottom limits of the valid
                // area. With a width of 1080 and a slop of 20, touches beyond x 1060 count
                // as out of bounds.
                detector.mRightSlopEdge = metrics.widthPixels - detector.mEdgeSlop;
                detector.mBottomSlopEdge = metrics.heightPixels - detector.mEdgeSlop;
                // The detector is reset and given its own copy of the starting event before
                // updateEvent reads the current one.
                detector.reset();
                detector.mStartEvent = MotionEvent.obtain(motionEvent);
                detector.mTimeDelta = 0L;

                detector.updateEvent(motionEvent);
                rawX = motionEvent.getRawX();
                rawY = motionEvent.getRawY();
                float focusX = TwoFingerGestureDetector.getFocusX(motionEvent);
                float focusY = TwoFingerGestureDetector.getFocusY(motionEvent);

                // Example: with a slop of 20 and a screen 1920 pixels tall the bottom edge is
                // 1900, so a raw y of 1910 marks the first pointer as out of bounds.
                boolean isZeroInvalid = rawX < detector.mEdgeSlop || rawY < detector.mEdgeSlop ||
                        rawX > detector.mRightSlopEdge || rawY > detector.mBottomSlopEdge;
                boolean isOneInvalid = focusX < detector.mEdgeSlop ||
                        focusY < detector.mEdgeSlop || focusX > detector.mRightSlopEdge ||
                        focusY > detector.mBottomSlopEdge;

                // Both out: focus parked at -1,-1. One out: focus moves to the other pointer's
                // coordinates. Neither out: the gesture starts at once without being sloppy.
                if (isZeroInvalid && isOneInvalid) {
                    detector.mFocusX = -1.0F;
                    detector.mFocusY = -1.0F;
                    detector.mSloppyGesture = true;
                } else if (isZeroInvalid) {
                    detector.mFocusX = motionEvent.getX(1);
                    detector.mFocusY = motionEvent.getY(1);
                    detector.mSloppyGesture = true;
                } else if (isOneInvalid) {
                    detector.mFocusX = motionEvent.getX(0);
                    detector.mFocusY = motionEvent.getY(0);
                    detector.mSloppyGesture = true;
                } else {
                    detector.mInProgress = true;
                }
            } else if (action == MotionEvent.ACTION_MOVE && detector.mSloppyGesture) {
                float threshold = detector.mEdgeSlop;
                float width = detector.mRightSlopEdge;
                float height = detector.mBottomSlopEdge;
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
                    detector.mSloppyGesture = false;
                    detector.mInProgress = true;
                }
            } else if (action == MotionEvent.ACTION_POINTER_UP
                    || action == MotionEvent.ACTION_POINTER_2_UP) {
                if (detector.mSloppyGesture) {
                    // While still sloppy, lifting a finger moves the focus to the other one.
                    // Example: ACTION_POINTER_2_UP carries index 1, so the focus goes to pointer
                    // 0.
                    int i0 = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                            >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int i1 = (i0 == 0) ? 1 : 0;
                    detector.mFocusX = motionEvent.getX(i1);
                    detector.mFocusY = motionEvent.getY(i1);
                }
            }
        } else {
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    detector.updateEvent(motionEvent);
                    boolean handled = false;
                    // The listener runs only while the summed pressure stays above 0.67 of its
                    // value at the start event. Example: start sum 1.0 and current sum 0.6 give
                    // 0.6, so the move is skipped.
                    if (detector.mPressureSum / detector.mStartPressureSum > 0.67F) {
                        handled = detector.mListener.onScale(detector);
                        // When the listener consumes the move, the old start event is recycled and
                        // replaced by a copy of this one, so later comparisons are made against
                        // the latest consumed move.
                        if (handled) {
                            detector.mStartEvent.recycle();
                            detector.mStartEvent = MotionEvent.obtain(motionEvent);
                        }
                    }
                    break;
                // A cancel ends the gesture with a reset.
                case MotionEvent.ACTION_CANCEL:
                    detector.reset();
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_2_UP:
                    detector.updateEvent(motionEvent);
                    // Lifting one of the two fingers moves the focus to the remaining pointer,
                    // then the reset ends the gesture.
                    int i0 = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                            >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int i1 = (i0 == 0) ? 1 : 0;
                    detector.mFocusX = motionEvent.getX(i1);
                    detector.mFocusY = motionEvent.getY(i1);
                    detector.reset();
                    break;
                default:
                    break;
            }
        }
        // Every event is reported as consumed, whatever the phase.
        return true;
    }
}
