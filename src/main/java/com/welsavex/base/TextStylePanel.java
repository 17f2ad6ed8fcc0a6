/*
 * Builds, entirely in code, a scrolling panel of text style controls: canvas and font lists,
 * horizontal alignment and optional text direction choices, border styles, underline, bold, italic
 * and strikethrough toggles, and sliders for text size, letter spacing, line spacing and vertical
 * alignment. Every control sits in one ConstraintLayout and is stacked under the one before it
 * with topToBottom on that view's id, so each view used as an anchor needs an id. The widgets are
 * exposed as fields for other code to fill and listen to; the panel itself handles only select-all
 * on fonts, slider label text and a few value labels.
 */
package com.welsavex.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.slider.Slider;
import com.welsavex.base.util.CenterLayoutManager;
import com.welsavex.texttoimage.txt2img.R;

import java.util.Locale;

public final class TextStylePanel extends ScrollView implements PanelListener, SliderLabelFormatter {
    public MainActionListener listener;
    public MainActionListener secondaryListener;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * horizontalAlignGroup registers it.
     */
    public final ValueChangeListener alignChangeListener = new ValueChangeListener(this, 0);
    public final ValueChangeListener textDirectionChangeListener = new ValueChangeListener(this, 1);

    /**
     * Exposed so other code can set adapters, checked states and values; the constructor only
     * creates and positions them.
     */
    public final RecyclerList canvasList;
    public final TextLabel fontsLabel;
    public final RecyclerList fontList;
    public final ImageView downloadIcon;
    /**
     * The checked button lives in the group, and alignChangeListener hears every change to it.
     */
    public final RadioGroup horizontalAlignGroup;
    /**
     * Not final because it is assigned only when the text direction section is built; otherwise it
     * stays null, so callers must check it.
     */
    public RadioGroup textDirectionGroup;
    public final RecyclerList borderList;
    public final SafeCheckBox underlineButton;
    public final SafeCheckBox boldButton;
    public final SafeCheckBox italicButton;
    public final SafeCheckBox strikethroughButton;
    public final TextLabel textSizeLabel;
    public final TextLabel textSizeValue;
    public final Slider textSizeSlider;
    public final TextLabel letterSpacingLabel;
    public final TextLabel letterSpacingValue;
    public final Slider letterSpacingSlider;
    public final TextLabel lineSpacingLabel;
    public final TextLabel lineSpacingValue;
    public final Slider lineSpacingSlider;
    public final TextLabel verticalAlignLabel;
    public final TextLabel verticalAlignValue;
    public final Slider verticalAlignSlider;

    public TextStylePanel(Context context) {
        super(context);
        // A fixed id lets the framework save and restore this view's state, such as its scroll
        // position.
        setId(R.id.style_panel);
        ConstraintLayout panel = new ConstraintLayout(context);
        // A ScrollView takes a single child, so every control goes into this ConstraintLayout; its
        // wrap-content height lets it grow past the screen and scroll.
        addView(panel, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Later views anchor to canvasLabel.getId() without any setId call in this class, so the
        // label must already carry an id once it is created and bound.
        TextLabel canvasLabel = ViewFactory.createLabel(context);
        ConstraintParams params = StringTemplates.bindLabel(
                canvasLabel,
                R.string.canvas,
                ConstraintParams.WRAP_CONTENT,
                ConstraintParams.WRAP_CONTENT
        );
        // A constraint target of 0 refers to the parent layout.
        params.startToStart = 0;
        params.topToTop = 0;
        params.leftMargin = DimensionUtils.dp(16);
        params.topMargin = DimensionUtils.dp(16);
        panel.addView(canvasLabel, params);

        canvasList = new RecyclerList(context, null);
        // Generated ids are unique within the process, so the constraints below can point at this
        // list without a resource id.
        canvasList.setId(View.generateViewId());
        // Horizontal and not reversed: items run left to right and scroll sideways.
        canvasList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        canvasList.addItemDecoration(new SpacingDecoration(0, DimensionUtils.dp(4), DimensionUtils.dp(4)));
        // Fixed size tells RecyclerView that adapter changes don't alter the list's own size,
        // which spares a full relayout on each update.
        canvasList.setHasFixedSize(true);
        params = new ConstraintParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topToBottom = canvasLabel.getId();
        params.topMargin = DimensionUtils.dp(8);
        panel.addView(canvasList, params);
        // Change animations are switched off so that item updates redraw in place instead of
        // cross-fading. This only happens when the animator is a SimpleItemAnimator.
        RecyclerView.ItemAnimator animator = canvasList.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        fontsLabel = ViewFactory.createLabel(context);
        params = StringTemplates.bindLabel(
                fontsLabel,
                R.string.fonts,
                ConstraintParams.WRAP_CONTENT,
                ConstraintParams.WRAP_CONTENT
        );
        params.startToStart = 0;
        // Placed under the canvas list; the download icon below uses the same top anchor at the
        // parent's end edge, so both sit on one row.
        params.topToBottom = canvasList.getId();
        params.leftMargin = DimensionUtils.dp(16);
        params.topMargin = DimensionUtils.dp(8);
        panel.addView(fontsLabel, params);

        downloadIcon = new ImageView(context);
        downloadIcon.setId(View.generateViewId());
        downloadIcon.setImageResource(R.drawable.ic_download_cloud_line);
        downloadIcon.setBackgroundResource(R.drawable.bg_download_cloud);
        downloadIcon.setPadding(DimensionUtils.dp(8), DimensionUtils.dp(8), DimensionUtils.dp(8), DimensionUtils.dp(8));
        params = new ConstraintParams(ConstraintParams.WRAP_CONTENT, ConstraintParams.WRAP_CONTENT);
        params.endToEnd = 0;
        params.topToBottom = canvasList.getId();
        params.rightMargin = DimensionUtils.dp(8);
        panel.addView(downloadIcon, params);

        fontList = new RecyclerList(context, null);
        fontList.setId(View.generateViewId());
        // Unlike canvasList, this list is not marked fixed size and keeps its item animator's
        // change animations.
        fontList.setLayoutManager(new CenterLayoutManager(RecyclerView.HORIZONTAL));
        fontList.addItemDecoration(new SpacingDecoration(0, DimensionUtils.dp(8), DimensionUtils.dp(8)));
        params = new ConstraintParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.startToStart = 0;
        params.topToBottom = fontsLabel.getId();
        params.topMargin = DimensionUtils.dp(8);
        panel.addView(fontList, params);

        TextLabel horizontalAlignLabel = ViewFactory.createLabel(context);
        params = StringTemplates.bindLabel(
                horizontalAlignLabel,
                R.string.horizontal_align,
                ConstraintParams.WRAP_CONTENT,
                ConstraintParams.WRAP_CONTENT
        );
        params.startToStart = 0;
        params.leftMargin = DimensionUtils.dp(16);
        params.topToBottom = fontList.getId();
        params.topMargin = DimensionUtils.dp(16);
        panel.addView(horizontalAlignLabel, params);

        HorizontalScrollView horizontalAlignScroller = new HorizontalScrollView(context);
        horizontalAlignScroller.setId(View.generateViewId());
        // The bar is hidden, but the row still scrolls sideways when the buttons are wider than
        // the screen.
        horizontalAlignScroller.setHorizontalScrollBarEnabled(false);
        params = new ConstraintParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topToBottom = horizontalAlignLabel.getId();
        params.topMargin = DimensionUtils.dp(16);
        panel.addView(horizontalAlignScroller, params);

        horizontalAlignGroup = new RadioGroup(context);
        horizontalAlignGroup.setId(View.generateViewId());
        horizontalAlignGroup.setOrientation(RadioGroup.HORIZONTAL);
        // The side padding is on the group, inside the scroller, so the first and last buttons
        // keep 16dp of space when scrolled to either end.
        horizontalAlignGroup.setPadding(DimensionUtils.dp(16), 0, DimensionUtils.dp(16), 0);
        horizontalAlignGroup.setOnCheckedChangeListener(alignChangeListener);
        // HorizontalScrollView is a FrameLayout, so its child takes FrameLayout params.
        horizontalAlignScroller.addView(horizontalAlignGroup, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
        // One radio button per array entry, so the string array alone decides how many choices
        // appear.
        String[] horizontalAlignNames = getResources().getStringArray(R.array.horizontal_align_list);
        for (int i = 0; i < horizontalAlignNames.length; i++) {
            StyleRadioButton button = ViewFactory.createRadioButton(context);
            button.setId(View.generateViewId());
            // The tag keeps the entry's index, since generated ids say nothing about position.
            button.setTag(i);
            button.setText(horizontalAlignNames[i]);
            RadioGroup.LayoutParams groupParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // With three entries, buttons 1 and 2 get a 12dp left margin and button 0 none, so the
            // row starts flush with the group's padding.
            if (i > 0) {
                groupParams.leftMargin = DimensionUtils.dp(12);
            }
            horizontalAlignGroup.addView(button, groupParams);
        }

        // The text direction section is built only when isChineseLocale returns true; otherwise
        // textDirectionGroup stays null and the border label anchors straight under the alignment
        // row.
        boolean showTextDirection = TextImageHelper.isChineseLocale();
        if (showTextDirection) {
            TextLabel textDirectionLabel = ViewFactory.createLabel(context);
            params = StringTemplates.bindLabel(
                    textDirectionLabel,
                    R.string.text_direction,
                    ConstraintParams.WRAP_CONTENT,
                    ConstraintParams.WRAP_CONTENT
            );
            params.startToStart = 0;
            params.topToBottom = horizontalAlignScroller.getId();
            params.leftMargin = DimensionUtils.dp(16);
            params.topMargin = DimensionUtils.dp(24);
            panel.addView(textDirectionLabel, params);

            HorizontalScrollView textDirectionScroller = new HorizontalScrollView(context);
            // A fixed resource id, unlike the generated ones, lets the border label outside this
            // block anchor to the scroller after the local variable has gone out of scope.
            textDirectionScroller.setId(R.id.text_direction_sv);
            textDirectionScroller.setHorizontalScrollBarEnabled(false);
            params = new ConstraintParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.startToStart = 0;
            params.topToBottom = textDirectionLabel.getId();
            params.topMargin = DimensionUtils.dp(16);
            panel.addView(textDirectionScroller, params);

            textDirectionGroup = new RadioGroup(context);
            // A fixed resource id means the group can also be found by that id, which generated
            // ids don't allow.
            textDirectionGroup.setId(R.id.text_direction_group);
            textDirectionGroup.setOrientation(RadioGroup.HORIZONTAL);
            textDirectionGroup.setPadding(DimensionUtils.dp(16), 0, DimensionUtils.dp(16), 0);
            textDirectionScroller.addView(textDirectionGroup, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            ));
            // Buttons come from TextStyle.DIRECTION_LABELS and are tagged by index like the
            // alignment buttons, with the same 12dp gap after the first.
            for (int i = 0; i < TextStyle.DIRECTION_LABELS.length; i++) {
                StyleRadioButton button = ViewFactory.createRadioButton(context);
                button.setId(View.generateViewId());
                button.setText(TextStyle.DIRECTION_LABELS[i]);
                button.setTag(i);
                RadioGroup.LayoutParams groupParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    groupParams.leftMargin = DimensionUtils.dp(12);
                }
                textDirectionGroup.addView(button, groupParams);
            }
        }

        TextLabel borderLabel = ViewFactory.createLabel(context);
        params = StringTemplates.bindLabel(
                borderLabel,
                R.string.border,
                ConstraintParams.WRAP_CONTENT,
                ConstraintParams.WRAP_CONTENT
        );
        params.startToStart = 0;
        // Picks the lowest row built so far, so no empty gap is left when the text direction
        // section is absent.
        params.topToBottom = showTextDirection ? R.id.text_direction_sv : horizontalAlignScroller.getId();
        params.leftMargin = DimensionUtils.dp(16);
        params.topMargin = DimensionUtils.dp(24);
        panel.addView(borderLabel, params);

        borderList = new RecyclerList(context, null);
        borderList.setId(View.generateViewId());
        borderList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        borderList.addItemDecoration(new SpacingDecoration(DimensionUtils.dp(12), DimensionUtils.dp(16), DimensionUtils.dp(16)));
        params = new ConstraintParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.startToStart = 0;
        // Constrained to both parent edges, unlike the lists above it.
        params.endToEnd = 0;
        params.topToBottom = borderLabel.getId();
        params.topMargin = DimensionUtils.dp(16);
        panel.addView(borderList, params);

        TextLabel moreAttrLabel = ViewFactory.createLabel(context);
        params = StringTemplates.bindLabel(
                moreAttrLabel,
                R.string.more_attribute,
                ConstraintParams.WRAP_CONTENT,
                ConstraintParams.WRAP_CONTENT
        );
        params.startToStart = 0;
        params.topMargin = DimensionUtils.dp(24);
        params.leftMargin = DimensionUtils.dp(16);
        params.topToBottom = borderList.getId();
        panel.addView(moreAttrLabel, params);

        // LinearLayout defaults to horizontal, so the four toggles sit in one row.
        LinearLayout morePanel = new LinearLayout(context);
        morePanel.setId(View.generateViewId());
        morePanel.setPadding(DimensionUtils.dp(16), 0, DimensionUtils.dp(16), 0);
        params = new ConstraintParams(ConstraintParams.WRAP_CONTENT, ConstraintParams.WRAP_CONTENT);
        params.startToStart = 0;
        params.topToBottom = moreAttrLabel.getId();
        params.topMargin = DimensionUtils.dp(16);
        panel.addView(morePanel, params);

        underlineButton = new SafeCheckBox(context);
        underlineButton.setId(View.generateViewId());
        underlineButton.setImageResource(R.drawable.ic_format_underlined_24px);
        underlineButton.setBackgroundResource(R.drawable.bg_default_circle);
        underlineButton.setPadding(DimensionUtils.dp(10), DimensionUtils.dp(10), DimensionUtils.dp(10), DimensionUtils.dp(10));
        // The first toggle is added without params, so it gets no left margin; the other three
        // each get 16dp.
        morePanel.addView(underlineButton);

        boldButton = new SafeCheckBox(context);
        boldButton.setId(View.generateViewId());
        boldButton.setImageResource(R.drawable.ic_format_bold_24px);
        boldButton.setBackgroundResource(R.drawable.bg_default_circle);
        boldButton.setPadding(DimensionUtils.dp(10), DimensionUtils.dp(10), DimensionUtils.dp(10), DimensionUtils.dp(10));
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearParams.leftMargin = DimensionUtils.dp(16);
        morePanel.addView(boldButton, linearParams);

        italicButton = new SafeCheckBox(context);
        italicButton.setId(View.generateViewId());
        italicButton.setImageResource(R.drawable.ic_format_italic_24px);
        italicButton.setBackgroundResource(R.drawable.bg_default_circle);
        italicButton.setPadding(DimensionUtils.dp(10), DimensionUtils.dp(10), DimensionUtils.dp(10), DimensionUtils.dp(10));
        linearParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearParams.leftMargin = DimensionUtils.dp(16);
        morePanel.addView(italicButton, linearParams);

        strikethroughButton = new SafeCheckBox(context);
        strikethroughButton.setId(View.generateViewId());
        strikethroughButton.setImageResource(R.drawable.ic_format_strikethrough_24px);
        strikethroughButton.setBackgroundResource(R.drawable.bg_default_circle);
        strikethroughButton.setPadding(DimensionUtils.dp(10), DimensionUtils.dp(10), DimensionUtils.dp(10), DimensionUtils.dp(10));
        linearParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearParams.leftMargin = DimensionUtils.dp(16);
        morePanel.addView(strikethroughButton, linearParams);

        // From here each slider row is a caption, a value label pinned to the parent end and
        // centered on the caption by top and bottom constraints, and a full-width slider under the
        // caption.
        textSizeLabel = ViewFactory.createValueLabel(context);
        params = StringTemplates.bindLabel(
                textSizeLabel,
                R.string.text_size,
                ConstraintParams.WRAP_CONTENT,
                ConstraintParams.WRAP_CONTENT
        );
        params.startToStart = 0;
        params.topToBottom = morePanel.getId();
        params.leftMargin = DimensionUtils.dp(8);
        params.topMargin = DimensionUtils.dp(16);
        panel.addView(textSizeLabel, params);

        textSizeValue = ViewFactory.createValueLabel(context);
        textSizeValue.setId(View.generateViewId());
        params = new ConstraintParams(ConstraintParams.WRAP_CONTENT, ConstraintParams.WRAP_CONTENT);
        params.endToEnd = 0;
        params.topToTop = textSizeLabel.getId();
        params.bottomToBottom = textSizeLabel.getId();
        params.rightMargin = DimensionUtils.dp(8);
        panel.addView(textSizeValue, params);

        textSizeSlider = ViewFactory.createSlider(context);
        textSizeSlider.setId(View.generateViewId());
        // The panel's format method supplies the text of this slider's value label.
        textSizeSlider.setLabelFormatter(this);
        // The text size range is 10 to 180.
        textSizeSlider.setValueTo(180);
        textSizeSlider.setValueFrom(10);
        params = new ConstraintParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.startToStart = 0;
        params.topToBottom = textSizeLabel.getId();
        params.leftMargin = DimensionUtils.dp(8);
        params.rightMargin = DimensionUtils.dp(8);
        panel.addView(textSizeSlider, params);

        letterSpacingLabel = ViewFactory.createValueLabel(context);
        params = StringTemplates.bindLabel(
                letterSpacingLabel,
                R.string.letter_spacing,
                ConstraintParams.WRAP_CONTENT,
                ConstraintParams.WRAP_CONTENT
        );
        params.startToStart = 0;
        // Each caption anchors to the slider above it with 16dp of space.
        params.topToBottom = textSizeSlider.getId();
        params.leftMargin = DimensionUtils.dp(8);
        params.topMargin = DimensionUtils.dp(16);
        panel.addView(letterSpacingLabel, params);

        letterSpacingValue = ViewFactory.createValueLabel(context);
        letterSpacingValue.setId(View.generateViewId());
        params = new ConstraintParams(ConstraintParams.WRAP_CONTENT, ConstraintParams.WRAP_CONTENT);
        params.endToEnd = 0;
        params.topToTop = letterSpacingLabel.getId();
        params.bottomToBottom = letterSpacingLabel.getId();
        params.rightMargin = DimensionUtils.dp(8);
        panel.addView(letterSpacingValue, params);

        // No range or label formatter is set here, so this slider keeps whatever createSlider
        // configured.
        letterSpacingSlider = ViewFactory.createSlider(context);
        letterSpacingSlider.setId(View.generateViewId());
        params = new ConstraintParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.startToStart = 0;
        params.topToBottom = letterSpacingLabel.getId();
        params.leftMargin = DimensionUtils.dp(8);
        params.rightMargin = DimensionUtils.dp(8);
        panel.addView(letterSpacingSlider, params);

        lineSpacingLabel = ViewFactory.createValueLabel(context);
        params = StringTemplates.bindLabel(
                lineSpacingLabel,
                R.string.line_spacing,
                ConstraintParams.WRAP_CONTENT,
                ConstraintParams.WRAP_CONTENT
        );
        params.startToStart = 0;
        params.topToBottom = letterSpacingSlider.getId();
        params.leftMargin = DimensionUtils.dp(8);
        params.topMargin = DimensionUtils.dp(16);
        panel.addView(lineSpacingLabel, params);

        lineSpacingValue = ViewFactory.createValueLabel(context);
        lineSpacingValue.setId(View.generateViewId());
        params = new ConstraintParams(ConstraintParams.WRAP_CONTENT, ConstraintParams.WRAP_CONTENT);
        params.endToEnd = 0;
        params.topToTop = lineSpacingLabel.getId();
        params.bottomToBottom = lineSpacingLabel.getId();
        params.rightMargin = DimensionUtils.dp(8);
        panel.addView(lineSpacingValue, params);

        lineSpacingSlider = ViewFactory.createSlider(context);
        lineSpacingSlider.setId(View.generateViewId());
        lineSpacingSlider.setLabelFormatter(this);
        // Only the upper end is set, to 2 × 16 = 32; the lower end is left as createSlider made
        // it.
        lineSpacingSlider.setValueTo(2 * 16);
        params = new ConstraintParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.startToStart = 0;
        params.topToBottom = lineSpacingLabel.getId();
        params.leftMargin = DimensionUtils.dp(8);
        params.rightMargin = DimensionUtils.dp(8);
        panel.addView(lineSpacingSlider, params);

        verticalAlignLabel = ViewFactory.createValueLabel(context);
        params = StringTemplates.bindLabel(
                verticalAlignLabel,
                R.string.vertical_align,
                ConstraintParams.WRAP_CONTENT,
                ConstraintParams.WRAP_CONTENT
        );
        params.startToStart = 0;
        params.topToBottom = lineSpacingSlider.getId();
        params.leftMargin = DimensionUtils.dp(8);
        params.topMargin = DimensionUtils.dp(16);
        panel.addView(verticalAlignLabel, params);

        verticalAlignValue = ViewFactory.createValueLabel(context);
        verticalAlignValue.setId(View.generateViewId());
        params = new ConstraintParams(ConstraintParams.WRAP_CONTENT, ConstraintParams.WRAP_CONTENT);
        params.endToEnd = 0;
        params.topToTop = verticalAlignLabel.getId();
        params.bottomToBottom = verticalAlignLabel.getId();
        params.rightMargin = DimensionUtils.dp(8);
        panel.addView(verticalAlignValue, params);

        verticalAlignSlider = ViewFactory.createSlider(context);
        verticalAlignSlider.setId(View.generateViewId());
        params = new ConstraintParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.startToStart = 0;
        params.topToBottom = verticalAlignLabel.getId();
        params.leftMargin = DimensionUtils.dp(8);
        params.rightMargin = DimensionUtils.dp(8);
        // Tying the last slider to the parent bottom with a 36dp margin closes the vertical chain,
        // so the wrap-content height covers every row plus that margin.
        params.bottomToBottom = 0;
        params.bottomMargin = DimensionUtils.dp(36);
        panel.addView(verticalAlignSlider, params);
    }

    /**
     * Sets every font item's unlocked flag to isChecked, then rebinds the whole list because any
     * item may have changed. This does nothing unless the font list's adapter is an
     * ArchiveAdapter. Every item must be a FontEntry, or the cast throws.
     */
    @Override
    public void onSelectAllChanged(boolean isChecked) {
        RecyclerView.Adapter adapter = fontList.getAdapter();
        if (adapter instanceof ArchiveAdapter) {
            ArchiveAdapter archiveAdapter = (ArchiveAdapter) adapter;
            for (Object archiveItem : archiveAdapter.getItems()) {
                ((FontEntry) archiveItem).unlocked = isChecked;
            }
            archiveAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String format(float value) {
        // Formats labels for the text size and line spacing sliders, the two that register this
        // panel as their formatter.
        return TextImageHelper.formatFloat(value);
    }

    public void setLetterSpacingValue(float value) {
        // Two decimals in the device locale: 0.5 shows as 0.50, or as 0,50 where a comma is the
        // decimal mark.
        letterSpacingValue.setText(String.format(Locale.getDefault(), "%.2f", value));
    }

    public void setVerticalAlignEnabled(boolean enabled) {
        // The slider and both of its labels are toggled together so the whole row reads as enabled
        // or disabled.
        verticalAlignSlider.setEnabled(enabled);
        verticalAlignLabel.setEnabled(enabled);
        verticalAlignValue.setEnabled(enabled);
    }

    public void setVerticalAlignValue(float value) {
        // Same two-decimal, device-locale format as the letter spacing value.
        verticalAlignValue.setText(String.format(Locale.getDefault(), "%.2f", value));
    }
}
