/*
 * Names three click behaviours: YouTube content, in-app link, browser link.
 */
package com.mivorio.dev421413.app567932;

public enum ClickAction {
    SHOW_YOUTUBE_CONTENT,

    OPEN_LINK_IN_APP,

    OPEN_LINK_IN_BROWSER
}
