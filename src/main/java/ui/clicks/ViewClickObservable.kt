/*
 * Wraps a View's click listener in an Observable: subscribing installs a listener that emits Unit
 * per click, and disposing removes it again.
 */
package ui.clicks

import android.view.View
import app.threading.MainThreadGuard
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Emits [Unit] for every click on [view]; the click listener is removed on dispose.
 */
internal class ViewClickObservable(
    private val view: View
) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // When ensureMainThread returns false, no listener is installed and the method returns.
        if (!MainThreadGuard.ensureMainThread(observer)) return
        val listener = ClickDisposable(view, observer)
        // onSubscribe comes before setOnClickListener so the observer holds the disposable before
        // any click can arrive.
        observer.onSubscribe(listener)
        // This replaces any listener already on the view, so only the latest subscriber receives
        // clicks.
        view.setOnClickListener(listener)
    }

    private class ClickDisposable(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(),
        View.OnClickListener {

        override fun onClick(v: View) {
            // Clicks that arrive after disposal are dropped.
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        /**
         * MainThreadDisposable runs this on the main thread, as View calls require.
         */
        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
