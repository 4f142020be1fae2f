package com.mivorio.dev421413.app567932;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item that carries no data through a parcel; AudioItemCreator rebuilds it.
 */
final class AudioItem implements Parcelable {
    public static final Parcelable.Creator<AudioItem> CREATOR = new AudioItemCreator();

    AudioItem() {
    }

    @Override
    public final int describeContents() {
        // No file descriptors are carried.
        return 0;
    }

    /**
     * Nothing is written, so the creator must read nothing back or later fields in the same parcel
     * would shift.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
