/*
 * IconWorker posts this for an icon already in the store. The drawable is fetched from the store
 * at run time, so the callback fires only if that entry still resolves.
 */
package com.mivorio.dev421413.app567932;

import android.graphics.drawable.Drawable;

final class CachedIconDelivery implements Runnable {
    final IconWorker worker;
    final IconRequest request;

    CachedIconDelivery(IconWorker worker, IconRequest request){
        this.worker = worker;
        this.request = request;
    }

    @Override
    public final void run() {
        if(request.callback != null){
            final Drawable drawable = worker.loader.store.get(request.iconId);
            if(drawable != null){
                request.callback.onLoaded(drawable);
            }
        }
    }
}
