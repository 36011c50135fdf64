package ui.clicks

import android.view.View
import io.reactivex.rxjava3.core.Observable

/**
 * Static entry to [clicks] for Java callers and for callers that name the class.
 */
object RxViewClicks {

    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
