/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState objects from a parcel and allocates
 * arrays of them.
 */
package com.mivorio.dev421413.app567932;

import android.os.Parcel;
import android.os.Parcelable;

final class SlidingPanelSavedStateCreator
        implements Parcelable.Creator {

    /**
     * @see Creator#createFromParcel(Parcel)
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SlidingPanel.SavedState(parcel);
    }

    /**
     * @see Creator#newArray(int)
     */
    @Override
    public final Object[] newArray(int size) {
        // The array is typed as SavedState rather than Object, with every slot null.
        return new SlidingPanel.SavedState[size];
    }
}
