/*
 * A photo gallery built on GalleryActivityBase. It supplies its own pager adapter over the support
 * fragment manager, a wallpaper receiver bound to itself, and a titles flag that starts true and
 * flips on each toggle.
 */
package com.mivorio.dev421413.app567932;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

public class Gallery80401 extends GalleryActivityBase {
	boolean titlesVisible = true;
	int viewerOption = 0;
	private Gallery80401PagerAdapter adapter;

	@Override
	protected PagerAdapter createAdapter() {
		adapter = new Gallery80401PagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	protected BroadcastReceiver createWallpaperReceiver() {
		return new Gallery80401WallpaperReceiver(this);
	}

	@Override
	protected boolean flipTitlesVisible() {
		// Starting from true, the first toggle returns false and hides the titles.
		titlesVisible = !titlesVisible;
		return titlesVisible;
	}

	@Override
	protected Fragment getCachedFragment(int position) {
		// adapter is set by createAdapter, which the base onCreate calls before this can run.
		return adapter.getCachedFragment(position);
	}
}
