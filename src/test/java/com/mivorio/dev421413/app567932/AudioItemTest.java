/*
 * Round-trips a default AudioItem through a Parcel and checks that an item is read back.
 */
package com.mivorio.dev421413.app567932;

import static org.junit.Assert.assertNotNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioItemTest {

    @Test
    public void survivesAParcelRoundTrip() {
        final Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new AudioItem(), 0);
        // Rewinds to the start so the read sees what was just written.
        parcel.setDataPosition(0);

        final AudioItem item = parcel.readParcelable(AudioItem.class.getClassLoader());
        parcel.recycle();
        assertNotNull(item);
    }
}
