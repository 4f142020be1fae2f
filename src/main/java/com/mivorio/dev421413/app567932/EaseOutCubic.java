package com.mivorio.dev421413.app567932;

/**
 * Cubic ease-out curve starting at 0: c * ((t / d - 1)^3 + 1).
 */
public final class EaseOutCubic
{
	public static float easeOutCubic(float t, float c, float d)
	{
		// With t = d the curve gives c; with t = 0 it gives 0. For example t=1, d=2, c=10:
		// (-0.5)^3 + 1 = 0.875, so 8.75.
		return ((t = t / d - 1) * t * t + 1f) * c + 0f;
	}
}
