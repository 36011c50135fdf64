/*
 * Checks a phone number with the server and routes the result to a CheckPhoneCallback.
 * checkPhoneNumber sends the area code and an RSA-encrypted number through a UserLoader, shows a
 * loading indicator, and stops listening once the activity stops. handleCheckPhoneResponse lets
 * the callback consume the response first, then may hand off a broker switch, and then either
 * reports success directly or sorts the account list by user type. Failures are shown to the user
 * as a tip or a toast. Set the callback before calling checkPhoneNumber; with no callback,
 * responses are still processed but nothing is reported.
 */
package com.fentalor.stock.module.user.login

import com.fentalor.stock.R
import com.fentalor.stock.utils.EncryptUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.response.CheckPhoneResp
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.log.YXLog
import com.trello.rxlifecycle4.android.ActivityEvent
import observer.ResponseObserver

class CheckPhonePresenter(private val activity: BaseActivity) {
    /**
     * The UserLoader is built on the first checkPhoneNumber call and reused after that.
     */
    private val userLoader: Lazy<UserLoader> = lazy { UserLoader() }
    /**
     * Every use goes through a safe call, so with a null callback each notification is skipped.
     */
    private var callback: CheckPhoneCallback? = null

    interface CheckPhoneCallback {
        fun onCheckPhoneSuccess(resp: CheckPhoneResp)
        fun onRequireOrgLogin()
        /**
         * Returning true ends handling of the response; returning false lets the normal success
         * handling go on.
         */
        fun onBrokerSwitch(brokerId: Int): Boolean
        /**
         * Returning true consumes the whole response, failures included, before any other
         * handling.
         */
        fun onInterceptResponse(response: BaseResponse<*>): Boolean
    }

    private fun getUserLoader(): UserLoader {
        return userLoader.value
    }

    fun setCallback(callback: CheckPhoneCallback?) {
        this.callback = callback
    }

    private fun getLocalizedString(resId: Int): String {
        return activity.getString(resId)
    }

    // Asks the user to pick when the phone belongs to both a normal and an org account
    private fun dispatchByUserType(resp: CheckPhoneResp) {
        // Entries whose user type is neither 0 nor 1 set no flag; if every entry is like that, no
        // branch below fires and no callback is made.
        var hasNormalUser = false
        var hasOrgUser = false
        resp.getList().forEach { obj ->
            if (obj.getUserType() == 0) {
                hasNormalUser = true
            } else if (obj.getUserType() == 1) {
                hasOrgUser = true
            }
        }

        when {
            // The confirm button leads to onRequireOrgLogin and the cancel button to
            // onCheckPhoneSuccess with the full response. For example, a list with types [0, 1]
            // shows the dialog, [0, 0] reports success, and [1] asks for org login.
            hasNormalUser && hasOrgUser -> {
                Tip.showConfirmDialog(
                    activity,
                    getLocalizedString(R.string.tips),
                    getLocalizedString(R.string.if_choose_org_login_tips),
                    getLocalizedString(R.string.determine),
                    {
                        onSingleOrgChosen(this@CheckPhonePresenter)
                    },
                    getLocalizedString(R.string.cancel),
                    {
                        onMultiOrgChosen(this@CheckPhonePresenter, resp)
                    },
                    false
                )
            }
            hasNormalUser -> {
                callback?.onCheckPhoneSuccess(resp)
            }
            hasOrgUser -> {
                callback?.onRequireOrgLogin()
            }
        }
    }

    private fun handleCheckPhoneResponse(response: BaseResponse<*>) {
        if (callback?.onInterceptResponse(response) == true) {
            return
        }
        if (response.isSuccess) {
            val resp = response.data as CheckPhoneResp?
            val brokerId = resp?.brokerId2Int()
            // For example, if brokerId is 2 and the env id is 1, onBrokerSwitch(2) is called; if
            // it returns false or there is no callback, handling carries on below.
            if (brokerId != null && brokerId != GlobalSettingManager.getEnvId()) {
                YXLog.d(activity.javaClass.simpleName, "切换柜台id: $brokerId")
                if (callback?.onBrokerSwitch(brokerId) == true) {
                    return
                }
            }
            // An empty or missing list, or missing data, goes straight to success without asking
            // for a user type.
            if ((response.data as CheckPhoneResp?)?.getList().isNullOrEmpty()) {
                // When the data is null, a newly built CheckPhoneResp is reported instead.
                callback?.onCheckPhoneSuccess(resp ?: CheckPhoneResp())
            } else {
                dispatchByUserType(response.data as CheckPhoneResp)
            }
            return
        }

        // Code 50003 shows the server message in a tips dialog; any other failure code shows it as
        // a short toast.
        when (response.code) {
            50003 -> Tip.showTips(activity, response.msg)
            else -> Tip.showShortToast(response.msg)
        }
    }

    /**
     * The presenter is passed in explicitly from the dialog lambdas and is always this same
     * instance.
     */
    private fun onSingleOrgChosen(presenter: CheckPhonePresenter) {
        presenter.callback?.onRequireOrgLogin()
    }

    private fun onMultiOrgChosen(presenter: CheckPhonePresenter, checkPhoneResp: CheckPhoneResp) {
        presenter.callback?.onCheckPhoneSuccess(checkPhoneResp)
    }

    fun checkPhoneNumber(areaCode: String, phoneNumber: String) {
        // Only the phone number is encrypted; the area code is sent as given.
        val encryptedPhone = EncryptUtils.encryptRsa(phoneNumber)
        getUserLoader()
            .checkPhone(areaCode, encryptedPhone)
            .compose(activity.bindUntilEvent(ActivityEvent.STOP))
            .compose(WithLoading(activity))
            .subscribe(object : ResponseObserver<BaseResponse<*>>() {
                override fun onNext(response: BaseResponse<*>) {
                    // The base observer's onNext runs before this presenter handles the response.
                    super.onNext(response)
                    handleCheckPhoneResponse(response)
                }
            })
    }
}
