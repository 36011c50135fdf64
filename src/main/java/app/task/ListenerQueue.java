/*
 * Holds the listeners registered on one task and delivers the task to them in the order they were
 * added. Each listener is removed as it is delivered, so it runs at most once. Listeners added
 * while a drain is running are picked up by that same drain.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.Queue;

final class ListenerQueue {
    /**
     * True while one thread drains the queue; any other dispatch call returns at once.
     */
    private boolean dispatching;
    private final Object lock;
    /**
     * Created on the first enqueue; until then dispatch does nothing.
     */
    private Queue listeners;

    // Drains the queued listeners outside the lock; only one caller drains at a time.
    public final void dispatch(Task task) {
        synchronized (lock) {
            if (listeners == null || dispatching) {
                return;
            }
            dispatching = true;
        }
        while (true) {
            CompletionListener completionListener;
            synchronized (lock) {
                completionListener = (CompletionListener) listeners.poll();
                if (completionListener == null) {
                    dispatching = false;
                    return;
                }
            }
            // A listener called here may enqueue on this queue, and the new entry is delivered
            // later in this same loop.
            completionListener.onComplete(task);
        }
    }

    public final void enqueue(CompletionListener completionListener) {
        synchronized (lock) {
            if (listeners == null) {
                listeners = new ArrayDeque();
            }
            listeners.add(completionListener);
        }
    }

    public ListenerQueue() {
        lock = new Object();
    }
}
