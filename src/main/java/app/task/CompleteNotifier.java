/*
 * Forwards each finished task, whatever its outcome, to an OnCompleteListener by handing a
 * CompleteDispatch to the given executor. The lock guards the listener field, and the static
 * getters expose both lock and listener to that dispatch.
 */
package app.task;

import java.util.concurrent.Executor;

/**
 * Notifies for every outcome.
 */
final class CompleteNotifier implements CompletionListener {
    private final Executor executor;
    private final Object lock;
    private OnCompleteListener listener;

    public CompleteNotifier(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.lock = new Object();
        this.listener = listener;
    }

    static Object getLock(CompleteNotifier notifier) {
        return notifier.lock;
    }

    static OnCompleteListener getListener(CompleteNotifier notifier) {
        return notifier.listener;
    }

    @Override
    public final void onComplete(Task task) {
        // Only the null check is done under the lock; execute is called after the lock is
        // released.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new CompleteDispatch(this, task));
    }
}
