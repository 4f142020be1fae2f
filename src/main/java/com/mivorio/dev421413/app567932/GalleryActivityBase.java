package com.mivorio.dev421413.app567932;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * What the photo galleries share: a pager of photo pages, the titles toggle and the wallpaper
 * menu. Each gallery supplies its own adapter, receiver and titles flag.
 */
public abstract class GalleryActivityBase extends SherlockFragmentActivity {
	/**
	 * True while a wallpaper set from this gallery is under way. onWallpaperSet, or a failed read,
	 * clears it.
	 */
	boolean wallpaperRequested = false;
	private ViewPager pager;
	private BroadcastReceiver wallpaperReceiver;

	protected abstract PagerAdapter createAdapter();
	protected abstract BroadcastReceiver createWallpaperReceiver();
	/**
	 * Flips the gallery's titles flag and returns its new value.
	 */
	protected abstract boolean flipTitlesVisible();
	protected abstract Fragment getCachedFragment(int position);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);

		pager = (ViewPager) findViewById(R.id.pager);
		// Subclasses keep their adapter field from this call, which runs before
		// createWallpaperReceiver.
		pager.setAdapter(createAdapter());

		wallpaperReceiver = createWallpaperReceiver();
		// Registered here and unregistered in onDestroy. Without the pair, unregisterReceiver
		// throws IllegalArgumentException.
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(wallpaperReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.gallery, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.set_wallpaper) {
			setCurrentPhotoAsWallpaper();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Called when a photo is tapped: opens or closes the titles of every page still held.
	 */
	final void toggleTitles() {
		final boolean visible = flipTitlesVisible();
		// The gallery adapters read their photo list from resources on every getCount.
		final int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			final Fragment fragment = getCachedFragment(i);
			// Pages the adapter doesn't hold give null and are skipped.
			if (fragment != null) {
				((PhotoViewerFragment) fragment).setTitlesVisible(visible);
			}
		}
	}

	private void setCurrentPhotoAsWallpaper() {
		final Fragment fragment = getCachedFragment(pager.getCurrentItem());
		// With no page held for the current item, nothing is set and the flag stays false.
		if (fragment == null) {
			return;
		}
		// Set before the platform broadcasts the change, so the receiver reports it.
		wallpaperRequested = true;
		try {
			// The photo path is opened as an asset path.
			final InputStream in = getAssets().open(((PhotoViewerFragment) fragment).getPhotoPath());
			try {
				WallpaperManager.getInstance(this).setStream(in);
			} finally {
				// The stream is closed whether or not setStream succeeds.
				in.close();
			}
		} catch (IOException ex) {
			// A failed read or set brings no broadcast, so the flag is cleared here instead.
			wallpaperRequested = false;
		}
	}

	void onWallpaperSet() {
		wallpaperRequested = false;
	}
}
