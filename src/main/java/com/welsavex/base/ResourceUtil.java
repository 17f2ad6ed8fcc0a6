package com.welsavex.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Colours and icons from the app's resources. Also the base of parameter writers.
 */
public abstract class ResourceUtil {

    /** Writes the value, if any, into the writer. */
    public abstract void write(ValueWriter writer, Object value);

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The drawable drawn into a bitmap of its intrinsic size.
     */
    public static Bitmap getBitmap(int drawableRes) {
        Drawable drawable = AppCompatResources.getDrawable(App.getContext(), drawableRes);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The theme's value of attr, or null when the theme does not set it.
     */
    public static TypedValue resolve(Context context, int attr) {
        return MaterialAttributes.resolve(context, attr);
    }

    /**
     * Like resolve, but an unset attribute throws, naming info, the component that needs it.
     */
    public static TypedValue resolveOrThrow(int attr, Context context, String info) {
        TypedValue value = resolve(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(info + " requires a value for the " + context.getResources().getResourceName(attr) + " attribute in the app theme.");
        }
        return value;
    }
}
