/*
 * Bitmap storage keyed by asset path, read and filled by LoadWorker.
 */
package com.mivorio.dev421413.app567932;

import android.graphics.Bitmap;

public interface BitmapCache {
    Bitmap get(String path);
    void put(String path, Bitmap bmp);
    boolean contains(String path);
}
