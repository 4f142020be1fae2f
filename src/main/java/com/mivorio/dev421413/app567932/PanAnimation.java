package com.mivorio.dev421413.app567932;

import android.graphics.RectF;

/**
 * Pans by (targetX, targetY) over 500 ms with cubic ease-out, reposting on k each frame.
 */
final class PanAnimation implements Runnable {
	PanAnimation(ImageViewTouchBase imageviewtouchbase, long animationStartTime,
			float targetX, float targetY) {
		view = imageviewtouchbase;
		durationMs = 500F;
		startTime = animationStartTime;
		this.targetX = targetX;
		this.targetY = targetY;
		lastX = 0.0F;
		lastY = 0.0F;
	}

	public final void run() {
		long currentTime = System.currentTimeMillis();
		float currentMs = Math.min(durationMs, currentTime - startTime);
		float panX = EaseOutCubic.easeOutCubic(currentMs, targetX, durationMs);
		float panY = EaseOutCubic.easeOutCubic(currentMs, targetY, durationMs);
		// Only the change since the previous frame is passed, so all frames together add up to the
		// full target.
		view.d(panX - lastX, panY - lastY);
		lastX = panX;
		lastY = panY;
		if (currentMs < durationMs) {
			view.k.post(this);
		} else {
			// When the pan ends, a nonzero left or top from getCenter is passed to c.
			RectF centerRect = view.getCenter$70520eee();
			if (centerRect.left != 0.0F || centerRect.top != 0.0F)
			view.c(centerRect.left, centerRect.top);
		}
	}

	final float durationMs;
	final long startTime;
	final float targetX;
	final float targetY;
	final ImageViewTouchBase view;
	float lastX;
	float lastY;
}
