/*
 * Runs a continuation on a finished task and settles the relay's completion source with the
 * outcome. A canceled task is marked canceled, a thrown exception becomes the failure, and
 * otherwise the returned value becomes the result.
 */
package app.task;

import com.google.android.gms.tasks.RuntimeExecutionException;

final class ContinueWithRunnable implements Runnable {
    final ContinueWithRelay owner;
    final Task task;

    @Override
    public final void run() {
        if (this.task.isCanceled()) {
            ContinueWithRelay.getCompletionSource(this.owner).trySetCanceled();
            return;
        }
        Object result;
        try {
            result = ContinueWithRelay.getContinuation(this.owner).then(this.task);
        } catch (RuntimeExecutionException e) {
            // The wrapper carries the real failure, so an Exception cause is set directly. A cause
            // that is not an Exception leaves the wrapper itself as the failure.
            if (e.getCause() instanceof Exception) {
                ContinueWithRelay.getCompletionSource(this.owner).setException((Exception) e.getCause());
            } else {
                ContinueWithRelay.getCompletionSource(this.owner).setException(e);
            }
            return;
        } catch (Exception e2) {
            ContinueWithRelay.getCompletionSource(this.owner).setException(e2);
            return;
        }
        ContinueWithRelay.getCompletionSource(this.owner).setResult(result);
    }

    ContinueWithRunnable(ContinueWithRelay owner, Task task) {
        this.owner = owner;
        this.task = task;
    }
}
