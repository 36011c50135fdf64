/*
 * Runs as a callable: it shows a confirm message saying biometric login is on, and confirming it
 * dismisses the given dialog and then runs the callback, in that order.
 */
package biometric

import androidx.fragment.app.FragmentActivity
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.dialog.YXDialog

/**
 * 生物识别开启成功后的提示回调。展示开启成功提示弹窗，确认后关闭引导弹窗并回调。
 */
class BiometricOpenSuccessCallback(
    private val activity: FragmentActivity,
    private val dialog: YXDialog,
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val tip = Tip.showConfirmMessage(activity, ResourceUtils.getString(R.string.biometric_login_open_success_after_login_tip)) {
            dismissAndSucceed(dialog, callback)
        }
        // The message ignores back-press and outside taps.
        tip.setCancelable(false)
        tip.setCanceledOnTouchOutside(false)
    }

    private fun dismissAndSucceed(dialog: YXDialog, successCallback: () -> Unit) {
        dialog.dismiss()
        successCallback()
    }

}
