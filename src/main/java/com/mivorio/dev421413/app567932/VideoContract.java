package com.mivorio.dev421413.app567932;

import android.net.Uri;

/**
 * The video table of FeedProvider: _id, channel_id, title, video_id, description, pubdate, thumb.
 */
public final class VideoContract {
	/**
	 * Built on FeedProvider.AUTHORITY, so a change there changes this URI too.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + FeedProvider.AUTHORITY + "/videos");
}
