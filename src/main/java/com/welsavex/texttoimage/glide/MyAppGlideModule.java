/*
 * Empty subclass of App that adds no members or behavior of its own.
 */
package com.welsavex.texttoimage.glide;

import com.welsavex.base.App;

public final class MyAppGlideModule extends App {
}
