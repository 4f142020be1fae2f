package com.mivorio.dev421413.app567932;

import android.app.Activity;

/**
 * Base for the interstitial ad helpers that FallbackEntry creates.
 */
abstract class InterstitialHelperBase {
    /**
     * Shows the interstitial if one is loaded, and runs whenDone once it is closed or when there
     * is none to show.
     */
    abstract void show(Activity activity, Runnable whenDone);
}
