/*
 * Runnable that sets the refresh indicator of the archive screen held by host.owner: actions 0 and
 * 1 stop it, and any other action starts it.
 */
package com.welsavex.base;

import com.welsavex.texttoimage.activity.ArchiveActivity;

public final class ArchiveRefreshTask implements Runnable {
    public final int action;
    public final ResultObserver host;

    public ArchiveRefreshTask(ResultObserver host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (action) {
            // host.owner is cast to ArchiveActivity, so this task may only be posted for a host
            // owned by that activity.
            case 0 -> ((ArchiveActivity) host.owner).binding.refreshLayout.setRefreshing(false);
            case 1 -> ((ArchiveActivity) host.owner).binding.refreshLayout.setRefreshing(false);
            default -> ((ArchiveActivity) host.owner).binding.refreshLayout.setRefreshing(true);
        }
    }
}
