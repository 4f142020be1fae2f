/*
 * One queued image load: the asset path to decode and the callback for its drawable.
 */
package com.mivorio.dev421413.app567932;

final class LoadRequest {
    final ImageLoader loader;
    final String path;
    final BitmapCallback callback;

    public LoadRequest(ImageLoader loader, String path, BitmapCallback callback){
        this.loader = loader;
        this.path = path;
        this.callback = callback;
    }
}
