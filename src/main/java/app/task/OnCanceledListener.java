/*
 * Callback called with no arguments when a task is canceled.
 */
package app.task;

public interface OnCanceledListener {
    void onCanceled();
}
