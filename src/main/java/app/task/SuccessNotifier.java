/*
 * Forwards only successful tasks to an OnSuccessListener by handing a SuccessDispatch to the given
 * executor. The listener is checked under the lock, and failed or canceled tasks return without
 * touching it.
 */
package app.task;

import java.util.concurrent.Executor;

/**
 * Notifies only for tasks that succeeded.
 */
final class SuccessNotifier implements CompletionListener {
    private final Executor executor;
    private final Object lock;
    private OnSuccessListener listener;

    public SuccessNotifier(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.lock = new Object();
        this.listener = listener;
    }

    static Object getLock(SuccessNotifier notifier) {
        return notifier.lock;
    }

    static OnSuccessListener getListener(SuccessNotifier notifier) {
        return notifier.listener;
    }

    @Override
    public final void onComplete(Task task) {
        // Failed or canceled tasks fall through here with no call at all.
        if (task.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new SuccessDispatch(this, task));
        }
    }
}
