/*
 * Five named image actions, declared in this order.
 */
package com.mivorio.dev421413.app567932;

public enum ImageAction {
	Center, Move, Zoom, Layout, Reset
}
