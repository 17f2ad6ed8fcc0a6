package com.welsavex.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavex.base.widget.color_palette.ColorPaletteView;
import com.welsavex.base.widget.color_palette.GradientPaletteView;
import com.welsavex.texttoimage.txt2img.R;

/**
 * The colour page: text colours (with a custom colour button), gradients, background colours
 * (with a custom colour button) and a row of background textures. A tap on a section title folds
 * or unfolds its palette.
 */
public final class StyleBar extends ScrollView implements StatePanel {
    public final LinearLayout column;
    public final View foreButton;
    public final View foreOptionButton;
    public final PaletteView foreGallery;
    public final PaletteView gradientGallery;
    public final View foreImageButton;
    public final View foreImageOptionButton;
    public final PaletteView foreImageGallery;
    public final RecyclerList backgroundList;

    public StyleBar(Context context) {
        super(context);
        column = ViewFactory.addColumn(this);
        foreButton = addTitle(R.string.text_color);
        foreOptionButton = addOption(foreButton);
        foreGallery = addPalette(new ColorPaletteView(context, null));
        addTitle(R.string.gradient);
        gradientGallery = addPalette(new GradientPaletteView(context, null));
        foreImageButton = addTitle(R.string.background_color);
        foreImageOptionButton = addOption(foreImageButton);
        foreImageGallery = addPalette(new ColorPaletteView(context, null));
        addTitle(R.string.texture);
        backgroundList = new RecyclerList(context, null);
        backgroundList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        backgroundList.addItemDecoration(new SpacingDecoration(DimensionUtils.dp(10), 0, 0));
        column.addView(backgroundList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A section title in a row of its own; the row also holds the option button, if any.
     */
    private TextLabel addTitle(int textRes) {
        LinearLayout row = new LinearLayout(getContext());
        TextLabel title = ViewFactory.createLabel(getContext());
        title.setText(textRes);
        row.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DimensionUtils.dp(16);
        params.bottomMargin = DimensionUtils.dp(8);
        column.addView(row, params);
        return title;
    }

    /**
     * The custom colour button at the end of a title's row.
     */
    private View addOption(View title) {
        ImageView option = new ImageView(getContext());
        option.setImageResource(R.drawable.ic_palette_line);
        ((LinearLayout) title.getParent()).addView(option);
        return option;
    }

    private PaletteView addPalette(PaletteView palette) {
        column.addView(palette, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return palette;
    }

    /**
     * Nothing on the colour page is a pro item, so the pro state changes nothing here.
     */
    @Override
    public void applyState(boolean pro) {
    }
}
