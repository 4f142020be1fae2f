package com.mivorio.dev421413.app567932;

/**
 * Stand-in for the StartApp ad SDK's network, which is never created (see AbsentAdNetwork).
 */
final class StartAppNetwork extends AbsentAdNetwork {
}
