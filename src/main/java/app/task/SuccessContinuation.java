/*
 * Maps a successful task's result to a further task to chain on.
 */
package app.task;

public interface SuccessContinuation {
    Task then(Object obj);
}
