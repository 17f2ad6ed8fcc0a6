/*
 * Builds and binds the editor's settings panels inside a RecyclerView. createViewHolder constructs
 * a panel and attaches listeners that call back into MainActivity, told apart by the number passed
 * with the activity. bindViewHolder then copies values from a BaseEntry, whose target is the
 * EditorState and whose options are the TextStyle, into the panel's controls. The payload overload
 * routes partial updates to bindSelectionState, bindAlignmentState or bindPartialState.
 * onViewAttached reapplies the pro state once after an item's closed flag was set. Some adapters
 * are cached on activity.model, so panels created later reuse them.
 */
package com.welsavex.base;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welsavex.texttoimage.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One delegate per panel kind, chosen by viewType: 0 ToggleBar, 1 StyleBar, 2 AlignBar, any other
 * value the watermark panel. Create and bind both switch on the same viewType, so the holder and
 * item casts in each branch hold only when the items given to this delegate match its viewType.
 */
public final class ListItemDelegate extends ViewHolderBinder {
    /**
     * Fixed for the delegate's lifetime; create, full bind and payload bind all branch on it.
     */
    public final int viewType;
    /**
     * Source of the shared EditorState (activity.model) and the target passed to the listeners
     * built below.
     */
    public final MainActivity activity;

    public ListItemDelegate(MainActivity activity, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
    }

    /**
     * Builds the bar and wires every listener once per holder. Binding later only pushes values,
     * so listeners are not bound again. Every bar is sized MATCH_PARENT (-1) in both directions.
     */
    @Override
    public final RecyclerViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        switch (viewType) {
            case 0 -> {
                Context context = viewGroup.getContext();
                ToggleOwner control;
                control = new ToggleOwner(context);
                MainActivity activity = this.activity;
                // Listeners of one class are told apart only by the number passed with the
                // activity, so each number must stay paired with its control.
                control.setDisturbPointListener(new MainActionListener(activity, 14));
                control.setDisturbLineListener(new MainActionListener(activity, 15));
                control.actionButton.setOnClickListener(new MainClickListener(activity, 7));
                // MultiTask also receives the control itself.
                control.setTextConverterListener(new MultiTask(activity, 2, control));
                control.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new ToggleBarHolder(control);
            }
            case 1 -> {
                Context context = viewGroup.getContext();
                StyleBar styleBar = new StyleBar(context);
                MainActivity activity = this.activity;

                // Three galleries are filled from lists held by the model, and each reports
                // changes with its own number; the image gallery also reports a tap on the item
                // already selected.
                ArrayList foregroundList = activity.model.styleList;
                PaletteView fore = styleBar.foreGallery;
                fore.setItems(foregroundList);
                fore.setOnChangedListener(new MainActionListener(activity, 1));

                styleBar.foreButton.setOnClickListener(new StyleBarClickListener(activity, 0, styleBar));
                styleBar.foreOptionButton.setOnClickListener(new MainClickListener(activity, 2));

                ArrayList gradientList = activity.model.gradientList;
                PaletteView gradient = styleBar.gradientGallery;
                gradient.setItems(gradientList);
                gradient.setOnChangedListener(new MainActionListener(activity, 2));

                ArrayList foreImageList = activity.model.classicColors;
                PaletteView foreImage = styleBar.foreImageGallery;
                foreImage.setItems(foreImageList);
                foreImage.setOnChangedListener(new MainActionListener(activity, 3));
                foreImage.setOnClickSameItemListener(new MainActionListener(activity, 4));

                styleBar.foreImageButton.setOnClickListener(new StyleBarClickListener(activity, 1, styleBar));
                styleBar.foreImageOptionButton.setOnClickListener(new MainClickListener(activity, 3));

                EditorState model2 = activity.model;
                // The texture adapter is created once per model and kept; each new StyleBar
                // registers another BackgroundItemBinder on that same adapter.
                if (model2.textureAdapter == null) model2.textureAdapter = new ArchiveAdapter(model2.textureList);
                ArchiveAdapter bgAdapter = model2.textureAdapter;
                bgAdapter.register(ColorItem.class, new BackgroundItemBinder(new MainActionListener(activity, 5)));
                styleBar.backgroundList.setAdapter(bgAdapter);
                styleBar.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new StyleBarHolder(styleBar);
            }
            case 2 -> {
                Context context = viewGroup.getContext();
                TextStylePanel alignBar = new TextStylePanel(context);
                MainActivity activity = this.activity;

                EditorState model = activity.model;
                // The canvas adapter is likewise cached on the model and seeded with canvasSizes
                // only when it is first created.
                ArchiveAdapter adapter = model.canvasAdapter;
                if (adapter == null) {
                    adapter = model.canvasAdapter = new ArchiveAdapter();
                    adapter.setItems(model.canvasSizes);
                }
                adapter.register(CanvasSizePreset.class, new SimpleItemBinder(new MainActionListener(activity, 6), 2));

                EditorState model1 = activity.model;
                // The block above guarantees canvasAdapter is set, so this lookup returns the same
                // adapter.
                ArchiveAdapter adapter1 = model1.canvasAdapter;
                if (adapter1 == null) {
                    adapter1 = model1.canvasAdapter = new ArchiveAdapter();
                    adapter1.setItems(model1.canvasSizes);
                }
                alignBar.canvasList.setAdapter(adapter1);
                alignBar.fontsLabel.setOnClickListener(new ViewClickListener(2, alignBar));

                // Font rows are bound through getFontAdapter; LockItemAdapter receives two
                // listeners, one tied to this panel and one numbered 13.
                activity.model.getFontAdapter().register(FontItem.class, new LockItemAdapter(
                        new AlignBarItemListener(activity, alignBar, 1), new MainActionListener(activity, 13)));
                adapter = activity.model.getFontAdapter();
                alignBar.fontList.setAdapter(adapter);
                alignBar.downloadIcon.setOnClickListener(new MainClickListener(activity, 5));

                alignBar.verticalAlignLabel.setOnClickListener(new AlignBarClickListener(activity, alignBar, 5));
                View verticalAlignValue = alignBar.verticalAlignValue;
                verticalAlignValue.setOnClickListener(new AlignBarClickListener(activity, alignBar, 6));
                verticalAlignValue.setOnLongClickListener(new BarLongClickListener(activity, alignBar, 0));
                // Each slider row follows one pattern: a label click, a value click and a slider
                // listener, each with its own number; the vertical row adds a long click on the
                // value.
                alignBar.verticalAlignSlider.addOnChangeListener(new AlignBarSliderListener(activity, alignBar, 3));

                alignBar.textSizeLabel.setOnClickListener(new AlignBarClickListener(activity, alignBar, 7));
                alignBar.textSizeValue.setOnClickListener(new AlignBarClickListener(activity, alignBar, 0));
                alignBar.textSizeSlider.addOnChangeListener(new AlignBarSliderListener(activity, alignBar, 0));

                alignBar.letterSpacingLabel.setOnClickListener(new AlignBarClickListener(activity, alignBar, 1));
                alignBar.letterSpacingValue.setOnClickListener(new AlignBarClickListener(activity, alignBar, 2));
                alignBar.letterSpacingSlider.addOnChangeListener(new AlignBarSliderListener(activity, alignBar, 1));

                alignBar.lineSpacingLabel.setOnClickListener(new AlignBarClickListener(activity, alignBar, 3));
                alignBar.lineSpacingValue.setOnClickListener(new AlignBarClickListener(activity, alignBar, 4));
                alignBar.lineSpacingSlider.addOnChangeListener(new AlignBarSliderListener(activity, alignBar, 2));

                // Both alignment listeners are separate instances with number 7.
                alignBar.secondaryListener = new MainActionListener(activity, 7);
                alignBar.listener = new MainActionListener(activity, 7);

                alignBar.underlineButton.setOnSafeCheckedListener(new MainActionListener(activity, 8));
                alignBar.boldButton.setOnSafeCheckedListener(new MainActionListener(activity, 9));
                alignBar.italicButton.setOnSafeCheckedListener(new MainActionListener(activity, 11));
                alignBar.strikethroughButton.setOnSafeCheckedListener(new MainActionListener(activity, 12));

                // Unlike the canvas and texture adapters, the border adapter is built fresh for
                // each panel from getBorderList.
                adapter = new ArchiveAdapter(activity.model.getBorderList());
                adapter.register(BorderItem.class, new SimpleItemBinder(new AlignBarItemListener(activity, alignBar, 0), 1));
                alignBar.borderList.setAdapter(adapter);

                alignBar.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new AlignBarHolder(alignBar);
            }
            default -> {
                Context context = viewGroup.getContext();
                WatermarkPanel shadowBar = new WatermarkPanel(context);
                MainActivity activity = this.activity;

                shadowBar.resetButton.setOnClickListener(new MainClickListener(activity, 8));

                List shadowList = activity.model.getWatermarkColors();
                PaletteView list = shadowBar.colorPalette;
                list.setItems(shadowList);
                // The colour palette's listener also receives the panel.
                list.setOnChangedListener(new WatermarkColorListener(activity, shadowBar));

                shadowBar.nameLabel.setOnClickListener(new WatermarkClickListener(activity, shadowBar, 4));
                shadowBar.nameText.setOnClickListener(new WatermarkClickListener(activity, shadowBar, 5));
                shadowBar.nameText.setOnLongClickListener(new BarLongClickListener(activity, shadowBar, 1));
                shadowBar.sizeLabel.setOnClickListener(new WatermarkClickListener(activity, shadowBar, 6));
                shadowBar.sizeText.setOnClickListener(new WatermarkClickListener(activity, shadowBar, 7));
                // Watermark sliders are numbered 0 to 3, separately from the click listeners,
                // which use 0 to 9.
                shadowBar.sizeSlider.addOnChangeListener(new WatermarkSliderListener(activity, shadowBar, 3));

                shadowBar.horizontalGapLabel.setOnClickListener(new WatermarkClickListener(activity, shadowBar, 8));
                shadowBar.horizontalGapText.setOnClickListener(new WatermarkClickListener(activity, shadowBar, 9));
                shadowBar.horizontalGapSlider.addOnChangeListener(new WatermarkSliderListener(activity, shadowBar, 0));

                shadowBar.verticalGapLabel.setOnClickListener(new WatermarkClickListener(activity, shadowBar, 0));
                shadowBar.verticalGapText.setOnClickListener(new WatermarkClickListener(activity, shadowBar, 1));
                shadowBar.verticalGapSlider.addOnChangeListener(new WatermarkSliderListener(activity, shadowBar, 1));

                shadowBar.opacityLabel.setOnClickListener(new WatermarkClickListener(activity, shadowBar, 2));
                shadowBar.opacityText.setOnClickListener(new WatermarkClickListener(activity, shadowBar, 3));
                shadowBar.opacitySlider.addOnChangeListener(new WatermarkSliderListener(activity, shadowBar, 2));
                shadowBar.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new WatermarkPanelHolder(shadowBar);
            }
        }
    }

    /**
     * Full bind. Pushes every value from the item into the bar and stores the item on the holder
     * so onViewAttached can find it later.
     */
    @Override
    public final void bindViewHolder(RecyclerViewHolder cd, Object item) {
        switch (viewType) {
            case 0 -> {
                ToggleBarHolder borderHolder = (ToggleBarHolder) cd;
                BaseEntry borderItem = (BaseEntry) item;
                ToggleOwner toggle = borderHolder.bar;

                // The toggle bar takes the whole EditorState in one call.
                toggle.bind(borderItem.target);
                borderHolder.item = borderItem;
            }
            case 1 -> {
                StyleBarHolder backgroundHolder = (StyleBarHolder) cd;
                BaseEntry backgroundItem = (BaseEntry) item;
                StyleBar bar = backgroundHolder.bar;
                // options is the TextStyle the values come from; target is the EditorState holding
                // the selected indices.
                TextStyle config = backgroundItem.options;
                EditorState model = backgroundItem.target;
                bar.gradientGallery.setSelectedIndex(model.gradientIndex);
                bar.foreGallery.setSelectedIndex(model.styleIndex);
                bar.foreImageGallery.setSelectedIndex(model.classicIndex);
                // A missing adapter, or one of another type, skips the texture row update.
                RecyclerView.Adapter adapter = bar.backgroundList.getAdapter();
                if (adapter instanceof ArchiveAdapter) {
                    List bgList = ((ArchiveAdapter) adapter).getItems();
                    // Exactly one row is marked selected: the one whose position equals
                    // model.textureIndex. An index outside the list leaves none selected.
                    for (int n = 0; n < bgList.size(); ++n) {
                        ColorItem bg = (ColorItem) bgList.get(n);
                        bg.selected = n == model.textureIndex;
                    }
                    // A full refresh redraws every row so the changed selected flags show.
                    adapter.notifyDataSetChanged();
                }
                // config.pro goes to the panel's applyState, the same call that pro-state payloads
                // use.
                bar.applyState(config.pro);
                backgroundHolder.item = backgroundItem;
            }
            case 2 -> {
                AlignBarHolder bindHolder2 = (AlignBarHolder) cd;
                BaseEntry bindItem2 = (BaseEntry) item;
                TextStylePanel alignBar = bindHolder2.bar;
                TextStyle config = bindItem2.options;

                RadioGroup textDirectionGroup = alignBar.textDirectionGroup;

                RadioGroup horizontalAlignGroup = alignBar.horizontalAlignGroup;

                RecyclerView.Adapter canvasAdapter = alignBar.canvasList.getAdapter();
                // Both lists are fully refreshed; a null adapter is skipped.
                if (canvasAdapter != null) canvasAdapter.notifyDataSetChanged();

                RecyclerView.Adapter fontsAdapter = alignBar.fontList.getAdapter();
                if (fontsAdapter != null) fontsAdapter.notifyDataSetChanged();

                // Bold is bit 1 and italic is bit 2 of typefaceStyle, so 3 checks both.
                alignBar.underlineButton.setCheckedSilently(config.underline, true);
                alignBar.boldButton.setCheckedSilently((config.typefaceStyle & 1) == 1, true);
                alignBar.italicButton.setCheckedSilently((config.typefaceStyle & 2) == 2, true);
                // Strikethrough is on when Paint.STRIKE_THRU_TEXT_FLAG is set in paintFlags,
                // whatever other flags are set.
                alignBar.strikethroughButton.setCheckedSilently((config.paintFlags & Paint.STRIKE_THRU_TEXT_FLAG) != 0, true);

                alignBar.verticalAlignSlider.setValue(config.verticalBias);
                // The vertical-align control is enabled only when sizeId is not 0.
                alignBar.setVerticalAlignEnabled(config.sizeId != 0);
                alignBar.setVerticalAlignValue(config.verticalBias);

                alignBar.textSizeSlider.setValue(config.textSize);
                alignBar.textSizeValue.setText(TextImageHelper.formatFloat(config.textSize));

                alignBar.letterSpacingSlider.setValue(config.letterSpacing);
                alignBar.setLetterSpacingValue(config.letterSpacing);

                alignBar.lineSpacingSlider.setValue(config.lineSpacing);
                alignBar.lineSpacingValue.setText(TextImageHelper.formatFloat(config.lineSpacing));
                // The listener is removed while check runs so the programmatic selection does not
                // fire it, then put back; horizontalAlign is a child index, so 1 selects the
                // second button, and an index with no child makes getChildAt return null.
                horizontalAlignGroup.setOnCheckedChangeListener(null);

                horizontalAlignGroup.check(horizontalAlignGroup.getChildAt(config.horizontalAlign).getId());
                horizontalAlignGroup.setOnCheckedChangeListener(alignBar.alignChangeListener);
                // textDirectionGroup may be absent from the panel, in which case direction is not
                // shown.
                if (textDirectionGroup != null) {
                    textDirectionGroup.setOnCheckedChangeListener(null);
                    textDirectionGroup.check(textDirectionGroup.getChildAt(config.textDirection).getId());
                    textDirectionGroup.setOnCheckedChangeListener(alignBar.textDirectionChangeListener);
                }
                bindHolder2.item = bindItem2;
            }
            default -> {
                WatermarkPanelHolder bindHolder3 = (WatermarkPanelHolder) cd;
                BaseEntry bindItem3 = (BaseEntry) item;
                WatermarkPanel shadowBar = bindHolder3.bar;
                TextStyle config = bindItem3.options;
                EditorState model = bindItem3.target;
                shadowBar.colorPalette.setSelectedIndex(model.watermarkIndex);

                WatermarkConfig shadow = config.watermark;
                shadowBar.nameText.setText(shadow.text);
                shadowBar.sizeText.setText(TextImageHelper.formatFloat(shadow.textSize));
                shadowBar.sizeSlider.setValue(shadow.textSize);

                // Text size is shown through formatFloat, while the gaps and opacity use
                // String.valueOf.
                shadowBar.horizontalGapText.setText(String.valueOf(shadow.horizontalSpacing));
                shadowBar.horizontalGapSlider.setValue(shadow.horizontalSpacing);

                shadowBar.verticalGapText.setText(String.valueOf(shadow.verticalSpacing));
                shadowBar.verticalGapSlider.setValue(shadow.verticalSpacing);

                shadowBar.opacityText.setText(String.valueOf(shadow.alpha));
                shadowBar.opacitySlider.setValue(shadow.alpha);
                shadowBar.applyState(config.pro);
                bindHolder3.item = bindItem3;
            }
        }
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder cd, Object item, List payloads) {
        switch (viewType) {
            case 1 ->
                    bindSelectionState((StyleBarHolder) cd, (BaseEntry) item, payloads);
            case 2 ->
                    bindAlignmentState((AlignBarHolder) cd, (BaseEntry) item, payloads);
            default -> {
                PanelHolder holder = (PanelHolder) cd;
                BaseEntry panelItem = (BaseEntry) item;
                switch (viewType) {
                    case 1 -> bindSelectionState((StyleBarHolder) holder, panelItem, payloads);
                    case 2 -> bindAlignmentState((AlignBarHolder) holder, panelItem, payloads);
                    default -> bindPartialState(holder, panelItem, payloads);
                }
            }
        }
    }

    /**
     * An empty payload list means a full bind. Otherwise only ProPayload payloads are
     * applied, and only to views that implement StatePanel. Several are applied in order, so the
     * last one wins. Other payload types are left to the callers.
     */
    public final void bindPartialState(PanelHolder cd, BaseEntry item, List payloads) {
        View view = cd.itemView;
        if (payloads.isEmpty()) {
            bindViewHolder(cd, item);
        } else {
            // Handle partial updates
            if (view instanceof StatePanel v) {
                for (Object payload : payloads) {
                    if (payload instanceof ProPayload) {
                        boolean d = ((ProPayload) payload).value;
                        v.applyState(d);
                    }
                }
            }
        }
    }

    /**
     * bindPartialState runs first so an empty payload list still gets a full bind. The loop then
     * touches only the fields the UpdateEvent flags as changed.
     */
    public void bindSelectionState(StyleBarHolder cd, BaseEntry item, List payloads) {
        bindPartialState(cd, item, payloads);
        // Apply only changed fields
        for (Object payload : payloads) {
            // ProPayload payloads were already applied above; other types are skipped here.
            if (payload instanceof UpdateEvent) {
                UpdateEvent change = (UpdateEvent) payload;
                EditorState model = item.target;
                StyleBar backgroundBar = cd.bar;

                if (change.textColorChanged) {
                    backgroundBar.foreGallery.setSelectedIndex(model.styleIndex);
                }
                if (change.gradientChanged) {
                    backgroundBar.gradientGallery.setSelectedIndex(model.gradientIndex);
                }
                if (change.backgroundChanged) {
                    // backgroundChanged refreshes the gallery at classicIndex.
                    backgroundBar.foreImageGallery.setSelectedIndex(model.classicIndex);
                }
                if (change.textureChanged) {
                    RecyclerView.Adapter bgAdapter = backgroundBar.backgroundList.getAdapter();
                    if (bgAdapter != null) {
                        // Only the previous and the new rows are redrawn, each with the
                        // "selected_state" payload so the row binder can do a partial update; -1
                        // on either side means no row, and moving from 2 to 5 redraws rows 2 and
                        // 5.
                        int oldIndex = change.previousTexture;
                        if (oldIndex != -1) bgAdapter.notifyItemChanged(oldIndex, "selected_state");
                        if (model.textureIndex != -1) bgAdapter.notifyItemChanged(model.textureIndex, "selected_state");
                    }
                }
            }
        }
    }

    /**
     * SizeUpdate payloads redraw the previously chosen canvas row and the row at canvasIndex, then
     * enable vertical alignment only when canvasIndex is not 0; empty and pro-state payloads go
     * through bindPartialState first.
     */
    public void bindAlignmentState(AlignBarHolder cd, BaseEntry item, List payloads) {
        TextStylePanel alignBar = cd.bar;
        bindPartialState(cd, item, payloads);
        for (Object payload : payloads) {
            if (payload instanceof SizeUpdate) {
                SizeUpdate sizeUpdate = (SizeUpdate) payload;
                EditorState model = item.target;

                RecyclerView.Adapter canvasAdapter = alignBar.canvasList.getAdapter();
                if (canvasAdapter != null) {
                    int oldIndex = sizeUpdate.previousIndex;
                    if (oldIndex != -1)
                        canvasAdapter.notifyItemChanged(oldIndex);
                    canvasAdapter.notifyItemChanged(model.canvasIndex);
                }
                alignBar.setVerticalAlignEnabled(model.canvasIndex != 0);
            }
        }
    }

    /**
     * A holder that is not yet bound has no item and is skipped. closed is cleared before
     * the state is applied, so the refresh runs once per request. The state comes from
     * Settings.isPro() at that moment.
     */
    @Override
    public final void onViewAttached(RecyclerViewHolder cd) {
        PanelHolder holder = (PanelHolder) cd;
        View view = holder.itemView;
        BaseEntry item = holder.item;
        if (item != null) {
            if (item.closed) {
                item.closed = false;
                if (view instanceof StatePanel v) {
                    // The constant is picked only for its value flag, which is read from
                    // Settings.isPro() at attach time.
                    boolean state = (Settings.isPro() ? ProPayload.UNLOCKED : ProPayload.LOCKED).value;
                    v.applyState(state);
                }
            }
        }
    }
}
