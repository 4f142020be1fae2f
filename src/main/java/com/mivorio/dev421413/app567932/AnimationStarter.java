/*
 * Runnable that starts an animation on a view when it runs, for example after being posted to a
 * handler. The view is held weakly, so a collected or GONE view is left unanimated.
 */
package com.mivorio.dev421413.app567932;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
	private final Animation animation;
	private final WeakReference<View> viewRef;
	
	public AnimationStarter(View view, Animation animation) {
		this.viewRef = new WeakReference<View>(view);
		this.animation = animation;
	}

	@Override
	public final void run() {
		final View view = this.viewRef.get();
		final Animation animation = this.animation;
		if (view != null && animation != null) {		
			// Views that are gone are not animated
			if(view.getVisibility() != View.GONE){
				view.startAnimation(animation);
			}
		}
	}	
}
