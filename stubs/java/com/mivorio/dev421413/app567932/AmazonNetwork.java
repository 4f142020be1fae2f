package com.mivorio.dev421413.app567932;

/**
 * Stand-in for the Amazon ad SDK's network, which is never created (see AbsentAdNetwork).
 */
final class AmazonNetwork extends AbsentAdNetwork {
}
