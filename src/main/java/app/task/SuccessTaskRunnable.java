/*
 * Runs a success continuation that returns a further task and makes the owner relay follow it. A
 * failure or cancellation in the continuation reaches the owner at once. The returned task's own
 * outcome reaches the owner later through the three listeners it registers.
 */
package app.task;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;

final class SuccessTaskRunnable implements Runnable {
    final SuccessTaskRelay owner;
    final Task task;

    @Override
    public final void run() {
        Task task2;
        try {
            // getResult throws for a failed or canceled task, so the continuation sees only
            // successes.
            task2 = SuccessTaskRelay.getSuccessContinuation(this.owner).then(this.task.getResult());
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                this.owner.onFailure((Exception) e.getCause());
            } else {
                this.owner.onFailure(e);
            }
            return;
        } catch (CancellationException e2) {
            this.owner.onCanceled();
            return;
        } catch (Exception e3) {
            this.owner.onFailure(e3);
            return;
        }
        // A null task leaves nothing to follow, so it is reported as a failure.
        if (task2 == null) {
            this.owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // The owner is registered as all three listener types, so success, failure or cancellation
        // of task2 is passed on.
        task2.addOnSuccessListener(TaskExecutors.backgroundExecutor, this.owner);
        task2.addOnFailureListener(TaskExecutors.backgroundExecutor, this.owner);
        task2.addOnCanceledListener(TaskExecutors.backgroundExecutor, this.owner);
    }

    SuccessTaskRunnable(SuccessTaskRelay owner, Task task) {
        this.owner = owner;
        this.task = task;
    }
}
