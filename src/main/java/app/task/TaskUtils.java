/*
 * Empty abstract class with no members; TaskCompletionWaiter takes one in its constructor.
 */
package app.task;

public abstract class TaskUtils {
}
