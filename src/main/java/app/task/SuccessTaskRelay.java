/*
 * Chains a success continuation behind a task. When the source task completes, onComplete hands a
 * SuccessTaskRunnable to the executor. The success, failure and cancel callbacks copy an outcome
 * into the completion source, which is the task onSuccessTask returned.
 */
package app.task;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

final class SuccessTaskRelay implements OnSuccessListener, OnFailureListener, OnCanceledListener, CompletionListener {
    private final Executor executor;
    private final SuccessContinuation successContinuation;
    private final TaskImpl completionSource;

    @Override
    public final void onFailure(Exception e) {
        // setException throws if the completion source is already complete.
        completionSource.setException(e);
    }

    @Override
    public final void onComplete(Task task) {
        executor.execute(new SuccessTaskRunnable(this, task));
    }

    @Override
    public final void onSuccess(Object obj) {
        completionSource.setResult(obj);
    }

    @Override
    public final void onCanceled() {
        // trySetCanceled leaves a completion source that is already complete unchanged instead of
        // throwing, unlike the other two callbacks.
        completionSource.trySetCanceled();
    }

    public SuccessTaskRelay(Executor executor, SuccessContinuation successContinuation, TaskImpl completionSource) {
        this.executor = executor;
        this.successContinuation = successContinuation;
        this.completionSource = completionSource;
    }

    static SuccessContinuation getSuccessContinuation(SuccessTaskRelay relay) {
        return relay.successContinuation;
    }
}
