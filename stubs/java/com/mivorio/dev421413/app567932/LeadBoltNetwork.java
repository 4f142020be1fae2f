package com.mivorio.dev421413.app567932;

/**
 * Stand-in for the LeadBolt ad SDK's banner network (see PlaceholderBannerNetwork).
 */
final class LeadBoltNetwork extends PlaceholderBannerNetwork {
}
