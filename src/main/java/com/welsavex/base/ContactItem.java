package com.welsavex.base;

/**
 * The about page's contact card; a click on it writes a mail to the developer.
 */
public final class ContactItem {
    public static final ContactItem INSTANCE = new ContactItem();
}
