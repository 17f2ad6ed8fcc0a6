package com.welsavex.base;

import com.tonyodev.fetch2.database.DownloadDatabase;

/**
 * A prepared update or delete of the download records DAO, bound to its database.
 */
public final class DaoUpdateStatement {
    public DaoUpdateStatement(BillingHelper dao, DownloadDatabase database) {
    }

    public DaoUpdateStatement(DownloadDatabase database) {
        this(null, database);
    }
}
