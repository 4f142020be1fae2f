/*
 * Passes the two-finger detector's onScale callback to the TransformListener held by the owning
 * adapter, reading it afresh on each call.
 */
package com.mivorio.dev421413.app567932;

final class RotationListenerAdapter
        extends DefaultScaleListener {
    final RotationGestureAdapter owner;

    RotationListenerAdapter(RotationGestureAdapter gestureAdapter) {
        super();
        owner = gestureAdapter;
    }

    @Override
    public final boolean onScale(TwoFingerGestureDetector detector) {
        TransformListener listener = owner.listener;
        // -1 means the factor has not been computed yet
        if (detector.mScaleFactor == -1.0F) {
            // Example: span 300 against start span 200 gives 1.5; the value is stored on the
            // detector and reused while it is not -1.
            detector.mScaleFactor = detector.getSpan() / detector.getStartSpan();
        }
        // A null listener on the owner makes this throw NullPointerException.
        return listener.onTransform(detector.mScaleFactor, detector.mFocusX, detector.mFocusY);
    }
}
