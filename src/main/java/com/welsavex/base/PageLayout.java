/*
 * A final PageBase subclass that adds no members.
 */
package com.welsavex.base;

public final class PageLayout extends PageBase {
}
