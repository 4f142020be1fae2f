/*
 * SlideInView that never appears: it has layout id 0, binding reports false, shouldShow is false,
 * and show returns false without touching the root.
 */
package com.mivorio.dev421413.app567932;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullOverlay extends SlideInView{
	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean bindView(Activity activity, View root) {
		return false;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup root, SlideDirection dir){
		return false;
	}
	
	@Override
	protected final boolean shouldShow(){
		return false;
	}
}
