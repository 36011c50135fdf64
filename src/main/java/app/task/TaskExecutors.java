package app.task;

import java.util.concurrent.Executor;

final class TaskExecutors {
    static final Executor directExecutor = new DirectExecutor();
    /**
     * Relays the outcome of a continuation's task on the thread that completes that task.
     */
    static final Executor backgroundExecutor = new DirectExecutor();
}
