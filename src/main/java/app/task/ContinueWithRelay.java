/*
 * Queued among a task's listeners by continueWith. When the source task completes, it hands a
 * ContinueWithRunnable to the stored executor. That runnable reads the continuation and the
 * completion source through the static getters. The completion source is the new task that
 * continueWith returned to its caller.
 */
package app.task;

import java.util.concurrent.Executor;

final class ContinueWithRelay implements CompletionListener {
    private final Executor executor;
    private final Continuation continuation;
    private final TaskImpl completionSource;

    @Override
    public final void onComplete(Task task) {
        executor.execute(new ContinueWithRunnable(this, task));
    }

    public ContinueWithRelay(Executor executor, Continuation continuation, TaskImpl completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    static TaskImpl getCompletionSource(ContinueWithRelay continueWithRelay) {
        return continueWithRelay.completionSource;
    }

    static Continuation getContinuation(ContinueWithRelay continueWithRelay) {
        return continueWithRelay.continuation;
    }
}
