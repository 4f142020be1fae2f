package com.mivorio.dev421413.app567932;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads nothing from the parcel; every item is built new.
 */
final class AudioItemCreator implements Parcelable.Creator<AudioItem> {
    @Override
    public final AudioItem createFromParcel(Parcel parcel){
        return new AudioItem();
    }

    @Override
    public final AudioItem[] newArray(int i){
        return new AudioItem[i];
    }
}
