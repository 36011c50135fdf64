/*
 * Declares a runner that takes a nested Task and returns an Object result.
 */
package app.task2;

public interface TaskRunner {
    interface Task {
        Object execute();
    }

    Object runTask(Task task);

}
