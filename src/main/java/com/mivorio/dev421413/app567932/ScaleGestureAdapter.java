/*
 * Adapts the platform ScaleGestureDetector to GestureDetectorBase, giving it the same interface as
 * the rotation adapter.
 */
package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

final class ScaleGestureAdapter
        extends GestureDetectorBase {

    private ScaleGestureDetector scaleDetector;
    public ScaleGestureAdapter(Context context) {
        // The listener adapter gets this object, so scale callbacks reach whichever listener is
        // set on it when they fire.
        scaleDetector = new ScaleGestureDetector(context, new ScaleListenerAdapter(this));
    }

    /**
     * @see GestureDetectorBase#isInProgress()
     */
    @Override
    public final boolean isInProgress() {
        return scaleDetector.isInProgress();
    }

    /**
     * Delegate this touch event to the detector instance.
     *
     * @see GestureDetectorBase#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The platform detector's result is returned unchanged.
        return scaleDetector.onTouchEvent(motionEvent);
    }
}
