/*
 * Rx observer for a dialog's confirm event. It dismisses the dialog first, then passes the image
 * view's selected state, the dialog and the given id to the callback.
 */
package app.trade

import android.widget.ImageView
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.common.rx.NextObserver

class DialogConfirmObserver(
    private val dialog: YXDialog,
    private val callback: (Boolean, YXDialog, Long) -> Unit,
    private val id: Long,
    private val view: ImageView
) : NextObserver<Unit>() {
    override fun onNext(unit: Unit) {
        dialog.dismiss()
        callback(view.isSelected, dialog, id)
    }
}
