// Replaces Fetch2's FetchConfiguration (com.tonyodev.fetch2.FetchConfiguration): this manager has no settings.
package com.welsavex.base;

public final class FetchConfiguration {
}
