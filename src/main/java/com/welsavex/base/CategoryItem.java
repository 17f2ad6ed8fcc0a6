package com.welsavex.base;

import com.drakeet.about.Category;

/**
 * A heading row of the about page (about-page's Category).
 */
public final class CategoryItem extends Category {
    public CategoryItem(String title) {
        super(title);
    }
}
