/*
 * Handles the web page's "command_otp_verify" bridge command. It fetches the user's OTP list,
 * opens a double-verification screen with that list, and reports the result back to the page
 * through the proxy under the same event name. Every failure path reports code -2.
 */
package app.otp.verify

import com.fentalor.stock.module.user.login.DoubleVerifyActivity
import com.yx.basic.common.rx.NetworkObserver
import com.yx.basic.common.webview.handler.CommandJSActionHandler.CommandJSActionHandlerExt
import com.yx.basic.common.webview.handler.CommandJSActionHandler.CommandJSActionHandlerProxy
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.response.UserOTPListResponse
import com.yx.basic.model.http.engine.base.BaseResponse

class OtpVerifyHandler : CommandJSActionHandlerExt() {
    override fun onAction(
        actionEvent: String,
        paramsJsonValue: String,
        proxy: CommandJSActionHandlerProxy
    ) {
        // Any other action event is ignored, and nothing is sent back to the page for it.
        if ("command_otp_verify" == actionEvent) {
            // Binding to the hosting activity's lifecycle ties the request to that screen.
            UserLoader()
                .requestUserOTPList()
                .compose(proxy.activity.bindToLifecycle())
                .subscribe(OtpListCallback(proxy, actionEvent))
        }
    }

    class OtpListCallback(
        private val proxy: CommandJSActionHandlerProxy,
        private val eventName: String
    ) : NetworkObserver<BaseResponse<*>>("") {
        override fun onError(e: Throwable) {
            super.onError(e)
            proxy.notifyErrorToJs(eventName, -2, "接口请求失败")
        }

        override fun onNext(response: BaseResponse<*>) {
            super.onNext(response)
            val OTPVerificationResponse = response.data
            // A response is used only when it reports success and carries data. The data is then
            // cast to UserOTPListResponse.
            if (response.isSuccess && OTPVerificationResponse != null) {
                // The callback's true maps to a "success" notification, and false maps to error -2
                // with the verification-failed message.
                DoubleVerifyActivity.startWithOtpResponse(
                    proxy.activity!!,
                    OTPVerificationResponse as UserOTPListResponse
                ) { isSuccess: Boolean ->
                    if (isSuccess) {
                        proxy.notifySuccessToJs(eventName, "success")
                    } else {
                        proxy.notifyErrorToJs(
                            eventName,
                            -2,
                            "验证失败"
                        )
                    }
                }
            } else {
                // Unsuccessful or empty responses send the same code and message as a request
                // error, so the page cannot tell them apart.
                proxy.notifyErrorToJs(eventName, -2, "接口请求失败")
            }
        }
    }
}
