/*
 * Internal callback that the listener queue calls with its task once the task completes.
 */
package app.task;

interface CompletionListener {
    void onComplete(Task task);
}
