package com.mivorio.dev421413.app567932;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the view (a sliding panel or a slide-in view) when its hide animation ends.
 */
final class SlidingPanelHideListener
        implements Animation.AnimationListener {
    final View panel;

    SlidingPanelHideListener(View slidingPanel) {
        panel = slidingPanel;
    }

    /**
     * Hides the panel once the animation is over.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE also frees the panel's layout space, which INVISIBLE would keep.
        panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
