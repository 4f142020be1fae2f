package com.mivorio.dev421413.app567932;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in base for the ad SDKs that AdNetworkManager names but never creates: they show nothing.
 */
abstract class AbsentAdNetwork extends SlideInView {
	@Override
	protected final boolean shouldShow() {
		return false;
	}

	@Override
	protected final boolean bindView(Activity activity, View slideInView) {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup container, SlideDirection direction) {
		return false;
	}
}
