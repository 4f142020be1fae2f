package com.mivorio.dev421413.app567932;

import android.app.Activity;
import android.view.View;

/**
 * Owner of the slide-in networks; a network that gets no ad asks it for the next one.
 */
public interface SlideHost {
    /**
     * The next showFallbackNetwork starts again from the first network in the chain.
     */
    void resetFallbackIndex();

    void showFallbackNetwork(Activity activity, View container);
}
