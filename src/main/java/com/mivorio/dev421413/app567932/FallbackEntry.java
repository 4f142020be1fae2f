/*
 * Holds a priority and network name, leaving creation of the interstitial helper to each subclass.
 */
package com.mivorio.dev421413.app567932;

abstract class FallbackEntry {
    final int priority;
    final String networkName;

    public FallbackEntry(int priority, String networkName) {
        this.priority = priority;
        this.networkName = networkName;
    }

    abstract InterstitialHelperBase createHelper();
}
