/*
 * Builds and holds the editor's selection state. The first constructor makes the four tabs,
 * derives sixteen canvas presets from the device's real screen size and a saved custom size,
 * parses gradients from a raw JSON resource, and takes fonts, colors and textures from shared
 * presets. Lists are paired with index fields; for canvas sizes, fonts and borders the indexed
 * item also gets its selected flag set. The border list, watermark colors and font adapter are
 * built on first use and cached in fields. The parcel constructor and writeToParcel mirror each
 * other field for field.
 */
package com.welsavex.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Size;
import android.view.WindowManager;

import com.welsavex.texttoimage.manager.FontResManager;
import com.welsavex.texttoimage.txt2img.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Selection state of the editor: canvas size, fonts, gradients, colors, watermark, textures and
 * border. It is parcelable so it can be saved and restored field by field. tabs, fontAdapter,
 * canvasAdapter and textureAdapter are not parceled.
 */
public final class EditorState implements Parcelable {
    public static final Parcelable.Creator<EditorState> CREATOR = new CreatorFactory(25);
    /**
     * Both tables hold four entries starting at 0, so an index into them must lie in 0 to 3.
     */
    public static final float[] SHADOW_RADII = {0f, 0.04f, 0.07f, 0.1f};
    public static final float[] SHADOW_OFFSETS = {0f, 0.05f, 0.07f, 0.09f};

    /**
     * Initialized at declaration, so it exists when the first constructor calls initTabs; the
     * parcel constructor leaves it empty.
     */
    public final ArrayList tabs = new ArrayList();
    public final ArrayList canvasSizes;
    /**
     * Index into canvasSizes; the first constructor sets it to 0 and marks that preset selected.
     */
    public int canvasIndex;
    public final ArrayList fontList;
    public int fontIndex;
    public final ArrayList gradientList;
    /**
     * Starts at -1 because no parsed gradient is marked selected.
     */
    public int gradientIndex;
    public final ArrayList styleList;
    public int styleIndex;
    public final ArrayList classicColors;
    public int classicIndex;
    public ArchiveAdapter fontAdapter;
    public ArchiveAdapter canvasAdapter;
    public ArchiveAdapter textureAdapter;
    public boolean advancedEnabled;
    public final List textureList;
    public int textureIndex;

    public int opacity;
    public int blurRadius;
    /**
     * The first constructor never sets this; the canvas_custom preset reads the custom_canvas_size
     * preference instead. It is still parceled, so null round-trips as null.
     */
    public String customCanvasSpec;
    /**
     * Null until getWatermarkColors loads it or a parcel restores it.
     */
    public ArrayList watermarkColors;
    public int watermarkIndex;
    public ArrayList borderList;
    /**
     * getBorderList marks the item at this index selected when it builds the list, so the index
     * must be in range at that moment.
     */
    public int borderSelection;
    public int padding;
    /**
     * Not parceled, so a restored state starts with false.
     */
    public boolean modified;
    /**
     * Index of the checked text converter button on the advanced page.
     */
    public int alignment;

    public EditorState(TextStyle style) {
        // Tabs are built before any list is filled, and each receives this partly built state.
        initTabs(style);

        // --- Standard Canvas Sizes Logic ---
        ArrayList presets = new ArrayList(16);
        // One preset per index of CanvasTable's parallel presetIds and presetTypes arrays, which
        // must hold at least 16 entries; the index i is stored in each preset.
        for (int i = 0; i < 16; i++) {
            int id = CanvasTable.presetIds[i];
            int type = CanvasTable.presetTypes[i];
            
            // Get screen dimensions for calculations
            int screenWidth;
            int screenHeight;
            // The real screen size is queried on every pass. Without a window manager both sides
            // become -1, so screen-based presets derive from -1, for example canvas_square becomes
            // -1 by -1.
            WindowManager wm = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) {
                screenWidth = -1;
                screenHeight = -1;
            } else {
                Point point = new Point();
                // getRealSize reports the full display, including areas taken by system bars.
                wm.getDefaultDisplay().getRealSize(point);
                screenWidth = point.x;
                screenHeight = point.y;
            }

            Size size;
            switch (id) {
                case R.string.canvas_custom:
                    // The saved spec is width, dash, height, for example 1080-1920 giving 1080 by
                    // 1920. It must split into exactly two parts; an empty spec or any other count
                    // leaves 0 by 0.
                    String customSpec = PrefsProvider.getPrefs("").prefs.getString("custom_canvas_size", "");
                    int customW = 0;
                    int customH = 0;
                    if (!TextUtils.isEmpty(customSpec)) {
                        String[] parts = customSpec.split("-");
                        if (parts.length == 2) {
                            try {
                                customW = Integer.parseInt(parts[0]);
                                customH = Integer.parseInt(parts[1]);
                            } catch (NumberFormatException e) {
                                // A parse failure is reported and keeps whatever side already
                                // parsed: 1080-abc gives 1080 by 0.
                                LogConfig.report();
                            }
                        }
                    }
                    // A negative value on either side resets both to 0.
                    if (customW < 0 || customH < 0) {
                        customW = 0;
                        customH = 0;
                    }
                    size = new Size(customW, customH);
                    break;
                case R.string.canvas_square:
                    size = new Size(screenWidth, screenWidth);
                    break;
                case R.string.canvas_article_cover:
                    // Article cover and banner use fixed pixel sizes, independent of the screen.
                    size = new Size(900, 383);
                    break;
                case R.string.canvas_phone:
                    size = new Size(screenWidth, screenHeight);
                    break;
                // Ratio presets keep the screen width and derive the height, truncated by the int
                // cast: at width 1080, canvas_1_2 gives 2160, canvas_7_5 gives 1080 * 5 / 7 =
                // 771.43, so 771, and canvas_ig_9_16 gives 1920.
                case R.string.canvas_1_2:
                    size = new Size(screenWidth, screenWidth * 2);
                    break;
                case R.string.canvas_7_5:
                    size = new Size(screenWidth, (int) (screenWidth * 5.0f / 7.0f));
                    break;
                case R.string.canvas_5_7:
                    size = new Size(screenWidth, (int) (screenWidth * 7.0f / 5.0f));
                    break;
                case R.string.canvas_2_3:
                    size = new Size(screenWidth, (int) (screenWidth * 3.0f / 2.0f));
                    break;
                case R.string.canvas_3_2:
                    size = new Size(screenWidth, (int) (screenWidth * 2.0f / 3.0f));
                    break;
                case R.string.canvas_5_4:
                    size = new Size(screenWidth, (int) (screenWidth * 4.0f / 5.0f));
                    break;
                case R.string.canvas_4_5:
                    size = new Size(screenWidth, (int) (screenWidth * 5.0f / 4.0f));
                    break;
                case R.string.canvas_ig_9_16:
                    size = new Size(screenWidth, (int) (screenWidth * 16.0f / 9.0f));
                    break;
                case R.string.canvas_3_4:
                    size = new Size(screenWidth, (int) (screenWidth * 4.0f / 3.0f));
                    break;
                case R.string.canvas_banner:
                    size = new Size(1920, 460);
                    break;
                case R.string.canvas_4_3:
                    size = new Size(screenWidth, (int) (screenWidth * 3.0f / 4.0f));
                    break;
                case R.string.canvas_2_1:
                    size = new Size(screenWidth, (int) (screenWidth / 2.0f));
                    break;
                case R.string.canvas_16_9:
                    size = new Size(screenWidth, (int) (screenWidth * 9.0f / 16.0f));
                    break;
                case R.string.canvas_desktop:
                    // Logic: If screen width >= 1080, use 1920x1080, else 1280x720
                    if (screenWidth >= 1080) {
                        size = new Size(1920, 1080);
                    } else {
                        size = new Size(1280, 720);
                    }
                    break;
                case R.string.canvas_auto_adjust:
                    // Only the width is fixed here; the height stays 0.
                    size = new Size(screenWidth, 0);
                    break;
                default:
                    // Any id not listed above falls back to 0 by 0.
                    size = new Size(0, 0);
                    break;
            }
            presets.add(new CanvasSizePreset(i, id, type, size));
        }
        this.canvasSizes = presets;
        this.canvasIndex = 0;
        ((CanvasSizePreset) presets.get(0)).selected = true;

        // --- Gradient Logic ---
        String json = TextImageHelper.readRawResourceAsString(R.raw.web_gradients_3);
        // The JSON is an array of arrays of color strings; each inner array becomes one gradient's
        // colors, in order.
        String[][] stops = JsonHelper.getInstance().fromJson(json, String[][].class);
        ArrayList gradients = new ArrayList(stops.length);
        int length = stops.length;
        for (int i = 0; i < length; i++) {
            String[] strArr = stops[i];
            int[] iArr = new int[strArr.length];
            for (int j = 0; j < strArr.length; j++) {
                // Color.parseColor throws IllegalArgumentException on an unknown color string,
                // which aborts the whole constructor.
                iArr[j] = Color.parseColor(strArr[j]);
            }
            GradientItem gradientItem = new GradientItem();
            gradientItem.colors = iArr;
            // Stored as the ordinal of TOP_BOTTOM, so every parsed gradient starts top to bottom.
            gradientItem.orientationIndex = GradientDrawable.Orientation.TOP_BOTTOM.ordinal();
            gradientItem.selected = false;
            gradients.add(gradientItem);
        }
        this.gradientList = gradients;
        this.gradientIndex = -1;

        // Remaining Fields Initialization
        FontItem[] presetFonts = FontResManager.PRESET_FONTS;
        int length2 = presetFonts.length;
        // PRESET_FONTS is a shared static array, so these flags are written on items every
        // EditorState shares; unlocked reflects pro status at construction time only.
        for (int i = 0; i < length2; i++) {
            presetFonts[i].selected = false;
            presetFonts[i].unlocked = Settings.isProUser();
        }
        // The new ArrayList copies the array's references, not the FontItem objects.
        this.fontList = new ArrayList(Arrays.asList(presetFonts));
        // fontList holds FontItem entries. Index 0 and its selected flag are set together.
        this.fontIndex = 0;
        ((FontItem) this.fontList.get(0)).selected = true;

        this.styleList = AppContext.readRawList(R.raw.common_colors);
        this.styleIndex = 2;
        this.classicColors = AppContext.readRawList(R.raw.classics_colors);
        this.classicIndex = 0;

        // Arrays.asList is a fixed-size view of ColorItemPresets.ITEMS, so add or remove on
        // textureList throws UnsupportedOperationException. The selection flags are cleared on the
        // shared items.
        List list = Arrays.asList(ColorItemPresets.ITEMS);
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            ((ColorItem) it.next()).selected = false;
        }
        this.textureList = list;
        // -1 means no texture is selected.
        this.textureIndex = -1;
        this.opacity = 0;
        this.blurRadius = 0;
        this.watermarkIndex = 0;
        this.padding = 0;
        this.borderSelection = 0;
        this.advancedEnabled = true;
    }

    /**
     * Builds the list on first call, one BorderItem per entry of R.array.border_list with its
     * array index, and marks the item at borderSelection. An out-of-range borderSelection or an
     * empty array makes ArrayList.get throw IndexOutOfBoundsException. Later calls, and a state
     * restored with a non-null list, return the cached list.
     */
    public final List getBorderList() {
        if (this.borderList != null) {
            return this.borderList;
        }
        String[] borders = AppContext.getContext().getResources().getStringArray(R.array.border_list);
        ArrayList list = new ArrayList(borders.length);
        for (int i = 0; i < borders.length; i++) {
            list.add(new BorderItem(borders[i], i));
        }
        this.borderList = list;
        ((BorderItem) list.get(this.borderSelection)).selected = true;
        return this.borderList;
    }

    /**
     * The adapter is created once and wraps fontList itself, not a copy, so later changes to
     * fontList show through it.
     */
    public final ArchiveAdapter getFontAdapter() {
        if (this.fontAdapter != null) {
            return this.fontAdapter;
        }
        ArchiveAdapter archiveAdapter = new ArchiveAdapter();
        this.fontAdapter = archiveAdapter;
        ArrayList fonts = this.fontList;
        CheckUtils.checkNotNull(fonts, "<set-?>");
        archiveAdapter.setItems(fonts);
        return this.fontAdapter;
    }

    /**
     * Linear search returning the first entry whose id matches, or null when none does, including
     * for an empty list.
     */
    public final ColorEntry findStyleById(int i) {
        for (Object obj : this.styleList) {
            ColorEntry colorEntry = (ColorEntry) obj;
            if (colorEntry.id == i) {
                return colorEntry;
            }
        }
        return null;
    }

    /**
     * Loads the colors once from a raw resource and caches them; a non-null list restored from a
     * parcel is returned as is.
     */
    public final List getWatermarkColors() {
        if (this.watermarkColors != null) {
            return this.watermarkColors;
        }
        ArrayList watermarkColorsList = AppContext.readRawList(R.raw.water_mark_colors);
        this.watermarkColors = watermarkColorsList;
        return watermarkColorsList;
    }

    /**
     * Clears and refills the tabs in a fixed order of color, style, watermark and advanced, so a
     * second call replaces the tabs rather than adding more. Each name comes from a string
     * resource and each tab gets this state.
     */
    public final void initTabs(TextStyle style) {
        this.tabs.clear();
        this.tabs.add(new ColorTab(AppContext.getContext().getString(R.string.color), style, this));
        this.tabs.add(new StyleTab(AppContext.getContext().getString(R.string.style), style, this));
        this.tabs.add(new WatermarkTab(AppContext.getContext().getString(R.string.watermark), style, this));
        this.tabs.add(new AdvancedTab(AppContext.getContext().getString(R.string.advanced), style, this));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any change must be made on both
     * sides. Restored font and texture items are new objects, not the shared preset arrays.
     */
    public EditorState(Parcel parcel) {
        this.canvasSizes = parcel.createTypedArrayList(CanvasSizePreset.CREATOR);
        this.canvasIndex = parcel.readInt();
        this.fontList = parcel.createTypedArrayList(FontItem.CREATOR);
        this.fontIndex = parcel.readInt();
        this.gradientList = parcel.createTypedArrayList(GradientItem.CREATOR);
        this.gradientIndex = parcel.readInt();
        this.styleList = parcel.createTypedArrayList(ColorEntry.CREATOR);
        this.styleIndex = parcel.readInt();
        this.classicColors = parcel.createTypedArrayList(ColorEntry.CREATOR);
        this.classicIndex = parcel.readInt();
        // Any nonzero byte reads as true.
        this.advancedEnabled = parcel.readByte() != 0;
        this.opacity = parcel.readInt();
        this.blurRadius = parcel.readInt();
        this.customCanvasSpec = parcel.readString();
        this.watermarkColors = parcel.createTypedArrayList(ColorEntry.CREATOR);
        this.watermarkIndex = parcel.readInt();
        // createTypedArrayList yields an ArrayList, so after a restore textureList accepts add and
        // remove, unlike the fixed-size list the first constructor makes.
        this.textureList = parcel.createTypedArrayList(ColorItem.CREATOR);
        this.textureIndex = parcel.readInt();
        this.borderList = parcel.createTypedArrayList(BorderItem.CREATOR);
        this.borderSelection = parcel.readInt();
        this.padding = parcel.readInt();
        // Read last, matching the write order; modified is not restored, and tabs stays empty
        // until initTabs runs.
        this.alignment = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null, so an unbuilt borderList or watermarkColors round-trips as null and its getter
        // builds it later.
        parcel.writeTypedList(this.canvasSizes);
        parcel.writeInt(this.canvasIndex);
        parcel.writeTypedList(this.fontList);
        parcel.writeInt(this.fontIndex);
        parcel.writeTypedList(this.gradientList);
        parcel.writeInt(this.gradientIndex);
        parcel.writeTypedList(this.styleList);
        parcel.writeInt(this.styleIndex);
        parcel.writeTypedList(this.classicColors);
        parcel.writeInt(this.classicIndex);
        parcel.writeByte(this.advancedEnabled ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.opacity);
        parcel.writeInt(this.blurRadius);
        parcel.writeString(this.customCanvasSpec);
        parcel.writeTypedList(this.watermarkColors);
        parcel.writeInt(this.watermarkIndex);
        parcel.writeTypedList(this.textureList);
        parcel.writeInt(this.textureIndex);
        parcel.writeTypedList(this.borderList);
        parcel.writeInt(this.borderSelection);
        parcel.writeInt(this.padding);
        parcel.writeInt(this.alignment);
    }
}
