/*
 * A SlideInView whose hooks all decline: binding, showing and the show check return false, and the
 * layout id is 0.
 */
package com.mivorio.dev421413.app567932;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Slide-in network that never shows anything.
 */
public final class NoFillAdNetwork
        extends SlideInView {
    /**
     * @see com.mivorio.dev421413.app567932.SlideInView#bindView(android.app.Activity, android.view.View)
     */
    @Override
    protected final boolean bindView(Activity activity, View view) {
        // Nothing is bound; showFallbackNetwork calls this without reading the result.
        return false;
    }

    /**
     * @see com.mivorio.dev421413.app567932.SlideInView#show(android.app.Activity, android.view.ViewGroup, com.mivorio.dev421413.app567932.SlideDirection)
     */
    @Override
    public final boolean show(Activity activity, ViewGroup viewGroup, SlideDirection slideDirection) {
        return false;
    }

    /**
     * @see com.mivorio.dev421413.app567932.SlideInView#getLayoutId()
     */
    @Override
    protected final int getLayoutId() {
        // If this network were chosen for fallback, 0 is the id passed to
        // ViewReplacer.replaceView.
        return 0;
    }

    /**
     * @see com.mivorio.dev421413.app567932.SlideInView#shouldShow()
     */
    @Override
    protected final boolean shouldShow() {
        // Always declines to be shown.
        return false;
    }


}
