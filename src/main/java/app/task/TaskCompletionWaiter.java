/*
 * Lets a thread block until a task finishes. The success, failure and cancel callbacks each count
 * the one-count latch down, which releases await and awaitTimed. awaitTimed returns false if the
 * timeout passes first. The constructor ignores its argument.
 */
package app.task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class TaskCompletionWaiter implements TaskListener {
    private final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onFailure(Exception e) {
        latch.countDown();
    }

    public final void await() throws InterruptedException {
        latch.await();
    }

    public final boolean awaitTimed(long j, TimeUnit timeUnit) throws InterruptedException {
        return latch.await(j, timeUnit);
    }

    @Override
    public final void onSuccess(Object obj) {
        latch.countDown();
    }

    @Override
    public final void onCanceled() {
        latch.countDown();
    }

    TaskCompletionWaiter(TaskUtils taskUtils) {
    }
}
