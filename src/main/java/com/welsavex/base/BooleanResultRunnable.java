/*
 * Delivers a fixed boolean to a callback when run: mode 0 passes TRUE to the callback's onResult,
 * and any other mode passes FALSE.
 */
package com.welsavex.base;

public final class BooleanResultRunnable implements Runnable {
    public final int mode;
    public final ArchiveViewModel callback;

    public BooleanResultRunnable(ArchiveViewModel callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: callback.onResult(Boolean.TRUE); break;
            default: callback.onResult(Boolean.FALSE); break;
        }
    }
}
