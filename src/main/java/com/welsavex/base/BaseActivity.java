package com.welsavex.base;

/**
 * Base of the editor, export, import and about screens; the same as ActivityRef.
 */
public abstract class BaseActivity extends ActivityRef {
}
