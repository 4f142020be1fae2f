/*
 * Drawable storage keyed by icon index, filled and read by IconWorker.
 */
package com.mivorio.dev421413.app567932;

import android.graphics.drawable.Drawable;

public interface DrawableStore {
    Drawable get(int iconId);
    void put(int iconId, Drawable drawable);
    boolean contains(int iconId);
}
