package com.mivorio.dev421413.app567932;

/**
 * Defers a call to the view's a with the saved image, matrix and animate flag.
 */
final class CenterRunnable implements Runnable {
	CenterRunnable(ImageViewTouchBase imageviewtouchbase, TransformState state,
			boolean andAnimate) {
		view = imageviewtouchbase;
		target = state;
		animate = andAnimate;
	}

	public final void run() {
		view.a(target.image, target.getMatrix(), animate);
	}

	final ImageViewTouchBase view;
	final TransformState target;
	final boolean animate;
}
