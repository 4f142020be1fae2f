package com.mivorio.dev421413.app567932;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in base for the ad SDKs that AdNetworkManager picks: no ad server is reachable here, so
 * the network shows a plain placeholder banner and, as an SDK does when no ad comes, asks its host
 * for the fallback network.
 */
abstract class PlaceholderBannerNetwork extends SlideInView {
	@Override
	protected final boolean shouldShow() {
		return true;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.ad_placeholder_banner;
	}

	@Override
	protected final boolean bindView(Activity activity, View slideInView) {
		host.showFallbackNetwork(activity, slideInView);
		return true;
	}
}
