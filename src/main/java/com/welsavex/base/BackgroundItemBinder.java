/*
 * Creates and binds the colour page's texture cells in code, through OptionItemBinder's create and
 * bind hooks. Each cell is a square ImageView with equal padding on every side, so its background
 * ring shows around the image, and the binder itself is its click listener. Binding tiles the
 * item's drawable, stores the ColorItem as the view's tag for the tap to hand on, and copies its
 * selected flag onto the view.
 */
package com.welsavex.base;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsavex.texttoimage.txt2img.R;

import java.util.List;

/**
 * Texture thumbnails of the colour page: the tiled texture in a ring that shows when it is
 * selected. A tap hands the ColorItem to the listener; the "selected_state" payload rebinds only
 * the ring. Taps go as on the option chips.
 */
public final class BackgroundItemBinder extends OptionItemBinder {
    public BackgroundItemBinder(ItemListener listener) {
        super(listener);
    }

    @Override
    public RecyclerViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ImageView thumb = new ImageView(viewGroup.getContext());
        int size = DimensionUtils.dp(56);
        thumb.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // FIT_XY gives the drawable the whole padded area as its bounds, which the repeating tile
        // mode fills with copies of the bitmap rather than one stretched image.
        thumb.setScaleType(ImageView.ScaleType.FIT_XY);
        thumb.setBackgroundResource(R.drawable.bg_texture_item);
        int ring = DimensionUtils.dp(3);
        thumb.setPadding(ring, ring, ring, ring);
        thumb.setOnClickListener(this);
        return new RecyclerViewHolder(thumb);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, Object item) {
        ColorItem texture = (ColorItem) item;
        Resources resources = holder.itemView.getResources();
        // The bitmap is decoded again on every full bind, on the thread that binds.
        BitmapDrawable drawable = new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, texture.drawableRes));
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        ((ImageView) holder.itemView).setImageDrawable(drawable);
        holder.itemView.setTag(texture);
        // The view's selected state is what makes the background ring appear.
        holder.itemView.setSelected(texture.selected);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, Object item, List payloads) {
        // A selection change sent with the "selected_state" payload only updates the ring and
        // skips the bitmap decode. Any other rebind, including one with no payload, does the full
        // bind.
        if (payloads.contains("selected_state")) {
            holder.itemView.setSelected(((ColorItem) item).selected);
        } else {
            bindViewHolder(holder, item);
        }
    }
}
