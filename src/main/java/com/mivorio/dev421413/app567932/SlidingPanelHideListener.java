package com.mivorio.dev421413.app567932;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the sliding panel when its hide animation ends.
 */
final class SlidingPanelHideListener
        implements Animation.AnimationListener {
    final SlidingPanel panel;

    SlidingPanelHideListener(SlidingPanel slidingPanel) {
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
