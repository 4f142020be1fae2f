/*
 * Playback states; this enum enforces no transitions between them.
 */
package com.mivorio.dev421413.app567932;

enum PlaybackState {
	Stopped,
    Preparing,
    Playing,
    Paused;
}
