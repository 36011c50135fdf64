/*
 * Runs a continuation that returns a task on the completed source task, then ties the relay's
 * completion source to the task the continuation returned. An exception thrown by the continuation
 * fails the completion source at once. Otherwise the relay is registered on the returned task as
 * its success, failure and cancel listener on the background executor, so that task's outcome is
 * copied across later.
 */
package app.task;

import com.google.android.gms.tasks.RuntimeExecutionException;

final class ContinuationTaskRunnable implements Runnable {
    final TaskContinuationRelay owner;
    final Task task;

    @Override
    public final void run() {
        Task task2;
        try {
            // A RuntimeExecutionException is unwrapped so the new task fails with the original cause.
            task2 = (Task) TaskContinuationRelay.getContinuation(this.owner).then(this.task);
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                TaskContinuationRelay.getCompletionSource(this.owner).setException((Exception) e.getCause());
            } else {
                TaskContinuationRelay.getCompletionSource(this.owner).setException(e);
            }
            return;
        } catch (Exception e2) {
            TaskContinuationRelay.getCompletionSource(this.owner).setException(e2);
            return;
        }
        if (task2 == null) {
            // A null task goes through the relay's failure path, so the completion source fails
            // with this NullPointerException.
            this.owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        task2.addOnSuccessListener(TaskExecutors.backgroundExecutor, this.owner);
        task2.addOnFailureListener(TaskExecutors.backgroundExecutor, this.owner);
        task2.addOnCanceledListener(TaskExecutors.backgroundExecutor, this.owner);
    }

    ContinuationTaskRunnable(TaskContinuationRelay owner, Task task) {
        this.owner = owner;
        this.task = task;
    }
}
