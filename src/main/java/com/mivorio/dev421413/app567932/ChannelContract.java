package com.mivorio.dev421413.app567932;

import android.net.Uri;

/**
 * The channel table of FeedProvider: _id, title, link, last_update.
 */
public final class ChannelContract {
	/**
	 * The authority and the "channels" path must match those FeedProvider's matcher registers.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + FeedProvider.AUTHORITY + "/channels");
}
