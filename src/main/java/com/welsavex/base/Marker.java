package com.welsavex.base;

/**
 * 标记接口。
 */
public interface Marker {
}
