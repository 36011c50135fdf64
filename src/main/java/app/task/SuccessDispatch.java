/*
 * When run, it passes the task's result to the owning notifier's success listener. It reads that
 * listener under the notifier's lock and makes no call when the listener is null.
 */
package app.task;

final class SuccessDispatch implements Runnable {
    final SuccessNotifier owner;
    final Task task;

    @Override
    public final void run() {
        synchronized (SuccessNotifier.getLock(this.owner)) {
            SuccessNotifier notifier = this.owner;
            if (SuccessNotifier.getListener(notifier) != null) {
                SuccessNotifier.getListener(notifier).onSuccess(this.task.getResult());
            }
        }
    }

    SuccessDispatch(SuccessNotifier owner, Task task) {
        this.owner = owner;
        this.task = task;
    }
}
