/*
 * A bottom-docked panel that slides in and out, with a fade on the way out, and that keeps its
 * open flag across instance-state saves. setPanelVisible does all the work, and state restore
 * calls it without animation. The slide length comes from a styleable attribute and defaults to
 * 300 ms.
 */
package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlidingPanel extends LinearLayout {

	private int duration = 300;
	/**
	 * This is the requested state, not what is on screen: it flips as soon as setPanelVisible
	 * runs, before any slide-out finishes.
	 */
	private boolean open = false;

	private Animation fadeAnimation = null;

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Load attributes
		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.SlidingPanel, 0, 0);

		this.duration = a.getInt(0, 300);
		a.recycle();

		fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
	}

	Animation.AnimationListener animationListener = new SlidingPanelHideListener(this);

	public final void setPanelVisible(boolean bVisible, boolean animate) {
		if (bVisible != open) {
			Rect rect = new Rect();
			// getLocalVisibleRect returns false when no part of the panel is on screen, and hiding
			// then goes straight to GONE with no animation.
			boolean vis = this.getLocalVisibleRect(rect);
			TranslateAnimation slideFadeAnimation = null;
			
			AnimationSet animationSet = new AnimationSet(true);
			
			this.open = bVisible;
			if (open) {
				// Opening assumes a RelativeLayout parent and pins the panel full-width to its
				// bottom edge.
				RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				linearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				this.setLayoutParams(linearLayoutParams);
				this.setVisibility(View.VISIBLE);
				if (animate) {
					slideFadeAnimation = new TranslateAnimation(0, 0, this.getHeight(), 0);
				}
			} else {
				if (animate && vis) {
					slideFadeAnimation = new TranslateAnimation(0, 0, 0, this.getHeight());
					// Visibility is left unchanged here, so the panel stays drawn during the
					// slide; the end of the animation is handled by the attached listener.
					slideFadeAnimation.setAnimationListener(animationListener);
					animationSet.addAnimation(fadeAnimation);
				} else {
					this.setVisibility(View.GONE);
				}
			}
			
			if (animate && slideFadeAnimation != null) {
				animationSet.addAnimation(slideFadeAnimation);
				// A duration set on the AnimationSet applies to its children, so the fade and the
				// slide both last duration ms.
				animationSet.setDuration(this.duration);
				animationSet.setInterpolator(new AccelerateInterpolator(1.0f));
				this.startAnimation(animationSet);
			}
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.value = open ? 1 : 0;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		// A fresh panel starts closed, so a saved 0 does nothing and a saved 1 reopens the panel
		// without animation.
		setPanelVisible(savedState.value != 0, false);
	}

	static class SavedState extends View.BaseSavedState {
	    int value;

	    SavedState(Parcelable superState) {
	      super(superState);
	    }

	    SavedState(Parcel in) {
	      super(in);
	      value = in.readInt();
	    }

	    @Override public void writeToParcel(Parcel out, int flags) {
	      super.writeToParcel(out, flags);
	      out.writeInt(value);
	    }

	    public static final Parcelable.Creator<SavedState> CREATOR
	    = new SlidingPanelSavedStateCreator();
	}
}
