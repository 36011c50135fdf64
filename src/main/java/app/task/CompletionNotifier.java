/*
 * Tells a failure listener when a finished task has failed. A completed task that is neither
 * successful nor canceled counts as failed. In that case, if a listener is still set, a
 * CompletionRunnable built from this notifier and the task goes to the executor.
 */
package app.task;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

final class CompletionNotifier implements CompletionListener {
    private final Executor executor;
    private final Object lock;
    private OnFailureListener failureListener;

    public CompletionNotifier(Executor executor, OnFailureListener failureListener) {
        this.executor = executor;
        this.lock = new Object();
        this.failureListener = failureListener;
    }

    static Object getLock(CompletionNotifier notifier) {
        return notifier.lock;
    }

    static OnFailureListener getFailureListener(CompletionNotifier notifier) {
        return notifier.failureListener;
    }

    @Override
    public final void onComplete(Task task) {
        // A canceled task is not successful either, so the cancel check keeps cancellations away
        // from the failure listener.
        if ((!task.isSuccessful()) && (!task.isCanceled())) {
            synchronized (lock) {
                if (failureListener == null) {
                    return;
                }
            }
            executor.execute(new CompletionRunnable(this, task));
        }
    }
}
