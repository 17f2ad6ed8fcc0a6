package com.welsavex.base;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Combines List with KMappedMarker in a single type. It declares no methods.
 */
public interface RecordList extends List, KMappedMarker {
}
