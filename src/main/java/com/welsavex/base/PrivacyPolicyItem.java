package com.welsavex.base;

/**
 * The about page's privacy policy card; SimpleItemBinder kind 0 shows its text.
 */
public final class PrivacyPolicyItem {
}
