/*
 * Extension entry point that returns click events for the receiver view.
 */
package ui.clicks

import android.view.View
import io.reactivex.rxjava3.core.Observable

fun View.clicks(): Observable<Unit> {
    return ViewClickObservable(this)
}
