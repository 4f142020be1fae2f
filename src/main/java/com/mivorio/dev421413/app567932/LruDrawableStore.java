/*
 * Keeps icon drawables as bitmaps in a Picasso LruCache keyed by the icon index as a decimal
 * string, so 7 becomes "7". On put, drawables that are not BitmapDrawables are drawn into a
 * bitmap. On get, the stored bitmap is wrapped in a new BitmapDrawable using the weakly held
 * context's resources.
 */
package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableStore implements DrawableStore {
    private final LruCache cache;
    private WeakReference<Context> contextRef = null;

    public LruDrawableStore(Context context){
        cache = new LruCache(context);
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public final Drawable get(int iconId){
        Drawable drawable = null;
        final Bitmap key = cache.get(Integer.toString(iconId));

        Resources resources = null;
        if(contextRef != null){
            final Context context = contextRef.get();
            if(context != null){
                resources = context.getResources();
            }
        }
        // A stored bitmap still yields null once the context has been collected, because no
        // Resources are left to build the drawable.
        if(key != null && resources != null){
            drawable = new BitmapDrawable(resources, key);
        }

        return drawable;
    }

    @Override
    public final void put(int iconId, Drawable drawable){
        Bitmap bmp = null;
        if(drawable instanceof BitmapDrawable){
            bmp = ((BitmapDrawable)drawable).getBitmap();
        }
        else{
            final int width = drawable.getIntrinsicWidth();
            final int height = drawable.getIntrinsicHeight();
            // Intrinsic sizes of zero or less fall back to 1 pixel, since createBitmap rejects
            // them. A drawable reporting -1 by 24 becomes a 1 by 24 bitmap.
            bmp = Bitmap.createBitmap(width > 0 ? width : 1, height > 0 ? height : 1, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bmp);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        if(bmp != null) {
            cache.set(Integer.toString(iconId), bmp);
        }
    }

    @Override
    public final boolean contains(int iconId){
        return cache.get(Integer.toString(iconId)) != null;
    }
}
