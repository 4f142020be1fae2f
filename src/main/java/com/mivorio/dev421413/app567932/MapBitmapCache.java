/*
 * Keeps bitmaps in a HashMap of SoftReferences keyed by path, so the garbage collector may clear
 * them under memory pressure. contains only checks the key, so get can return null for an entry
 * that has been cleared.
 */
package com.mivorio.dev421413.app567932;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MapBitmapCache implements BitmapCache {
    private final HashMap<String, SoftReference<Bitmap>> map = new HashMap<String, SoftReference<Bitmap>>();

    @Override
    public final Bitmap get(String path) {
        return map.get(path).get();
    }

    @Override
    public final void put(String path, Bitmap bmp){
        map.put(path, new SoftReference<Bitmap>(bmp));
    }

    @Override
    public final boolean contains(String path) {
        return map.containsKey(path);
    }
}
