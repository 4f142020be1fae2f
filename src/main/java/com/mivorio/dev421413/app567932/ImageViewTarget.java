/*
 * DrawableCallback that sets a loaded drawable on an ImageView only while the view's tag still
 * equals the expected Integer. A view re-tagged for another item therefore ignores results that
 * are no longer current.
 */
package com.mivorio.dev421413.app567932;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements DrawableCallback {
    private final SoftReference<ImageView> viewRef;
    private final int tagId;

    public ImageViewTarget(ImageView view, int tagId) {
        this.viewRef = new SoftReference<ImageView>(view);
        this.tagId = tagId;
    }

    @Override
    public final void onLoaded(Drawable drawable) {
        final ImageView view = this.viewRef.get();
        if(view != null){
            // Only apply the drawable if the view still carries the expected tag
            final Object tag = view.getTag();
            if(tag != null && tag instanceof Integer) {
                if(((Integer)tag == tagId)) {
                    // Clearing the tag makes any later delivery for the same id be ignored.
                    view.setTag(null);
                    view.setImageDrawable(drawable);
                }
            }
        }
    }
}
