package com.welsavex.base;

import com.tonyodev.fetch2.database.DownloadDatabase;

/**
 * A prepared statement of the download records DAO, bound to its database.
 */
public final class DaoStatement {
    public DaoStatement(BillingHelper dao, DownloadDatabase database) {
    }

    public DaoStatement(DownloadDatabase database) {
        this(null, database);
    }
}
