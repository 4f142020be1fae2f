package com.mivorio.dev421413.app567932;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * An image and its matrix, kept until the view has a size to show them in.
 */
final class TransformState {
	final Drawable image;
	private final Matrix matrix;

	TransformState(Drawable image, Matrix matrix) {
		this.image = image;
		this.matrix = matrix;
	}

	/**
	 * Returns the held matrix itself, so changes to it change this state.
	 */
	final Matrix getMatrix() {
		return matrix;
	}
}
