/*
 * Receives a decoded image, posted through the ImageLoader's Handler.
 */
package com.mivorio.dev421413.app567932;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback {
    void onLoaded(BitmapDrawable drawable);
}
