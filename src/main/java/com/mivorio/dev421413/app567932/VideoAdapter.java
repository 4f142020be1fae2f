/*
 * Binds each row of a video cursor to an inflated item layout, showing its title, pubdate and
 * description columns. The constructor also installs the adapter on the given list.
 */
package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Fills the feed screen's list from the video table: title, publication date and description.
 */
public class VideoAdapter extends CursorAdapter {
	private final LayoutInflater inflater;
	private final int itemLayout;

	public VideoAdapter(Context context, Cursor cursor, ListView listView, int itemLayout) {
		// Passing false turns off automatic requery.
		super(context, cursor, false);
		this.inflater = LayoutInflater.from(context);
		this.itemLayout = itemLayout;
		listView.setAdapter(this);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// attachToRoot is false because the list attaches the row itself; the parent only supplies
		// the layout params.
		return inflater.inflate(itemLayout, parent, false);
	}

	/**
	 * Columns are looked up by name, so a cursor that lacks any of these three columns throws
	 * IllegalArgumentException.
	 */
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		((TextView) view.findViewById(R.id.video_title)).setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));
		((TextView) view.findViewById(R.id.video_date)).setText(cursor.getString(cursor.getColumnIndexOrThrow("pubdate")));
		((TextView) view.findViewById(R.id.video_description)).setText(cursor.getString(cursor.getColumnIndexOrThrow("description")));
	}
}
