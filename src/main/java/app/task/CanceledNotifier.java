/*
 * Tells a cancel listener when a finished task was canceled. If the task is canceled and a
 * listener is still set, it hands a CanceledDispatch built from this notifier to the executor. The
 * lock guards the listener field, and the static getters expose both so the dispatch can read
 * them.
 */
package app.task;

import java.util.concurrent.Executor;

final class CanceledNotifier implements CompletionListener {
    private final Executor executor;
    private final Object lock;
    private OnCanceledListener cancelListener;

    public CanceledNotifier(Executor executor, OnCanceledListener cancelListener) {
        this.executor = executor;
        this.lock = new Object();
        this.cancelListener = cancelListener;
    }

    static Object getLock(CanceledNotifier canceledNotifier) {
        return canceledNotifier.lock;
    }

    static OnCanceledListener getCancelListener(CanceledNotifier canceledNotifier) {
        return canceledNotifier.cancelListener;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isCanceled()) {
            synchronized (lock) {
                if (cancelListener == null) {
                    return;
                }
            }
            // The lock is released before this call, so the executor never starts the dispatch
            // while this notifier's lock is held.
            executor.execute(new CanceledDispatch(this));
        }
    }
}
