/*
 * Contract for a result that arrives later. Callers query the state and the result, register
 * success, failure, cancel and complete listeners, and chain continuations. In TaskImpl, each
 * listener method returns the task itself. Each continuation method returns a new task that
 * completes from the continuation's outcome.
 */
package app.task;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract Task addOnCompleteListener(OnCompleteListener onCompleteListener);

    public abstract Task addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener);

    public abstract Object getResult();

    public abstract boolean isComplete();

    public abstract Task addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener);

    public abstract boolean isSuccessful();

    public abstract Task addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    public abstract Task continueWithTask(Executor executor, Continuation continuation);

    public abstract Exception getException();

    public abstract boolean isCanceled();

    public abstract Task onSuccessTask(SuccessContinuation successContinuation);

    public abstract Task addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener);

    /**
     * In TaskImpl, a stored exception of the given class is thrown as it is rather than wrapped.
     */
    public abstract Object getResult(Class cls);

    public abstract Task addOnFailureListener(OnFailureListener onFailureListener);

    public abstract Task onSuccessTask(Executor executor, SuccessContinuation successContinuation);

    public abstract Task continueWith(Executor executor, Continuation continuation);
}
