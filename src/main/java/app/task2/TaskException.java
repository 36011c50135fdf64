/*
 * Unchecked exception that only wraps a message and a cause.
 */
package app.task2;

public class TaskException extends RuntimeException {

    public TaskException(String message, Throwable t) {
        super(message, t);
    }

}
