package com.welsavex.base;

/**
 * The padding of each border style, indexed by TextStyle.borderStyle: the same table as
 * BorderStyles.ALL.
 */
public final class PaddingTable {
    public static final Padding[] paddings = BorderStyles.ALL;
}
