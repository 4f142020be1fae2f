package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * The feed menu's share item: a submenu of the activities that take the feed's URL as text.
 */
public class ShareActionProvider extends ActionProvider {
	/** The context the menu was inflated with. */
	final Context context;
	/** The share history file name, which keys the data model. */
	final String historyFileName;

	public ShareActionProvider(Context context) {
		super(context);
		this.context = context;
		historyFileName = "share_history.xml";
	}

	@Override
	public View onCreateActionView() {
		// With no action view, the item opens as the submenu.
		return null;
	}

	@Override
	public boolean hasSubMenu() {
		return true;
	}

	@Override
	public void onPrepareSubMenu(SubMenu subMenu) {
		// Rebuilt on every open, so the items follow the data model as it is now.
		subMenu.clear();

		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		// The menu's context wraps the feed screen, whose own feed URL is shared.
		Context screen = context;
		// The context must wrap a YouTubeActivityBase somewhere in its chain, or the
		// ContextWrapper cast fails.
		while (!(screen instanceof YouTubeActivityBase)) {
			screen = ((ContextWrapper) screen).getBaseContext();
		}
		shareIntent.putExtra(Intent.EXTRA_TEXT, ((YouTubeActivityBase) screen).feedUrl);

		final ShareDataModel dataModel = ShareDataModel.get(context, historyFileName);
		dataModel.setIntent(shareIntent);

		// Each item's id is its activity's index in the data model.
		final PackageManager packageManager = context.getPackageManager();
		for (int i = 0; i < dataModel.getActivityCount(); i++) {
			final ResolveInfo activity = dataModel.getActivity(i);
			// Item id and order are the index i, which the click listener maps back to the
			// activity.
			subMenu.add(0, i, i, activity.loadLabel(packageManager))
					.setOnMenuItemClickListener(new ShareMenuItemListener(this));
		}
	}
}
