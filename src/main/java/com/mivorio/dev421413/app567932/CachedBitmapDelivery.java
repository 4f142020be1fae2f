/*
 * LoadWorker posts this when the path is already cached. The bitmap is read from the cache only
 * when this runs, and nothing is delivered if it is gone by then or the request has no callback.
 */
package com.mivorio.dev421413.app567932;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedBitmapDelivery implements Runnable{
    final LoadWorker worker;
    final LoadRequest request;

    CachedBitmapDelivery(LoadWorker worker, LoadRequest request){
        this.worker = worker;
        this.request = request;
    }

    @Override
    public final void run() {
        if(request.callback != null){
            final Bitmap bmp = worker.loader.cache.get(request.path);
            if(bmp != null){
                request.callback.onLoaded(new BitmapDrawable(bmp));
            }
        }
    }
}
