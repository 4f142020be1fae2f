package com.mivorio.dev421413.app567932;

/**
 * Stand-in for the MobPartner ad SDK's network, which is never created (see AbsentAdNetwork).
 */
final class MobPartnerNetwork extends AbsentAdNetwork {
}
