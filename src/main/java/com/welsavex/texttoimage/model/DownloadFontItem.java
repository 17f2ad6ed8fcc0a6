/*
 * Model for one downloadable font that can be parceled and sorted. It has two targets, the full
 * TTF under the files dir's "fonts" folder and a subset TTF under "fonts-subset", each file named
 * by its MD5. It builds and caches download requests tagged with a group and holds download tasks
 * attached from outside. The full-TTF task state maps to a progress percentage and an action
 * button text. Once its MD5 matches, the subset file supplies a preview Typeface, and nameValues
 * supplies a display name for the current locale.
 */
package com.welsavex.texttoimage.model;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.Keep;

import com.welsavex.base.App;
import com.welsavex.base.DownloadRequest;
import com.welsavex.base.DownloadTask;
import com.welsavex.base.DownloadTaskImpl;
import com.welsavex.base.DownloadState;
import com.welsavex.base.FileHelper;
import com.welsavex.base.ItemParcelCreator;
import com.welsavex.base.JsonHelper;
import com.welsavex.base.TextImageHelper;
import com.welsavex.texttoimage.txt2img.R;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Equality and hashing use only id, while ordering looks only at whether nameValues is present, so
 * compareTo returning 0 does not imply equals.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
@Keep
public class DownloadFontItem implements Parcelable,
        Comparable<DownloadFontItem> {
    public int id;
    public String name;
    public String ttfUrl;
    public int ttfFileSize;
    public String ttfMd5;
    public String ttfSubsetUrl;
    public String ttfSubsetMd5;
    // Looked up with the key from getCountryCode to find a localized display name.
    public HashMap<String, String> nameValues;

    public boolean isProFeature;

    // Tasks arrive only through the setters or a Parcel. A null task is read as no download:
    // progress 0, action "download", and subset needed.
    private DownloadTask _downloadTtf;
    private DownloadRequest _requestTtf;
    private DownloadTask _downloadTtfSubset;
    private DownloadRequest _requestTtfSubset;
    // These caches are computed once and never reset, so later changes to ttfFileSize, name or
    // nameValues are not reflected in them.
    private String _fileSizeString;
    private String _localName;
    private Typeface _typeface;

    public DownloadFontItem() {
    }

    // Stored in DownloadRequest.group to tell full-font downloads apart from subset downloads.
    public static final int GROUP_TTF = 1;
    public static final int GROUP_TTF_SUBSET = 2;

    private static final SparseIntArray ACTION_TEXT_ARRAY = new SparseIntArray();

    // Action id -> button text.
    static {
        ACTION_TEXT_ARRAY.append(0, R.string.download);
        ACTION_TEXT_ARRAY.append(1, R.string.cancel);
        ACTION_TEXT_ARRAY.append(2, R.string.retry);
        ACTION_TEXT_ARRAY.append(3, R.string.done);
    }

    public String getName() {
        return name;
    }

    public File getTtfTargetFile() {
        return getTtfTargetFile(ttfMd5);
    }

    // Returns the cached typeface, or builds one only when the subset file exists and its MD5
    // equals ttfSubsetMd5. A missing or mismatched file yields null, and the check is repeated on
    // the next call.
    public Typeface getTypeface() {
        if (_typeface != null) {
            return _typeface;
        }
        File file = getTtfSubsetTargetFile();
        if (!file.exists()) {
            return null;
        }
        String md5 = ttfSubsetMd5;
        if (!TextUtils.equals(FileHelper.getMd5(file), md5)) {
            return null;
        }
        return _typeface = Typeface.createFromFile(file);
    }

    public String getTtfFileName() {
        return ttfMd5;
    }

    // Formats the byte count with one decimal, divided by the largest power of 1024 it reaches.
    // For example, 500 gives "500.0 B", 1536 gives "1.5 KB" and 3145728 gives "3.0 MB".
    // String.format uses the default locale, so the decimal separator may be a comma.
    public String getTtfFileSize() {
        String fileSizeString;
        if ((fileSizeString = _fileSizeString) != null) {
            return fileSizeString;
        }

        long byteSize = ttfFileSize;
        if (byteSize < 0) {
            // Negative sizes throw before anything is cached, so every call with a negative size
            // throws again.
            throw new IllegalArgumentException("byteSize shouldn't be less than zero!");
        }
        if (byteSize < 1024) {
            return _fileSizeString = String.format("%.1f B",
                    (double) byteSize);
        } else if (byteSize < 1048576) {
            return _fileSizeString = String.format("%.1f KB",
                    (double) byteSize / 1024);
        } else if (byteSize < 1073741824) {
            return _fileSizeString = String.format("%.1f MB",
                    (double) byteSize / 1048576);
        } else {
            return _fileSizeString = String.format("%.1f GB",
                    (double) byteSize / 1073741824);
        }
    }

    // Builds the full-TTF request once, tagged GROUP_TTF, and returns that same object afterward,
    // so its id stays the same across calls.
    public DownloadRequest getTtfRequest() {
        DownloadRequest downloadRequest;
        if ((downloadRequest = _requestTtf) != null) {
            return downloadRequest;
        }

        File targetFile = getTtfTargetFile();
        _requestTtf = downloadRequest = new DownloadRequest(ttfUrl, targetFile.getAbsolutePath());
        downloadRequest.group = DownloadFontItem.GROUP_TTF;
        return downloadRequest;
    }

    private File getTtfSubsetTargetFile() {
        Context context = App.getContext();
        File fontDir = new File(context.getFilesDir(), "fonts-subset");
        if (!fontDir.exists()) {
            fontDir.mkdirs();
        }
        return new File(fontDir, ttfSubsetMd5);
    }

    public DownloadRequest getTtfSubsetRequest() {
        DownloadRequest downloadRequest;
        if ((downloadRequest = _requestTtfSubset) != null) {
            return downloadRequest;
        }

        File targetFile = getTtfSubsetTargetFile();
        _requestTtfSubset = downloadRequest = new DownloadRequest(ttfSubsetUrl,
                targetFile.getAbsolutePath());
        downloadRequest.group = DownloadFontItem.GROUP_TTF_SUBSET;
        return downloadRequest;
    }

    // Prefers the id of the attached task and otherwise falls back to the cached request's id,
    // building that request if needed; getDownloadTtfId does the same for the full TTF.
    public int getDownloadTtfSubsetId() {
        if (_downloadTtfSubset != null) {
            DownloadTaskImpl impl = (DownloadTaskImpl) _downloadTtfSubset;
            return impl.id;
        }
        return getTtfSubsetRequest().id;
    }

    public int getDownloadTtfId() {
        if (_downloadTtf != null) {
            DownloadTaskImpl impl = (DownloadTaskImpl) _downloadTtf;
            return impl.id;
        }
        return getTtfRequest().id;
    }

    // Percent of the full TTF downloaded, computed only while downloading or completed; other
    // states and a missing task give 0. An unknown total below 1 gives -1, which the final max
    // turns into 0. For example, 512 of 2048 bytes gives 25, and downloaded bytes at or above the
    // total give 100.
    public int getDownloadProgress() {
        if (_downloadTtf == null) {
            return 0;
        }
        DownloadTaskImpl impl = (DownloadTaskImpl) _downloadTtf;
        DownloadState state = impl.state;
        if (state == DownloadState.DOWNLOADING ||
                state == DownloadState.COMPLETED) {
            long downloadedBytes = impl.downloadedBytes;
            long totalBytes = impl.totalBytes;
            int progress;
            if (totalBytes < 1) {
                progress = -1;
            } else if (downloadedBytes < 1) {
                progress = 0;
            } else {
                progress = 100;
                if (downloadedBytes < totalBytes) {
                    // The cast truncates, so 2047 of 2048 bytes shows 99, not 100.
                    progress = (int) ((double) downloadedBytes / totalBytes * 100);
                }
            }
            return Math.max(progress, 0);
        }
        return 0;
    }

    // Action ids: 0 means download (no task or any unlisted state), 1 means cancel while added,
    // queued or downloading, 2 means retry after failure, and 3 means done.
    public int getActionId() {
        if (_downloadTtf == null) {
            return 0;
        }

        DownloadTaskImpl impl = (DownloadTaskImpl) _downloadTtf;
        DownloadState state = impl.state;
        switch (state) {
            case ADDED:
            case QUEUED:
            case DOWNLOADING:
                return 1;
            case COMPLETED:
                return 3;
            case FAILED:
                return 2;
            default:
                return 0;
        }
    }

    // Every id that getActionId can return has an entry in the array, so the lookup never falls
    // back to SparseIntArray's default of 0.
    public String getActionText() {
        int id = getActionId();
        int textId = ACTION_TEXT_ARRAY.get(id);
        Context context = App.getContext();
        return context.getString(textId);
    }

    // True when no typeface is cached yet and either no subset task is attached or the attached
    // one has failed.
    public boolean isNeedDownloadTtfSubset() {
        if (_typeface != null) {
            return false;
        }
        if (_downloadTtfSubset == null) {
            return true;
        }
        DownloadTaskImpl impl = (DownloadTaskImpl) _downloadTtfSubset;
        return impl.state == DownloadState.FAILED;
    }

    public void setDownloadTtf(DownloadTask task) {
        _downloadTtf = task;
    }

    public void setDownloadTtfSubset(DownloadTask task) {
        _downloadTtfSubset = task;
    }

    public DownloadFontItem(Parcel in, int flags) {
        this(in);
    }

    // Reads fields in exactly the order writeToParcel writes them. A change to one side must be
    // mirrored on the other, or every later field is read from the wrong position.
    private DownloadFontItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
        ttfUrl = in.readString();
        ttfFileSize = in.readInt();
        ttfMd5 = in.readString();
        ttfSubsetUrl = in.readString();
        ttfSubsetMd5 = in.readString();
        // writeSerializable of a null map reads back as null, so the null case survives the round
        // trip.
        nameValues = (HashMap<String, String>) in.readSerializable();
        isProFeature = in.readByte() != 0;
        _downloadTtf = in.readParcelable(DownloadTask.class.getClassLoader());
        _requestTtf = in.readParcelable(DownloadRequest.class.getClassLoader());
        _downloadTtfSubset = in.readParcelable(DownloadTask.class.getClassLoader());
        _requestTtfSubset = in.readParcelable(DownloadRequest.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(ttfUrl);
        dest.writeInt(ttfFileSize);
        dest.writeString(ttfMd5);
        dest.writeString(ttfSubsetUrl);
        dest.writeString(ttfSubsetMd5);
        dest.writeSerializable(nameValues);
        dest.writeByte((byte) (isProFeature ? 1 : 0));
        dest.writeParcelable(_downloadTtf, flags);
        dest.writeParcelable(_requestTtf, flags);
        dest.writeParcelable(_downloadTtfSubset, flags);
        dest.writeParcelable(_requestTtfSubset, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadFontItem> CREATOR = new ItemParcelCreator(14);

    // Shared by the instance getter and FontResManager, so both resolve the same fonts/<md5> path.
    // It creates the directory when it is absent.
    public static File getTtfTargetFile(String md5) {
        Context context = App.getContext();
        File fontDir = new File(context.getFilesDir(), "fonts");
        if (!fontDir.exists()) {
            fontDir.mkdirs();
        }
        return new File(fontDir, md5);
    }

    // Builds the lookup key for nameValues. Chinese in China gives "zh", Chinese with any other or
    // no country gives "zh-tradition", and any other locale gives the bare language code such as
    // "en".
    private static String getCountryCode() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if ("zh".equalsIgnoreCase(language)) {
            String country = locale.getCountry();
            boolean equals = "CN".equalsIgnoreCase(country);
            return equals ? "zh" : "zh-tradition";
        }
        return language;
    }

    // Falls back to the given name when the map is null or empty, or has no entry for the current
    // key. For example, a map with only a "zh" entry returns the given name under an English
    // locale.
    public static String getLocalName(String name,
                                      Map<String, String> nameValues) {
        if (nameValues == null ||
                nameValues.isEmpty()) {
            return name;
        }
        String value;
        value = nameValues.get(getCountryCode());
        return value != null ? value : name;
    }

    // Produces the JSON that FontResManager.toFontItems parses back. An empty map is represented
    // as null rather than an empty JSON object.
    public String getNameValueJson() {
        if (nameValues == null || nameValues.isEmpty()) {
            return null;
        }
        return JsonHelper.getInstance().toJson(nameValues);
    }

    // The localized name is computed on the first call and cached, so a locale change after that
    // is not reflected.
    public String getLocalName() {
        String localName;
        return (localName = this._localName) != null ?
                localName :
                (this._localName =
                        getLocalName(name, nameValues));
    }

    // Orders only by whether nameValues is present. Under a Chinese locale, items with a name map
    // sort first; otherwise they sort last. Two items that both have a map, or both lack one,
    // compare equal, so a stable sort keeps their input order.
    @Override
    public int compareTo(DownloadFontItem other) {
        if (nameValues != null &&
                other.nameValues != null) {
            return 0;
        }

        if (nameValues != null) {
            return TextImageHelper.isChineseLocale() ? -1 : 1;
        }
        if (other.nameValues != null) {
            return TextImageHelper.isChineseLocale() ? 1 : -1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null ||
                getClass() != o.getClass()) {
            return false;
        }
        DownloadFontItem that = (DownloadFontItem) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
