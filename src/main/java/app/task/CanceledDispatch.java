/*
 * Runs the owner's cancel listener while holding the owner's lock, and does nothing if that
 * listener is null when it runs.
 */
package app.task;

final class CanceledDispatch implements Runnable {
    final CanceledNotifier owner;

    @Override
    public final void run() {
        synchronized (CanceledNotifier.getLock(this.owner)) {
            if (CanceledNotifier.getCancelListener(this.owner) != null) {
                CanceledNotifier.getCancelListener(this.owner).onCanceled();
            }
        }
    }

    CanceledDispatch(CanceledNotifier owner) {
        this.owner = owner;
    }
}
