package com.mivorio.dev421413.app567932;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state that carries a single int after the base state.
 */
class SlidingPanel$SavedState extends View.BaseSavedState {
    int value;

    private SlidingPanel$SavedState(Parcel in) {
      super(in);
      // The read order must match writeToParcel: the base state first, then value.
      value = in.readInt();
    }

    // Lets SlidingPanelSavedStateCreator reach the private constructor
    SlidingPanel$SavedState(Parcel in, byte unused) {
      this(in);
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(value);
    }

    public static final Parcelable.Creator<SlidingPanel$SavedState> CREATOR
    = new SlidingPanelSavedStateCreator();
}
