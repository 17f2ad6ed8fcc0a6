// Stands in for Fetch2's download database (Fetch2 is not served).
package com.tonyodev.fetch2.database;

/**
 * The database of download records.
 */
public abstract class DownloadDatabase {
}
