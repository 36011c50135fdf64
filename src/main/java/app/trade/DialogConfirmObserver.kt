package app.trade

import android.widget.ImageView
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.common.rx.NextObserver
import event.ClickEvent
import listener.ConfirmClickCallback

class DialogConfirmObserver(
    private val dialog: YXDialog,
    private val callback: ConfirmClickCallback,
    private val id: Long,
    private val view: ImageView
) : NextObserver<ClickEvent>() {
    /**
     * The dialog is dismissed first, then the callback gets the id, whether the checkbox view is
     * selected, and the dialog itself.
     */
    override fun onNext(unit: ClickEvent) {
        dialog.dismiss()
        callback.onConfirm(id, view.isSelected, dialog)
    }
}
