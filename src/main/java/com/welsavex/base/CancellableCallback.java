package com.welsavex.base;

import android.os.IInterface;

/**
 * Remote interface whose only operation is cancel.
 */
public interface CancellableCallback extends IInterface {
  /** Cancels the remote task associated with the callback. */
  void cancel();
}
