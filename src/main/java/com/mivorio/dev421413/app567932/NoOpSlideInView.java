/*
 * Slide-in view that never appears: show returns false at once without inflating or adding
 * anything, and the other hooks report nothing to show or bind and a layout ID of 0.
 */
package com.mivorio.dev421413.app567932;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A slide-in view that never shows anything.
 *
 */
public final class NoOpSlideInView extends SlideInView {

	@Override
	protected boolean shouldShow() {
		return false;
	}

	@Override
	protected boolean bindView(Activity activity, View slideInView) {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	public boolean show(Activity activity, ViewGroup container,
			SlideDirection direction) {
		return false;
	}

}
