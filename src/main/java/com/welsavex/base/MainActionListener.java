/*
 * Routes the main editor's UI callbacks to the activity: one class implements several listener
 * interfaces, and the type given at construction picks which branch each callback runs. Branches
 * change shared state on the activity: the TextStyle in style, the EditorState in model and the
 * views in mainView. They then invalidate the editor or send the adapter's item 0 an UpdateEvent
 * naming what changed. Selection indexes in model use -1 for none, and choosing a texture, text
 * colour style or gradient resets the index of the choice it replaces.
 */
package com.welsavex.base;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Size;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welsavex.texttoimage.activity.MainActivity;
import com.welsavex.texttoimage.txt2img.R;

import java.util.List;

public final class MainActionListener implements Callback, PaletteSelectionListener, StyleFlagListener, GlowParamListener,
        ItemListener, ToggleIndexListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Fixed at construction; every callback switches on it, and a value a switch does not list
     * takes that switch's default branch.
     */
    public final int type;
    public final MainActivity activity;

    public MainActionListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Text input: type 0 sets the watermark text, type 16 stores the custom canvas spec, and any
     * other type passes the string to activity.loadText.
     */
    @Override
    public void accept(Object o) {
        switch (type) {
            case 0: {
                String s = (String) o;
                activity.style.watermark.text = s;
                if (s.length() > 0) {
                    activity.mainView.editor.invalidate();
                }
                break;
            }
            case 16: {
                String s = (String) o;
                activity.model.customCanvasSpec = s;
                break;
            }
            default:
                activity.loadText((String) o);
                break;
        }
    }

    @Override
    public void onItemAction(Object o) {
        switch (type) {
            case 5: {
                ColorItem colorItem = (ColorItem) o;
                boolean selected = colorItem.selected;
                int backgroundRes = colorItem.drawableRes;
                int id = colorItem.color;
                // A tap on an unselected texture applies it; a tap on the one already selected
                // only tries to turn smart text colour on.
                if (!selected) {
                    UpdateEvent updateEvent = new UpdateEvent();
                    updateEvent.backgroundChanged = true;
                    updateEvent.textureChanged = true;
                    List<ColorItem> list = activity.model.textureList;
                    // Stops at the first selected texture, so at most one is cleared; its index
                    // goes into the event so the adapter can redraw it, and if none was selected
                    // previousTexture is left as the event created it.
                    for (int i = 0, size = list.size(); i < size; i++) {
                        ColorItem item = list.get(i);
                        if (item.selected) {
                            item.selected = false;
                            updateEvent.previousTexture = i;
                            break;
                        }
                    }

                    Resources resources = App.getInstance().getResources();
                    // Tiling in both directions with dithering lets a small texture bitmap fill
                    // the whole text view background.
                    Bitmap bitmap = BitmapFactory.decodeResource(resources, backgroundRes);
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    drawable.setDither(true);
                    activity.mainView.setTextViewBgDrawable(drawable);
                    // The texture replaces any solid colour: the resource id is kept and
                    // backgroundColor is reset to 0.
                    activity.style.backgroundResId = backgroundRes;
                    activity.style.backgroundColor = 0;
                    colorItem.selected = true;
                    EditorState state0 = activity.model;
                    // This is -1 if the item is not in textureList.
                    state0.textureIndex = state0.textureList.indexOf(colorItem);

                    int classicIndex = state0.classicIndex;
                    // A texture and a classic colour cannot both be selected, so the selected
                    // classic entry is cleared and classicIndex set to -1.
                    if (classicIndex != -1) {
                        ((ColorEntry) state0.classicColors.get(classicIndex)).selected = false;
                        state0.classicIndex = -1;
                    }
                    EditorState state;
                    // In smart mode the texture's color field picks a text colour style; if one
                    // matches it becomes the text colour and any gradient is dropped, so both text
                    // colour and gradient are flagged for refresh.
                    if ((state = activity.model).advancedEnabled) {
                        ColorEntry entry = state.findStyleById(id);
                        if (entry != null) {
                            activity.style.applyTextColor(id);
                            activity.mainView.setTextColor(id);
                            EditorState state1 = activity.model;
                            state1.styleIndex = state1.styleList.indexOf(entry);
                            state1.gradientIndex = -1;
                            updateEvent.textColorChanged = true;
                            updateEvent.gradientChanged = true;
                        }
                    }
                    // The event travels as the payload of item 0, so only the listed parts need
                    // redrawing.
                    activity.adapter.notifyItemChanged(0, updateEvent);
                } else {
                    EditorState state = activity.model;
                    // If smart mode is off and a style matches the texture's colour, that colour
                    // is applied, a toast is shown and smart mode is turned on; otherwise nothing
                    // changes.
                    if (!state.advancedEnabled) {
                        ColorEntry entry = state.findStyleById(id);
                        if (entry != null) {
                            activity.onTextColorSelected(entry);
                            Toaster.show(R.string.enter_smart_text_color_mode);
                            activity.model.advancedEnabled = true;
                        }
                    }
                }
                break;
            }
            // Type 7 is the text direction radio group: the index of the checked button.
            case 7: {
                activity.style.textDirection = (Integer) o;
                activity.mainView.editor.invalidate();
                // The size label names the direction as well.
                activity.setSizeLabel((CanvasSizePreset) activity.model.canvasSizes.get(activity.model.canvasIndex));
                break;
            }
            // Type 13 is a tap on a locked font: it opens the pro offer instead of applying it.
            case 13: {
                activity.showPickerDialog();
                break;
            }
            default: {
                // Canvas size presets: the edit-icon preset opens CanvasSizeDialog seeded with its
                // size when either side is 0 or it is custom, e.g. a 0x0 preset opens it with
                // WIDTH 0 and HEIGHT 0.
                CanvasSizePreset preset = (CanvasSizePreset) o;
                int icon = preset.iconRes;
                if (icon == R.drawable.ic_crop_edit_2_line) {
                    Size size = preset.size;
                    int width = size.getWidth();
                    int height = size.getHeight();
                    if ((width == 0) || (height == 0) || preset.custom) {
                        Bundle args = new Bundle();
                        args.putInt("WIDTH", width);
                        args.putInt("HEIGHT", height);
                        CanvasSizeDialog dialog = new CanvasSizeDialog();
                        dialog.setArguments(args);
                        dialog.show(activity.getSupportFragmentManager(), "SizeEditDialogFragment");
                        break;
                    }
                }
                // Any other non-custom preset goes to onTextPageChanged; a custom preset without
                // the edit icon does nothing.
                if (!preset.custom) {
                    activity.onTextPageChanged(preset);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void setStyleFlag(boolean flag) {
        // Type 8 toggles the underline. Type 9 toggles bit 1 of typefaceStyle and type 11 toggles bit
        // 2, so both bits can be set together. Any other type toggles strikethrough.
        switch (type) {
            case 8: {
                activity.style.underline = flag;
                activity.mainView.editor.invalidate();
                break;
            }
            case 9: {
                TextStyle style0 = activity.style;
                if (flag) {
                    // Bit 1 is set or cleared without touching bit 2; e.g. typefaceStyle 2 with
                    // flag true becomes 3, and 3 with flag false becomes 2.
                    style0.typefaceStyle |= 1;
                } else {
                    style0.typefaceStyle &= ~1;
                }
                activity.mainView.setTypefaceStyle(style0.typefaceStyle);
                break;
            }
            case 11: {
                TextStyle style0 = activity.style;
                if (flag) {
                    style0.typefaceStyle |= 2;
                } else {
                    style0.typefaceStyle &= ~2;
                }
                activity.mainView.setTypefaceStyle(style0.typefaceStyle);
                break;
            }
            default: {
                TextStyle style0 = activity.style;
                if (flag) {
                    // The style records the strike-through bit, and the editor's own paint gets
                    // the same bit so the preview shows it at once; other paint flags are kept as
                    // they are.
                    style0.paintFlags |= Paint.STRIKE_THRU_TEXT_FLAG;
                } else {
                    style0.paintFlags &= ~Paint.STRIKE_THRU_TEXT_FLAG;
                }
                PreviewText editor0 = activity.mainView.editor;
                int flags = editor0.getPaintFlags();
                int newFlags;
                if (flag) {
                    newFlags = flags | Paint.STRIKE_THRU_TEXT_FLAG;
                } else {
                    newFlags = flags & ~Paint.STRIKE_THRU_TEXT_FLAG;
                }
                editor0.getPaint().setFlags(newFlags);
                editor0.invalidate();
                break;
            }
        }
    }

    /**
     * Only the checked side of an event (b true) is acted on; an unchecked event leaves everything
     * as it is.
     */
    @Override
    public void setGlowParam(int param, boolean b) {
        switch (type) {
            // Type 7 is the horizontal alignment radio group: param is the checked button's index.
            case 7:
                if (b) {
                    activity.style.horizontalAlign = param;
                    // The alignment is stored first, because the editor's gravity is then read
                    // back from the style's gravity().
                    activity.mainView.editor.setGravity(activity.style.gravity());
                }
                break;
            case 14:
                if (b) {
                    // Level 0 turns the shadow off; levels 0 to 3 index SHADOW_RADII for shadowDy,
                    // e.g. param 2 enables it with SHADOW_RADII[2], and any level outside 0 to 3
                    // gives dy 0.
                    activity.model.opacity = param;
                    StyleSettings config = activity.style.noiseConfig;
                    config.shadowEnabled = param != 0;
                    config.shadowDy = param >= 0 && param < 4 ? EditorState.SHADOW_RADII[param] : 0.0f;
                    activity.mainView.editor.invalidate();
                }
                break;
            default:
                if (b) {
                    // Same mapping as above with SHADOW_OFFSETS: a nonzero level sets
                    // noiseConfig.underline, and levels 0 to 3 pick noiseConfig.alpha, otherwise
                    // 0.
                    activity.model.blurRadius = param;
                    StyleSettings noiseConfig = activity.style.noiseConfig;
                    noiseConfig.underline = param != 0;
                    noiseConfig.alpha = param >= 0 && param < 4 ? EditorState.SHADOW_OFFSETS[param] : 0.0f;
                    activity.mainView.editor.invalidate();
                }
                break;
        }
    }

    /**
     * The default branch sends a colour entry to onColorSelected and type 1 sends it to
     * onTextColorSelected; types 4 and 2 need extra state changes.
     */
    @Override
    public void onItemSelected(Item object) {
        switch (type) {
            default:
                ColorEntry entry0 = (ColorEntry) object;
                activity.onColorSelected(entry0);
                break;
            case 1:
                ColorEntry entry1 = (ColorEntry) object;
                activity.onTextColorSelected(entry1);
                break;
            // Type 4 is a second tap on the selected background colour. It turns smart text colour
            // back on: white text on a dark background, black on a light one.
            case 4: {
                ColorEntry background = (ColorEntry) object;
                EditorState state = activity.model;
                // Nothing changes when smart mode is already on or no style has the chosen colour.
                ColorEntry entry = state.findStyleById(background.dark ? Color.WHITE : Color.BLACK);
                if (!state.advancedEnabled && entry != null) {
                    activity.onTextColorSelected(entry);
                    Toaster.show(R.string.enter_smart_text_color_mode);
                    state.advancedEnabled = true;
                }
                break;
            }
            case 2:
                GradientItem item = (GradientItem) object;
                UpdateEvent updateEvent = new UpdateEvent();
                updateEvent.gradientChanged = true;
                // Text colour needs a refresh only when no gradient was active, because a plain
                // text colour is being replaced.
                updateEvent.textColorChanged = activity.model.gradientIndex == -1;

                GradientDrawable.Orientation[] orientations = item.reversed ? GradientItem.REVERSED_ORIENTATIONS : GradientItem.ORIENTATIONS;
                // The modulo wraps item.orientationIndex into the table, so it must be non-negative.
                GradientDrawable.Orientation orientation = orientations[item.orientationIndex % orientations.length];
                // Each orientation ordinal adds 45 degrees to a 90 degree start, e.g. ordinal 0
                // gives 90, ordinal 2 gives 180 and ordinal 6 gives (90 + 270) % 360 = 0.
                int angle = (90 + orientation.ordinal() * 45) % 360;

                TextStyle style0 = activity.style;
                int[] colors = item.colors;
                style0.gradientColors = colors;
                style0.gradientAngle = angle;
                activity.mainView.setEditorShader(colors, angle, true);
                EditorState state = activity.model;
                // A gradient turns smart mode off and replaces any text colour style;
                // gradientIndex is -1 if the item is not in gradientList.
                state.advancedEnabled = false;
                state.gradientIndex = state.gradientList.indexOf(item);
                state.styleIndex = -1;
                activity.adapter.notifyItemChanged(0, updateEvent);
                break;
        }
    }

    /**
     * Ignores type; position indexes model.tabs, so a position past its end throws.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Type 10 titles the editor's tabs with their entries' keys.
        tab.setText(((BaseEntry) activity.model.tabs.get(position)).key);
    }
}
