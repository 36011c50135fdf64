/*
 * Callback called with the finished task, whatever its outcome.
 */
package app.task;

public interface OnCompleteListener {
    void onComplete(Task task);
}
