/*
 * Maps a rectangle from a descendant view's coordinates into an ancestor ViewGroup's coordinates
 * by folding each view's offset, scroll and transform up the hierarchy into one Matrix. Scratch
 * Matrix and RectF objects are kept per thread and reused, so repeated calls on one thread
 * allocate nothing after the first.
 */
package com.welsavex.base;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

abstract public class ViewUtils {

	public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
		Matrix matrix = sMatrix.get();
		if (matrix == null) {
			matrix = new Matrix();
			sMatrix.set(matrix);
		} else {
			// The reset is needed because the thread's matrix still holds the previous call's
			// transform.
			matrix.reset();
		}
		transformMatrixToAncestor(parent, descendant, matrix);
		RectF rectF = sRectF.get();
		if (rectF == null) {
			rectF = new RectF();
			sRectF.set(rectF);
		}
		// out is both the input, in the descendant's coordinates, and the output, in the parent's
		// coordinates.
		rectF.set(out);
		matrix.mapRect(rectF);
		// Adding 0.5 before truncating rounds non-negative edges to the nearest pixel, so 2.6
		// becomes 3 and 2.4 becomes 2.
		out.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f),
				(int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
	}

	public static final ThreadLocal<Matrix> sMatrix = new ThreadLocal<>();
	public static final ThreadLocal<RectF> sRectF = new ThreadLocal<>();

	/**
	 * The recursion reaches the topmost parent below the ancestor first, and every later step
	 * pre-concatenates. A point is therefore mapped by the descendant's own matrix, then its
	 * left/top offset, then minus the parent's scroll, then the parent's chain. The walk stops at
	 * the ancestor or at a parent that is not a View.
	 */
	public static void transformMatrixToAncestor(ViewParent ancestor, View descendant,
												  Matrix out) {
		ViewParent parent = descendant.getParent();
		if ((parent instanceof View) && (parent != ancestor)) {
			View vp = (View) parent;
			transformMatrixToAncestor(ancestor, vp, out);
			out.preTranslate(-vp.getScrollX(), -vp.getScrollY());
		}
		out.preTranslate(descendant.getLeft(), descendant.getTop());
		if (!descendant.getMatrix().isIdentity()) {
			out.preConcat(descendant.getMatrix());
		}
	}
}
