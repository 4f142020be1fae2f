/*
 * Broadcast receiver tied to one gallery that acts on a broadcast only while the gallery's
 * wallpaperRequested flag is set. It then shows a long success toast and calls the gallery's
 * onWallpaperSet.
 */
package com.mivorio.dev421413.app567932;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetReceiver extends BroadcastReceiver {
	final Gallery80399 gallery;
	
	WallpaperSetReceiver(Gallery80399 gallery)
	{
		this.gallery = gallery;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (gallery.wallpaperRequested)
		{	
			// report success
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
		
			// let the gallery react to the new wallpaper
			
			gallery.onWallpaperSet();
		}
	}

}
