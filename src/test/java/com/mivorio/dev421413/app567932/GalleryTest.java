/*
 * Robolectric checks of the gallery screens. They cover the first photo's page with its titles and
 * its image, which is decoded off the main thread, and paging to the next photo. They also cover
 * tapping a photo to hide and show the titles of the held pages, the wallpaper menu item with its
 * toast, down-sampled decoding of a large asset, and SlidingPanel keeping its open state through a
 * parcelled save and restore.
 */
package com.mivorio.dev421413.app567932;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GalleryTest.WallpaperShadow.class)
public class GalleryTest {

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow names a class that SDK 35 lacks, so this
     * one takes its place: it keeps the size of the photo handed over.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static so the test can read the count after the menu action; setStream zeroes it, and so
         * does the test before use.
         */
        static int bytesSet;

        @Implementation
        protected void setStream(InputStream in) throws java.io.IOException {
            bytesSet = 0;
            // Reads the stream one byte at a time to its end, so bytesSet ends as the stream's
            // length.
            while (in.read() != -1) {
                bytesSet++;
            }
        }
    }

    private static View page(GalleryActivityBase gallery, int position) {
        // Reads the view of the fragment cached for that position, so that fragment must already
        // exist.
        return gallery.getCachedFragment(position).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTheFirstPhotoAndPagesToTheNext() throws Exception {
        final Gallery80400 gallery = Robolectric.buildActivity(Gallery80400.class).setup().get();
        final ViewPager pager = (ViewPager) gallery.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());

        final View first = page(gallery, 0);
        assertEquals("Forest", text(first, R.id.photo_title));
        assertEquals("Tall trees after the rain.", text(first, R.id.photo_caption));
        assertEquals(View.VISIBLE, first.findViewById(R.id.titles_panel).getVisibility());

        // The photo is decoded on the loader's thread and shown once delivered.
        final ImageViewTouch photo = (ImageViewTouch) first.findViewById(R.id.photo);
        // Up to 200 rounds of 10 ms, about two seconds, with the main looper delivering the
        // decoded bitmap after each sleep.
        for (int tries = 0; tries < 200 && photo.getDrawable() == null; tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(photo.getDrawable());

        // Idling lets the pager settle on page 1 before its fragment is read.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("River", text(page(gallery, 1), R.id.photo_title));
    }

    @Test
    public void tappingAPhotoClosesThenOpensTheTitlesOfHeldPages() {
        final Gallery80399 gallery = Robolectric.buildActivity(Gallery80399.class).setup().get();
        final View photo = page(gallery, 0).findViewById(R.id.photo);

        photo.performClick();
        // The first tap clears the gallery's visible flag at once, before any animation runs.
        assertFalse(gallery.visible);
        // The page on screen slides its titles out; the page beside it, off screen, hides at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, page(gallery, 0).findViewById(R.id.titles_panel).getVisibility());
        assertEquals(View.GONE, page(gallery, 1).findViewById(R.id.titles_panel).getVisibility());

        // The second tap restores the flag; the panels are checked without idling, so showing must
        // take effect at once.
        photo.performClick();
        assertTrue(gallery.visible);
        assertEquals(View.VISIBLE, page(gallery, 0).findViewById(R.id.titles_panel).getVisibility());
        assertEquals(View.VISIBLE, page(gallery, 1).findViewById(R.id.titles_panel).getVisibility());
    }

    @Test
    public void setAsWallpaperToastsOnlyAfterTheRequest() {
        final Gallery80401 gallery = Robolectric.buildActivity(Gallery80401.class).setup().get();
        final Intent changed = new Intent(Intent.ACTION_WALLPAPER_CHANGED);

        gallery.sendBroadcast(changed);
        shadowOf(Looper.getMainLooper()).idle();
        // A wallpaper change the screen did not ask for gives no toast.
        assertNull(ShadowToast.getLatestToast());

        // Cleared because the count is static and survives from other tests.
        WallpaperShadow.bytesSet = 0;
        shadowOf(gallery).clickMenuItem(R.id.set_wallpaper);
        assertTrue(gallery.wallpaperRequested);
        // The menu action must hand a non-empty photo stream to the wallpaper manager.
        assertTrue(WallpaperShadow.bytesSet > 0);
        gallery.sendBroadcast(changed);
        shadowOf(Looper.getMainLooper()).idle();

        // Only after the request does the change broadcast give the success toast, and the toast
        // also clears the request flag.
        assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.wallpaperRequested);
    }

    @Test
    public void decodesALargePhotoSampledDown() throws Exception {
        final InputStream in = RuntimeEnvironment.getApplication().getAssets()
                .open("Gallery80399/gallery_567932_421413_80399/sunrise.png");
        final Bitmap bitmap = ImageUtils.decodeSampledBitmap(in);
        in.close();
        // 2048 x 1536 is halved to fit within 1024.
        assertEquals(1024, bitmap.getWidth());
        // The height of 1536 halved gives 768, so the aspect ratio is kept.
        assertEquals(768, bitmap.getHeight());
    }

    @Test
    public void slidingPanelKeepsItsOpenStateThroughSaveAndRestore() {
        final Gallery80402 gallery = Robolectric.buildActivity(Gallery80402.class).setup().get();
        final SlidingPanel panel = (SlidingPanel) page(gallery, 0).findViewById(R.id.titles_panel);
        final SparseArray<Parcelable> saved = new SparseArray<Parcelable>();
        // The panel's state is saved under its view id, R.id.titles_panel.
        panel.saveHierarchyState(saved);

        // Through a parcel, as the platform keeps it.
        final Parcel parcel = Parcel.obtain();
        // Written and read back so the restored state is a new object made with SlidingPanel's
        // class loader.
        parcel.writeParcelable(saved.get(R.id.titles_panel), 0);
        parcel.setDataPosition(0);
        saved.put(R.id.titles_panel, parcel.readParcelable(SlidingPanel.class.getClassLoader()));
        parcel.recycle();

        // Hidden directly, and GONE at once.
        panel.setPanelVisible(false, false);
        assertEquals(View.GONE, panel.getVisibility());
        panel.restoreHierarchyState(saved);
        // Restoring the saved open state makes the panel visible again.
        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
