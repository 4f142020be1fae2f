/*
 * A photo gallery built on GalleryActivityBase. It supplies a PhotoPagerAdapter over the support
 * fragment manager, a WallpaperSetReceiver bound to itself, and a titles flag that starts true and
 * flips on each toggle.
 */
package com.mivorio.dev421413.app567932;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

public class Gallery80399 extends GalleryActivityBase {
	boolean visible = true;
	int viewerMode = 0;
	private PhotoPagerAdapter adapter;

	@Override
	protected PagerAdapter createAdapter() {
		adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	protected BroadcastReceiver createWallpaperReceiver() {
		return new WallpaperSetReceiver(this);
	}

	@Override
	protected boolean flipTitlesVisible() {
		// Starting from true, the first toggle returns false and hides the titles.
		visible = !visible;
		return visible;
	}

	@Override
	protected Fragment getCachedFragment(int position) {
		// adapter is set by createAdapter, which the base onCreate calls before any page can ask
		// for this.
		return adapter.getCachedFragment(position);
	}
}
