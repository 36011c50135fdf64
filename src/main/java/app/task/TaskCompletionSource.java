/*
 * Producer side of a task. It owns one TaskImpl, hands it out through getTask, and completes it.
 * The set methods throw on a second completion, while the try methods return false.
 */
package app.task;

public class TaskCompletionSource {
    private final TaskImpl task = new TaskImpl();

    public void setResult(Object obj) {
        this.task.setResult(obj);
    }

    public void setException(Exception exc) {
        this.task.setException(exc);
    }

    public boolean trySetException(Exception exc) {
        return this.task.trySetException(exc);
    }

    public Task getTask() {
        return this.task;
    }

    public boolean trySetResult(Object obj) {
        return this.task.trySetResult(obj);
    }
}
