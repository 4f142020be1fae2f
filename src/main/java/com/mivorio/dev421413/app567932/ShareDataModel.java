/*
 * Keeps one shared model per history file name of the activities that can take a share intent. get
 * returns the cached model for a name, creating it on first use. setIntent must run before the
 * list holds anything, and chooseActivity then copies the stored intent and aims it at one listed
 * activity.
 */
package com.mivorio.dev421413.app567932;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activities that take a share intent, one model per history file name.
 */
final class ShareDataModel {
	private static final Map<String, ShareDataModel> models = new HashMap<String, ShareDataModel>();

	private Context context;
	private Intent intent;
	private List<ResolveInfo> activities = new ArrayList<ResolveInfo>();

	static ShareDataModel get(Context context, String historyFileName) {
		// Every access to the static map in this class happens here, under a lock on the map
		// itself.
		synchronized (models) {
			ShareDataModel model = models.get(historyFileName);
			if (model == null) {
				model = new ShareDataModel();
				models.put(historyFileName, model);
			}
			// Set on every call, for a cached model too; the static map outlives activities, so
			// the model holds the application context.
			model.context = context.getApplicationContext();
			return model;
		}
	}

	final void setIntent(Intent intent) {
		this.intent = intent;
		activities = context.getPackageManager().queryIntentActivities(intent, 0);
	}

	final int getActivityCount() {
		return activities.size();
	}

	final ResolveInfo getActivity(int index) {
		return activities.get(index);
	}

	/**
	 * The share intent aimed at the activity at index, or null for an index out of range.
	 */
	final Intent chooseActivity(int index) {
		if (intent == null || index < 0 || index >= activities.size()) {
			return null;
		}
		final ActivityInfo activity = activities.get(index).activityInfo;
		// The stored intent is copied, so aiming one choice at a component leaves it unchanged for
		// later choices.
		final Intent chosen = new Intent(intent);
		chosen.setComponent(new ComponentName(activity.packageName, activity.name));
		return chosen;
	}
}
