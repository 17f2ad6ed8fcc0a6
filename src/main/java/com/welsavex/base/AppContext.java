package com.welsavex.base;

import android.graphics.Color;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * The application context (App under the name the editor uses), and the colour lists of the raw
 * resources.
 */
public final class AppContext extends App {

    /**
     * Reads a raw JSON array of {"color": "#rrggbb", "dark": bool} into ColorEntry items.
     */
    public static ArrayList readRawList(int rawRes) {
        JsonArray array = JsonParser.parseString(TextImageHelper.readRawResourceAsString(rawRes)).getAsJsonArray();
        ArrayList list = new ArrayList(array.size());
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            list.add(new ColorEntry(Color.parseColor(object.get("color").getAsString()), object.get("dark").getAsBoolean()));
        }
        return list;
    }
}
