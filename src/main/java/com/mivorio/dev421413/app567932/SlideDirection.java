/*
 * Lists the slide directions a view can take, plus NONE.
 */
package com.mivorio.dev421413.app567932;

public enum SlideDirection {
    NONE,
    DOWN,
    UP
}
