/*
 * Drains IconLoader's request queue on a background thread, stores each icon and posts a delivery
 * to the loader's Handler. An icon already in the store is delivered from there without touching
 * resources. Otherwise the drawable is read from the weakly held TypedArray, which is reloaded
 * through updateResources if it has been collected. Requests that cannot be resolved are dropped
 * without a callback.
 */
package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconWorker implements Runnable {

    final IconLoader loader;

    IconWorker(IconLoader loader){
        this.loader = loader;
    }

    @Override
    public final void run(){
        // Holding the worker's monitor makes any threads that run this same worker take turns.
        synchronized (this) {
            while(loader.requests.size() > 0){
                // Taking index 0 serves requests in the order they were added.
                final IconRequest request = loader.requests.remove(0);
                if(request != null){

                    if(loader.store.contains(request.iconId) && loader.store.get(request.iconId) != null){
                        loader.handler.post(new CachedIconDelivery(this, request));
                        continue;
                    }

                    Context context = null;
                    if(loader.contextRef != null){
                        context = loader.contextRef.get();
                    }

                    TypedArray icons = null;
                    if(loader.iconsRef != null){
                        icons = loader.iconsRef.get();
                    }

                    // Reload the icon array if it has been collected
                    if(icons == null && context != null){
                        loader.updateResources(context.getResources());
                        if(loader.iconsRef != null){
                            icons = loader.iconsRef.get();
                        }
                    }

                    // Indexes outside 0 to 0xFFFFFE are rejected here, and indexes at or past the
                    // array length are rejected below. For example, a 10-entry array accepts 0 to
                    // 9.
                    if(context != null && icons != null && request != null && request.iconId >= 0 && 0xFFFFFF > request.iconId){
                        if(request.iconId < icons.length()){
                            // A NotFoundException from getDrawable drops the request without any
                            // delivery.
                            try{
                                Drawable drawable = icons.getDrawable(request.iconId);
                                if(drawable != null) {
                                    loader.store.put(request.iconId, drawable);
                                    loader.handler.post(new IconDelivery(this, request, drawable));
                                }
                            }
                            catch(Resources.NotFoundException ex){
                            }
                        }
                    }
                }
            }
        }
    }
}
