package com.welsavex.base;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsavex.texttoimage.txt2img.R;

/**
 * Chip rows of the style page: a canvas size (icon over its name) or a border style (its name).
 * The selected one is highlighted and a tap hands the item to the listener.
 */
public class OptionItemBinder extends ViewHolderBinder implements View.OnClickListener {
    public final ItemListener listener;

    public OptionItemBinder(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        TextView row = ViewFactory.createValueLabel(viewGroup.getContext());
        row.setGravity(Gravity.CENTER);
        row.setBackgroundResource(R.drawable.bg_option_item);
        row.setOnClickListener(this);
        return new RecyclerViewHolder(row);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, Object item) {
        TextView row = (TextView) holder.itemView;
        row.setTag(item);
        if (item instanceof CanvasSizePreset preset) {
            row.setText(preset.displayName());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(0, preset.iconRes, 0, 0);
            row.setSelected(preset.selected);
        } else {
            BorderItem border = (BorderItem) item;
            row.setText(border.name);
            row.setSelected(border.selected);
        }
    }

    @Override
    public void onClick(View view) {
        listener.onItemAction(view.getTag());
    }
}
