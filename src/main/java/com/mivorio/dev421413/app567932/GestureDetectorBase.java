package com.mivorio.dev421413.app567932;

import android.view.MotionEvent;

/**
 * Base for the detectors that report two-finger transforms.
 */
public abstract class GestureDetectorBase {
    /** The transformation listener to notify in onTransform. */
    TransformListener listener;

    /**
     * Pass a motion event to the subclass's detector.
     *
     * @param event the motion event to route to the detector.
     * @return true if the event is consumed, else false
     */
    public abstract boolean onTouchEvent(MotionEvent event);

    /**
     * Pass if the gesture is in progress.
     *
     * @return true if the detector's gesture is in progress
     */
    public abstract boolean isInProgress();

}
