package com.mivorio.dev421413.app567932;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (not a unit test: surefire's default patterns skip this name). Does the host's
 * part: starts the manifest's launcher activity, lets the main looper run and prints the texts on
 * screen. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The video feed server stand-in, for the screens that fetch the feed.
        new FeedServer(new File("stubs/feed")).useAsProxy();

        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and the next line then throws a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        // setup() takes the activity through create, start and resume and makes its window
        // visible, so the views are laid out before the dump.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Runs the tasks startup posted that are due now; tasks posted with a delay stay queued,
        // since the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("=== launched " + cls.getName() + " (title: " + activity.getTitle() + ")");
        dump(activity.getWindow().getDecorView());
        System.out.println("=== end");
    }

    private static void dump(View v) {
        // A view that is not visible is skipped with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            Rect r = new Rect();
            CharSequence t = ((TextView) v).getText();
            // Views clipped fully off screen and empty texts are left out.
            if (v.getGlobalVisibleRect(r) && t != null && t.length() > 0) {
                System.out.println("  [" + v.getClass().getSimpleName() + "] " + t + "  @" + r.toShortString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }
}
