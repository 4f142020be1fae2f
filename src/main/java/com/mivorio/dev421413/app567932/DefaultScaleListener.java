/*
 * Scale listener that accepts every scale event by returning true and doing nothing else.
 */
package com.mivorio.dev421413.app567932;

public class DefaultScaleListener implements ScaleListener {
	@Override
	public boolean onScale(final TwoFingerGestureDetector detector) {
		return true;
	}
}
