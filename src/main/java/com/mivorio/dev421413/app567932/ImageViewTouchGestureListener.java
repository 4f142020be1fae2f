package com.mivorio.dev421413.app567932;

import android.view.MotionEvent;

final class ImageViewTouchGestureListener extends
		android.view.GestureDetector.SimpleOnGestureListener {
	ImageViewTouchGestureListener(ImageViewTouch view) {
		this.view = view;
	}

	/**
	 * The target from getDoubleTapScale is clamped between 0.9 and getMaxZoom(), then stored in
	 * userScale and applied at the tap point.
	 */
	public final boolean onDoubleTap(MotionEvent e) {
		float zoom = view.getScale();

		float targetZoom = view.getMaxZoom();
		targetZoom = view.getDoubleTapScale(zoom, targetZoom);
		targetZoom = Math.min(view.getMaxZoom(),
				Math.max(targetZoom, 0.9F));
		view.userScale = targetZoom;

		view.zoomTo(targetZoom, e.getX(), e.getY(), 200F);
		view.invalidate();

		return super.onDoubleTap(e);
	}

	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (e1 != null && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1) {
			// Single-finger flings are ignored while the scale detector reports a gesture in
			// progress.
			if (view.scaleDetector.isInProgress())
				return false;

			// For example, a velocity of 3000 becomes 1000.
			view.flingBy(velocityX / 3F, velocityY / 3F);
			view.invalidate();
			return super.onFling(e1, e2, velocityX, velocityY);
		}
		return false;
	}

	public final void onLongPress(MotionEvent e) {
		super.onLongPress(e);
		// The scale listener sets pinching during a transform, which suppresses the long click.
		if (!view.pinching) {
			view.performLongClick();
		}
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (e1 != null && e2 != null && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1) {
			if (view.scaleDetector.isInProgress())
				return false;

			// Not consumed at a scale of exactly 1.0. The distances are negated because
			// GestureDetector reports previous minus current position.
			if (view.getScale() != 1.0F) {
				view.moveBy(-distanceX, -distanceY);
				view.invalidate();
				return super.onScroll(e1, e2, distanceX, distanceY);
			}
		}
		return false;
	}

	public final boolean onSingleTapConfirmed(MotionEvent e) {
		if (!view.performClick()) {
			return super.onSingleTapConfirmed(e);
		}
		return true;
	}

	final ImageViewTouch view;
}
