package com.mivorio.dev421413.app567932;

import android.app.Activity;

/**
 * Stand-in for the AdMob SDK's interstitial: no ad server is reachable here, so it never has an
 * ad and is done at once.
 */
final class AdMobInterstitialHelper extends InterstitialHelperBase {
	final String adUnitId;

	AdMobInterstitialHelper(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	@Override
	final void show(Activity activity, Runnable whenDone) {
		whenDone.run();
	}
}
