/*
 * Builds an alert with the app name as title, a fixed message, and an OK button whose null
 * listener just dismisses it.
 */
package com.mivorio.dev421413.app567932;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * The feed screen's dialog 0.
 */
final class DialogFactory {
	static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(R.string.feed_dialog_message)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
