/*
 * Maps a login error code and message to a UI reaction. Codes 7 and 9 get a blocking confirm,
 * codes 13, 10 and 5 close the dialog silently, -1 does nothing, and every other code shows its
 * message.
 */
package biometric

import androidx.fragment.app.FragmentActivity
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.dialog.YXDialog

/**
 * 登录错误处理。根据错误码决定弹窗提示、关闭对话框并回调，或提示错误信息。
 */
class LoginErrorHandler(
    private val activity: FragmentActivity,
    private val dialog: YXDialog,
    private val callback: () -> Unit
) : (Int, String) -> Unit {

    override fun invoke(code: Int, msg: String) {
        handleLoginError(code, msg)
    }

    private fun handleLoginError(i: Int, msg: String) {
        // 根据错误码分类处理
        when (i) {
            7, 9 -> {
                // The confirm cannot be cancelled; accepting it hides loading, closes the dialog
                // and runs the callback.
                val tip = Tip.showConfirmNoTitle(activity, msg, { dismissAndCancel(dialog, callback) }, ResourceUtils.getString(R.string.confirm))
                tip.setCancelable(false)
                tip.setCanceledOnTouchOutside(false)
            }

            13, 10, 5 -> {
                // 直接关闭对话框并回调，不提示错误信息
                Tip.dismissLoading()
                dialog.dismiss()
                callback.invoke()
            }

            -1 -> {}
            else -> {
                // Here the dialog stays open and the callback is not run; only the loading
                // indicator is closed.
                Tip.dismissLoading()
                Tip.showShortMessage(msg)
            }
        }
    }

    private fun dismissAndCancel(dialog: YXDialog, cancelCallback: () -> Unit) {
        Tip.dismissLoading()
        dialog.dismiss()
        cancelCallback()
    }

}
