package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads asset images on one background thread; results arrive on the Handler of the thread that
 * created the loader.
 */
public class ImageLoader{
	final Handler handler = new Handler();
	private final LoadWorker worker = new LoadWorker(this);
    final BitmapCache cache;
	WeakReference<Context> contextRef = null;
    private Thread thread = new Thread(worker);
    final List<LoadRequest> requests;

	private ImageLoader(BitmapCache cache, Context context){
        this.cache = cache;
        requests = Collections.synchronizedList(new ArrayList<LoadRequest>());
        contextRef = new WeakReference<Context>(context);
	}

    public static ImageLoader create(Context context) {
        return new ImageLoader(new MapBitmapCache(), context);
    }

    /**
     * A cached bitmap is returned at once. Otherwise the path is queued, null is returned and the
     * callback fires later. The worker exits once it finds the list empty, so a request that makes
     * the list non-empty, like one that finds the worker finished, starts a new Thread (a Thread can
     * only be started once). A second Thread waits for the first on the worker's lock.
     */
    public final BitmapDrawable load(String path, BitmapCallback callback) {
        if(cache.contains(path)) {
            Bitmap bmp = cache.get(path);
            if(bmp != null){
                return new BitmapDrawable(bmp);
            }
        }

        final LoadRequest request = new LoadRequest(this, path, callback);
        synchronized(requests){
            requests.add(request);
            if(thread.getState() == Thread.State.NEW){
                thread.start();
            }
            else if(requests.size() == 1 || thread.getState() == Thread.State.TERMINATED){
                thread = new Thread(worker);
                thread.start();
            }
        }
        return null;
    }
}
