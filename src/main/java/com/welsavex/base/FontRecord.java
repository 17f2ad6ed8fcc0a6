package com.welsavex.base;

/**
 * A row of the Font table: a downloaded font, its file and when it was added.
 */
public class FontRecord {
    public int id;
    public String name;
    public String nameValueJson;
    public String ttfMd5;
    public String ttfFileName;
    public long addTime;
    public boolean isProFeature;
}
