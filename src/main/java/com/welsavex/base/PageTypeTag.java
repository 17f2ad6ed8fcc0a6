/*
 * Page type whose type name is the fixed string "page".
 */
package com.welsavex.base;

public final class PageTypeTag extends PageType {
    @Override
    public final String getTypeName() {
        return "page";
    }
}
