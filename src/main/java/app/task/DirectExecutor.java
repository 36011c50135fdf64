/*
 * Runs each submitted runnable at once on the calling thread, with no queue.
 */
package app.task;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
