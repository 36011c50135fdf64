/*
 * Posts each runnable to a handler bound to the main looper, so it runs later on the main thread
 * instead of on the caller's thread.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {
    private final Handler handler;

    public MainThreadExecutor() {
        handler = new zza(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
