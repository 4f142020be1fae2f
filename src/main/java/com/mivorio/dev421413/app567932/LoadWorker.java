/*
 * Drains ImageLoader's request queue on a background thread. Each path is opened as an asset,
 * decoded with ImageUtils.decodeSampledBitmap, cached, and posted to the loader's Handler for
 * delivery. Paths already cached are delivered from the cache. The request is dropped without a
 * callback if the context has been collected or if opening or decoding throws IOException.
 */
package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class LoadWorker implements Runnable {

    final ImageLoader loader;

    LoadWorker(ImageLoader loader){
        this.loader = loader;
    }

    @Override
    public final void run(){
        // Synchronizing on the worker makes a newly started thread wait while an earlier thread is
        // still draining, which ImageLoader.load relies on.
        synchronized(this){
            while(loader.requests.size() > 0){
                final LoadRequest request = loader.requests.remove(0);
                if(request == null){
                    return;
                }
                else{
                    if(loader.cache.contains(request.path) && loader.cache.get(request.path) != null){
                        loader.handler.post(new CachedBitmapDelivery(this, request));
                        continue;
                    }

                    Context context = null;
                    if(loader.contextRef != null){
                        context = loader.contextRef.get();
                    }

                    if(context != null){
                        try {
                            Resources resources = context.getResources();
                            final AssetManager assets = resources.getAssets();
                            final InputStream in = assets.open(request.path);
                            try{
                                Bitmap bmp = ImageUtils.decodeSampledBitmap(in);

                                if(bmp != null){
                                    loader.cache.put(request.path, bmp);
                                    BitmapDrawable drawable = new BitmapDrawable(resources, bmp);
                                    loader.handler.post(new BitmapDelivery(this, request, drawable));
                                }
                            }
                            finally{
                                // Closing in finally releases the asset stream even when decoding
                                // throws. An IOException from close is also caught by the outer
                                // catch.
                                in.close();
                            }
                        }
                        catch (IOException ex) {
                        }
                    }
                }
            }
        }
    }
}
