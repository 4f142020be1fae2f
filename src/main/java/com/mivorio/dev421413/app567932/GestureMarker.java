package com.mivorio.dev421413.app567932;

/**
 * Marker interface.
 */
public interface GestureMarker {

}
