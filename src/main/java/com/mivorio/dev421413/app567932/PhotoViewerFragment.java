/*
 * One pager page, which keeps its photo path, title, caption, initial titles state and viewer
 * option in the fragment arguments. onCreateView inflates the page, fills in the texts and sets
 * the panel without animation. It then asks ImageLoader for the photo, which comes at once from
 * the cache or later through onLoaded. A tap on the photo asks the gallery activity to toggle the
 * titles, and that comes back as an animated setTitlesVisible on each page the pager still holds.
 */
package com.mivorio.dev421413.app567932;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One gallery page: the photo, zoomable, with its title and caption on a sliding panel.
 */
public class PhotoViewerFragment extends Fragment implements BitmapCallback, View.OnClickListener {
	private static final String ARG_PATH = "path";
	private static final String ARG_TITLE = "title";
	private static final String ARG_CAPTION = "caption";
	private static final String ARG_VISIBLE = "visible";
	private static final String ARG_VIEWER_OPTION = "viewerOption";

	private ImageViewTouch photoView;
	private SlidingPanel titlesPanel;

	public static PhotoViewerFragment newInstance(String path, String title, String caption,
			boolean visible, int viewerOption) {
		// The values go in arguments rather than fields because the platform recreates fragments
		// with the no-argument constructor and restores only their arguments.
		final Bundle args = new Bundle();
		args.putString(ARG_PATH, path);
		args.putString(ARG_TITLE, title);
		args.putString(ARG_CAPTION, caption);
		args.putBoolean(ARG_VISIBLE, visible);
		args.putInt(ARG_VIEWER_OPTION, viewerOption);

		final PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final Bundle args = getArguments();
		final View page = inflater.inflate(R.layout.photo_page, container, false);

		photoView = (ImageViewTouch) page.findViewById(R.id.photo);
		photoView.setOnClickListener(this);

		((TextView) page.findViewById(R.id.photo_title)).setText(args.getString(ARG_TITLE));
		((TextView) page.findViewById(R.id.photo_caption)).setText(args.getString(ARG_CAPTION));
		titlesPanel = (SlidingPanel) page.findViewById(R.id.titles_panel);
		// The panel is set without animation, since the page is only just being built.
		titlesPanel.setPanelVisible(args.getBoolean(ARG_VISIBLE), false);

		// A cached photo comes back at once; otherwise onLoaded gets it later.
		final BitmapDrawable cached = ImageLoader.create(getActivity()).load(getPhotoPath(), this);
		if (cached != null) {
			onLoaded(cached);
		}
		return page;
	}

	public void onLoaded(BitmapDrawable drawable) {
		// A null matrix shows the photo fitted, with no zoom. If the view has no size yet,
		// ImageViewTouchBase keeps the photo until the first layout.
		photoView.setImageDrawable(drawable, null, false);
	}

	public void onClick(View view) {
		((GalleryActivityBase) getActivity()).toggleTitles();
	}

	final void setTitlesVisible(boolean visible) {
		// titlesPanel is null until onCreateView has run, for example on a page the adapter holds
		// but has not built yet.
		if (titlesPanel != null) {
			titlesPanel.setPanelVisible(visible, true);
		}
	}

	final String getPhotoPath() {
		// This is an asset path, which the gallery opens with the asset manager when setting the
		// wallpaper.
		return getArguments().getString(ARG_PATH);
	}
}
