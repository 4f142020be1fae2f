/*
 * A base activity for screens that list the videos of one feed, stored through content providers
 * and refreshed by YouTubeService. fetchFeed finds or inserts the channel row for feedUrl and sets
 * channelId. It refreshes when the last update is more than five minutes old or the refresh is
 * forced, and then starts the service. Two broadcast receivers toggle the refresh spinner. The
 * response receiver reloads the video cursor, swaps it into the adapter and stamps the channel's
 * last_update. onPause unregisters both receivers and stops the service, and onResume registers
 * them again and rechecks the feed.
 */
package com.mivorio.dev421413.app567932;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.Calendar;
import java.util.Date;

public abstract class YouTubeActivityBase extends SherlockActivity {

	private YouTubeStartReceiver startReceiver;
	private YouTubeResponseReceiver responseReceiver;

	protected abstract int getItemLayout();
	protected abstract ListView getListView();
	protected abstract VideoAdapter getAdapter();
	protected abstract void setAdapter(VideoAdapter adapter);
	protected abstract void hideLoadingView();	
	protected abstract void clearFeedData();
	protected abstract String buildFeedUrl();
	protected abstract boolean isHomeUpEnabled();
	
	/**
	 * This screen's feed URL. Both receivers compare incoming URLs against it.
	 */
	String feedUrl;
	/**
	 * This is set when a spinner is requested before the menu exists, so onCreateOptionsMenu can
	 * show it once the refresh item is found.
	 */
	private boolean refreshPending;
	private MenuItem refreshMenuItem;
	/**
	 * -1 means no theme chosen yet, and onCreate then resolves one through ActionBarHelper.
	 */
	int themeId = -1;
	Cursor cursor = null;
	/**
	 * This is the channel row id for this feed. fetchFeed sets it and loadCursor filters videos by
	 * it, so it stays -1 until a channel row is read.
	 */
	long channelId = -1;

	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		feedUrl = buildFeedUrl();
				
		if (themeId == -1) {
			themeId = ActionBarHelper.getThemeId(this);
		}

		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ActionBarHelper.setupActionBar(ab, false, isHomeUpEnabled());
			ActionBarHelper.applyTheme(this, ab, themeId);
		}
		
		registerStartReceiver();
		
		// This runs before loadCursor because it fills channelId, which the video query filters
		// on.
		fetchFeed(false);

		if (feedUrl != null && !feedUrl.equals("")) {
			loadCursor();
			
			// Create an adapter for the listview
			setAdapter(new VideoAdapter(this, cursor, getListView(), getItemLayout()));
		}
		
		ActivityLifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout));

        SessionHelper.init(this);		
    }

    
	@Override
	protected void onStart() {
		super.onStart();
		
		ActivityLifecycleHelper.onStart(this);
		
		ActionBar ab = getSupportActionBar();
		ActionBarHelper.updateActionBar(ab, themeId);
	}

	
	@Override
	protected void onStop() {
		super.onStop();
		
		ActivityLifecycleHelper.onStop(this);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		
		ActivityLifecycleHelper.onResume(this);
		
		// onPause drops the start receiver, so it is registered again here; the null check inside
		// makes the earlier call from onCreate harmless.
		registerStartReceiver();
		
		// Right after onCreate this is a second call; it does nothing while the first call's fetch
		// is pending, because responseReceiver is then non-null.
		this.fetchFeed(false);
	}
		
	
	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onPause(this);
		
		super.onPause();

		if (this.startReceiver != null) {
			unregisterReceiver(this.startReceiver);
			this.startReceiver = null;
		}
		
		unregisterResponseReceiver();
		
		this.hideLoading();
		
		// The response receiver is gone, so an interrupted fetch never writes last_update, which
		// stays empty; the next fetchFeed then sees no date and refreshes.
		stopService(new Intent(this, YouTubeService.class));
	}

	
	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		
		super.onDestroy();
	}
	
	
	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onBackPressed(this);
		
		super.onBackPressed();
	}

	
	private void registerStartReceiver() {
		if (this.startReceiver == null) {
			IntentFilter startFilter = new IntentFilter("com.mivorio.dev421413.app567932.intent.action.FEED_STARTING");
			startFilter.addCategory(Intent.CATEGORY_DEFAULT);
			this.startReceiver = new YouTubeStartReceiver(this);
			registerReceiver(this.startReceiver, startFilter);
		}
	}
	
	
	final void loadCursor() {
		ContentResolver cc = this.getContentResolver();

		final String[] PROJECTION = new String[] { 
				"_id", 
				"title",
				"video_id",
				"description",
				"pubdate",
				"thumb"
		};

		final String WHERE = "channel_id = ?";
		final String[] WHERE_ARGS = new String[] { Long.toString(this.channelId) };

		// The old cursor is released from activity management before it is replaced, so the
		// activity stops tracking a cursor it no longer uses.
		if (cursor != null) {
			this.stopManagingCursor(cursor);
			cursor.deactivate();
			cursor = null;
		}

		cursor = cc.query(VideoContract.CONTENT_URI, PROJECTION, WHERE, WHERE_ARGS,
		        null);

		this.startManagingCursor(cursor);

		cursor.getCount();
	}

	
	// Refresh the feed unless the stored channel was updated recently
	public final void fetchFeed(boolean forceUpdate) { 
		// A non-null responseReceiver means a fetch is already in flight, so only one runs at a
		// time; a null or empty URL disables fetching entirely.
		if (responseReceiver == null && feedUrl != null && ! feedUrl.equals("")) {		    
		    ContentResolver cc = this.getContentResolver();

			// Check to see if this channel already exists and if it needs to be refreshed (updated more than five minutes ago)
			boolean shouldUpdate = false;

			// Create a value for the feed
			ContentValues values = new ContentValues();
			values.put("title", feedUrl);
			values.put("link", feedUrl);

			// Create a URI for inserting the value and go do it
			Uri insertUri = cc.insert(ChannelContract.CONTENT_URI, values);
			String nowTime = DateUtils.getCurrentDate();

			// Now we should have a cursor for the record
			Cursor channelCursor = cc.query(insertUri, null, null, null, null);

			if (channelCursor != null && channelCursor.moveToFirst()) {
				// channelId is parsed from the trailing id of the URI returned by the insert.
				this.channelId = ContentUris.parseId(insertUri);

				// Get the channel's last updated time
				if (!forceUpdate) {
					String oldDate = channelCursor.getString(channelCursor.getColumnIndexOrThrow("last_update"));

					if (oldDate != null && ! oldDate.equals("")) {
						Date dateFrom = DateUtils.parseDate(oldDate);

						if (dateFrom != null) {
							Calendar cal = Calendar.getInstance();
							cal.setTime(dateFrom);
							// This adds five minutes to the last update. For example, a last
							// update at minute 0 gives minute 5, so a check at minute 3 compares
							// positive and skips, while one at minute 6 compares negative and
							// refreshes.
							cal.add(Calendar.MINUTE, 5);
							dateFrom = cal.getTime();

							Date dateTo = DateUtils.parseDate(nowTime);
							// If the current time fails to parse, this stays -1 and forces a
							// refresh.
							int compareResult = -1;
							if (dateFrom != null && dateTo != null) {
								compareResult = dateFrom.compareTo(dateTo);
							}

							shouldUpdate = compareResult < 0;
						} else {
							shouldUpdate = true;
						}
					} else {
						// No last update date, so refresh.
						shouldUpdate = true;
					}
				} else {
					shouldUpdate = true;
				}

				channelCursor.close();
			}

			// If the channel row could not be read, shouldUpdate stays false and nothing is
			// fetched.
			if (shouldUpdate) {

				if (!forceUpdate) {
					// A forced refresh skips clearFeedData, so the subclass keeps whatever it
					// shows while the reload runs.
					clearFeedData();
				}

				IntentFilter filter = new IntentFilter("com.mivorio.dev421413.app567932.intent.action.FEED_PROCESSED");
				filter.addCategory(Intent.CATEGORY_DEFAULT);
				this.responseReceiver = new YouTubeResponseReceiver(this);
				// The receiver is registered before the service starts, so the completion
				// broadcast cannot arrive unheard.
				registerReceiver(this.responseReceiver, filter);

				// Clear the channel's last update time
				ContentValues updateValues = new ContentValues();
				updateValues.put("last_update", "");
				// The timestamp is emptied so an unfinished fetch leaves no date behind and forces
				// the next check to refresh; only the response receiver writes a new time.
				cc.update(ChannelContract.CONTENT_URI, updateValues, "_id=?", new String[] { "" + this.channelId });

				// This will start the YouTubeService class to retrieve the feed.
				// When done and the data is in the database the service will send
				// a broadcast to notify this activity to load it.
				Intent serviceIntent = new Intent(this, YouTubeService.class);
				serviceIntent.putExtra("URL", feedUrl);
				serviceIntent.putExtra("CHANNEL_ID", this.channelId);
				serviceIntent.putExtra("REMOVE_ITEMS_NOT_IN_FEED", false);
				startService(serviceIntent);
			} else {
				this.unregisterResponseReceiver();
			}
		}
	}
	

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
			case 0:
				// Dialog id 0 is built by DialogFactory, and every other id goes to the framework.
				dialog = DialogFactory.createDialog(this); 
				break;
					
			default:
				dialog = super.onCreateDialog(id);
				break; 
		}
		
		return dialog; 
	}
	
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		ActionBarHelper.inflateMenu(this.getSupportMenuInflater(), menu);
   
        this.refreshMenuItem = menu.findItem(R.id.refresh);
        // This shows a spinner that showLoading requested before the menu was created.
        if (this.refreshPending) {
        	showLoading();
        }
        
        return super.onCreateOptionsMenu(menu);
    }

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.refresh:
        	// The menu refresh passes forceUpdate, which skips the five-minute check, though it is
        	// still ignored while a fetch is pending.
        	fetchFeed(true);
        	return true;
		default:
			if (!ActionBarHelper.handleMenuItem(this, item)) {
				return super.onOptionsItemSelected(item);
			}
			return true;
        }
    }
	
	
	protected final void unregisterResponseReceiver() {
		if (this.responseReceiver != null) {
			unregisterReceiver(this.responseReceiver);
			this.responseReceiver = null;
		}
	}

	
	/**
	 * Without a menu item the request is only recorded in refreshPending, and onCreateOptionsMenu
	 * applies it later.
	 */
	protected final void showLoading() {
		if (this.refreshMenuItem != null) {
			this.refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
			this.refreshPending = false;
		} else {
			this.refreshPending = true;
		}
	}
	
	
	protected final void hideLoading() {
		if (this.refreshMenuItem != null) {
			this.refreshMenuItem.setActionView(null);
		}
		
		this.hideLoadingView();

		this.refreshPending = false;
	}

	/**
	 * This shows the spinner when a fetch for this screen's URL starts, even one this activity did
	 * not launch; other URLs are ignored.
	 */
	static class YouTubeStartReceiver extends BroadcastReceiver {

		final YouTubeActivityBase activity;

		YouTubeStartReceiver(YouTubeActivityBase activity) {
			this.activity = activity;
		}

	    @Override
	    public void onReceive(Context context, Intent intent) {
	    	String feedUrl = intent.getStringExtra("URL");
			if ((feedUrl != null) && feedUrl.equals(activity.feedUrl)) {
				activity.showLoading();
			}
	    }
	}

	static class YouTubeResponseReceiver extends
			BroadcastReceiver {

		final YouTubeActivityBase activity;

		YouTubeResponseReceiver(YouTubeActivityBase activity) {
			this.activity = activity;
		}


		@Override
		public void onReceive(Context context, Intent intent) {
			final String feedUrl = intent.getStringExtra ("URL");
			final boolean bStarting = intent.getBooleanExtra("STARTING", false);

			// Any intent with the starting action shows the spinner whatever its URL, though the
			// filter registered in fetchFeed admits only FEED_PROCESSED.
			if (intent.getAction().equals("com.mivorio.dev421413.app567932.intent.action.FEED_STARTING")){
				activity.showLoading();
			} else if ((feedUrl != null) && feedUrl.equals(activity.feedUrl)) {
				// The STARTING extra defaults to false, so a processed broadcast without it counts
				// as completion.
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
					// Unregistering clears responseReceiver, which lets the next fetchFeed call
					// run.
					activity.unregisterResponseReceiver();

					// Update the last successfully retrieved date/time on the channel
					String nowTime = DateUtils.getCurrentDate();

					ContentResolver cc = activity.getContentResolver();
					ContentValues values = new ContentValues();
					values.put("last_update", nowTime);
					// The time is written only after a completed fetch, so the five-minute window
					// in fetchFeed counts from the last success.
					cc.update(ChannelContract.CONTENT_URI, values, "_id=?", new String[] { "" + activity.channelId });
				}
			}
		}
	}
}
