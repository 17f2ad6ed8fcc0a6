// Replaces the Retrofit-made font list service: GETs <base url>fonts.json and parses the array with Gson. The base url is
// the "font_server_url" setting (preferences "settings"), by default R.string.font_server_url (the loopback FontServer).
package com.welsavex.base;

import com.google.gson.reflect.TypeToken;
import com.welsavex.texttoimage.model.DownloadFontItem;
import com.welsavex.texttoimage.txt2img.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

public final class FontService {
    public Source<List<DownloadFontItem>> fetchFonts() {
        return new TaskChain(3, (Callable) () -> {
            String baseUrl = PrefsProvider.get("settings").prefs.getString("font_server_url",
                    App.getContext().getString(R.string.font_server_url));
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "fonts.json").openConnection();
            try {
                if (connection.getResponseCode() != 200) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    return JsonHelper.getInstance().fromJson(reader, TypeToken.getParameterized(List.class, DownloadFontItem.class));
                }
            } finally {
                connection.disconnect();
            }
        });
    }
}
