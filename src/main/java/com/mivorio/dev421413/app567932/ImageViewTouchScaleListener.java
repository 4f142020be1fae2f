package com.mivorio.dev421413.app567932;

final class ImageViewTouchScaleListener implements TransformListener {
	ImageViewTouchScaleListener(ImageViewTouch imageviewtouch) {
		view = imageviewtouch;
	}

	/**
	 * Sets f, then multiplies c by the factor and clamps between 0.9 and getMaxZoom(). For
	 * example, 2.0 x 1.5 gives 3.0.
	 */
	public final boolean onTransform(float scale, float focusX, float focusY) {
		view.f = true;
		float targetScale = view.c * scale;
		targetScale = Math.min(view.getMaxZoom(),
				Math.max(targetScale, 0.9F));
		view.a(targetScale, focusX, focusY);
		view.c = Math.min(view.getMaxZoom(), Math.max(targetScale, 0.9F));
		view.e = 1;
		view.invalidate();
		return true;
	}

	final ImageViewTouch view;
}
