package com.welsavex.base;

/**
 * The archive screen's name for ArchiveAdapter.
 */
public class ItemAdapter extends ArchiveAdapter {
}
