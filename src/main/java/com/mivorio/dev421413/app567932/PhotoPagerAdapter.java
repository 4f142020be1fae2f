/*
 * Pages through the gallery's photos, one PhotoViewerFragment per entry in the photo file array
 * resource. getCount and getItem read the string arrays again on each call, so the titles and
 * captions arrays must be at least as long as the files array. instantiateItem records each
 * fragment under its position through a weak reference and destroyItem clears it.
 * getCachedFragment then lets callers reach the live fragment for a page without keeping it alive.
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

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
	final Gallery80399 gallery;
	private Map<Integer,WeakReference<Fragment>> fragmentRefs = new HashMap<Integer,WeakReference<Fragment>>();
	
	public PhotoPagerAdapter(Gallery80399 gallery, FragmentManager fm)
	{
		super(fm);
		
		this.gallery = gallery;
	}
	
	public final Fragment getCachedFragment(final int position) {
		final WeakReference<Fragment>		ref = fragmentRefs.get(position);
		if (ref != null)
		{
			// Returns null once the page was destroyed or its fragment was garbage collected.
			return ref.get();
		}
		return null;
	}
	
	@Override
	public final void destroyItem(final ViewGroup container, final int position, final Object object) {
		super.destroyItem(container, position, object);
		// Only the referent is cleared, and the map entry stays until instantiateItem replaces it
		// for the same position.
		final WeakReference<Fragment>		ref = fragmentRefs.get(position);
		if (ref != null)
		{
			ref.clear();
		}
	}

	@Override
	public final int getCount() {
		// Not cached, so a change to the array resource shows up on the next call.
		return this.gallery.getResources().getStringArray(R.array.Gallery80399_photo_files).length;
	}

	@Override
	public final Fragment getItem(int position) {
		Fragment result = null;
		
		Resources res = gallery.getResources();
		if (res != null)
		{
			String[] files = res.getStringArray(R.array.Gallery80399_photo_files);
			String[] titles = res.getStringArray(R.array.Gallery80399_photo_titles);
			String[] captions = res.getStringArray(R.array.Gallery80399_photo_captions);
			
			if (files != null && titles != null && captions != null)
			{			
				// The file name gets a fixed folder prefix, and the fragment takes the gallery's
				// visible flag and viewer mode as they stand when the page is created, so later
				// changes to them don't reach existing pages.
				result = PhotoViewerFragment.newInstance("Gallery80399/gallery_567932_421413_80399/" + files[position], titles[position], captions[position], gallery.visible, this.gallery.viewerMode);
			}
		}
		
		return result;
	}
	
	@Override
	public final Object instantiateItem(final ViewGroup container, final int position) {
		final Object		result = super.instantiateItem(container, position);
		
		if (result != null)
		{
			// The cast relies on getItem producing only PhotoViewerFragment instances.
			final PhotoViewerFragment	frag = (PhotoViewerFragment) result;
			
			final WeakReference<Fragment>		ref = fragmentRefs.get(position);
			if (ref != null)
			{
				ref.clear();
			}
			
			fragmentRefs.put(position, new WeakReference<Fragment>(frag));
		}
		
		return result;
	}
}
