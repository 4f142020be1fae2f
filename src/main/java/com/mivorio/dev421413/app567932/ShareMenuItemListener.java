package com.mivorio.dev421413.app567932;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

/**
 * Runs the activity chosen from the share menu, using the data model looked up from the provider's
 * context and history file name.
 */
final class ShareMenuItemListener
        implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareMenuItemListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override // MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ShareDataModel dataModel = ShareDataModel.get(provider.context, provider.historyFileName);
        int id = menuItem.getItemId();
        // The menu item id is used as the activity index in the data model.
        Intent intent = dataModel.chooseActivity(id);
        // A null intent means nothing is started, but the click still counts as handled.
        if (intent != null) {
            provider.context.startActivity(intent);
        }
        // Always returning true stops any other handling of this menu item.
        return true;
    }
}
