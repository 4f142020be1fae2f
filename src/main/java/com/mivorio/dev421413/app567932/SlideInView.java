/*
 * Base class for a panel that an Activity inflates into a container and that, on small screens,
 * slides away on its own. show asks shouldShow, inflates getLayoutId without a parent, lets
 * bindView fill the view and adds it to the container, returning false when nothing was added. For
 * UP or DOWN on a small screen it posts an AnimationStarter that, after 20 seconds, runs a 500 ms
 * translation off screen, and SlidingPanelHideListener handles that animation's events. show must
 * run on a thread with a Looper, normally the UI thread, because new Handler() binds to the
 * calling thread.
 */
package com.mivorio.dev421413.app567932;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlideInView
{
	SlideHost		host;
	boolean			shown = false;
	private boolean	animating = false;

	protected abstract boolean shouldShow();

	protected void onPrepare(Activity activity)
	{

	}

	protected abstract boolean bindView(Activity activity, View slideInView);

	protected abstract int getLayoutId();

	protected void onResume(Activity parent)
	{

	}

	protected void onStop(Activity activity)
	{

	}

	public boolean show(Activity activity, ViewGroup container, SlideDirection direction)
	{
		if (activity == null || container == null)
		{
			return false;
		}
		LayoutInflater layoutInflater = activity.getLayoutInflater();
		
		final int		layoutId = getLayoutId();
		final View		slideInView;
		
		final boolean	shouldShow = shouldShow();
		
		if (shouldShow && layoutInflater != null)
		{
			// Inflated with no parent, so the layout root's XML layout parameters are dropped and
			// addView gives the view the container's default ones.
			slideInView = layoutInflater.inflate(layoutId, null);
			
			if (slideInView != null) {
				// The result of bindView is not checked, so the view is added even when binding
				// reports false.
				bindView(activity, slideInView);
			}
			
		} else {
			slideInView = null;
		}
		
		if (slideInView != null)
		{
			container.addView(slideInView);
		} else {
			return false;
		}
		
		// on small screens the view slides out again after 20 seconds
		switch (direction)
		{
			case UP:
				if (ScreenUtils.isSmallScreen(activity)) {
					Handler handler = new Handler();

					// Translates from its resting place by its own full height upward (toY -1.0
					// relative to self), which takes it off the top edge.
					final TranslateAnimation ta = new TranslateAnimation(
							Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
							0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
							Animation.RELATIVE_TO_SELF, -1.0f);

					ta.setDuration(500);
					ta.setInterpolator(new AccelerateInterpolator(1.0f));

					final Animation.AnimationListener listener = new SlidingPanelHideListener(
							slideInView);
					ta.setAnimationListener(listener);

					// Runs 20000 ms later on the Looper of the thread that called show.
					handler.postDelayed(new AnimationStarter(slideInView, ta),
							20000);
				}

				break;
			case DOWN:
				if (ScreenUtils.isSmallScreen(activity)) {
					Handler handler = new Handler();

					// Same as the UP case, but toY +1.0 moves the view down by its own height, off
					// the bottom edge.
					final TranslateAnimation ta = new TranslateAnimation(
							Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
							0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
							Animation.RELATIVE_TO_SELF, 1.0f);

					ta.setDuration(500);
					ta.setInterpolator(new AccelerateInterpolator(1.0f));

					final Animation.AnimationListener listener = new SlidingPanelHideListener(
							slideInView);
					ta.setAnimationListener(listener);

					handler.postDelayed(new AnimationStarter(slideInView, ta),
							20000);
					return true;
				}
				break;
			default:
				break;
		}
		return true;
	}
}
