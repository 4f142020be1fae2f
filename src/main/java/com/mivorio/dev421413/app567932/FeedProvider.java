/*
 * A content provider over a SQLite file with two tables, channels and videos, addressed by URIs
 * under AUTHORITY with an optional numeric id. Each operation first maps the URI to its table
 * through uriMatcher. When the URI carries an id, it swaps in an _id selection, runs on the
 * helper's database, and writes then notify observers of the URI. Query cursors watch their own
 * URI, so they hear the changes that insert, update and delete announce. insert refuses duplicate
 * channel links.
 */
package com.mivorio.dev421413.app567932;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stores the feed screens' channels and their videos in SQLite.
 */
public class FeedProvider extends ContentProvider {
	static final String AUTHORITY = "com.mivorio.dev421413.app567932.feeds";

	private static final int CHANNELS = 1;
	private static final int CHANNEL_ID = 2;
	private static final int VIDEOS = 3;
	private static final int VIDEO_ID = 4;
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		uriMatcher.addURI(AUTHORITY, "channels", CHANNELS);
		// # matches only a numeric segment, so channels/abc gets NO_MATCH and table() throws.
		uriMatcher.addURI(AUTHORITY, "channels/#", CHANNEL_ID);
		uriMatcher.addURI(AUTHORITY, "videos", VIDEOS);
		uriMatcher.addURI(AUTHORITY, "videos/#", VIDEO_ID);
	}

	private DatabaseHelper helper;

	private static final class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			// onUpgrade is empty, so the schema stays as onCreate made it at version 1.
			super(context, "feeds.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE channels (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, "
					+ "link TEXT UNIQUE, last_update TEXT)");
			db.execSQL("CREATE TABLE videos (_id INTEGER PRIMARY KEY AUTOINCREMENT, channel_id INTEGER, "
					+ "title TEXT, video_id TEXT, description TEXT, pubdate TEXT, thumb TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	@Override
	public boolean onCreate() {
		// SQLiteOpenHelper opens or creates the file on the first get*Database call, not here.
		helper = new DatabaseHelper(getContext());
		return true;
	}

	private static String table(Uri uri) {
		switch (uriMatcher.match(uri)) {
			case CHANNELS:
			case CHANNEL_ID:
				return "channels";
			case VIDEOS:
			case VIDEO_ID:
				return "videos";
			default:
				// Any URI outside the four patterns makes every operation, getType included, fail
				// with this exception.
				throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	/**
	 * A URI with an id selects that row; otherwise the caller's selection is used.
	 */
	private static boolean hasId(Uri uri) {
		final int match = uriMatcher.match(uri);
		return match == CHANNEL_ID || match == VIDEO_ID;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		if (hasId(uri)) {
			// The id replaces whatever selection the caller passed: for example, channels/7 with
			// selection title=? runs as _id=? with the argument "7".
			selection = "_id=?";
			selectionArgs = new String[] { uri.getLastPathSegment() };
		}
		final Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, selection,
				selectionArgs, null, null, sortOrder);
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	/**
	 * A channel whose link is already stored is not added again: its row's URI is returned.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		final String table = table(uri);
		final SQLiteDatabase db = helper.getWritableDatabase();
		if (table.equals("channels")) {
			final Cursor existing = db.query(table, new String[] { "_id" }, "link=?",
					new String[] { values.getAsString("link") }, null, null, null);
			try {
				if (existing.moveToFirst()) {
					// When link L is already stored in row 3, this returns channels/3 and sends no
					// change notification.
					return ContentUris.withAppendedId(ChannelContract.CONTENT_URI, existing.getLong(0));
				}
			} finally {
				existing.close();
			}
		}
		// db.insert returns -1 when the row cannot be written, and that -1 is appended to the
		// returned URI.
		final long id = db.insert(table, null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		if (hasId(uri)) {
			selection = "_id=?";
			selectionArgs = new String[] { uri.getLastPathSegment() };
		}
		final int count = helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
		// Observers are notified even when no row matched and count is 0.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		if (hasId(uri)) {
			selection = "_id=?";
			selectionArgs = new String[] { uri.getLastPathSegment() };
		}
		final int count = helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		// For example, videos/3 gives vnd.android.cursor.item/ followed by AUTHORITY and .videos,
		// and plain videos gives the dir form.
		return (hasId(uri) ? "vnd.android.cursor.item/" : "vnd.android.cursor.dir/")
				+ AUTHORITY + "." + table(uri);
	}
}
