package com.mivorio.dev421413.app567932;

final class ImageViewTouchScaleListener implements TransformListener {
	ImageViewTouchScaleListener(ImageViewTouch view) {
		this.view = view;
	}

	/**
	 * Sets pinching, then multiplies userScale by the factor and clamps between 0.9 and getMaxZoom(). For
	 * example, 2.0 x 1.5 gives 3.0.
	 */
	public final boolean onTransform(float scale, float focusX, float focusY) {
		view.pinching = true;
		float targetScale = view.userScale * scale;
		targetScale = Math.min(view.getMaxZoom(),
				Math.max(targetScale, 0.9F));
		view.zoomTo(targetScale, focusX, focusY);
		view.userScale = Math.min(view.getMaxZoom(), Math.max(targetScale, 0.9F));
		view.pinchZoomed = 1;
		view.invalidate();
		return true;
	}

	final ImageViewTouch view;
}
