package com.welsavex.base;

import java.util.List;

/**
 * Combines List with MappedMarker in a single type. It declares no methods.
 */
public interface RecordList extends List, MappedMarker {
}
