package com.welsavex.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.TintTypedArray;

/**
 * AppCompat's TintTypedArray under short names: T obtains, b is the wrapped array, F, E and D
 * read drawables and colours, V recycles.
 */
public final class a4 {
    public final TintTypedArray array;
    public final TypedArray b;

    public a4(TintTypedArray array) {
        this.array = array;
        this.b = array.getWrappedTypeArray();
    }

    public static a4 T(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new a4(TintTypedArray.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, 0));
    }

    public Drawable F(int index) {
        return array.getDrawableIfKnown(index);
    }

    public Drawable E(int index) {
        return array.getDrawable(index);
    }

    public ColorStateList D(int index) {
        return array.getColorStateList(index);
    }

    public void V() {
        array.recycle();
    }
}
