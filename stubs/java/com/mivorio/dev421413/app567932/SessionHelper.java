package com.mivorio.dev421413.app567932;

import android.app.Activity;

/**
 * Stand-in for the app's usage session service, which cannot be had here: init starts no session
 * and sends nothing.
 */
final class SessionHelper {
	static void init(Activity activity) {
	}
}
