package com.mivorio.dev421413.app567932;

/**
 * Stand-in for the AdMob ad SDK's banner network (see PlaceholderBannerNetwork).
 */
final class AdMobNetwork extends PlaceholderBannerNetwork {
}
