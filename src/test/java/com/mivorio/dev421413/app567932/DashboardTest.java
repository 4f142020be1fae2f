/*
 * Robolectric checks of the dashboard. Its list shows one row per entry of activity_000_titles,
 * with icons loaded off the main thread and subtitles hidden when empty. A tap starts the row's
 * screen with FLAG_ACTIVITY_CLEAR_TOP. ActivityLauncher is checked with an unknown name and with a
 * class that is not an activity.
 */
package com.mivorio.dev421413.app567932;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The 1000dp-high screen lets the list lay out a child for every row, which the child-count checks
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h1000dp")
public class DashboardTest {

    /** A non-activity class that ActivityLauncher runs. */
    public static class RecordingAction {
        /**
         * Static so the test can read what the run recorded; it is cleared before use because its
         * value survives between tests.
         */
        static Activity ranWith;

        public void runIntent(Activity activity) {
            ranWith = activity;
        }
    }

    private static DashboardActivity startDashboard() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    @Test
    public void listsEveryScreenWithItsIcon() throws Exception {
        final DashboardActivity activity = startDashboard();
        final ListView list = (ListView) activity.findViewById(R.id.dashboard_list);
        final String[] titles = activity.getResources().getStringArray(R.array.activity_000_titles);
        assertEquals(titles.length, list.getChildCount());

        // The icons are loaded on the loader's thread and delivered on the main looper.
        for (int tries = 0; tries < 200 && !allIconsSet(list); tries++) {
            // Up to 200 rounds of 10 ms, about two seconds, with the main looper delivering
            // finished icons after each sleep.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(allIconsSet(list));

        for (int i = 0; i < titles.length; i++) {
            final View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
            final TextView subtitle = (TextView) row.findViewById(R.id.dashboard_subtitle);
            // An empty subtitle must be GONE and a filled one VISIBLE.
            assertEquals(subtitle.getText().length() == 0 ? View.GONE : View.VISIBLE, subtitle.getVisibility());
        }
        // The fifth row is expected to have an empty, hidden subtitle.
        assertEquals(View.GONE, list.getChildAt(4).findViewById(R.id.dashboard_subtitle).getVisibility());
    }

    private static boolean allIconsSet(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(R.id.dashboard_thumbnail)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void tappingARowStartsItsScreenWithClearTop() {
        final DashboardActivity activity = startDashboard();
        final ListView list = (ListView) activity.findViewById(R.id.dashboard_list);

        // Position 5 with id 5; the sixth row is expected to open the YouTube80404 feed screen.
        list.performItemClick(list.getChildAt(5), 5, 5);

        final Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTube80404.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void launcherStartsNothingForAnUnknownKeyAndRunsANonActivityClass() {
        final DashboardActivity activity = startDashboard();

        // No activity may start for a class name that does not exist.
        ActivityLauncher.launch(activity, "NoSuchScreen", "Nothing");
        assertNull(shadowOf(activity).getNextStartedActivity());

        RecordingAction.ranWith = null;
        // The name leaves out the package and uses the binary $ form of the nested class;
        // runIntent must receive this activity, and no activity may start.
        ActivityLauncher.launch(activity, "DashboardTest$RecordingAction", "Action");
        assertSame(activity, RecordingAction.ranWith);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
