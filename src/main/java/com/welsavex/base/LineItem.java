package com.welsavex.base;

import com.drakeet.about.Line;

/**
 * A divider line row of the about page (about-page's Line).
 */
public final class LineItem extends Line {
}
