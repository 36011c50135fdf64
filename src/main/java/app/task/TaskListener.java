/*
 * One listener type for a task's success, failure and cancellation callbacks.
 */
package app.task;

import com.google.android.gms.tasks.OnFailureListener;

interface TaskListener extends OnSuccessListener, OnFailureListener, OnCanceledListener {
}
