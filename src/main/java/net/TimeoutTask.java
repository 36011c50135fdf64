/*
 * Adapts a Kotlin no-argument callback into an OkHttp queue task that calls it once per run.
 */
package net;

import kotlin.jvm.functions.Function0;
import okhttp3.internal.concurrent.Task;

public final class TimeoutTask extends Task {

    final Function0 callback;

    public TimeoutTask(String name, boolean cancelable, Function0 callback) {
        super(name, cancelable);
        this.callback = callback;
    }

    @Override
    public long runOnce() {
        // Returning -1 tells OkHttp's task runner not to schedule this task again.
        callback.invoke();
        return -1L;
    }
}
