/*
 * Holds the shared state for background icon loading: a synchronized request queue, a
 * DrawableStore, a Handler for results, and weak references to the context and the icon
 * TypedArray. IconWorker drains the queue on the thread made here and calls updateResources when
 * the array has been collected. The no-argument Handler binds to the looper of the thread that
 * runs the constructor, so deliveries run on that thread.
 */
package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IconLoader {

    final Handler handler;
    final IconWorker worker;
    final List<IconRequest> requests;
    final DrawableStore store;

    WeakReference<Context> contextRef;
    WeakReference<TypedArray> iconsRef;
    private int iconArrayId;
    Thread thread;

    IconLoader(DrawableStore store, Context context) {
        handler = new Handler();
        worker = new IconWorker(this);
        thread = new Thread(this.worker);

        this.store = store;
        requests = Collections.synchronizedList(new ArrayList<IconRequest>());
        iconArrayId = R.array.activity_000_icons;
        contextRef = new WeakReference<Context>(context);
        final Resources resources = context.getResources();
        if(resources != null){
            iconsRef = new WeakReference<TypedArray>(resources.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    public final void recycle(){
        if (iconsRef != null) {
            final TypedArray icons = iconsRef.get();
            if(icons != null){
                icons.recycle();
            }
        }
    }

    public final void updateResources(Resources resources){
        // The old array is recycled before a new one is obtained from the same resource id.
        recycle();
        if(resources != null){
            iconsRef = new WeakReference<TypedArray>(resources.obtainTypedArray(iconArrayId));
        }
    }
}
