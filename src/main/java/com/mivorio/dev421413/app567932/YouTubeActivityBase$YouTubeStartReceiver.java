package com.mivorio.dev421413.app567932;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the loading indicator when the service announces a fetch for the current feed URL.
 */
public class YouTubeActivityBase$YouTubeStartReceiver extends BroadcastReceiver {
	
	final YouTubeActivityBase activity;
	
	public YouTubeActivityBase$YouTubeStartReceiver(YouTubeActivityBase activity) {
		this.activity = activity;
	}

    @Override
    public void onReceive(Context context, Intent intent) {
    	String feedUrl = intent.getStringExtra("URL");
		// A broadcast without a URL, or with another feed's URL, is ignored.
		if ((feedUrl != null) && feedUrl.equals(activity.feedUrl)) {
			activity.showLoading();
		}
    }
}
