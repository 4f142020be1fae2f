/*
 * Animates zoom linearly about a fixed focus point, reposting itself on the view's handler each
 * frame until durationMs has elapsed.
 */
package com.mivorio.dev421413.app567932;

final class ZoomAnimation implements Runnable {
	ZoomAnimation(ImageViewTouchBase view, float durationMs, long startTime,
			float startZoom, float zoomSpeed, float targetX, float targetY) {
		this.view = view;
		this.durationMs = durationMs;
		this.startTime = startTime;
		startScale = startZoom;
		scaleSpeed = zoomSpeed;
		focusX = targetX;
		focusY = targetY;
	}

	public final void run() {
		long currentTime = System.currentTimeMillis();
		float currentMs = Math.min(durationMs, currentTime - startTime);
		// Elapsed time is capped at durationMs, so with startScale 1, scaleSpeed 0.005 per ms and
		// 200 ms the last frame applies exactly 2.0.
		float target = startScale + scaleSpeed * currentMs;
		view.zoomTo(target, focusX, focusY);

		if (currentMs < durationMs) {
			view.handler.post(this);
		}
	}

	final ImageViewTouchBase view;
	final float durationMs;
	final long startTime;
	final float startScale;
	final float scaleSpeed;
	final float focusX;
	final float focusY;
}
