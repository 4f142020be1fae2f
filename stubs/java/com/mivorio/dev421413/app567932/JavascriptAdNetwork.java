package com.mivorio.dev421413.app567932;

/**
 * Stand-in for the JavaScript ad's network, which is never created (see AbsentAdNetwork).
 */
final class JavascriptAdNetwork extends AbsentAdNetwork {
}
