/*
 * Holds login screen state: the area code, phone number and fund account, taken from the screen's
 * saved state or, when a value is missing or empty there, from locally stored history. It also
 * exposes a loading flag as LiveData. It adds clickable links to the agreement notice TextView
 * that open web pages. Area code and phone change only through the update methods, and the view
 * reads all three values directly.
 */
package com.fentalor.stock.module.user.login

import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.feature.FeatureGate
import com.fentalor.stock.R
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setClickableSpan
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.asLiveData
import com.yx.basic.Organization
import com.yx.basic.common.Global
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.feature.Feature
import com.yx.basic.utils.SharedPrefsUtils

class LoginVM(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * 国家区号
     */
    var areaCode: String = savedStateHandle.get<String>("intent_area_code")?.takeIf { it.isNotEmpty() }
        ?: UserUtil.getHistoryAreaCode()
        /**
         * Only the class can reassign this; a missing or empty intent extra falls back to the
         * stored history area code.
         */
        private set

    /**
     * 手机号
     */
    var phone: String = savedStateHandle.get<String>("intent_phone")?.takeIf { it.isNotEmpty() }
        ?: SharedPrefsUtils.getTools().getString("key_user_history_phone")
        private set

    /**
     * 基金账号
     */
    var account: String = savedStateHandle.get<String>("intent_account")?.takeIf { it.isNotEmpty() }
        ?: SharedPrefsUtils.getTools().getString("key_user_history_fund_account")
        private set

    /**
     * 是否正在加载
     */
    private val _loadingData = MutableLiveData<Boolean>()
    /**
     * Observers get a read-only view, and setLoading writes through value, so it must be called on
     * the main thread.
     */
    val loadingData: LiveData<Boolean> = _loadingData.asLiveData()

    fun setLoading(isLoading: Boolean) {
        _loadingData.value = isLoading
    }

    /**
     * 设置国家区号，为空时置为空字符串
     */
    fun updateAreaCode(code: String?) {
        // Null becomes an empty string so the field stays non-null.
        areaCode = code ?: ""
    }

    /**
     * 设置手机号，为空时置为空字符串
     */
    fun updatePhone(phone: String?) {
        this.phone = phone ?: ""
    }

    fun applyAgreementLinks(content: TextView) {
        try {
            // agreementText and agKey001 are vars because the branches below may swap the first
            // link's wording and target page.
            var agreementText = ResourceUtils.getString(R.string.register_agreement)
            val privacyText = ResourceUtils.getString(R.string.privacy_policy)
            var agKey001 = HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=AGR008")
            val agKey002 = HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=AGR009")

            // For this app type, the agreement wording already in the TextView is replaced by the
            // disclaimer wording, and the first link then uses that wording and the disclaimer
            // page.
            if (Global.getAppType() == Organization.SHIFU.appType) {
                val disclaimer = ResourceUtils.getString(R.string.disclaimer)
                content.text = content.text.toString().replace(
                    agreementText,
                    disclaimer
                )
                agreementText = disclaimer
                agKey001 =
                    HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=Disclaimer_3")
            }else if(FeatureGate.isEnabled(Feature.ACCOUNT_LOGIN)){
                // With account login enabled, the whole notice is replaced by the account-only
                // tip, and the first link again uses the disclaimer wording and page.
                agreementText = ResourceUtils.getString(R.string.disclaimer)
                content.text = ResourceUtils.getString(R.string.login_privacy_tips_for_only_account_login)
                agKey001 = HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=Disclaimer_3")
            }
            // Spans are applied after any text swap so they target the wording actually shown; the
            // privacy link is the same in every branch.
            content.setClickableSpan(
                agreementText,
                ResourceUtils.getColor(R.color.colorPrimary),
                false
            ) {
                CommonWebViewActivity.start(content.context, "", agKey001)
            }
            content.setClickableSpan(
                privacyText,
                ResourceUtils.getColor(R.color.colorPrimary),
                false
            ) {
                CommonWebViewActivity.start(content.context, "", agKey002)
            }
        } catch (e: Exception) {
            // Debug builds rethrow to surface the failure; release builds swallow it and leave the
            // TextView as far as it got.
            if (Global.isDebugBuildMode()) {
                throw e
            }
        }
    }

}
