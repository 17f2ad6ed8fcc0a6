/*
 * Parcelable response holding a status, a sentence payload and extra strings, with nested Data for
 * the sentence and Origin for its source work. Each class writes and reads its fields in one fixed
 * order, and nested objects go through their own creators. checkPoetySentence accepts a response
 * only when the status is "success" and the sentence content is non-empty; otherwise it throws
 * FriendlyException.
 */
package com.welsavex.texttoimage.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.welsavex.base.ParcelCreatorFactory;
import com.welsavex.base.exception.FriendlyException;

import java.util.List;
import java.util.Random;

@SuppressWarnings({"unused", "WeakerAccess"})
@Keep
public class PoetySentence implements Parcelable {
    public String status;
    public Data data;
    public String token;
    public String ipAddress;
    public String warning;

    // Exact, case-sensitive comparison; a null status counts as not successful.
    public boolean isSuccess() {
        return "success".equals(status);
    }

    @Keep
    public static class Data implements Parcelable {
        public String id;
        public String content;
        public int popularity;
        public Origin origin;
        public String recommendedReason;
        public String cacheAt;
        public List<String> matchTags;

        @Keep
        public static class Origin implements Parcelable {
            public String title;
            public String dynasty;
            public String author;
            public List<String> content;
            public List<String> translate;

            public Origin() {
            }

            /**
             * Reads in the same order writeToParcel writes. Lists written as null by
             * writeStringList come back as null, not as empty lists.
             */
            public Origin(Parcel in) {
                title = in.readString();
                dynasty = in.readString();
                author = in.readString();
                content = in.createStringArrayList();
                translate = in.createStringArrayList();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(dynasty);
                dest.writeString(author);
                dest.writeStringList(content);
                dest.writeStringList(translate);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<Origin> CREATOR = new PoetySentenceOriginCreator();
        }

        public Data() {
        }

        /**
         * Origin is read with its own class loader so its creator can be found, and the field
         * order must stay in step with writeToParcel.
         */
        public Data(Parcel in) {
            id = in.readString();
            content = in.readString();
            popularity = in.readInt();
            origin = in.readParcelable(Origin.class.getClassLoader());
            recommendedReason = in.readString();
            cacheAt = in.readString();
            matchTags = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(content);
            dest.writeInt(popularity);
            dest.writeParcelable(origin, flags);
            dest.writeString(recommendedReason);
            dest.writeString(cacheAt);
            dest.writeStringList(matchTags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Data> CREATOR = new PoetySentenceDataCreator();

        public String getContent() {
            return content;
        }

        /**
         * Joins the origin's lines with newlines and drops the trailing one, so ["a", "b"] gives
         * "a\nb". Returns null when there is no origin or it has no lines.
         */
        public String getFullContent() {
            Origin origin = this.origin;
            if (origin == null) {
                return null;
            }
            List<String> list = origin.content;
            if (list == null || list.isEmpty()) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (String str : list) {
                sb.append(str);
                sb.append('\n');
            }
            // The list is non-empty, so at least one newline was appended and there is a last
            // character to remove.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }

        public String getTitle() {
            Origin origin = this.origin;
            return origin != null ? origin.title : null;
        }

        /**
         * Picks one tag: null for a missing or empty list, and the only tag when there is one.
         * Otherwise it picks a random index, so repeated calls on a multi-tag list can return
         * different tags.
         */
        public String getTag() {
            List<String> list = this.matchTags;
            if (list == null) return null;
            int size = list.size();
            if (size == 0) return null;
            if (size == 1) return this.matchTags.get(0);
            // nextInt(size) returns a value from 0 to size - 1, which is always a valid index into
            // the list.
            int nextInt = new Random().nextInt(size);
            return this.matchTags.get(nextInt);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeParcelable(data, flags);
        dest.writeString(token);
        dest.writeString(ipAddress);
        dest.writeString(warning);
    }

    public static final Creator<PoetySentence> CREATOR = new ParcelCreatorFactory(1);

    public PoetySentence() {
    }

    public PoetySentence(Parcel in, int flags) {
        this(in);
    }

    // Mirrors the field order of writeToParcel, and Data is rebuilt through its own creator.
    private PoetySentence(Parcel in) {
        status = in.readString();
        data = in.readParcelable(Data.class.getClassLoader());
        token = in.readString();
        ipAddress = in.readString();
        warning = in.readString();
    }

    // Throws when the status is not success, data is null, or content is null or empty. For
    // example, status "success" with content "" still throws.
    public static void checkPoetySentence(PoetySentence ps) {
        boolean isNull = true;
        if (ps.isSuccess()) {
            Data data = ps.data;
            if (data != null && data.content != null && data.content.length() != 0) {
                isNull = false;
            }
        }
        if (isNull) {
            throw new FriendlyException("poety sentence is null");
        }
    }
}
