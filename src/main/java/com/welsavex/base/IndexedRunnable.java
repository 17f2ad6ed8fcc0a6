package com.welsavex.base;

/**
 * A runnable whose body the kind picks.
 */
public final class IndexedRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public IndexedRunnable(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                // Billing setup finished: once connected, the owned purchases are refreshed.
                BillingEvent event = (BillingEvent) arg;
                DebugLogger.log("billing setup", event.code);
                if (event.code == 0) {
                    ((BillingHelper) owner).startConnection();
                }
                break;
            }
        }
    }
}
