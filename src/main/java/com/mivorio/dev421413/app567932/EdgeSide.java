/*
 * Three edge values: no edge, the left edge or the right edge.
 */
package com.mivorio.dev421413.app567932;

enum EdgeSide {
	NONE, LEFT, RIGHT
}
