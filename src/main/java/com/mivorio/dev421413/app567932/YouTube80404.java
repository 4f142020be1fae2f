/*
 * Provides YouTubeActivityBase with its layout, list, adapter slot, loading view, feed URL and
 * home-as-up rule, as overridden hooks.
 */
package com.mivorio.dev421413.app567932;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/**
 * The video feed screen.
 */
public class YouTube80404 extends YouTubeActivityBase {
	/**
	 * Null until setAdapter is called.
	 */
	private VideoAdapter adapter;
	private final HomeUpPolicy homeUpPolicy = new HomeUpPolicy();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base class looks up the list and contentLayout in its onCreate.
		setContentView(R.layout.youtube_80404);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getItemLayout() {
		return R.layout.youtube_80404_item;
	}

	@Override
	protected ListView getListView() {
		return (ListView) findViewById(R.id.video_list);
	}

	@Override
	protected VideoAdapter getAdapter() {
		return adapter;
	}

	@Override
	protected void setAdapter(VideoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected void hideLoadingView() {
		findViewById(R.id.loading).setVisibility(View.GONE);
	}

	@Override
	protected void clearFeedData() {
		// Before setAdapter there is nothing to clear; swapping in a null cursor empties the list.
		if (adapter != null) {
			adapter.swapCursor(null);
		}
	}

	@Override
	protected String buildFeedUrl() {
		return getString(R.string.youtube_80404_feed_url);
	}

	@Override
	protected boolean isHomeUpEnabled() {
		// Decided by HomeUpPolicy from the home_as_up_policy string resource.
		return homeUpPolicy.shouldUseHomeAsUp(this, getString(R.string.home_as_up_policy));
	}
}
