/*
 * Holds a task's outcome and delivers it to registered listeners. State is set once under the lock
 * by a set or try-set method, and each completing call then drains the listener queue outside the
 * lock. Each add-listener or continuation method enqueues a notifier or relay, then drains at once
 * if the task is already complete, so late listeners still run, once each. Continuation methods
 * build a fresh TaskImpl, pass it to a relay as its completion source, and return it.
 */
package app.task;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class TaskImpl extends Task {
    /**
     * Pending listeners, shared by every completing call and every registration; each entry is
     * delivered once.
     */
    private final ListenerQueue listenerQueue = new ListenerQueue();
    private final Object lock = new Object();
    /**
     * Set only on failure; a non-null value is what makes a completed, non-canceled task
     * unsuccessful.
     */
    private Exception exception;
    /**
     * Set to true once and never cleared; it is what makes a second set call throw and a try-set
     * call return false.
     */
    private boolean completed;
    /**
     * Volatile so that isCanceled can read it without taking the lock.
     */
    private volatile boolean canceled;
    private Object result;

    /**
     * Checks completion under the lock but drains outside it, so listeners never run while this
     * lock is held.
     */
    private final void dispatchIfCompleted() {
        synchronized (lock) {
            if (!completed) {
                return;
            }
        }
        listenerQueue.dispatch(this);
    }

    private final void checkComplete() {
        // Throws IllegalStateException before completion. Callers hold the lock while calling it.
        Preconditions.checkState(completed, "Task is not yet complete");
    }

    private final void checkNotComplete() {
        // Called under the lock. A second completion throws the exception built from the current
        // state, for example "Complete with: failure".
        if (completed) {
            throw DuplicateCompletionException.forCompletedTask(this);
        }
    }

    private final void checkNotCanceled() {
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    @Override
    public final Task addOnCompleteListener(OnCompleteListener onCompleteListener) {
        // With the direct executor, the listener runs on whichever thread drains the queue.
        addOnCompleteListener(TaskExecutors.directExecutor, onCompleteListener);
        return this;
    }

    @Override
    public final Task addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener) {
        listenerQueue.enqueue(new CompleteNotifier(executor, onCompleteListener));
        // If the task is not complete yet, the next completing call delivers the listener instead.
        dispatchIfCompleted();
        return this;
    }

    public final boolean trySetCanceled() {
        synchronized (lock) {
            // Returns false without any change if the task is already complete. Otherwise the task
            // becomes complete and canceled, with no result or exception.
            if (completed) {
                return false;
            }
            completed = true;
            canceled = true;
        }
        listenerQueue.dispatch(this);
        return true;
    }

    @Override
    public final Object getResult() {
        Object obj;
        synchronized (lock) {
            // Checks run in order: an incomplete task throws IllegalStateException, a canceled one
            // throws CancellationException, and a failed one throws RuntimeExecutionException
            // wrapping the stored exception.
            checkComplete();
            checkNotCanceled();
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            obj = result;
        }
        return obj;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (lock) {
            z = completed;
        }
        return z;
    }

    @Override
    public final Task addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener) {
        listenerQueue.enqueue(new SuccessNotifier(executor, onSuccessListener));
        dispatchIfCompleted();
        return this;
    }

    @Override
    public final boolean isSuccessful() {
        boolean z;
        synchronized (lock) {
            // A canceled task counts as complete but not successful, so callers need isCanceled to
            // tell a cancellation from a failure.
            if (completed && !canceled && exception == null) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    public final void setException(Exception exc) {
        // Null is rejected before the lock is taken, so a null exception never completes the task.
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (lock) {
            checkNotComplete();
            completed = true;
            exception = exc;
        }
        listenerQueue.dispatch(this);
    }

    @Override
    public final Task addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        listenerQueue.enqueue(new CompletionNotifier(executor, onFailureListener));
        dispatchIfCompleted();
        return this;
    }

    /**
     * Like setResult, but returns false instead of throwing when the task is already complete.
     */
    public final boolean trySetResult(Object obj) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            result = obj;
        }
        listenerQueue.dispatch(this);
        return true;
    }

    @Override
    public final Task continueWithTask(Executor executor, Continuation continuation) {
        // The new task completes only through the relay, after the task returned by the
        // continuation completes.
        TaskImpl taskImpl = new TaskImpl();
        listenerQueue.enqueue(new TaskContinuationRelay(executor, continuation, taskImpl));
        dispatchIfCompleted();
        return taskImpl;
    }

    @Override
    public final Exception getException() {
        Exception exc;
        synchronized (lock) {
            exc = exception;
        }
        return exc;
    }

    public final void setResult(Object obj) {
        synchronized (lock) {
            checkNotComplete();
            completed = true;
            result = obj;
        }
        listenerQueue.dispatch(this);
    }

    @Override
    public final boolean isCanceled() {
        // Reads the volatile flag directly; once true, it stays true.
        return canceled;
    }

    @Override
    public final Task onSuccessTask(SuccessContinuation successContinuation) {
        TaskImpl taskImpl = new TaskImpl();
        // Without an executor, the relay's runnable runs on whichever thread drains the queue.
        listenerQueue.enqueue(new SuccessTaskRelay(TaskExecutors.directExecutor, successContinuation, taskImpl));
        dispatchIfCompleted();
        return taskImpl;
    }

    @Override
    public final Task addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        listenerQueue.enqueue(new CanceledNotifier(executor, onCanceledListener));
        dispatchIfCompleted();
        return this;
    }

    // Throws the stored exception itself when it is of the requested type.
    @Override
    public final Object getResult(Class cls) {
        try {
            Object obj;
            synchronized (lock) {
                checkComplete();
                checkNotCanceled();
                // isInstance(null) is false, so a successful task gets past this check. For
                // example, a stored IOException with IOException.class is thrown as it is; with
                // RuntimeException.class it is wrapped in RuntimeExecutionException.
                if (cls.isInstance(exception)) {
                    throw ((Throwable) cls.cast(exception));
                }
                Exception exc = exception;
                if (exc == null) {
                    obj = result;
                } else {
                    throw new RuntimeExecutionException(exc);
                }
            }
            return obj;
        } catch (Throwable thrown) {
            // Every throwable from the block, including the ones from the state checks, leaves
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Task addOnFailureListener(OnFailureListener listener) {
        addOnFailureListener(TaskExecutors.directExecutor, listener);
        return this;
    }

    @Override
    public final Task onSuccessTask(Executor executor, SuccessContinuation successContinuation) {
        TaskImpl taskImpl = new TaskImpl();
        listenerQueue.enqueue(new SuccessTaskRelay(executor, successContinuation, taskImpl));
        dispatchIfCompleted();
        return taskImpl;
    }

    public final boolean trySetException(Exception exc) {
        // Like setException, but returns false instead of throwing when the task is already
        // complete.
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            exception = exc;
        }
        listenerQueue.dispatch(this);
        return true;
    }

    @Override
    public final Task continueWith(Executor executor, Continuation continuation) {
        TaskImpl taskImpl = new TaskImpl();
        // Uses ContinueWithRelay, where continueWithTask uses TaskContinuationRelay.
        listenerQueue.enqueue(new ContinueWithRelay(executor, continuation, taskImpl));
        dispatchIfCompleted();
        return taskImpl;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the throwable passes out unchanged whatever T is inferred to
        // be.
        throw (T) thrown;
    }
}
