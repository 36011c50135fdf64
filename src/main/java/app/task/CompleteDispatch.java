/*
 * When run, it passes the task to the owning notifier's complete listener. It reads that listener
 * under the notifier's lock and makes no call when the listener is null.
 */
package app.task;

final class CompleteDispatch implements Runnable {
    final CompleteNotifier owner;
    final Task task;

    @Override
    public final void run() {
        synchronized (CompleteNotifier.getLock(this.owner)) {
            CompleteNotifier notifier = this.owner;
            if (CompleteNotifier.getListener(notifier) != null) {
                CompleteNotifier.getListener(notifier).onComplete(this.task);
            }
        }
    }

    CompleteDispatch(CompleteNotifier owner, Task task) {
        this.owner = owner;
        this.task = task;
    }
}
