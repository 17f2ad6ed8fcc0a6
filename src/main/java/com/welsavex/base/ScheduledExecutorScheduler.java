/*
 * Scheduler backed by a single-thread ScheduledThreadPoolExecutor. schedule and execute both go
 * through scheduleActual, which wraps the task in a ScheduledRunnable, registers it with a parent
 * if one is given, and submits it either at once or after a delay. After dispose shuts the
 * executor down, schedule returns an empty disposable.
 */
package com.welsavex.base;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledExecutorScheduler extends Scheduler {

  public volatile boolean disposed;
  public final ScheduledThreadPoolExecutor executor;

  public ScheduledExecutorScheduler(ThreadFactory factory) {
    ScheduledThreadPoolExecutor e = new ScheduledThreadPoolExecutor(1, factory);
    // A global purge flag decides whether cancelled tasks are removed from the queue right away.
    e.setRemoveOnCancelPolicy(Flags.purgeEnabled);
    executor = e;
  }

  @Override
  public final Disposable schedule(Runnable run, long timeout, TimeUnit tu) {
    if (disposed) {
      return EmptyDisposable.INSTANCE;
    }
    return scheduleActual(run, timeout, tu, null);
  }

  @Override
  public final void execute(TaskRunnable r) {
    schedule(r, 0, null);
  }

  @Override
  public final void dispose() {
    if (!disposed) {
      disposed = true;
      executor.shutdownNow();
    }
  }

  public final ScheduledRunnable scheduleActual(
      Runnable run, long delayTime, TimeUnit unit, TaskParent parent) {
    ScheduledRunnable sr = new ScheduledRunnable(run, parent);
    // If the parent refuses the task, it is returned without being submitted.
    if (parent != null && !parent.add(sr)) {
      return sr;
    }
    ScheduledThreadPoolExecutor e = executor;
    try {
      // A zero or negative delay submits the task at once without reading unit, which is why
      // execute can pass a null unit with delay 0.
      Future f =
          (delayTime <= 0) ? e.submit((Callable) sr) : e.schedule((Callable) sr, delayTime, unit);
      sr.setFuture(f);
    } catch (RejectedExecutionException ex) {
      if (parent != null) {
        parent.delete(sr);
      }
      Errors.onError(ex);
    }
    return sr;
  }
}
