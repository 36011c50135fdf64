/*
 * Callback that receives the result of a successful task.
 */
package app.task;

public interface OnSuccessListener {
    void onSuccess(Object obj);
}
