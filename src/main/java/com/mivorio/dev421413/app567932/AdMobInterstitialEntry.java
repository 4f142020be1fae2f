package com.mivorio.dev421413.app567932;

/**
 * Fallback entry that creates an AdMob interstitial helper.
 */
final class AdMobInterstitialEntry extends FallbackEntry {

    /**
     * The priority and network name are stored unchanged by FallbackEntry.
     */
    AdMobInterstitialEntry(int priority, String networkName) {
        super(priority, networkName);
    }

    @Override
    final InterstitialHelperBase createHelper() {
        // Each call makes a new helper with the same ad unit id string.
        return new AdMobInterstitialHelper("YOUR_AD_UNIT_ID");
    }
}
