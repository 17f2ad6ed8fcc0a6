package com.welsavex.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.welsavex.texttoimage.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One delegate per panel kind, chosen by viewType: 0 ToggleBar, 1 StyleBar, 2 AlignBar, any other
 * value ShadowBar. q, o and p all switch on the same viewType, so the holder and item casts in
 * each branch hold only when the items given to this delegate match its viewType.
 */
public final class ListItemDelegate extends Gk {
    public final int viewType;
    public final MainActivity activity;

    public ListItemDelegate(MainActivity activity, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
    }

    /**
     * Builds the bar and wires every listener once per holder. Binding later only pushes values,
     * so listeners are not added in o. Every bar is sized MATCH_PARENT (-1) in both directions.
     */
    @Override
    public final cD q(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        switch (viewType) {
            case 0 -> {
                Context context = viewGroup.getContext();
                ToggleBar control;
                control = new ToggleBar(context);
                MainActivity activity = this.activity;
                control.setDisturbPointListener(new ActivityListener(activity, 14));
                control.setDisturbLineListener(new ActivityListener(activity, 15));
                control.actionButton.setOnClickListener(new ActivityClickListener(activity, 7));
                control.setTextConverterListener(new ToggleBarConverterListener(activity, 2, control));
                control.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new ToggleBarHolder(control);
            }
            case 1 -> {
                Context context = viewGroup.getContext();
                StyleBar styleBar = new StyleBar(context);
                MainActivity activity = this.activity;

                ArrayList foregroundList = activity.model.foreList;
                AbstractGallery fore = styleBar.foreGallery;
                fore.setItems(foregroundList);
                fore.setOnChangedListener(new ActivityListener(activity, 1));

                styleBar.foreButton.setOnClickListener(new StyleBarClickListener(activity, 0, styleBar));
                styleBar.foreOptionButton.setOnClickListener(new ActivityClickListener(activity, 2));

                ArrayList gradientList = activity.model.gradientList;
                AbstractGallery gradient = styleBar.gradientGallery;
                gradient.setItems(gradientList);
                gradient.setOnChangedListener(new ActivityListener(activity, 2));

                ArrayList foreImageList = activity.model.foreImageList;
                AbstractGallery foreImage = styleBar.foreImageGallery;
                foreImage.setItems(foreImageList);
                foreImage.setOnChangedListener(new ActivityListener(activity, 3));
                foreImage.setOnClickSameItemListener(new ActivityListener(activity, 4));

                styleBar.foreImageButton.setOnClickListener(new StyleBarClickListener(activity, 1, styleBar));
                styleBar.foreImageOptionButton.setOnClickListener(new ActivityClickListener(activity, 3));

                // The background adapter is created on first use and kept on the model, so every
                // StyleBar built afterwards shares the same adapter and the model's backgrounds
                // list.
                MainModel model2 = activity.model;
                if (model2.backgroundAdapter == null) model2.backgroundAdapter = new ww(model2.backgrounds);
                ww bgAdapter = model2.backgroundAdapter;
                bgAdapter.o(BackgroundItem.class, new BackgroundItemBinder(new ActivityListener(activity, 5)));
                styleBar.backgroundList.setAdapter(bgAdapter);
                styleBar.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new StyleBarHolder(styleBar);
            }
            case 2 -> {
                Context context = viewGroup.getContext();
                AlignBar alignBar = new AlignBar(context);
                MainActivity activity = this.activity;

                // The canvas adapter is likewise kept on the model and backed by model.canvasList,
                // so every AlignBar shows the same preset list.
                MainModel model = activity.model;
                ww adapter = model.canvasAdapter;
                if (adapter == null) {
                    adapter = model.canvasAdapter = new ww();
                    adapter.d = model.canvasList;
                }
                adapter.o(CanvasSizePreset.class, new SimpleItemBinder(new ActivityListener(activity, 6), 2));

                MainModel model1 = activity.model;
                ww adapter1 = model1.canvasAdapter;
                if (adapter1 == null) {
                    adapter1 = model1.canvasAdapter = new ww();
                    adapter1.d = model1.canvasList;
                }
                alignBar.canvasList.setAdapter(adapter1);
                alignBar.fontsLabel.setOnClickListener(new ViewClickListener(2, alignBar));

                activity.model.getPalette().o(FontItem.class, new LockItemAdapter(
                        new AlignBarItemListener(activity, alignBar, 1), new ActivityListener(activity, 13)));
                adapter = activity.model.getPalette();
                alignBar.fontList.setAdapter(adapter);
                alignBar.downloadIcon.setOnClickListener(new ActivityClickListener(activity, 5));

                alignBar.verticalAlignLabel.setOnClickListener(new AlignBarClickListener(activity, alignBar, 5));
                View verticalAlignValue = alignBar.verticalAlignValue;
                verticalAlignValue.setOnClickListener(new AlignBarClickListener(activity, alignBar, 6));
                verticalAlignValue.setOnLongClickListener(new BarLongClickListener(activity, alignBar, 0));
                alignBar.verticalAlignSlider.a(new AlignBarSliderListener(activity, alignBar, 3));

                alignBar.textSizeLabel.setOnClickListener(new AlignBarClickListener(activity, alignBar, 7));
                alignBar.textSizeValue.setOnClickListener(new AlignBarClickListener(activity, alignBar, 0));
                alignBar.textSizeSlider.a(new AlignBarSliderListener(activity, alignBar, 0));

                alignBar.letterSpacingLabel.setOnClickListener(new AlignBarClickListener(activity, alignBar, 1));
                alignBar.letterSpacingValue.setOnClickListener(new AlignBarClickListener(activity, alignBar, 2));
                alignBar.letterSpacingSlider.a(new AlignBarSliderListener(activity, alignBar, 1));

                alignBar.lineSpacingLabel.setOnClickListener(new AlignBarClickListener(activity, alignBar, 3));
                alignBar.lineSpacingValue.setOnClickListener(new AlignBarClickListener(activity, alignBar, 4));
                alignBar.lineSpacingSlider.a(new AlignBarSliderListener(activity, alignBar, 2));

                alignBar.secondaryListener = new ActivityListener(activity, 7);
                alignBar.listener = new ActivityListener(activity, 7);

                alignBar.underlineButton.setOnSafeCheckedListener(new ActivityListener(activity, 8));
                alignBar.boldButton.setOnSafeCheckedListener(new ActivityListener(activity, 9));
                alignBar.italicButton.setOnSafeCheckedListener(new ActivityListener(activity, 11));
                alignBar.strikethroughButton.setOnSafeCheckedListener(new ActivityListener(activity, 12));

                // Unlike the canvas and font adapters, the border adapter is built fresh for each
                // AlignBar.
                adapter = new ww(activity.model.getBorderList());
                adapter.o(BorderItem.class, new SimpleItemBinder(new AlignBarItemListener(activity, alignBar, 0), 1));
                alignBar.borderList.setAdapter(adapter);

                alignBar.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new AlignBarHolder(alignBar);
            }
            default -> {
                Context context = viewGroup.getContext();
                ShadowBar shadowBar = new ShadowBar(context);
                MainActivity activity = this.activity;

                shadowBar.resetButton.setOnClickListener(new ActivityClickListener(activity, 8));

                List shadowList = activity.model.getShadowList();
                AbstractGallery list = shadowBar.shadowGallery;
                list.setItems(shadowList);
                list.setOnChangedListener(new ShadowBarChangedListener(activity, shadowBar));

                shadowBar.nameLabel.setOnClickListener(new ShadowBarClickListener(activity, shadowBar, 4));
                shadowBar.nameText.setOnClickListener(new ShadowBarClickListener(activity, shadowBar, 5));
                shadowBar.nameText.setOnLongClickListener(new BarLongClickListener(activity, shadowBar, 1));
                shadowBar.radiusLabel.setOnClickListener(new ShadowBarClickListener(activity, shadowBar, 6));
                shadowBar.radiusText.setOnClickListener(new ShadowBarClickListener(activity, shadowBar, 7));
                shadowBar.radiusSlider.a(new ShadowBarSliderListener(activity, shadowBar, 3));

                shadowBar.dxLabel.setOnClickListener(new ShadowBarClickListener(activity, shadowBar, 8));
                shadowBar.dxText.setOnClickListener(new ShadowBarClickListener(activity, shadowBar, 9));
                shadowBar.dxSlider.a(new ShadowBarSliderListener(activity, shadowBar, 0));

                shadowBar.dyLabel.setOnClickListener(new ShadowBarClickListener(activity, shadowBar, 0));
                shadowBar.dyText.setOnClickListener(new ShadowBarClickListener(activity, shadowBar, 1));
                shadowBar.dySlider.a(new ShadowBarSliderListener(activity, shadowBar, 1));

                shadowBar.opacityLabel.setOnClickListener(new ShadowBarClickListener(activity, shadowBar, 2));
                shadowBar.opacityText.setOnClickListener(new ShadowBarClickListener(activity, shadowBar, 3));
                shadowBar.opacitySlider.a(new ShadowBarSliderListener(activity, shadowBar, 2));
                shadowBar.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new ShadowBarHolder(shadowBar);
            }
        }
    }

    /**
     * Full bind. Pushes every value from the item into the bar and stores the item on the holder
     * so t can find it later.
     */
    @Override
    public final void o(cD cd, Object item) {
        switch (viewType) {
            case 0 -> {
                ToggleBarHolder borderHolder = (ToggleBarHolder) cd;
                ToggleBarItem borderItem = (ToggleBarItem) item;
                ToggleBar toggle = borderHolder.bar;
                TextStyle config = borderItem.style;

                toggle.bind(borderItem.model);
            }
            case 1 -> {
                StyleBarHolder backgroundHolder = (StyleBarHolder) cd;
                StyleBarItem backgroundItem = (StyleBarItem) item;
                StyleBar bar = backgroundHolder.bar;
                TextStyle config = backgroundItem.style;
                MainModel model = backgroundItem.model;
                bar.gradientGallery.setSelectedIndex(model.gradientIndex);
                bar.foreGallery.setSelectedIndex(model.foreIndex);
                bar.foreImageGallery.setSelectedIndex(model.foreImageIndex);
                DC adapter = bar.backgroundList.getAdapter();
                if (adapter instanceof ww) {
                    List bgList = ((ww) adapter).d;
                    // Exactly one row is marked selected: the one whose position equals
                    // model.backgroundIndex. An index outside the list leaves none selected.
                    for (int n = 0; n < bgList.size(); ++n) {
                        BackgroundItem bg = (BackgroundItem) bgList.get(n);
                        bg.selected = n == model.backgroundIndex;
                    }
                    adapter.d();
                }
                bar.applyState(config.state);
                backgroundHolder.item = backgroundItem;
            }
            case 2 -> {
                AlignBarHolder bindHolder2 = (AlignBarHolder) cd;
                AlignBarItem bindItem2 = (AlignBarItem) item;
                AlignBar alignBar = bindHolder2.bar;
                TextStyle config = bindItem2.style;

                RadioGroup textDirectionGroup = alignBar.textDirectionGroup;

                RadioGroup horizontalAlignGroup = alignBar.horizontalAlignGroup;

                DC canvasAdapter = alignBar.canvasList.getAdapter();
                if (canvasAdapter != null) canvasAdapter.d();

                DC fontsAdapter = alignBar.fontList.getAdapter();
                if (fontsAdapter != null) fontsAdapter.d();

                // Bold is bit 1 and italic is bit 2 of fontStyle, so fontStyle 3 checks both. 0x10
                // is the Paint strike-through bit, so paintFlags 0x11 checks strikethrough.
                alignBar.underlineButton.setCheckedState(config.underline, true);
                alignBar.boldButton.setCheckedState((config.fontStyle & 1) == 1, true);
                alignBar.italicButton.setCheckedState((config.fontStyle & 2) == 2, true);
                alignBar.strikethroughButton.setCheckedState((config.paintFlags & 0x10) == 16, true);

                alignBar.verticalAlignSlider.setValue(config.verticalAlignValue);
                alignBar.setVerticalAlignEnabled(config.verticalAlign != 0);
                alignBar.setVerticalAlignValue(config.verticalAlignValue);

                alignBar.textSizeSlider.setValue(config.textSize);
                alignBar.textSizeValue.setText(NumberFormats.format(config.textSize));

                alignBar.letterSpacingSlider.setValue(config.letterSpacing);
                alignBar.setLetterSpacingValue(config.letterSpacing);

                alignBar.lineSpacingSlider.setValue(config.lineSpacing);
                alignBar.lineSpacingValue.setText(NumberFormats.format(config.lineSpacing));
                // The listener is removed before check() and put back after it. This keeps the
                // model-driven check from firing the change listener and writing the same value
                // back. horizontalAlign is used as a child index and must be below the group's
                // child count, or getChildAt returns null and getId throws.
                horizontalAlignGroup.setOnCheckedChangeListener(null);

                horizontalAlignGroup.check(horizontalAlignGroup.getChildAt(config.horizontalAlign).getId());
                horizontalAlignGroup.setOnCheckedChangeListener(alignBar.alignChangeListener);
                // The text direction group can be absent from the bar, and then that setting is
                // not shown.
                if (textDirectionGroup != null) {
                    textDirectionGroup.setOnCheckedChangeListener(null);
                    textDirectionGroup.check(textDirectionGroup.getChildAt(config.textDirection).getId());
                    textDirectionGroup.setOnCheckedChangeListener(alignBar.textDirectionChangeListener);
                }
                bindHolder2.item = bindItem2;
            }
            default -> {
                ShadowBarHolder bindHolder3 = (ShadowBarHolder) cd;
                ShadowBarItem bindItem3 = (ShadowBarItem) item;
                ShadowBar shadowBar = bindHolder3.bar;
                TextStyle config = bindItem3.style;
                MainModel model = bindItem3.model;
                shadowBar.shadowGallery.setSelectedIndex(model.shadowIndex);

                ShadowStyle shadow = config.shadow;
                shadowBar.nameText.setText(shadow.name);
                shadowBar.radiusText.setText(NumberFormats.format(shadow.radius));
                shadowBar.radiusSlider.setValue(shadow.radius);

                shadowBar.dxText.setText(String.valueOf(shadow.dx));
                shadowBar.dxSlider.setValue(shadow.dx);

                shadowBar.dyText.setText(String.valueOf(shadow.dy));
                shadowBar.dySlider.setValue(shadow.dy);

                shadowBar.opacityText.setText(String.valueOf(shadow.opacity));
                shadowBar.opacitySlider.setValue(shadow.opacity);
                shadowBar.applyState(config.state);
                bindHolder3.item = bindItem3;
            }
        }
    }

    /**
     * Partial bind. Only StyleBar and AlignBar have their own payload handling; every other
     * viewType goes to bindPartialState.
     */
    @Override
    public void p(cD cd, Object item, List payloads) {
        switch (viewType) {
            case 1 ->
                    bindSelectionState((StyleBarHolder) cd, (StyleBarItem) item, payloads);
            case 2 ->
                    bindAlignmentState((AlignBarHolder) cd, (AlignBarItem) item, payloads);
            default -> {
                PanelHolder holder = (PanelHolder) cd;
                PanelItem panelItem = (PanelItem) item;
                switch (viewType) {
                    case 1 -> bindSelectionState((StyleBarHolder) holder, (StyleBarItem) panelItem, payloads);
                    case 2 -> bindAlignmentState((AlignBarHolder) holder, (AlignBarItem) panelItem, payloads);
                    default -> bindPartialState(holder, panelItem, payloads);
                }
            }
        }
    }

    /**
     * An empty payload list means a full bind through o. Otherwise only PanelState payloads are
     * applied, and only to views that implement StatePanel. Several are applied in order, so the
     * last one wins. Other payload types are left to the callers.
     */
    public final void bindPartialState(PanelHolder cd, PanelItem item, List payloads) {
        View view = cd.a;
        if (payloads.isEmpty()) {
            o(cd, item);
        } else {
            // Handle partial updates
            if (view instanceof StatePanel v) {
                for (Object payload : payloads) {
                    if (payload instanceof PanelState) {
                        boolean d = ((PanelState) payload).value;
                        v.applyState(d);
                    }
                }
            }
        }
    }

    /**
     * bindPartialState runs first so an empty payload list still gets a full bind. The loop then
     * touches only the fields the StyleBarPayload flags as changed.
     */
    public void bindSelectionState(StyleBarHolder cd, StyleBarItem item, List payloads) {
        bindPartialState(cd, item, payloads);
        // Apply only changed fields
        for (Object payload : payloads) {
            if (payload instanceof StyleBarPayload) {
                StyleBarPayload change = (StyleBarPayload) payload;
                StyleBarHolder holder2 = cd;
                StyleBarItem item2 = item;
                MainModel model = item2.model;
                StyleBar backgroundBar = holder2.bar;

                if (change.foreChanged) {
                    backgroundBar.foreGallery.setSelectedIndex(model.foreIndex);
                }
                if (change.gradientChanged) {
                    backgroundBar.gradientGallery.setSelectedIndex(model.gradientIndex);
                }
                if (change.foreImageChanged) {
                    backgroundBar.foreImageGallery.setSelectedIndex(model.foreImageIndex);
                }
                if (change.backgroundChanged) {
                    DC bgAdapter = backgroundBar.backgroundList.getAdapter();
                    if (bgAdapter != null) {
                        // -1 means no background was selected before, so only the new row is
                        // passed on. Both rows get the "selected_state" payload rather than a full
                        // rebind.
                        int oldIndex = change.previousBackgroundIndex;
                        if (oldIndex != -1) bgAdapter.f(oldIndex, "selected_state");
                        bgAdapter.f(model.backgroundIndex, "selected_state");
                    }
                }
            }
        }
    }

    public void bindAlignmentState(AlignBarHolder cd, AlignBarItem item, List payloads) {
        AlignBar alignBar = cd.bar;
        bindPartialState(cd, item, payloads);
        for (Object payload : payloads) {
            if (payload instanceof AlignBarPayload) {
                AlignBarPayload payload_align = (AlignBarPayload) payload;
                AlignBarItem item_align = item;
                MainModel model = item_align.model;

                DC canvass = alignBar.canvasList.getAdapter();
                if (canvass != null) {
                    // -1 means there was no previous canvas preset. Otherwise the old and new rows
                    // are both passed on, so the old one loses its selection.
                    int oldIndex = payload_align.previousCanvasIndex;
                    if (oldIndex != -1)
                        canvass.e(oldIndex);
                    canvass.e(model.canvasIndex);
                }
                // The vertical align controls are enabled only when a canvas preset other than
                // index 0 is chosen.
                alignBar.setVerticalAlignEnabled(model.canvasIndex != 0);
            }
        }
    }

    /**
     * A holder that is not yet bound has no item and is skipped. pendingRefresh is cleared before
     * the state is applied, so the refresh runs once per request. The state comes from
     * Settings.isEnabled() at that moment.
     */
    @Override
    public final void t(cD cd) {
        PanelHolder holder = (PanelHolder) cd;
        View view = holder.a;
        PanelItem item = holder.item;
        if (item != null) {
            if (item.pendingRefresh) {
                item.pendingRefresh = false;
                if (view instanceof StatePanel v) {
                    boolean state = (Settings.isEnabled() ? PanelState.ON : PanelState.OFF).value;
                    v.applyState(state);
                }
            }
        }
    }
}
