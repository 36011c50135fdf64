/*
 * Lets an Rx source reject callers that are off the Android main looper, reporting through the
 * observer instead of throwing.
 */
package app.threading

import android.os.Looper
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

object MainThreadGuard {

    @JvmStatic
    fun ensureMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // onSubscribe must come before onError under the Observer contract, so an empty
            // disposable is supplied first.
            observer.onSubscribe(Disposable.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return false
        }

        return true
    }
}
