/*
 * Handles a broadcast; only while the gallery's wallpaperRequested flag is set does it show the
 * success toast and call onWallpaperSet, and otherwise it does nothing.
 */
package com.mivorio.dev421413.app567932;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery80401WallpaperReceiver extends BroadcastReceiver {
	Gallery80401WallpaperReceiver(Gallery80401 owner) {
		gallery = owner;
	}

	public void onReceive(Context context, Intent intent) {
		if (gallery.wallpaperRequested) {
			Toast.makeText(context, R.string.wallpaper_set_successfully,
					Toast.LENGTH_LONG).show();
			gallery.onWallpaperSet();
		}
	}

	final Gallery80401 gallery;
}
