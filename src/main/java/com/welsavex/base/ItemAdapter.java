package com.welsavex.base;

/**
 * The archive screen's list adapter, an ArchiveAdapter.
 */
public class ItemAdapter extends ArchiveAdapter {
}
