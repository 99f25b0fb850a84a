package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/**
 * Wraps a latch so that a task completion can be passed through a helper that takes both the latch
 * and the task.
 */
final class CountDownLatchContinuation implements Continuation<Void, Object> {
  private final CountDownLatch latch;

  private CountDownLatchContinuation(CountDownLatch latch) {
    this.latch = latch;
  }

  public static Continuation<Void, Object> create(CountDownLatch latch) {
    return new CountDownLatchContinuation(latch);
  }

  @Override
  public Object then(Task<Void> task) throws Exception {
    // Releases whoever waits on the latch once the task is done; the chained task gets no value.
    latch.countDown();
    return null;
  }
}
