package com.welsavex.base;

/**
 * The DisposableHelper helpers under another name.
 */
public final class DisposableReferences extends DisposableHelper {
}
