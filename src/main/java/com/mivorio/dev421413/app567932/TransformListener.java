package com.mivorio.dev421413.app567932;

/**
 * Transform listener for transform gestures.
 */
public interface TransformListener {
    /**
     * Called when the scale factor changed.
     *
     * @param transformFactor the current scale factor
     * @param focusX the x coordinate of the focus
     * @param focusY the y coordinate of the focus
     * @return whether or not this event was consumed
     */
    boolean onTransform(float transformFactor, float focusX, float focusY);
}
