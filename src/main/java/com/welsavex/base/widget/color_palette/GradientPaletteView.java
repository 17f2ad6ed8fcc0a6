/*
 * Palette view that fills each gradient item's circle or rounded rectangle with a linear gradient.
 * The gradient line comes from per-orientation offsets precomputed for the current cell size.
 * Tapping an item advances its orientationIndex. That index picks a linear, radial or sweep check
 * icon and rotates it in 45-degree steps. Icons are loaded lazily into fields and cleared by
 * recycleBitmaps. The view-wide orientation, which is separate from each item's index, is saved
 * and restored along with the palette state.
 */
package com.welsavex.base.widget.color_palette;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.welsavex.base.GradientItem;
import com.welsavex.base.GradientPaletteState;
import com.welsavex.base.Item;
import com.welsavex.base.PaletteSelectionListener;
import com.welsavex.base.PaletteView;
import com.welsavex.base.ResourceUtil;
import com.welsavex.texttoimage.txt2img.R;

public class GradientPaletteView extends PaletteView {
    /**
     * Indexed by Orientation ordinal; each row holds startX, startY, endX and endY offsets from a
     * cell's top-left corner, and the table is rebuilt whenever the cell size changes.
     */
    public float[][] cellOffsets;
    /**
     * Half the check icon's size, used as the pivot when rotating the icon.
     */
    public final float checkHalfSize;
    /**
     * Direction of the gradient line that drawItem uses for every cell; starts as TOP_BOTTOM.
     */
    public GradientDrawable.Orientation orientation;
    public Bitmap radialBitmap;
    public Bitmap sweepBitmap;

    public GradientPaletteView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Reads the cell size set by the parent constructor, so the offsets match the initial
        // size.
        int i = this.cellSize;
        this.cellOffsets = GradientItem.computeOffsets(i, i);
        this.orientation = Orientation.TOP_BOTTOM;
        this.checkHalfSize = ((float) getResources().getDimensionPixelSize(R.dimen.cp_cell_check_size)) / 2.0f;
    }

    @Override
    public final Bitmap getCheckBitmap(Item item) {
        GradientItem paletteItem = (GradientItem) item;
        boolean reversed = paletteItem.reversed;
        Orientation[] orientationArr = reversed ? GradientItem.REVERSED_ORIENTATIONS : GradientItem.ORIENTATIONS;
        // Remainder of the item's index over the orientation table. Values 0 to 7 pick the linear
        // icon. Value 8 picks sweep, unless the item sets noSweep, in which case the linear icon
        // stays. Any other value, such as a negative remainder, picks radial.
        int length = paletteItem.orientationIndex % orientationArr.length;
        // 0: linear check icon, 1: radial icon, 2: sweep icon
        int iconKind = 0;
        if (length < 0 || length > 7) {
            if (length == 8) {
                if (!paletteItem.noSweep) {
                    iconKind = 2;
                }
            } else {
                iconKind = 1;
            }
        }
        // Each icon kind has its own cache field, filled from resources on first use.
        Bitmap bitmap = null;
        if (iconKind == 0) {
            bitmap = this.checkBitmap;
            if (bitmap == null) {
                bitmap = ResourceUtil.getBitmap(R.drawable.cp_ic_check_gradient_item);
                this.checkBitmap = bitmap;
            }
        } else if (iconKind == 2) {
            Bitmap bitmap2 = this.sweepBitmap;
            if (bitmap2 != null) {
                bitmap = bitmap2;
            } else {
                bitmap = ResourceUtil.getBitmap(R.drawable.cp_ic_sweep);
                this.sweepBitmap = bitmap;
            }
        } else {
            Bitmap bitmap3 = this.radialBitmap;
            if (bitmap3 != null) {
                bitmap = bitmap3;
            } else {
                bitmap = ResourceUtil.getBitmap(R.drawable.cp_ic_radial);
                this.radialBitmap = bitmap;
            }
        }
        if (reversed) {
            orientationArr = GradientItem.REVERSED_ORIENTATIONS;
        } else {
            orientationArr = GradientItem.ORIENTATIONS;
        }
        // Each Orientation step is 45 degrees, so TOP_BOTTOM (ordinal 0) needs no rotation, while
        // RIGHT_LEFT (ordinal 2) turns the icon by 90 degrees.
        int rotate = orientationArr[paletteItem.orientationIndex % orientationArr.length].ordinal() * 45;
        // A missing or zero-sized bitmap yields no mark at all.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return null;
        }
        if (rotate == 0) {
            // Unrotated requests hand back the cached bitmap itself.
            return bitmap;
        }
        // Rotation is about the point (checkHalfSize, checkHalfSize), the center of a check of the
        // configured size; a new filtered bitmap is built on each call, and the cached source is
        // left unchanged.
        Matrix matrix = new Matrix();
        float f = this.checkHalfSize;
        matrix.setRotate((float) rotate, f, f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public final void onItemClick(Item item) {
        GradientItem paletteItem = (GradientItem) item;
        // The parent handles the click first. The index is then advanced so the redraw shows the
        // next orientation's icon, and the listener receives the updated item.
        super.onItemClick(paletteItem);
        paletteItem.orientationIndex++;
        invalidate();
        PaletteSelectionListener onSelectCallback = this.listener;
        if (onSelectCallback != null) {
            onSelectCallback.onItemSelected(paletteItem);
        }
    }

    @Override
    public final void drawItem(Canvas canvas, Item item, int x0, int y0, int x1, int y1) {
        GradientItem gradientItem = (GradientItem) item;
        // Gradient direction comes from the view-wide orientation, not from the item's
        // orientationIndex, which only drives the check icon.
        float[] fArr = this.cellOffsets[this.orientation.ordinal()];
        float f = (float) x0;
        float startX = f + fArr[0];
        float y = (float) y0;
        float startY = y + fArr[1];
        float endX = f + fArr[2];
        float endY = y + fArr[3];
        Paint paint = this.paint;
        // reset clears the previous cell's shader and stroke before a new shader is set; flag 1 is
        // anti-aliasing.
        paint.reset();
        paint.setFlags(1);
        paint.setStyle(Paint.Style.FILL);
        // A null positions array spreads the colors evenly along the line, and CLAMP extends the
        // end colors beyond it.
        paint.setShader(new LinearGradient(startX, startY, endX, endY, gradientItem.colors, (float[]) null, Shader.TileMode.CLAMP));
        if (this.circle) {
            // The circle has diameter cellSize and is centered half a cell in from the top-left
            // corner.
            float halfSize = ((float) this.cellSize) / 2.0f;
            canvas.drawCircle(f + halfSize, y + halfSize, halfSize, paint);
            return;
        }
        float f2 = (float) this.cornerRadius;
        canvas.drawRoundRect(f, y, (float) x1, (float) y1, f2, f2, paint);
    }

    @Override
    public final void recycleBitmaps() {
        // Each live bitmap is recycled and its field cleared, so getCheckBitmap reloads it on next
        // use.
        Bitmap bitmap = this.checkBitmap;
        if (!(bitmap == null || bitmap.isRecycled())) {
            this.checkBitmap.recycle();
        }
        this.checkBitmap = null;
        Bitmap bitmap2 = this.sweepBitmap;
        if (bitmap2 != null) {
            if (!bitmap2.isRecycled()) {
                this.sweepBitmap.recycle();
            }
            this.sweepBitmap = null;
        }
        Bitmap bitmap3 = this.radialBitmap;
        if (bitmap3 != null) {
            if (!bitmap3.isRecycled()) {
                this.radialBitmap.recycle();
            }
            this.radialBitmap = null;
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        if (parcelable instanceof GradientPaletteState) {
            GradientPaletteState gradientPaletteState = (GradientPaletteState) parcelable;
            Parcelable superState = gradientPaletteState.getSuperState();
            int i = gradientPaletteState.orientation;
            super.onRestoreInstanceState(superState);
            this.selection = gradientPaletteState.selection;
            this.cellSize = gradientPaletteState.cellSize;
            this.circle = gradientPaletteState.circle;
            this.cellSpacing = gradientPaletteState.cellSpacing;
            Orientation orientation2 = Orientation.TOP_BOTTOM;
            // A saved orientation of -1 falls back to TOP_BOTTOM; any other value indexes
            // Orientation.values().
            if (i != -1) {
                orientation2 = Orientation.values()[i];
            }
            this.orientation = orientation2;
            return;
        }
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return new GradientPaletteState(super.onSaveInstanceState(), this.selection, this.cellSize, this.circle, this.spanCount, this.cellSpacing, this.orientation);
    }

    @Override
    public void setCellSize(int i) {
        // Offsets are recomputed after the parent updates the size, so the gradient lines span the
        // new cell.
        super.setCellSize(i);
        this.cellOffsets = GradientItem.computeOffsets(i, i);
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        // Read by drawItem on the next draw; no redraw is requested here.
        this.orientation = orientation;
    }
}
