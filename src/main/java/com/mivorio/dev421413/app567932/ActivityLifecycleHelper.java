/*
 * Static hooks that a screen calls from its lifecycle methods, each forwarding to
 * AdNetworkManager, plus a one-shot interstitial gate. onCreate also slides a randomly picked
 * network's view down into the content layout. prepare creates one interstitial helper, and
 * runWhenReady consumes it. After a prepare, the next deferred start goes through the
 * interstitial, and later starts run directly until prepare is called again.
 */
package com.mivorio.dev421413.app567932;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Passes a screen's lifecycle to the ad networks, and shows an interstitial before a deferred
 * activity start.
 */
final class ActivityLifecycleHelper {
    /**
     * These are static, so every screen shares one manager and one interstitial entry.
     */
    private static final AdNetworkManager adNetworkManager = new AdNetworkManager();
    private static final FallbackEntry interstitialEntry = new AdMobInterstitialEntry(1, "AdMob");
    /**
     * The helper made by prepare; runWhenReady takes it.
     */
    private static InterstitialHelperBase interstitialHelper;

    static void onCreate(Activity activity, LinearLayout contentLayout) {
        AdNetworkManager.dispatchOnCreate(activity);
        final SlideInView network = adNetworkManager.pickRandomNetwork();
        // pickRandomNetwork can give null, and then no view is shown.
        if (network != null) {
            network.show(activity, contentLayout, SlideDirection.DOWN);
        }
    }

    static void onStart(Activity activity) {
        AdNetworkManager.resetCutOffs();
    }

    static void onResume(Activity activity) {
        AdNetworkManager.dispatchOnResume(activity);
    }

    static void onPause(Activity activity) {
        AdNetworkManager.dispatchOnPause(activity);
    }

    static void onStop(Activity activity) {
        AdNetworkManager.inspectNetworks();
    }

    static void onDestroy(Activity activity) {
        AdNetworkManager.inspectNetworksAgain();
    }

    static void onBackPressed(Activity activity) {
        AdNetworkManager.noOp();
    }

    static void prepare() {
        if (interstitialHelper == null) {
            interstitialHelper = interstitialEntry.createHelper();
        }
    }

    static void runWhenReady(Activity activity, Runnable start) {
        final InterstitialHelperBase helper = interstitialHelper;
        // The helper is cleared before show, so a second call, even one made while the ad is up,
        // runs its start at once instead of reusing the helper.
        interstitialHelper = null;
        if (helper != null) {
            helper.show(activity, start);
        } else {
            start.run();
        }
    }
}
