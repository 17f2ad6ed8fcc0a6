/*
 * Abstract holder that pairs a fixed key, text style and editor state with a mutable closed flag.
 */
package com.welsavex.base;

public abstract class BaseEntry {

  public final String key;
  public final TextStyle options;
  public final EditorState target;

  public boolean closed;

  public BaseEntry(String key, TextStyle options, EditorState target) {
    this.key = key;
    this.options = options;
    this.target = target;
  }
}
