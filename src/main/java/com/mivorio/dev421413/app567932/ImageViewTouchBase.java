package com.mivorio.dev421413.app567932;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image fitted to the view and lets it be zoomed and moved. The
 * base matrix fits the image; the user matrix holds the zoom and the moves on top of it.
 */
public abstract class ImageViewTouchBase extends ImageView {
	private static final float DOUBLE_TAP_ZOOM = 2F;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix userMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final float[] values = new float[9];
	private float maxZoom = 1F;
	/**
	 * The image and matrix waiting for the view's first layout, and whether to animate them.
	 */
	private TransformState pending;
	private boolean pendingAnimate;

	/** The scale the user set. */
	float userScale = 1F;
	/** Set to 1 by a pinch. */
	int pinchZoomed = 0;
	/** A pinch is under way. */
	boolean pinching = false;
	/** The animations post their frames here. */
	final Handler handler = new Handler();

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		// setImageMatrix takes effect only with the MATRIX scale type.
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Posted rather than run, so the replay happens after this layout pass finishes.
		if (pending != null && right - left > 0 && bottom - top > 0) {
			final TransformState state = pending;
			// Cleared first, so a later layout does not replay the same image.
			pending = null;
			handler.post(new CenterRunnable(this, state, pendingAnimate));
		}
	}

	/**
	 * Shows the image under the matrix (null for none), fitted to the view.
	 */
	final void setImageDrawable(Drawable image, Matrix matrix, boolean animate) {
		final int viewWidth = getWidth();
		final int viewHeight = getHeight();
		// Before the first layout the size is 0. The call is kept for onLayout, and a later call
		// before layout replaces it.
		if (viewWidth <= 0 || viewHeight <= 0) {
			pending = new TransformState(image, matrix);
			pendingAnimate = animate;
			return;
		}

		setImageDrawable(image);
		baseMatrix.reset();
		userMatrix.reset();
		maxZoom = 1F;
		if (image != null) {
			final float imageWidth = image.getIntrinsicWidth();
			final float imageHeight = image.getIntrinsicHeight();
			// For example, a 2000x1000 image in a 1080x1920 view: scale = min(0.54, 1.92) = 0.54,
			// giving 1080x540 moved down by (1920-540)/2 = 690.
			final float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
			baseMatrix.postScale(scale, scale);
			baseMatrix.postTranslate((viewWidth - imageWidth * scale) / 2F,
					(viewHeight - imageHeight * scale) / 2F);
			// Allows at least 4x. Larger images allow more: 2000/1080*4 ≈ 7.4.
			maxZoom = Math.max(4F, Math.max(imageWidth / viewWidth, imageHeight / viewHeight) * 4F);
		}
		if (matrix != null) {
			userMatrix.set(matrix);
		}
		// Read from the user matrix alone, so a new image with no matrix starts at 1.
		userScale = getScale();
		setImageMatrix(getDisplayMatrix());
		if (animate) {
			final RectF center = getCenter();
			// Animating glides the image into place instead of jumping there.
			flingBy(center.left, center.top);
		} else {
			center();
		}
	}

	/**
	 * Zooms to the scale about the focus point.
	 */
	final void zoomTo(float scale, float focusX, float focusY) {
		// Capped at maxZoom, with no lower bound here. The delta is relative: from 2 to 3, delta =
		// 1.5.
		final float target = Math.min(scale, maxZoom);
		final float delta = target / getScale();
		userMatrix.postScale(delta, delta, focusX, focusY);
		setImageMatrix(getDisplayMatrix());
		center();
	}

	/**
	 * The scale a double tap goes to from this one: in from the fitted size, else back to it.
	 */
	final float getDoubleTapScale(float scale, float maxZoom) {
		// Above the fitted size it goes back to 1. Otherwise it goes to 2, or to maxZoom if that
		// is smaller.
		if (scale > 1F) {
			return 1F;
		}
		return Math.min(maxZoom, DOUBLE_TAP_ZOOM);
	}

	/**
	 * Zooms to the scale about the focus point over durationMs.
	 */
	final void zoomTo(float scale, float focusX, float focusY, float durationMs) {
		final float startScale = getScale();
		// Scale change per millisecond. For example, 1 to 2 over 200 ms gives 0.005.
		final float speed = (scale - startScale) / durationMs;
		handler.post(new ZoomAnimation(this, durationMs, System.currentTimeMillis(), startScale, speed,
				focusX, focusY));
	}

	/**
	 * Moves the image, then puts it back in place where the move took an edge into the view.
	 */
	final void moveBy(float dx, float dy) {
		panBy(dx, dy);
		center();
	}

	/**
	 * Moves the image by dx, dy.
	 */
	final void panBy(float dx, float dy) {
		userMatrix.postTranslate(dx, dy);
		setImageMatrix(getDisplayMatrix());
	}

	/**
	 * Flings the image by dx, dy.
	 */
	final void flingBy(float dx, float dy) {
		handler.post(new PanAnimation(this, System.currentTimeMillis(), dx, dy));
	}

	/**
	 * The move (left, top) that puts the image back in place: centred on an axis where it is
	 * smaller than the view, its edges on the view's edges where it is larger.
	 */
	final RectF getCenter() {
		final RectF move = new RectF(0F, 0F, 0F, 0F);
		final Drawable image = getDrawable();
		if (image == null) {
			return move;
		}
		final RectF rect = new RectF(0F, 0F, image.getIntrinsicWidth(), image.getIntrinsicHeight());
		// Maps the image bounds into view coordinates.
		getDisplayMatrix().mapRect(rect);
		move.left = centerMove(rect.left, rect.right, getWidth());
		move.top = centerMove(rect.top, rect.bottom, getHeight());
		return move;
	}

	private static float centerMove(float start, float end, int viewSize) {
		final float size = end - start;
		if (size < viewSize) {
			// For example, a 540-wide image at left 100 in a 1080 view: (1080-540)/2 - 100 = 170.
			return (viewSize - size) / 2F - start;
		}
		if (start > 0F) {
			// A gap at the start edge: move back by it.
			return -start;
		}
		if (end < viewSize) {
			// A gap at the end edge: move forward to close it.
			return viewSize - end;
		}
		return 0F;
	}

	private void center() {
		final RectF move = getCenter();
		if (move.left != 0F || move.top != 0F) {
			panBy(move.left, move.top);
		}
	}

	private Matrix getDisplayMatrix() {
		// The user matrix is applied after the fit, so zoom and moves act in view coordinates.
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(userMatrix);
		return displayMatrix;
	}

	public float getScale() {
		userMatrix.getValues(values);
		// Reads only the user matrix, so 1 means the fitted size, whatever the base scale is.
		return values[Matrix.MSCALE_X];
	}

	public float getMaxZoom() {
		return maxZoom;
	}
}
