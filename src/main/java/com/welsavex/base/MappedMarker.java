package com.welsavex.base;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Kotlin's KMappedMarker under another name.
 */
public interface MappedMarker extends KMappedMarker {
}
