/*
 * Passes the task's exception to the owner's failure listener while holding the owner's lock, and
 * skips the call if no listener is set when it runs.
 */
package app.task;

final class CompletionRunnable implements Runnable {
    final CompletionNotifier owner;
    final Task task;

    @Override
    public final void run() {
        synchronized (CompletionNotifier.getLock(this.owner)) {
            if (CompletionNotifier.getFailureListener(this.owner) != null) {
                CompletionNotifier.getFailureListener(this.owner).onFailure(this.task.getException());
            }
        }
    }

    CompletionRunnable(CompletionNotifier owner, Task task) {
        this.owner = owner;
        this.task = task;
    }
}
