/*
 * Robolectric checks of the feed screen's menu. The home-as-up item returns to the dashboard and
 * finishes the screen. The share submenu lists the installed apps whose filter takes plain-text
 * sends and starts the chosen one with the feed URL as text. Dialog 0 can be shown.
 */
package com.mivorio.dev421413.app567932;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedMenuTest {

    private static YouTube80404 openFeedScreen() {
        return Robolectric.buildActivity(YouTube80404.class).setup().get();
    }

    @Test
    public void homeAsUpGoesToTheDashboard() {
        final YouTube80404 activity = openFeedScreen();
        final ActionBar bar = activity.getSupportActionBar();
        // Home-as-up must be on for this screen before its item is clicked.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        shadowOf(activity).clickMenuItem(android.R.id.home);

        final Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
        // The feed screen must finish after starting the dashboard rather than stay on the back
        // stack.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareListsTheAppsThatTakeTextAndStartsThePickedOne() throws Exception {
        final YouTube80404 activity = openFeedScreen();
        // A made-up app registered with the shadow package manager; its filter takes ACTION_SEND
        // of text/plain in the default category.
        final ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.NewNote");
        final IntentFilter takesText = new IntentFilter(Intent.ACTION_SEND);
        takesText.addCategory(Intent.CATEGORY_DEFAULT);
        takesText.addDataType("text/plain");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(notes);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(notes, takesText);

        // The feed menu as ActionBarSherlock builds it; choosing the share item opens its submenu.
        final MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        final MenuItem share = menu.findItem(R.id.share);
        menu.performItemAction(share, 0);
        // One entry, because the registered app is the only activity resolved for the share
        // intent.
        assertEquals(1, share.getSubMenu().size());

        // Picking the entry must start the share intent aimed at that app, with the feed URL as
        // EXTRA_TEXT.
        menu.performItemAction(share.getSubMenu().getItem(0), 0);

        final Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(notes, started.getComponent());
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals(activity.getString(R.string.youtube_80404_feed_url), started.getStringExtra(Intent.EXTRA_TEXT));

        // The same history file name makes get return the model the provider filled; with one
        // listed activity, both 1 and -1 are out of range.
        final ShareDataModel model = ShareDataModel.get(activity, ((ShareActionProvider) share.getActionProvider()).historyFileName);
        assertNull(model.chooseActivity(1));
        assertNull(model.chooseActivity(-1));
    }

    @Test
    public void dialogZeroShows() {
        final YouTube80404 activity = openFeedScreen();

        // Dialog id 0 must be created and shown by the screen.
        activity.showDialog(0);

        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
