package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Size;

import com.welsavex.texttoimage.txt2img.R;

/**
 * A canvas size of the style page. sizeId is its slot in CanvasTable; slot 0 ("auto adjust") has
 * height 0, which lets the picture grow with the text. The custom preset is edited through
 * CanvasSizeDialog.
 */
public final class CanvasSizePreset implements Parcelable {
    public static final Parcelable.Creator<CanvasSizePreset> CREATOR = new CreatorFactory(7);
    public final int sizeId;
    public final int nameRes;
    public final int iconRes;
    public final boolean custom;
    public Size size;
    public boolean selected;

    public CanvasSizePreset(int sizeId, int nameRes, int iconRes, Size size) {
        this.sizeId = sizeId;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.custom = nameRes == R.string.canvas_custom;
        this.size = size;
    }

    public CanvasSizePreset(Parcel parcel) {
        this(parcel.readInt(), parcel.readInt(), parcel.readInt(), new Size(parcel.readInt(), parcel.readInt()));
        selected = parcel.readByte() != 0;
    }

    /**
     * The label under the canvas: the size, or the preset's name while the height is open.
     */
    public final String displayName() {
        if (size.getHeight() == 0) {
            return AppContext.get().getString(nameRes);
        }
        return TextImageHelper.formatSize(size.getWidth(), size.getHeight());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(sizeId);
        parcel.writeInt(nameRes);
        parcel.writeInt(iconRes);
        parcel.writeInt(size.getWidth());
        parcel.writeInt(size.getHeight());
        parcel.writeByte(selected ? (byte) 1 : (byte) 0);
    }
}
