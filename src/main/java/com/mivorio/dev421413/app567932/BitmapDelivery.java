/*
 * LoadWorker posts this to the loader's Handler, so a freshly decoded drawable reaches the
 * request's callback on the handler's thread. A null callback drops it.
 */
package com.mivorio.dev421413.app567932;

import android.graphics.drawable.BitmapDrawable;

final class BitmapDelivery implements Runnable{
    final LoadWorker worker;
    final LoadRequest request;
    final BitmapDrawable drawable;

    BitmapDelivery(LoadWorker worker, LoadRequest request, BitmapDrawable drawable){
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
