package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tiny helper for replacing a view with a newly inflated one.
 */
public final class ViewReplacer {

    /**
     * Replace the given view (in its current parent) with one inflated from the given layout ID.
     * @param fromView View to replace
     * @param replacementLayoutId replacement layout ID
     * @return new view, inflated from the given layout, or null if it could not be replaced
     */
    public static View replaceView(View fromView, int replacementLayoutId) {
        if (fromView == null) {
            return null;
        }

        LayoutInflater inflater =
                (LayoutInflater) fromView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return null;
        }

        // A view with no parent cannot be replaced, so null is returned and nothing is inflated.
        ViewGroup parent = (ViewGroup) fromView.getParent();
        if (parent != null) {
            // The index is read before removal so the new view takes the same slot among its
            // siblings.
            int childIndexOfFromView = parent.indexOfChild(fromView);
            parent.removeView(fromView);
            // Passing the parent with attachToRoot false gives the new view the parent's layout
            // params without adding it, so addView can place it at the saved index.
            View viewToAdd = inflater.inflate(replacementLayoutId, parent, false);
            parent.addView(viewToAdd, childIndexOfFromView);
            return viewToAdd;
        } else {
            return null;
        }
    }
}
