/*
 * Handles one feed fetch per start intent, one intent at a time, on the IntentService worker
 * thread. It downloads the Atom feed at the URL extra and parses each entry into ContentValues. It
 * then upserts those values into the video table under the channel id extra and optionally deletes
 * that channel's videos that are missing from the feed. The start and end broadcasts both carry
 * the URL.
 */
package com.mivorio.dev421413.app567932;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches a channel's video feed (Atom) and stores its entries in the video table, announcing the
 * start and the end of the fetch by broadcast.
 */
public class YouTubeService extends IntentService {
	static final String ACTION_FEED_STARTING = "com.mivorio.dev421413.app567932.intent.action.FEED_STARTING";
	static final String ACTION_FEED_PROCESSED = "com.mivorio.dev421413.app567932.intent.action.FEED_PROCESSED";

	public YouTubeService() {
		super("YouTubeService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		final String feedUrl = intent.getStringExtra("URL");
		// -1 when the extra is missing, and that value is then stored as channel_id.
		final long channelId = intent.getLongExtra("CHANNEL_ID", -1);
		final boolean removeItemsNotInFeed = intent.getBooleanExtra("REMOVE_ITEMS_NOT_IN_FEED", false);

		// The URL extra lets each receiver tell which feed the broadcast belongs to.
		sendBroadcast(new Intent(ACTION_FEED_STARTING).putExtra("URL", feedUrl));
		try {
			storeVideos(channelId, fetchFeed(feedUrl), removeItemsNotInFeed);
		} catch (IOException ex) {
			// A failed fetch leaves the stored videos as they are.
		} catch (XmlPullParserException ex) {
			// So does a feed that cannot be parsed.
		} finally {
			// Sent also after a failure, so that the screen stops its spinner.
			sendBroadcast(new Intent(ACTION_FEED_PROCESSED).putExtra("URL", feedUrl).putExtra("STARTING", false));
		}
	}

	/**
	 * Reads the feed's entries, each as the video table's values without channel_id.
	 */
	private static List<ContentValues> fetchFeed(String feedUrl) throws IOException, XmlPullParserException {
		final HttpURLConnection connection = (HttpURLConnection) new URL(feedUrl).openConnection();
		try {
			// Any status other than 200 becomes an IOException, which onHandleIntent catches.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + feedUrl);
			}
			// The nested finally blocks close the stream before disconnecting, whether parsing
			// returns or throws.
			final InputStream in = connection.getInputStream();
			try {
				return parseFeed(in);
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}

	private static List<ContentValues> parseFeed(InputStream in) throws IOException, XmlPullParserException {
		final XmlPullParser parser = Xml.newPullParser();
		// With namespaces on, getName gives the local name, so prefixed elements such as videoId
		// and thumbnail match without their prefix.
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(in, null);

		final List<ContentValues> videos = new ArrayList<ContentValues>();
		ContentValues video = null;
		// A continue below still runs parser.next(), so skipping an element never stalls the loop.
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			// An entry is kept when its end tag closes a started entry; video is then reset, so
			// elements between entries are ignored.
			if (event == XmlPullParser.END_TAG && parser.getName().equals("entry") && video != null) {
				videos.add(video);
				video = null;
			} else if (event == XmlPullParser.START_TAG) {
				final String name = parser.getName();
				if (name.equals("entry")) {
					video = new ContentValues();
				} else if (video == null) {
					continue;
				} else if (name.equals("videoId")) {
					video.put("video_id", parser.nextText());
				} else if (name.equals("title") && parser.getDepth() == 3) {
					// Depth 3 is a title directly inside an entry that sits directly inside the
					// root; titles nested deeper in the entry are skipped.
					video.put("title", parser.nextText());
				} else if (name.equals("published")) {
					video.put("pubdate", parser.nextText());
				} else if (name.equals("description")) {
					video.put("description", parser.nextText());
				} else if (name.equals("thumbnail")) {
					// Taken from the url attribute; when an entry has several thumbnails, the last
					// one wins because put overwrites.
					video.put("thumb", parser.getAttributeValue(null, "url"));
				}
			}
		}
		return videos;
	}

	/**
	 * A video already stored for the channel is updated, a new one added.
	 */
	private void storeVideos(long channelId, List<ContentValues> videos, boolean removeItemsNotInFeed) {
		final ContentResolver resolver = getContentResolver();
		final String channel = Long.toString(channelId);
		final List<String> videoIds = new ArrayList<String>();
		for (ContentValues video : videos) {
			final String videoId = video.getAsString("video_id");
			videoIds.add(videoId);
			video.put("channel_id", channelId);
			// Updates first and inserts only when no row matched, so running the same feed again
			// adds no duplicates.
			if (resolver.update(VideoContract.CONTENT_URI, video, "channel_id=? AND video_id=?",
					new String[] { channel, videoId }) == 0) {
				resolver.insert(VideoContract.CONTENT_URI, video);
			}
		}

		if (removeItemsNotInFeed) {
			final StringBuilder where = new StringBuilder("channel_id=?");
			// For three ids the clause becomes channel_id=? AND video_id NOT IN (?,?,?); with no
			// ids it stays channel_id=? and removes every video of the channel.
			if (!videoIds.isEmpty()) {
				where.append(" AND video_id NOT IN (?");
				for (int i = 1; i < videoIds.size(); i++) {
					where.append(",?");
				}
				where.append(')');
			}
			// The channel goes first to match the first placeholder, and the ids follow in clause
			// order.
			videoIds.add(0, channel);
			resolver.delete(VideoContract.CONTENT_URI, where.toString(), videoIds.toArray(new String[videoIds.size()]));
		}
	}
}
