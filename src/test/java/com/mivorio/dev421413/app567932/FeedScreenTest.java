/*
 * Robolectric tests of the feed flow from screen to tables. A FeedServer serving files under
 * stubs/feed acts as the HTTP proxy, the service intent the screen starts is run by hand, and the
 * channel and video tables are read through the content resolver. The tests cover starting the
 * service, filling the list and stamping last_update, two feed screens, recent and forced fetches,
 * duplicates, failed fetches, unique channel links and date round trips.
 */
package com.mivorio.dev421413.app567932;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class FeedScreenTest {
    private FeedServer server;

    @Before
    public void startServer() throws Exception {
        server = new FeedServer(new File("stubs/feed"));
        // Requests the service makes then go to this server instead of the network.
        server.useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so later tests do not send requests to a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static YouTube80404 open() {
        return Robolectric.buildActivity(YouTube80404.class).setup().get();
    }

    /** Runs the next started service on this thread, then delivers its broadcasts. */
    private static Intent runService() {
        // Robolectric only records started services; the intent is taken from that record.
        final Intent intent = app().getNextStartedService();
        assertNotNull("no service started", intent);
        // onHandleIntent is called directly, so the fetch runs synchronously on the test thread
        // instead of on a worker.
        Robolectric.buildService(YouTubeService.class, intent).create().get().onHandleIntent(intent);
        // Delivers the broadcasts the service queued during the run.
        shadowOf(Looper.getMainLooper()).idle();
        return intent;
    }

    private static Cursor query(Uri uri, String where, String... args) {
        return RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, where, args, null);
    }

    private static int count(Uri uri, String where, String... args) {
        final Cursor c = query(uri, where, args);
        try {
            // The cursor is closed even when getCount throws.
            return c.getCount();
        } finally {
            c.close();
        }
    }

    @Test
    public void openingTheScreenStartsTheServiceForItsChannel() {
        final YouTube80404 activity = open();
        final Intent intent = app().getNextStartedService();
        assertNotNull(intent);
        assertEquals(YouTubeService.class.getName(), intent.getComponent().getClassName());
        assertEquals(activity.getString(R.string.youtube_80404_feed_url), intent.getStringExtra("URL"));
        final long channelId = intent.getLongExtra("CHANNEL_ID", -1);
        assertEquals(activity.channelId, channelId);
        assertEquals(1, count(ChannelContract.CONTENT_URI, "_id=? AND link=?", Long.toString(channelId),
                activity.getString(R.string.youtube_80404_feed_url)));
        // Opening the screen must start exactly one fetch.
        assertNull(app().getNextStartedService());
    }

    @Test
    public void aFetchFillsTheListStampsTheChannelAndHidesTheLoadingView() {
        final YouTube80404 activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        runService();

        final ListView list = (ListView) activity.findViewById(R.id.video_list);
        assertEquals(activity.getAdapter(), list.getAdapter());
        // Three rows are expected from the stub feed.
        assertEquals(3, list.getAdapter().getCount());
        // getItem(2) returns the adapter's cursor moved to row 2; the loop rewinds it and reads
        // every title in cursor order.
        final Cursor row = (Cursor) list.getAdapter().getItem(2);
        final StringBuilder titles = new StringBuilder();
        for (row.moveToFirst(); !row.isAfterLast(); row.moveToNext()) {
            titles.append(row.getString(row.getColumnIndexOrThrow("title"))).append('|');
        }
        assertEquals("Morning on the hills|The harbour at noon|Winter lake|", titles.toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());

        final Cursor channel = query(ChannelContract.CONTENT_URI, "_id=?", Long.toString(activity.channelId));
        try {
            assertTrue(channel.moveToFirst());
            final String stamp = channel.getString(channel.getColumnIndexOrThrow("last_update"));
            assertNotNull(stamp);
            // The stamp must be in a form that DateUtils.parseDate reads back.
            assertNotNull(DateUtils.parseDate(stamp));
        } finally {
            channel.close();
        }
    }

    /** A second feed screen, with another channel's feed. */
    public static class OtherFeedScreen extends YouTube80404 {
        @Override
        protected String buildFeedUrl() {
            return "http://www.youtube.com/feeds/videos.xml?channel_id=UCother";
        }
    }

    @Test
    public void aScreenKeepsItsOwnFeedWhenAnotherFeedScreenOpens() {
        final YouTube80404 activity = open();
        final long channelId = activity.channelId;
        // The second screen opens while the first is still alive.
        Robolectric.buildActivity(OtherFeedScreen.class).setup();
        // The next recorded start is run; the first screen must still end its loading, show three
        // videos and keep its channel id after a forced fetch.
        final Intent intent = app().getNextStartedService();
        Robolectric.buildService(YouTubeService.class, intent).create().get().onHandleIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals(3, activity.getAdapter().getCount());
        activity.fetchFeed(true);
        assertEquals(channelId, activity.channelId);
    }

    @Test
    public void aRecentFetchIsNotRepeatedButRefreshForcesOne() {
        open();
        // The first fetch stamps the channel, so the next open sees a recent update.
        runService();

        final YouTube80404 again = open();
        // No service may start for a screen opened right after a fetch.
        assertNull(app().getNextStartedService());

        // The refresh item starts a fetch anyway, for the same channel.
        shadowOf(again).clickMenuItem(R.id.refresh);
        final Intent forced = app().getNextStartedService();
        assertNotNull(forced);
        assertEquals(again.channelId, forced.getLongExtra("CHANNEL_ID", -1));
    }

    @Test
    public void aSecondFetchAddsNoDuplicateVideos() {
        final YouTube80404 activity = open();
        final Intent intent = runService();
        // Running the same intent again hits the update branch of the service's upsert, so the
        // count stays at three.
        Robolectric.buildService(YouTubeService.class, intent).create().get().onHandleIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, count(VideoContract.CONTENT_URI, "channel_id=?", Long.toString(activity.channelId)));
        // Three rows in the whole table, so no video was written under another channel id.
        assertEquals(3, count(VideoContract.CONTENT_URI, null));
    }

    @Test
    public void aFailedFetchStillEndsTheLoadingView() {
        final YouTube80404 activity = open();
        final Intent intent = app().getNextStartedService();
        // The stub server has no feed for this path; the screen's feedUrl and the intent's URL
        // extra are changed together so they keep matching.
        activity.feedUrl = "http://www.youtube.com/feeds/missing.xml?channel_id=UCmivorio80404";
        intent.putExtra("URL", activity.feedUrl);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());

        Robolectric.buildService(YouTubeService.class, intent).create().get().onHandleIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();

        // Any FEED_PROCESSED broadcast counts; the service sends it from its finally block even
        // after the failed fetch.
        boolean processed = false;
        for (Intent sent : app().getBroadcastIntents()) {
            processed |= YouTubeService.ACTION_FEED_PROCESSED.equals(sent.getAction());
        }
        assertTrue(processed);
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        // Nothing was stored, so the list stays empty.
        assertEquals(0, activity.getAdapter().getCount());
    }

    @Test
    public void aLinkInsertedTwiceGivesOneChannel() {
        final ContentValues values = new ContentValues();
        values.put("title", "Feed");
        values.put("link", "http://example.com/feed.xml");
        final Uri first = RuntimeEnvironment.getApplication().getContentResolver().insert(ChannelContract.CONTENT_URI, values);
        final Uri second = RuntimeEnvironment.getApplication().getContentResolver().insert(ChannelContract.CONTENT_URI, values);
        // The second insert must return the first row's URI and add no row for the same link.
        assertEquals(first, second);
        assertEquals(1, count(ChannelContract.CONTENT_URI, "link=?", "http://example.com/feed.xml"));
    }

    @Test
    public void storedDatesReadBackToTheSecond() {
        // Whole seconds, because the stored form is only compared to the second.
        final long before = new Date().getTime() / 1000;
        final Date read = DateUtils.parseDate(DateUtils.getCurrentDate());
        final long after = new Date().getTime() / 1000;
        assertNotNull(read);
        assertTrue(read.getTime() / 1000 >= before && read.getTime() / 1000 <= after);
        // Unparseable text must give null rather than throw.
        assertNull(DateUtils.parseDate("yesterday"));
        assertNull(DateUtils.parseDate(""));
    }
}
