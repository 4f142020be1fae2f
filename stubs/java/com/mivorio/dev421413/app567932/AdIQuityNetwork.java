package com.mivorio.dev421413.app567932;

/**
 * Stand-in for the AdIQuity ad SDK's network, which is never created (see AbsentAdNetwork).
 */
final class AdIQuityNetwork extends AbsentAdNetwork {
}
