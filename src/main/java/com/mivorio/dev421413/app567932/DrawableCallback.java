/*
 * Receives an icon drawable, posted through the IconLoader's Handler.
 */
package com.mivorio.dev421413.app567932;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onLoaded(Drawable drawable);
}
