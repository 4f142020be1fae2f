/*
 * The launcher screen fills a list from DashboardListAdapter. When a row is tapped, it launches
 * the activity whose class name and title sit at the same position in two string arrays. The
 * adapter is released in onDestroy before the superclass teardown.
 */
package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher screen: lists the app's screens and opens the one tapped.
 */
public class DashboardActivity extends SherlockActivity
		implements ClassNamesProvider, AdapterView.OnItemClickListener {

	private DashboardListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);

		adapter = new DashboardListAdapter(this);
		final ListView list = (ListView) findViewById(R.id.dashboard_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}

	@Override
	protected void onDestroy() {
		adapter.release();
		super.onDestroy();
	}

	public String[] getClassNamesArray(Context context) {
		return context.getResources().getStringArray(R.array.activity_000_classes);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final String[] titles = getResources().getStringArray(R.array.activity_000_titles);
		// Both arrays must match the list rows in length and order. A shorter array throws
		// ArrayIndexOutOfBoundsException when its missing row is tapped.
		ActivityLauncher.launch(this, getClassNamesArray(this)[position], titles[position]);
	}
}
