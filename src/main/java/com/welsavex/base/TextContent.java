package com.welsavex.base;

/**
 * A row of the TextContent table: one saved text. The id is never 0 once stored.
 */
public class TextContent {
    public int id;
    public String text;
}
