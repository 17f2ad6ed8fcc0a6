package com.welsavex.base;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout;
import android.view.Gravity;

import com.welsavex.texttoimage.manager.FontResManager;
import com.welsavex.texttoimage.txt2img.R;

/**
 * Everything the editor shows and the renderer draws: font, size, spacing, colours, canvas,
 * border, noise and watermark. `new TextStyle()` is the default style of a fresh editor. It is
 * parceled as "DATA" on recreation and handed to the export screen as "TEXT_ATTRIBUTE".
 */
public final class TextStyle implements Parcelable {
    public static final Parcelable.Creator<TextStyle> CREATOR = new CreatorFactory(2);
    /**
     * Indexed by horizontalAlign, in the order of R.array.horizontal_align_list.
     */
    public static final Layout.Alignment[] alignments = {Layout.Alignment.ALIGN_NORMAL, Layout.Alignment.ALIGN_CENTER, Layout.Alignment.ALIGN_OPPOSITE};
    public static final int[] gravities = {Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END};
    /**
     * Indexed by textDirection: 0 horizontal, 1 vertical from the right, 2 vertical from the left.
     * The size label names the direction too (nameResIds).
     */
    public static final int[] DIRECTION_LABELS = {R.string.direction_horizontal, R.string.direction_vertical_rtl, R.string.direction_vertical_ltr};
    public static final int[] nameResIds = DIRECTION_LABELS;

    public boolean pro;
    public FontItem font = FontResManager.PRESET_FONTS[0];
    /**
     * Typeface style bits: 1 bold, 2 italic.
     */
    public int typefaceStyle;
    /**
     * Text size in sp, letter spacing in em, line spacing in dp.
     */
    public float textSize = 28f;
    public float letterSpacing;
    public float lineSpacing = 8f;
    public int paintFlags;
    public boolean underline;
    public float underlineWidth = 2f * Resources.getSystem().getDisplayMetrics().density;
    public int textColor = Color.BLACK;
    /**
     * Null for a solid text colour.
     */
    public int[] gradientColors;
    public int gradientAngle;
    public int backgroundColor = Color.WHITE;
    /**
     * A tiled texture drawable; 0 when the background is the solid colour.
     */
    public int backgroundResId;
    /**
     * Slot of the canvas preset; 0 is "auto adjust", whose height follows the text.
     */
    public int sizeId;
    public int canvasWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public int canvasHeight;
    /**
     * Where the text sits in spare canvas height, 0 top to 1 bottom.
     */
    public float verticalBias = 0.5f;
    public int horizontalAlign = 1;
    public int textDirection;
    /**
     * Text converter bits: 1 selects parse mode 0, 2 selects parse mode 1.
     */
    public int textFlags;
    /**
     * Index into BorderStyles.ALL.
     */
    public int borderStyle;
    public StyleSettings noiseConfig = new StyleSettings();
    public WatermarkConfig watermark = new WatermarkConfig();

    public TextStyle() {
    }

    public TextStyle(Parcel parcel) {
        pro = parcel.readByte() != 0;
        font = parcel.readParcelable(FontItem.class.getClassLoader());
        typefaceStyle = parcel.readInt();
        textSize = parcel.readFloat();
        letterSpacing = parcel.readFloat();
        lineSpacing = parcel.readFloat();
        paintFlags = parcel.readInt();
        underline = parcel.readByte() != 0;
        textColor = parcel.readInt();
        gradientColors = parcel.createIntArray();
        gradientAngle = parcel.readInt();
        backgroundColor = parcel.readInt();
        backgroundResId = parcel.readInt();
        sizeId = parcel.readInt();
        canvasWidth = parcel.readInt();
        canvasHeight = parcel.readInt();
        verticalBias = parcel.readFloat();
        horizontalAlign = parcel.readInt();
        textDirection = parcel.readInt();
        textFlags = parcel.readInt();
        borderStyle = parcel.readInt();
        noiseConfig = StyleSettings.CREATOR.createFromParcel(parcel);
        watermark = new WatermarkConfig(parcel);
    }

    /**
     * A solid text colour replaces any gradient.
     */
    public final void applyTextColor(int color) {
        textColor = color;
        gradientColors = null;
    }

    /**
     * The extra line spacing in pixels, added to each line's height.
     */
    public final float lineSpacingExtra() {
        return lineSpacing * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * The editor's gravity for horizontalAlign.
     */
    public final int gravity() {
        return gravities[horizontalAlign] | Gravity.TOP;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(pro ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(font, flags);
        parcel.writeInt(typefaceStyle);
        parcel.writeFloat(textSize);
        parcel.writeFloat(letterSpacing);
        parcel.writeFloat(lineSpacing);
        parcel.writeInt(paintFlags);
        parcel.writeByte(underline ? (byte) 1 : (byte) 0);
        parcel.writeInt(textColor);
        parcel.writeIntArray(gradientColors);
        parcel.writeInt(gradientAngle);
        parcel.writeInt(backgroundColor);
        parcel.writeInt(backgroundResId);
        parcel.writeInt(sizeId);
        parcel.writeInt(canvasWidth);
        parcel.writeInt(canvasHeight);
        parcel.writeFloat(verticalBias);
        parcel.writeInt(horizontalAlign);
        parcel.writeInt(textDirection);
        parcel.writeInt(textFlags);
        parcel.writeInt(borderStyle);
        noiseConfig.writeToParcel(parcel, flags);
        watermark.writeToParcel(parcel);
    }
}
