package com.welsavex.base;

import com.drakeet.about.License;

/**
 * An open source licence row of the about page (about-page's License); its click opens url.
 */
public final class LicenseItem extends License {
    public LicenseItem(String name, String author, String type, String url) {
        super(name, author, type, url);
    }
}
