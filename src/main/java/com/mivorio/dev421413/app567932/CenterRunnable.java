package com.mivorio.dev421413.app567932;

/**
 * Defers a call to the view's setImageDrawable with the saved image, matrix and animate flag.
 */
final class CenterRunnable implements Runnable {
	CenterRunnable(ImageViewTouchBase view, TransformState state,
			boolean andAnimate) {
		this.view = view;
		target = state;
		animate = andAnimate;
	}

	public final void run() {
		view.setImageDrawable(target.image, target.getMatrix(), animate);
	}

	final ImageViewTouchBase view;
	final TransformState target;
	final boolean animate;
}
