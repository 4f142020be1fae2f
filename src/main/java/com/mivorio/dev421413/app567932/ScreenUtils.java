package com.mivorio.dev421413.app567932;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen utilities.
 */
public final class ScreenUtils {

    /**
     * Is the screen considered small?
     * @param context current context
     * @return true if the screen height is 500 pixels or less; false if the context is null.
     */
    public static boolean isSmallScreen(Context context) {
        // This starts true so that the inversion below yields false when context is null.
        boolean isSmallScreen = true;
        DisplayMetrics metrics = new DisplayMetrics();
        if (context != null) {
            // An Activity reports its window's default display metrics; other contexts fall back
            // to their resources' metrics.
            if (context instanceof Activity) {
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            } else {
                Resources resources = context.getResources();
                if (resources != null) {
                    metrics = resources.getDisplayMetrics();
                }
            }
        }

        if (context != null && metrics != null) {
            // The flag here means "large"; for example, a height of 480 gives false, inverted to
            // small.
            isSmallScreen = metrics.heightPixels > 500;
        }
        return !isSmallScreen;
    }
}
