// Replaces Fetch2's FetchDatabaseManagerWrapper argument of FetchImpl: downloads are kept in memory only.
package com.welsavex.base;

public final class FetchOptions {
}
