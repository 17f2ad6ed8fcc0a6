/*
 * Subclasses paint each cell through drawItem and getCheckBitmap and free their bitmaps in
 * recycleBitmaps when the view leaves its window. onMeasure fixes the column count and height.
 * onDraw and onTouchEvent both use the column count from the last measure, so cell positions and
 * hit tests agree.
 */
package com.welsavex.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of palette cells: spanCount columns (as many as fit the width) of cellSize squares,
 * cellSpacing apart. The selected cell carries the check bitmap of its item. A tap on a cell
 * selects it and tells the listener; a tap on the selected cell tells the same-item listener.
 */
public abstract class PaletteView extends View {
    public Bitmap checkBitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean circle = true;
    public int cornerRadius = DimenUtil.dpToPx(6);
    /**
     * Index of the selected item, -1 for none.
     */
    public int selection = -1;
    public int cellSize = DimenUtil.dpToPx(36);
    public int cellSpacing = DimenUtil.dpToPx(10);
    public int spanCount = 1;
    public PaletteSelectionListener listener;
    public PaletteSelectionListener sameItemListener;
    public List items = new ArrayList();

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract Bitmap getCheckBitmap(Item item);

    public abstract void drawItem(Canvas canvas, Item item, int x0, int y0, int x1, int y1);

    public abstract void recycleBitmaps();

    /**
     * Half the cell side, the radius of a round cell: 36 px cells give 18.
     */
    public float getRadius() {
        return cellSize / 2.0f;
    }

    /**
     * The item count sets the row count and so the height, so this needs a new layout as well as a
     * redraw.
     */
    public void setItems(List items) {
        this.items = items;
        requestLayout();
        invalidate();
    }

    public void setOnChangedListener(PaletteSelectionListener listener) {
        this.listener = listener;
    }

    public void setOnClickSameItemListener(PaletteSelectionListener listener) {
        this.sameItemListener = listener;
    }

    /**
     * The listeners are not told. The cell grid keeps its size, so a redraw is enough, and -1
     * shows no check.
     */
    public void setSelectedIndex(int index) {
        selection = index;
        invalidate();
    }

    /**
     * The cell size changes both the column count and the height, so requestLayout runs onMeasure
     * again.
     */
    public void setCellSize(int size) {
        cellSize = size;
        requestLayout();
    }

    /**
     * A tap on the selected item goes to the same-item listener; any other item becomes the
     * selection and goes to the listener.
     */
    public void onItemClick(Item item) {
        // indexOf finds the first equal item, so when an item appears twice, a tap on the later
        // copy works on the first one.
        int index = items.indexOf(item);
        if (index == selection) {
            if (sameItemListener != null) sameItemListener.onItemSelected(item);
            return;
        }
        selection = index;
        invalidate();
        listener.onItemSelected(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        // The last column has no spacing after it, so the inner width gets one spacing added. With
        // 300 px, 36 px cells and 10 px spacing, 310 / 46 gives 6 columns, and at least one column
        // is kept when the width is smaller.
        spanCount = Math.max(1, (inner + cellSpacing) / (cellSize + cellSpacing));
        // Rounds up: 13 items in 6 columns take 3 rows.
        int rows = (items.size() + spanCount - 1) / spanCount;
        // The last row has no spacing below it, so 3 rows take 3 * 46 - 10 = 128 px plus padding.
        // With no items, max keeps the height at the padding alone.
        int height = getPaddingTop() + getPaddingBottom() + Math.max(0, rows * (cellSize + cellSpacing) - cellSpacing);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            // Cell i sits in column i % spanCount and row i / spanCount: with 6 columns, i = 7 is
            // column 1, row 1.
            int x0 = getPaddingLeft() + (i % spanCount) * (cellSize + cellSpacing);
            int y0 = getPaddingTop() + (i / spanCount) * (cellSize + cellSpacing);
            Item item = (Item) items.get(i);
            drawItem(canvas, item, x0, y0, x0 + cellSize, y0 + cellSize);
            if (i == selection) {
                Bitmap check = getCheckBitmap(item);
                if (check != null) {
                    // Centres the check bitmap in the cell.
                    canvas.drawBitmap(check, x0 + (cellSize - check.getWidth()) / 2f, y0 + (cellSize - check.getHeight()) / 2f, null);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Integer division maps a point in the gap after a cell to that cell.
            int col = ((int) event.getX() - getPaddingLeft()) / (cellSize + cellSpacing);
            int index = ((int) event.getY() - getPaddingTop()) / (cellSize + cellSpacing) * spanCount + col;
            // col < spanCount stops a tap to the right of the last column from counting as the
            // first cell of the next row.
            if (col < spanCount && index >= 0 && index < items.size()) {
                onItemClick((Item) items.get(index));
                performClick();
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the gesture on this view so
        // that ACTION_UP arrives.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycleBitmaps();
    }
}
