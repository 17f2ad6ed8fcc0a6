/*
 * Holds the fixed list of bundled fonts and turns stored font records into display items. For each
 * record, toFontItems takes the stored name, or a localized one when a JSON name map is present.
 * It points the item at the downloaded TTF file named by the record's MD5 and sets its unlocked
 * flag from the user's pro status. The observer and listener list are per-instance state created
 * with the manager.
 */
package com.welsavex.texttoimage.manager;

import com.google.gson.reflect.TypeToken;
import com.welsavex.base.FontInfo;
import com.welsavex.base.FontItem;
import com.welsavex.base.FontListListener;
import com.welsavex.base.FontResObserver;
import com.welsavex.base.JsonHelper;
import com.welsavex.base.Settings;
import com.welsavex.texttoimage.model.DownloadFontItem;
import com.welsavex.texttoimage.txt2img.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FontResManager {
    /**
     * Presets use negative ids -1 through -9. The fifth argument is the pro flag, so the last six
     * are pro features. System has resource 0, the same value downloaded fonts use alongside a
     * file path.
     */
    public static final FontItem[] PRESET_FONTS = {
            new FontItem(-1, "System", 0, null, false),
            new FontItem(-2, "Anton", R.font.anton, null, false),
            new FontItem(-3, "Concert One", R.font.concert_one, null, false),
            new FontItem(-4, "Courgette", R.font.courgette, null, true),
            new FontItem(-5, "Alegreya", R.font.alegreya_regular, null, true),
            new FontItem(-6, "Modern Antiqua", R.font.modern_antiqua, null, true),
            new FontItem(-7, "Monoton", R.font.monoton, null, true),
            new FontItem(-8, "Press Start 2p", R.font.press_start_2p, null, true),
            new FontItem(-9, "Yatra One", R.font.yatra_one, null, true)
    };
    public final FontResObserver observer = new FontResObserver(0, this);
    public final ArrayList<FontListListener> listeners =
            new ArrayList<>();

    public static ArrayList<FontItem> toFontItems(List<FontInfo> list) {
        int s = list.size();
        ArrayList<FontItem> fontItems = new ArrayList<>(s);
        for (FontInfo fontInfo : list) {
            String name = fontInfo.name;
            String nameValueJson = fontInfo.nameValueJson;
            // Localizes only when JSON is present and the name is non-empty. For example, a map
            // with a "zh" entry replaces the name under a mainland Chinese locale, while a locale
            // with no entry keeps the stored name.
            if (nameValueJson != null && name.length() != 0) {
                // The anonymous TypeToken subclass captures the full generic HashMap<String,
                // String> type, so the parser yields string keys and values.
                Type type =
                        new TypeToken<HashMap<String, String>>() {
                        }.getType();
                HashMap<String, String> nameValues = (HashMap<String, String>) JsonHelper.getInstance().fromJson(nameValueJson,
                        TypeToken.get(type));
                name = DownloadFontItem.getLocalName(name, nameValues);
            }
            File targetFile = DownloadFontItem.getTtfTargetFile(fontInfo.ttfMd5);
            FontItem fontItem = new FontItem(fontInfo.id, name, 0,
                    targetFile.getAbsolutePath(), fontInfo.isProFeature);
            // Every item gets the same unlocked value, taken from the pro status at call time and
            // not from the font's own pro flag.
            fontItem.unlocked = Settings.isProUser();
            fontItems.add(fontItem);
        }
        return fontItems;
    }
}
