package com.mivorio.dev421413.app567932;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the child views for the purpose of caching them to avoid
 * expensive calls to findViewById().
 *
 */
final class DashboardViewHolder
{
	TextView titleView = null;
	TextView subtitleView = null;
	ImageView thumbnailView = null;
	/**
	 * Defaults to 0 and is never assigned by DashboardListAdapter.
	 */
	int index = 0;
}
