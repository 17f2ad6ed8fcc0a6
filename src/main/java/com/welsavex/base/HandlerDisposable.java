/*
 * Disposing removes every pending post of callback from the host's handler, so scheduled runs that
 * have not started are dropped.
 */
package com.welsavex.base;

public final class HandlerDisposable implements Releasable {
  public final ScheduledRunnable callback;
  public final Host host;

  public HandlerDisposable(Host host, ScheduledRunnable callback) {
    this.host = host;
    this.callback = callback;
  }

  @Override
  public final void dispose() {
    host.handler.removeCallbacks(callback);
  }
}
