/*
 * Palette view that paints each color entry as a filled circle or rounded rectangle. Fully
 * transparent colors get a checkerboard, and colors that would vanish against the background get
 * an outline. PaletteView calls drawItem for each cell and getCheckBitmap for the selection mark,
 * and both share the inherited paint, circle flag and corner radius. Check bitmaps are loaded
 * lazily into fields and released by recycleBitmaps, after which the next request loads them
 * again. Instance state is saved and restored through a PaletteState wrapping the parent's state.
 */
package com.welsavex.base.widget.color_palette;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.welsavex.base.ColorEntry;
import com.welsavex.base.DrawableDefaults;
import com.welsavex.base.DisplayUtil;
import com.welsavex.base.Item;
import com.welsavex.base.PaletteState;
import com.welsavex.base.PaletteView;
import com.welsavex.base.ResourceUtil;
import com.welsavex.texttoimage.txt2img.R;

public class ColorPaletteView extends PaletteView {
    /**
     * Outline color and width for cells whose color needs an edge, read once from resources in the
     * constructor.
     */
    public final int cellStrokeColor;
    public final int cellStrokeWidth;
    /**
     * Check mark for entries that are not dark; null until first requested and again after
     * recycleBitmaps.
     */
    public Bitmap checkDarkBitmap;

    public ColorPaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.cellStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.cp_cell_inner_stroke_width);
        this.cellStrokeColor = ResourceUtil.getColor(context, R.color.cp_ceil_stroke_color);
    }

    /**
     * Returns the cached bitmap, loading it from resources on the first call or after recycling.
     */
    private Bitmap getCheckDarkBitmap() {
        Bitmap bitmap = this.checkDarkBitmap;
        if (bitmap != null) {
            return bitmap;
        }
        Bitmap l = ResourceUtil.getBitmap(R.drawable.cp_ic_check_dark_item);
        this.checkDarkBitmap = l;
        return l;
    }

    @Override
    public final Bitmap getCheckBitmap(Item item) {
        // Dark entries get the light-check drawable, cached in the inherited checkBitmap field;
        // every other entry gets the dark-check drawable.
        if (((ColorEntry) item).dark) {
            Bitmap bitmap = this.checkBitmap;
            if (bitmap != null) {
                return bitmap;
            }
            Bitmap l = ResourceUtil.getBitmap(R.drawable.cp_ic_check_light_item);
            this.checkBitmap = l;
            return l;
        }
        return getCheckDarkBitmap();
    }

    @Override
    public final void drawItem(Canvas canvas, Item item, int x0, int y0, int x1, int y1) {
        ColorEntry colorEntry = (ColorEntry) item;
        Paint paint = this.paint;
        // The paint is shared by all cells, so it is reset to drop the stroke state left by the
        // previous cell.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorEntry.color);
        float itemRadius = getRadius();
        // The circle center sits one radius in from the cell's top-left corner, while the
        // rounded-rect branch uses the full cell bounds instead.
        float x = ((float) x0) + itemRadius;
        float y = ((float) y0) + itemRadius;
        if (this.circle) {
            canvas.drawCircle(x, y, itemRadius, paint);
        } else {
            canvas.drawRoundRect((float) x0, (float) y0, (float) x1, (float) y1, (float) cornerRadius, (float) cornerRadius, paint);
        }
        // Transparent color: draw a checkerboard of five columns
        if (colorEntry.color == 0) {
            int value = DrawableDefaults.DEFAULT_VALUE;
            // The cell is split into five square columns, and rows are rounded up. For example, a
            // 100x70 cell gives size 20 and rows = ceil(3.5) = 4, so the last row reaches 80 px;
            // the squares are clipped to the cell's circle or rounded rect.
            canvas.save();
            Path shape = new Path();
            if (this.circle) {
                shape.addCircle(x, y, itemRadius, Path.Direction.CW);
            } else {
                shape.addRoundRect(x0, y0, x1, y1, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
            }
            canvas.clipPath(shape);
            float size = ((float) (x1 - x0)) / 5;
            int rows = (int) Math.ceil((y1 - y0) / size);
            // Border width for the darker squares, 1 dp converted to pixels.
            int strokeWidth = DisplayUtil.dp2px(1.0f);
            for (int row = 0; row < rows; row++) {
                // Each row starts on the opposite color of the row above, which gives the checker
                // pattern.
                boolean white = row % 2 == 0;
                float top = row * size + y0;
                float bottom = top + size;
                for (int col = 0; col < 5; col++) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white ? Color.WHITE : -1710619);
                    float left = col * size + x0;
                    float right = left + size;
                    canvas.drawRect(left, top, right, bottom, paint);
                    // Only the darker squares get an inset border, drawn in its own color over the
                    // fill.
                    if (!white) {
                        paint.setStyle(Paint.Style.STROKE);
                        float stroke = (float) strokeWidth;
                        paint.setStrokeWidth(stroke);
                        paint.setColor(-2039584);
                        // The stroke is centered on the rect's edge, so insetting by half its
                        // width keeps the whole border inside the square; a 3 px stroke gives an
                        // inset of 1.5 px.
                        float halfStroke = stroke / 2.0f;
                        canvas.drawRect(left + halfStroke, top + halfStroke, right - halfStroke, bottom - halfStroke, paint);
                    }
                    // Flipping per column makes the squares alternate along each row as well as
                    // down each column.
                    white = !white;
                }
            }
            canvas.restore();
        }
        int color = colorEntry.color;
        // Opaque white, white with zero alpha (0x00FFFFFF) and fully transparent blend into the
        // background, so these cells get an outline.
        if (Color.WHITE == color || 16777215 == color || color == Color.TRANSPARENT) {
            // The paint may still hold the checkerboard's settings, so width, style and color are
            // all set again before the outline.
            paint.setStrokeWidth((float) this.cellStrokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.cellStrokeColor);
            if (this.circle) {
                canvas.drawCircle(x, y, itemRadius, paint);
                return;
            }
            canvas.drawRoundRect((float) x0, (float) y0, (float) x1, (float) y1, (float) cornerRadius, (float) cornerRadius, paint);
        }
    }

    @Override
    public final void recycleBitmaps() {
        // Each bitmap is recycled only if it is still live, and its field is then cleared so the
        // getters reload it on next use.
        Bitmap bitmap = this.checkBitmap;
        if (!(bitmap == null || bitmap.isRecycled())) {
            this.checkBitmap.recycle();
        }
        this.checkBitmap = null;
        Bitmap bitmap2 = this.checkDarkBitmap;
        if (!(bitmap2 == null || bitmap2.isRecycled())) {
            this.checkDarkBitmap.recycle();
        }
        this.checkDarkBitmap = null;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // Only a PaletteState carries the palette fields; any other parcelable goes straight to
        // the parent.
        if (parcelable instanceof PaletteState) {
            PaletteState state = (PaletteState) parcelable;
            // The parent's state is restored first from the wrapped super state, then the palette
            // fields are copied back.
            super.onRestoreInstanceState(state.getSuperState());
            this.selection = state.selection;
            this.cellSize = state.cellSize;
            this.circle = state.circle;
            this.cellSpacing = state.cellSpacing;
            return;
        }
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // The parent's state is wrapped together with the palette fields so onRestoreInstanceState
        // can unpack both.
        return new PaletteState(super.onSaveInstanceState(), this.selection, this.cellSize, this.circle, this.spanCount, this.cellSpacing);
    }
}
