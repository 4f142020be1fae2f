/*
 * Supplies the pager one photo fragment per entry in the gallery's file array, using the same
 * index into the title and caption arrays. The base adapter calls getItem to build a page and
 * instantiateItem on attach; instantiateItem records each fragment weakly by position, destroyItem
 * clears that record, and getCachedFragment reads it back without keeping the fragment alive.
 */
package com.mivorio.dev421413.app567932;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery80401PagerAdapter extends FragmentStatePagerAdapter {
	private Map<Integer, WeakReference<Fragment>> fragments = new HashMap<Integer, WeakReference<Fragment>>();
	final Gallery80401 gallery;

	public Gallery80401PagerAdapter(Gallery80401 owner,
			FragmentManager fragmentmanager) {
		super(fragmentmanager);
		gallery = owner;
	}

	/**
	 * Null when the position was never instantiated or its reference was cleared or collected.
	 */
	public Fragment getCachedFragment(int pos) {
		WeakReference<Fragment> weakfragment = fragments.get(pos);
		if (weakfragment == null) {
			return null;
		} else {
			return weakfragment.get();
		}
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		WeakReference<Fragment> weakfragment = fragments.get(position);
		if (weakfragment != null) {
			weakfragment.clear();
		}
	}

	/**
	 * The file array's length sets the count, so the title and caption arrays must be at least as
	 * long.
	 */
	public int getCount() {
		return gallery.getResources().getStringArray(
				R.array.Gallery80401_photo_files).length;
	}

	public Fragment getItem(int position) {
		Fragment result = null;
		Resources res = gallery.getResources();
		if (res != null) {
			String[] photoFiles = res
					.getStringArray(R.array.Gallery80401_photo_files);
			String[] photoTitles = res
					.getStringArray(R.array.Gallery80401_photo_titles);
			String[] photoCaptions = res
					.getStringArray(R.array.Gallery80401_photo_captions);

			if (photoFiles != null && photoTitles != null
					&& photoCaptions != null) {
				// Each path is the fixed gallery folder plus the file name at this position.
				String path = "Gallery80401/gallery_567932_421413_80401/"
						+ photoFiles[position];
				result = PhotoViewerFragment.newInstance(path, photoTitles[position],
						photoCaptions[position], gallery.titlesVisible, gallery.viewerOption);
			}
		}
		return result;
	}

	public Object instantiateItem(ViewGroup container, int position) {
		Object result;

		result = super.instantiateItem(container, position);
		if (result != null) {
			// The cast requires every page object to be a PhotoViewerFragment.
			PhotoViewerFragment fragment = (PhotoViewerFragment) result;
			WeakReference<Fragment> weakfragment = fragments.get(position);
			if (weakfragment != null) {
				weakfragment.clear();
			}
			weakfragment = new WeakReference<Fragment>(fragment);
			fragments.put(position, weakfragment);
		}

		return result;
	}
}
