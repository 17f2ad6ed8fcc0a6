/*
 * Builds the watermark page as one scrolling column: a reset button, a colour palette, a text row,
 * then four label-and-value rows, each followed by its slider. Every row goes through addRow,
 * which appends to the shared column field, so the constructor's order is the on-screen order. The
 * panel only creates views and exposes them; WatermarkClickListener and WatermarkSliderListener
 * reach the sliders through the public fields.
 */
package com.welsavex.base;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.welsavex.base.widget.color_palette.ColorPaletteView;
import com.welsavex.texttoimage.txt2img.R;

/**
 * The watermark page: colours, the text, and sliders for text size, horizontal gap, vertical gap
 * and opacity, each with a label and a value; a reset button on top.
 */
public final class WatermarkPanel extends ScrollView implements StatePanel {
    /**
     * Assigned first in the constructor because addRow and addSlider append to it; calling them
     * earlier would hit a null column.
     */
    public final LinearLayout column;
    public final MaterialButton resetButton;
    /**
     * Declared as a PaletteView but filled with a ColorPaletteView.
     */
    public final PaletteView colorPalette;
    public final TextLabel nameLabel;
    /**
     * Shows the watermark text, or the hint while it is empty; WatermarkClickListener kinds 4 and
     * 5 handle taps on this row.
     */
    public final TextLabel nameText;
    public final TextLabel sizeLabel;
    public final TextLabel sizeText;
    /**
     * Text size in sp, from 8 to 64 with step 0, so it moves continuously; the WatermarkConfig
     * default of 16 lies inside this range.
     */
    public final Slider sizeSlider;
    public final TextLabel horizontalGapLabel;
    public final TextLabel horizontalGapText;
    /**
     * The gap sliders run from 0 to 200 in whole steps; the WatermarkConfig default of 40 is
     * within range.
     */
    public final Slider horizontalGapSlider;
    public final TextLabel verticalGapLabel;
    public final TextLabel verticalGapText;
    public final Slider verticalGapSlider;
    public final TextLabel opacityLabel;
    public final TextLabel opacityText;
    /**
     * The 0-255 range matches WatermarkConfig's alpha, whose default is 80.
     */
    public final Slider opacitySlider;

    public WatermarkPanel(Context context) {
        super(context);
        column = ViewFactory.addColumn(this);
        resetButton = new MaterialButton(context);
        resetButton.setText(R.string.reset);
        column.addView(resetButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        colorPalette = new ColorPaletteView(context, null);
        column.addView(colorPalette, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        nameLabel = ViewFactory.createValueLabel(context);
        nameText = ViewFactory.createValueLabel(context);
        addRow(nameLabel, R.string.watermark_text, nameText);
        nameText.setHint(R.string.watermark_text_hint);
        sizeLabel = ViewFactory.createValueLabel(context);
        sizeText = ViewFactory.createValueLabel(context);
        sizeSlider = addSlider(sizeLabel, R.string.watermark_size, sizeText, 8, 64, 0);
        horizontalGapLabel = ViewFactory.createValueLabel(context);
        horizontalGapText = ViewFactory.createValueLabel(context);
        horizontalGapSlider = addSlider(horizontalGapLabel, R.string.watermark_horizontal_spacing, horizontalGapText, 0, 200, 1);
        verticalGapLabel = ViewFactory.createValueLabel(context);
        verticalGapText = ViewFactory.createValueLabel(context);
        verticalGapSlider = addSlider(verticalGapLabel, R.string.watermark_vertical_spacing, verticalGapText, 0, 200, 1);
        opacityLabel = ViewFactory.createValueLabel(context);
        opacityText = ViewFactory.createValueLabel(context);
        opacitySlider = addSlider(opacityLabel, R.string.opacity, opacityText, 0, 255, 1);
    }

    /**
     * A row with the label at the start and the value at the end.
     */
    private void addRow(TextLabel label, int textRes, TextLabel value) {
        LinearLayout row = new LinearLayout(getContext());
        label.setText(textRes);
        // Width 0 with weight 1 gives the label all the space the value leaves and pushes the
        // value to the row's end. In a 360-pixel row with a 60-pixel value, the label gets 300.
        row.addView(label, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(value);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DimensionUtils.dp(12);
        column.addView(row, params);
    }

    private Slider addSlider(TextLabel label, int textRes, TextLabel value, float from, float to, float step) {
        addRow(label, textRes, value);
        Slider slider = ViewFactory.createSlider(getContext());
        // createSlider returns a slider from 0 to 1. The range is widened first, then the value is
        // set to from. Without that, the size slider would keep 0, below its new lower end of 8.
        slider.setValueTo(to);
        slider.setValueFrom(from);
        slider.setValue(from);
        // Step 1 limits a slider to whole numbers; ViewFactory.editValue also rounds typed input
        // to these steps.
        slider.setStepSize(step);
        column.addView(slider, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return slider;
    }

    /**
     * Nothing on the watermark page is a pro item, so the pro state changes nothing here.
     */
    @Override
    public void applyState(boolean pro) {
    }
}
