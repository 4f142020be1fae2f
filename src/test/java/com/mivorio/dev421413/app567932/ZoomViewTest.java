/*
 * Robolectric tests that drive ImageViewTouch with synthetic touch events (pinch, double tap,
 * drag, fling) and check its scale or image-matrix translation, plus a test of
 * RotationGestureAdapter's reported factor and focus. Each test builds a fresh laid-out view
 * through view(), makes events with ev(), which stamps them from the shared fake clock in time and
 * down, and calls idle() so the main looper finishes deferred work and animations before anything
 * is read.
 */
package com.mivorio.dev421413.app567932;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomViewTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Time of the latest ACTION_DOWN, used as the down time of every later event in that gesture.
	 */
	private long down;
	/**
	 * Timestamp of the latest event; ev() adds 10 ms to it per event without moving the looper's
	 * clock.
	 */
	private long time = SystemClock.uptimeMillis();

	/** A 320x470 view showing a 640x480 bitmap; setImageDrawable runs before layout, so it is deferred. */
	private ImageViewTouch view() {
		ImageViewTouch v = new ImageViewTouch(activity, null);
		v.setImageDrawable(new BitmapDrawable(activity.getResources(),
				Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)), null, false);
		v.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 320, 470);
		idle(0);
		return v;
	}

	/** Advances the clock too, so the animations end; later events follow the new time. */
	private void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		// Math.max keeps time from going backwards when the events have already run ahead of the
		// clock.
		time = Math.max(time, SystemClock.uptimeMillis());
	}

	/** An event 10 ms after the previous one, with a pointer per x, y pair. */
	private MotionEvent ev(int action, float... xy) {
		// Integer division drops an odd trailing value; pointer ids are 0..n-1 in argument order.
		int n = xy.length / 2;
		PointerProperties[] pp = new PointerProperties[n];
		PointerCoords[] pc = new PointerCoords[n];
		for (int i = 0; i < n; i++) {
			pp[i] = new PointerProperties();
			pp[i].id = i;
			pc[i] = new PointerCoords();
			pc[i].x = xy[2 * i];
			pc[i].y = xy[2 * i + 1];
			pc[i].pressure = 1F;
		}
		time += 10;
		if (action == MotionEvent.ACTION_DOWN) {
			down = time;
		}
		// Arguments after the coords are meta state, button state, x and y precision, device id,
		// edge flags, source and flags.
		return MotionEvent.obtain(down, time, action, n, pp, pc, 0, 0, 1F, 1F, 0, 0, 0, 0);
	}

	private static float[] translation(ImageViewTouch v) {
		float[] m = new float[9];
		v.getImageMatrix().getValues(m);
		return new float[] {m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]};
	}

	private void drag(View v, float dx) {
		v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 160, 235));
		for (int i = 1; i <= 4; i++) {
			// Four equal steps, e.g. dx 80 gives x = 180, 200, 220, 240, then the up at 240.
			v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 160 + dx * i / 4, 235));
		}
		v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 160 + dx, 235));
	}

	private void doubleTap(View v) {
		for (int i = 0; i < 2; i++) {
			v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 100, 200));
			// Each tap's up comes 60 ms after its down, and the second down 60 ms after the first
			// up; idle(400) then lets the zoom animation end.
			time += 50;
			v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 100, 200));
			time += 50;
		}
		idle(400);
	}

	@Test
	public void pinchZoomsInAndStopsAtTheMaximum() {
		ImageViewTouch v = view();
		v.onTouchEvent(ev(MotionEvent.ACTION_DOWN, 60, 235));
		// 1 << 8 puts pointer index 1 in the action's pointer-index bits, so the second pointer is
		// the one going down.
		v.onTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 60, 235, 260, 235));
		float half = 100;
		for (int i = 1; i <= 30; i++) {
			// The 200 px span grows 15% per move: about 402 px (ratio about 2) after 5 moves,
			// about 66 times wider after 30, far past the 8x maximum, so the scale must stop
			// there.
			half *= 1.15F;
			v.onTouchEvent(ev(MotionEvent.ACTION_MOVE, 160 - half, 235, 160 + half, 235));
			if (i == 5) {
				assertTrue(v.getScale() > 1.2F && v.getScale() < v.getMaxZoom());
			}
		}
		assertEquals(8F, v.getMaxZoom(), 0F);
		assertEquals(v.getMaxZoom(), v.getScale(), 1e-4F);
		v.onTouchEvent(ev(MotionEvent.ACTION_POINTER_UP | 1 << 8, 160 - half, 235, 160 + half, 235));
		v.onTouchEvent(ev(MotionEvent.ACTION_UP, 160 - half, 235));
		assertEquals(v.getMaxZoom(), v.getScale(), 1e-4F);
	}

	@Test
	public void doubleTapZoomsInThenBackToTheFittedSize() {
		ImageViewTouch v = view();
		doubleTap(v);
		assertEquals(2F, v.getScale(), 1e-4F);
		doubleTap(v);
		assertEquals(1F, v.getScale(), 1e-4F);
		assertEquals(0F, v.getCenter().top, 1e-3F);
	}

	@Test
	public void dragMovesTheImageOnlyWhenZoomed() {
		ImageViewTouch v = view();
		float[] before = translation(v);
		drag(v, 80);
		// Unzoomed, the test expects the horizontal translation not to change at all.
		assertEquals(before[0], translation(v)[0], 0F);

		v.zoomTo(2F, 160, 235);
		before = translation(v);
		drag(v, 80);
		assertEquals(before[0] + 80, translation(v)[0], 1e-3F);
		assertEquals(before[1], translation(v)[1], 1e-3F);
	}

	@Test
	public void flingEndsWithTheImageInPlace() {
		ImageViewTouch v = view();
		v.zoomTo(2F, 160, 235);
		float[] before = translation(v);
		v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 100, 200));
		v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 200, 230));
		v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 300, 260));
		idle(1000);
		// The pointers cover 200 px in 20 ms; a delta of 1 requires a move of more than 1 px, and
		// afterwards getCenter must report no correction left.
		assertNotEquals(before[0], translation(v)[0], 1F);
		RectF move = v.getCenter();
		assertEquals(0F, move.left, 1e-3F);
		assertEquals(0F, move.top, 1e-3F);

		// A fling reported without its down event moves nothing.
		before = translation(v);
		// Passing null as the down event must make onFling return false and leave the matrix
		// alone.
		assertFalse(new ImageViewTouchGestureListener(v).onFling(null, ev(MotionEvent.ACTION_UP, 300, 260), 3000F, 0F));
		idle(1000);
		assertEquals(before[0], translation(v)[0], 0F);
	}

	@Test
	public void rotationAdapterReportsTheSpanRatio() {
		RotationGestureAdapter adapter = new RotationGestureAdapter(activity);
		final List<Float> seen = new ArrayList<Float>();
		adapter.listener = new TransformListener() {
			public boolean onTransform(float factor, float x, float y) {
				// addAll returns true, so the listener reports each transform as handled.
				return seen.addAll(Arrays.asList(factor, x, y));
			}
		};
		adapter.onTouchEvent(ev(MotionEvent.ACTION_DOWN, 100, 200));
		adapter.onTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 100, 200, 200, 200));
		assertTrue(adapter.isInProgress());
		adapter.onTouchEvent(ev(MotionEvent.ACTION_MOVE, 50, 200, 250, 200));
		// The consumed move becomes the new start: 250 / 200.
		adapter.onTouchEvent(ev(MotionEvent.ACTION_MOVE, 25, 200, 275, 200));
		// First move: span 200 / 100 = 2 with focus ((50 + 250) / 2, 200) = (150, 200); second
		// move: 250 / 200 = 1.25 at the same focus.
		assertEquals(Arrays.asList(2F, 150F, 200F, 1.25F, 150F, 200F), seen);
	}
}
