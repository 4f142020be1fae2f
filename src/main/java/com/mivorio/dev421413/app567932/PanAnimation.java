package com.mivorio.dev421413.app567932;

import android.graphics.RectF;

/**
 * Pans by (targetX, targetY) over 500 ms with cubic ease-out, reposting on the view's handler each frame.
 */
final class PanAnimation implements Runnable {
	PanAnimation(ImageViewTouchBase view, long animationStartTime,
			float targetX, float targetY) {
		this.view = view;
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
		view.panBy(panX - lastX, panY - lastY);
		lastX = panX;
		lastY = panY;
		if (currentMs < durationMs) {
			view.handler.post(this);
		} else {
			// When the pan ends, a nonzero left or top from getCenter is passed to moveBy.
			RectF centerRect = view.getCenter();
			if (centerRect.left != 0.0F || centerRect.top != 0.0F)
			view.moveBy(centerRect.left, centerRect.top);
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
