/*
 * Static helpers that the feed screens call around their action bar. getThemeId finds a theme id,
 * and updateActionBar uses that id to copy the theme's action-bar background onto the bar.
 * setupActionBar sets the logo and up flags. inflateMenu builds the menu, and handleMenuItem
 * answers its home item by reading the parent activity from manifest meta-data through
 * getParentActivityName.
 */
package com.mivorio.dev421413.app567932;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Sets up the feed screens' action bar and menu.
 */
final class ActionBarHelper {
	/**
	 * The manifest meta-data that names an activity's parent.
	 */
	private static final String PARENT_ACTIVITY = "android.support.PARENT_ACTIVITY";

	/**
	 * The activity's theme, or the application's for any other context.
	 */
	static int getThemeId(Context context) {
		if (context instanceof Activity) {
			// A failed lookup is swallowed here, and control falls through to the application
			// theme below.
			try {
				return context.getPackageManager()
						.getActivityInfo(((Activity) context).getComponentName(), 0).getThemeResource();
			} catch (PackageManager.NameNotFoundException ex) {
			}
		}
		// This is also reached when the package manager does not know the activity.
		return context.getApplicationInfo().theme;
	}

	/**
	 * homeAsUp sets both the up arrow and whether the home button is enabled, so the two always
	 * match.
	 */
	static void setupActionBar(ActionBar ab, boolean useLogo, boolean homeAsUp) {
		ab.setDisplayUseLogoEnabled(useLogo);
		ab.setDisplayHomeAsUpEnabled(homeAsUp);
		ab.setHomeButtonEnabled(homeAsUp);
	}

	/**
	 * The activity is not used; only the bar and the theme id are passed on.
	 */
	static void applyTheme(Activity activity, ActionBar ab, int themeId) {
		updateActionBar(ab, themeId);
	}

	/**
	 * Gives the bar the background of the theme's action bar style.
	 */
	static void updateActionBar(ActionBar ab, int themeId) {
		// A theme id of 0 means there is no theme to read, so the bar is left as it is.
		if (ab == null || themeId == 0) {
			return;
		}
		final Context context = ab.getThemedContext();
		// This is a two-step lookup: the theme gives the id of its action bar style, and that
		// style then gives the background drawable.
		final TypedArray theme = context.obtainStyledAttributes(themeId, new int[] { R.attr.actionBarStyle });
		final int styleId = theme.getResourceId(0, 0);
		theme.recycle();
		// A theme without an action bar style gives 0 here and leaves the background unchanged,
		// and so does a style that has no background.
		if (styleId != 0) {
			final TypedArray style = context.obtainStyledAttributes(styleId, new int[] { R.attr.background });
			final Drawable background = style.getDrawable(0);
			style.recycle();
			if (background != null) {
				ab.setBackgroundDrawable(background);
			}
		}
	}

	static void inflateMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.youtube, menu);
	}

	/**
	 * Home goes up to the parent activity; other items are left to the caller.
	 */
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		// Returning false lets the caller's own handling run for every other item.
		if (item.getItemId() != android.R.id.home) {
			return false;
		}
		final String parent = getParentActivityName(activity);
		if (parent != null) {
			final Intent intent = new Intent().setClassName(activity, parent);
			// CLEAR_TOP brings back a parent instance already in the task by finishing the
			// activities above it, instead of stacking a new copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
		// The activity finishes even when no parent is declared, so home then acts like back.
		activity.finish();
		return true;
	}

	static String getParentActivityName(Activity activity) {
		try {
			final ActivityInfo info = activity.getPackageManager()
					.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
			// An activity with no meta-data, or whose meta-data lacks the key, gives null.
			if (info.metaData != null) {
				return info.metaData.getString(PARENT_ACTIVITY);
			}
		} catch (PackageManager.NameNotFoundException ex) {
		}
		return null;
	}
}
