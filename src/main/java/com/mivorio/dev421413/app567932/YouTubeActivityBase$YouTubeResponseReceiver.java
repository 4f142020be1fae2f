package com.mivorio.dev421413.app567932;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

/**
 * Registered only while a fetch is running. It reloads the list and stamps the channel when the
 * service finishes.
 */
public class YouTubeActivityBase$YouTubeResponseReceiver extends
		BroadcastReceiver {
		
	final YouTubeActivityBase activity;
	
	public YouTubeActivityBase$YouTubeResponseReceiver(YouTubeActivityBase activity) {
		this.activity = activity;
	}

	
	@Override
	public void onReceive(Context context, Intent intent) {
		final String feedUrl = intent.getStringExtra ("URL");
		final boolean bStarting = intent.getBooleanExtra("STARTING", false);

		// The start action is handled without checking the URL.
		if (intent.getAction().equals("com.mivorio.dev421413.app567932.intent.action.FEED_STARTING")){
			activity.showLoading();
		} else if ((feedUrl != null) && feedUrl.equals(activity.feedUrl)) {
			if (bStarting) {
				activity.showLoading();
			} else {
				activity.hideLoading();
				
				// Reload the cursor to get any changes since we retrieved the feed
				activity.loadCursor();
				// And update the adapter
				VideoAdapter adapter = activity.getAdapter();
				if (adapter != null) {
					adapter.changeCursor(activity.cursor);
					adapter.notifyDataSetChanged();
				}
				// Unregistering clears the in-progress marker, so fetchFeed may start again.
				activity.unregisterResponseReceiver();
				
				// Update the last successfully retrieved date/time on the channel
				String nowTime = DateUtils.getCurrentDate();
				
				ContentResolver cc = activity.getContentResolver();
				ContentValues values = new ContentValues();
				values.put("last_update", nowTime);
				// This timestamp feeds the five-minute check in fetchFeed. It is written only
				// after a completed fetch.
				cc.update(ChannelContract.CONTENT_URI, values, "_id=?", new String[] { "" + activity.channelId });
			}
		}
	}
}
