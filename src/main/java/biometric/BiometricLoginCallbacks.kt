/*
 * Small callbacks for the biometric quick-login flow: function objects that forward to Kotlin
 * lambdas, a TextWatcher and RxJava consumers for password checks. Only LoginPasswordConsumer
 * writes state, storing the config and uuid through BiometricLoginManager before it reports
 * success; the rest dismiss a dialog, hide a view or pass codes and messages on.
 */
package biometric

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.utils.EncryptUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Consumer

/** 不开启生物识别时继续登录后续流程。 */
internal class LoginTipCancelCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}

/** 设备已录入生物识别：验证一次（登录类型 3，开启模式 0），成功后提示开启成功。 */
internal class EnableBiometricCallback(
    private val activity: FragmentActivity,
    private val dialog: YXDialog,
    private val successCallback: () -> Unit,
    private val cancelCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Only a success callback is handed over, built from the same activity and dialog; the
        // last argument is null.
        SecureManager.showTradeBiometricPrompt(
            activity,
            3,
            0,
            BiometricOpenSuccessCallback(activity, dialog, successCallback),
            null
        )
    }
}

/** 重新输入密码时隐藏“密码错误”提示。 */
internal class WrongPasswordWatcher(private val wrongPasswordTv: TextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Runs after every edit, deletions included, so any change to the field hides the error;
        // GONE also frees its space.
        wrongPasswordTv.visibility = View.GONE
    }
}

/** 密码验证通过：关闭密码弹窗并回调。 */
internal class VerifyPasswordSuccess(
    private val dialog: YXDialog,
    private val successCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The dialog is closed before successCallback runs, so the callback never finds it still
        // showing.
        dialog.dismiss()
        successCallback()
    }
}

/** 登录密码验证结果：通过时保存加密后的登录密码与当前 uuid。 */
internal class LoginPasswordConsumer(
    private val successCallback: () -> Unit,
    private val errorCallback: ((Int, String) -> Unit)?,
    private val password: String
) : Consumer<BaseResponse<Any>> {
    override fun accept(response: BaseResponse<Any>) {
        if (response.isSuccess) {
            val config = BiometricLoginManager.getConfig()
            // The password is RSA-encrypted before it is stored; if getConfig returns null the
            // assignment is skipped and null goes to saveConfig.
            config?.password = EncryptUtils.encryptRsa(password)
            BiometricLoginManager.saveConfig(config)
            // Config and uuid are both saved before successCallback runs, so the callback sees
            // them stored.
            BiometricLoginManager.saveUuid(SingleManager.getUserInfo().uuid)
            successCallback()
        } else {
            // A null message becomes an empty string, as the callback takes a non-null one.
            errorCallback?.invoke(response.code, response.msg.orEmpty())
        }
    }
}

/** 交易密码验证请求失败（网络错误）。 */
internal class TradePasswordErrorConsumer(
    private val errorCallback: ((Int, String) -> Unit)?
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Every failure, whatever the throwable, reports code -1 and the same network-error
        // string; with a null errorCallback nothing is reported.
        errorCallback?.invoke(-1, ResourceUtils.getString(R.string.network_error))
    }
}

/** 手机号快捷登录的失败回调。 */
internal class PhoneLoginCallback(private val callback: ((Int, String) -> Unit)?) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        // With a null callback the failure is dropped.
        callback?.invoke(code, msg)
    }
}

/** 资金账号快捷登录的失败回调。 */
internal class FundLoginCallback(private val callback: ((Int, String) -> Unit)?) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        callback?.invoke(code, msg)
    }
}
