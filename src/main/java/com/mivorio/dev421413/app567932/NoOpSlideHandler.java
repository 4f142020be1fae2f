/*
 * Supplies a SlideInView that does nothing: it has no layout resource, binding fails, and it never
 * asks to be shown.
 */
package com.mivorio.dev421413.app567932;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * No-op slide handlers.
 */
public final class NoOpSlideHandler extends SlideInView {

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean bindView(Activity activity, View view) {
        return false;
    }

    @Override
    protected final boolean shouldShow() {
        return false;
    }

    /**
     * Returns false without touching host or container, whatever the slide direction.
     */
    @Override
    public final boolean show(Activity host, ViewGroup container, @SuppressWarnings("UnusedParameters") SlideDirection slideDirection) {
        return false;
    }
}
