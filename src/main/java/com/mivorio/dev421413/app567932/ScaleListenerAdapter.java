/*
 * Turns each platform scale callback into an onTransform call with the scale factor and focus
 * point, returning the listener's answer as the consumed flag.
 */
package com.mivorio.dev421413.app567932;

import android.view.ScaleGestureDetector;

final class ScaleListenerAdapter
        extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ScaleGestureAdapter owner;

    ScaleListenerAdapter(ScaleGestureAdapter scaleGestureAdapter) {
        super();
        owner = scaleGestureAdapter;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        TransformListener listener = owner.listener;
        return listener.onTransform(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
    }
}
