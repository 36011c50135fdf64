/*
 * Builds the exception thrown when a task is completed a second time. Its message tells how the
 * task had already completed, and the task's stored exception, if any, becomes its cause.
 */
package app.task;

public final class DuplicateCompletionException extends IllegalStateException {
    private DuplicateCompletionException(String message, Throwable cause) {
        super(message, cause);
    }

    public static IllegalStateException forCompletedTask(Task task) {
        String result;
        // Called on a task that is not yet complete, it returns a plain IllegalStateException
        // instead.
        if (!task.isComplete()) {
            return new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
        }
        Exception exception = task.getException();
        // Failure is checked before success. For example, a task completed with result 5 gives
        // "Complete with: result 5".
        if (exception != null) {
            result = "failure";
        } else if (task.isSuccessful()) {
            result = "result ".concat(String.valueOf(task.getResult()));
        } else if (task.isCanceled()) {
            result = "cancellation";
        } else {
            result = "unknown issue";
        }
        String concat = "Complete with: ".concat(result);
        return new DuplicateCompletionException(concat, exception);
    }
}
