package com.welsavex.base;

/**
 * A Font row as FontDao reads it.
 */
public class FontInfo extends FontRecord {
}
