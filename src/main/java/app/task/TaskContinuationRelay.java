/*
 * Queued by continueWithTask. When the source task completes, onComplete hands a
 * ContinuationTaskRunnable to the executor. That runnable runs the continuation and registers this
 * relay on the task it returns. The success, failure and cancel callbacks then copy that task's
 * outcome into the completion source, which is the task continueWithTask gave its caller.
 */
package app.task;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

final class TaskContinuationRelay implements OnSuccessListener, OnFailureListener, OnCanceledListener, CompletionListener {
    private final Executor executor;
    private final Continuation continuation;
    private final TaskImpl completionSource;

    @Override
    public final void onFailure(Exception e) {
        this.completionSource.setException(e);
    }

    @Override
    public final void onComplete(Task task) {
        executor.execute(new ContinuationTaskRunnable(this, task));
    }

    @Override
    public final void onSuccess(Object obj) {
        this.completionSource.setResult(obj);
    }

    @Override
    public final void onCanceled() {
        // trySetCanceled leaves a completion source that is already complete alone, whereas
        // setResult and setException throw in that case.
        this.completionSource.trySetCanceled();
    }

    public TaskContinuationRelay(Executor executor, Continuation continuation, TaskImpl completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    static TaskImpl getCompletionSource(TaskContinuationRelay relay) {
        return relay.completionSource;
    }

    static Continuation getContinuation(TaskContinuationRelay relay) {
        return relay.continuation;
    }
}
