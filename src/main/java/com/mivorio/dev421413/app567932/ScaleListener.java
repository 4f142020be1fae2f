package com.mivorio.dev421413.app567932;

/**
 * Receives scale updates from a TwoFingerGestureDetector.
 */
public interface ScaleListener {

	public boolean onScale(TwoFingerGestureDetector detector);

}
