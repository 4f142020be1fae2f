/*
 * IconWorker posts this after reading an icon from the typed array, and it hands the drawable to
 * the request's callback on the handler's thread. A null callback drops it.
 */
package com.mivorio.dev421413.app567932;

import android.graphics.drawable.Drawable;

final class IconDelivery implements Runnable {
    final IconWorker worker;
    final IconRequest request;
    final Drawable drawable;

    IconDelivery(IconWorker worker, IconRequest request, Drawable drawable){
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if(request.callback != null){
            request.callback.onLoaded(drawable);
        }
    }
}
