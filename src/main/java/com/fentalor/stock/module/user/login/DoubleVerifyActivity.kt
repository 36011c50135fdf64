/*
 * Hosts the second login verification step: the companion start functions pack a LoginViewState
 * into an Intent, launch this screen for a result and react when it returns. On create the state
 * is read back from the intent, and the first offered verification type picks the fragment that
 * fills the container. Bottom links let the user switch type, contact service, close the security
 * code, or download or open the token app. The type on screen is kept in params.token, which the
 * token layout reads on each switch and on every resume, while data coming back from the token app
 * arrives through onNewIntent and goes to the view model.
 */
package com.fentalor.stock.module.user.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.fentalor.stock.databinding.ActivityDoubleVerifyBinding
import com.fentalor.stock.enter.MainActivity
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.jakewharton.rxbinding4.view.clicks
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.response.UserOTPListResponse
import com.yx.basic.utils.log.YXLog
import java.util.concurrent.TimeUnit
import token.TokenUtil
import com.fentalor.stock.module.user.login.LoginHelper
import com.fentalor.stock.module.user.login.DoubleVerifyVM
import com.fentalor.stock.module.user.login.LoginViewState
import com.fentalor.stock.module.user.login.DoubleVerifyTokenPwdFragment
import com.fentalor.stock.module.user.login.DoubleVerifySMSFragment
import com.fentalor.stock.module.user.login.DoubleVerifyEmailFragment
import com.fentalor.stock.module.user.login.DoubleVerifyTokenFragment

class DoubleVerifyActivity: BaseActivity() {

    /**
     * Rebuilt from the launch intent in initView; the token field is rewritten each time the shown
     * verification type changes.
     */
    private lateinit var params : LoginViewState
    private lateinit var viewBinding : ActivityDoubleVerifyBinding
    /**
     * Stays null when initView leaves early for the isStateNegative1 case, so the later calls on
     * it use ?. and do nothing.
     */
    private var doubleVerifyVM : DoubleVerifyVM? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityDoubleVerifyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
    }

    private fun initView(){
        // When params report isStateNegative1, no verification screen is built: the user is sent
        // to MainActivity, and this activity finishes.
        params = LoginHelper.parseParamsFromIntent(intent)
        if (params.isStateNegative1()) {
            YXLog.d(TAG, "从Ayers令牌返回来已经杀死了APP，默认跳转首页")
            navigateToMain()
            return
        }
        doubleVerifyVM = ViewModelProvider(this).get(DoubleVerifyVM::class.java)
        YXLog.d(TAG, "doubleVerifyVM=$doubleVerifyVM")
        // first() throws on an empty list; the start functions return early when no types are
        // given and only put non-empty lists in the intent. For example, items ["SMS","EMAIL"]
        // makes SMS the default.
        var defaultType = params.items?.first()
        showVerifyFragment(defaultType,params)
        // throttleFirst lets the first click through and drops any further clicks within the next
        // 500 ms.
        viewBinding.tvService.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<Unit>() {
                override fun onNext(unit: Unit) {
                    UserUtil.showBrokerTipForActivity(this@DoubleVerifyActivity)
                }
            })
        // Shown only when some type other than the default exists, e.g. ["SMS","EMAIL"] leaves
        // EMAIL, so it is visible; ["SMS"] leaves nothing, so it is hidden.
        viewBinding.tvOtherStyle.visibility = if(!params.items?.filter { it!=defaultType }.isNullOrEmpty()) View.VISIBLE else View.GONE
        viewBinding.tvOtherStyle.clicks().throttleFirst(300,TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<Unit>() {
                override fun onNext(unit: Unit) {
                    // Filters on params.token, the type on screen now, rather than defaultType, so
                    // after a switch the dialog offers the other types. An empty result is passed
                    // as null.
                    LoginHelper.showVerifyTypeDialog(this@DoubleVerifyActivity, params.items?.filter { it!=params.token }?.takeIf { it.isNotEmpty() }) {
                        params.isActive = false
                        showVerifyFragment(it, params)
                    }
                }
            })
        // Only offered when there is no other verification type to switch to
        viewBinding.tvForgetTokenPwd.visibility = if (defaultType == "EMBEDDED_OLD_TOKEN" && params.items?.filter { it!=defaultType }.isNullOrEmpty())  View.VISIBLE else View.GONE
        //确认关闭动态安全码
        viewBinding.tvForgetTokenPwd.setOnClickListener {
            // The close request is sent only from the confirm callback of the tip.
            Tip.showSecurityCodeTip(this){
                closeFlowSecurityCode()
            }
        }

        //下载令牌
        viewBinding.layoutDownloadToken.root.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<Unit>() {
                override fun onNext(unit: Unit) {
                    TokenUtil.openToken(this@DoubleVerifyActivity)
                }
            })

        //打开令牌
        viewBinding.layoutOpenToken.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<Unit>() {
                override fun onNext(unit: Unit) {
                    val key = TokenUtil.key()
                    // Uses the same TokenUtil.key() that updateTokenLayout passes to isOpened.
                    TokenUtil.startOpenToken(this@DoubleVerifyActivity, params.clientId, params.locale, params.sessionId, key)
                }
            })
    }

    private fun showVerifyFragment(type:String?, params: LoginViewState) {
        // Both references are set because the caller may pass a different LoginViewState than the
        // field, and later layout refreshes read the field.
        this.params.token = type
        params.token = type
        // TOKEN and OLD_TOKEN share one fragment; only OLD_TOKEN later shows the download/open
        // token layouts.
        var fragment: BaseFragment? = when(type){
            "EMBEDDED_OLD_TOKEN"-> DoubleVerifyTokenPwdFragment.newInstance(params)
            "OLD_TOKEN"-> DoubleVerifyTokenFragment.newInstance(params)
            "TOKEN"-> DoubleVerifyTokenFragment.newInstance(params)
            "SMS"-> DoubleVerifySMSFragment.newInstance(params)
            "EMAIL"-> DoubleVerifyEmailFragment.newInstance(params)
            else-> null
        }
        // For an unknown type the token fields have already been set, but the container keeps its
        // old fragment and the token layout is not refreshed.
        if(fragment == null) return
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.replace(viewBinding.container.id, fragment)
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        ft.commitAllowingStateLoss()

        updateTokenLayout(this.params.token)
    }

    private fun updateTokenLayout(type:String?) {
        // Any type other than OLD_TOKEN, including null and TOKEN, hides both token layouts.
        if (type != "OLD_TOKEN") {
            viewBinding.layoutDownloadToken.root.visibility = View.GONE
            viewBinding.layoutOpenToken.visibility = View.GONE
            return
        }
        // When the token app is opened, only the open link shows; otherwise only the download link
        // shows.
        val isOpen = TokenUtil.isOpened(this, TokenUtil.key())
        viewBinding.layoutDownloadToken.root.visibility = if(isOpen) View.GONE else View.VISIBLE
        viewBinding.layoutOpenToken.visibility = if(isOpen) View.VISIBLE else View.GONE

    }

    private fun closeFlowSecurityCode(){
        // Lifecycle binding and a loading indicator wrap the request; the empty subscribe does
        // nothing with the result.
        UserLoader().requestCloseFlowSecurityCode()
            .compose(bindToLifecycle<Any?>())
            .compose(WithLoading<Any>(this))
            .subscribe { }
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        this@DoubleVerifyActivity.finish()
    }


    private fun handleIntentParams(intent: Intent?) {
        val paraExtra = intent?.getStringExtra("para")
        // The extra is decrypted with the sessionId that the launch intent carried.
        val para = TokenUtil.decrypt(paraExtra,params.sessionId)
        YXLog.d(TAG, "para=$paraExtra")
        if (para.isNullOrEmpty()) return
        // Parsed as &-separated key=value pairs: "token=ab&x" gives token→"ab" and x→"". In
        // "a=b=c" only "b" is kept for a, and a repeated key keeps its last value.
        val paras = para.split("&")
        val map = mutableMapOf<String, String>()
        for (value in paras) {
            val list = value.split("=")
            val item = list[0] to (list.getOrNull(1) ?: "")
            map[item.first] = item.second
        }

        val token = map["token"]
        // Nothing is submitted when the token pair is missing or empty.
        if (!token.isNullOrEmpty()) {
            doubleVerifyVM?.submitToken(token)
        }
    }


    override fun onResume() {
        super.onResume()
        // isOpened is asked again on every resume, so a change to the token app's state made
        // outside this screen shows up on return.
        updateTokenLayout(params.token)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntentParams(intent)
    }

    companion object {
        private fun createIntent(activity: BaseActivity,params: LoginViewState): Intent {
            val intent = Intent(activity, DoubleVerifyActivity::class.java)
            // Each LoginViewState field is written under the extra key listed beside it; initView
            // reads this intent back through LoginHelper.parseParamsFromIntent.
            intent.putExtra("key_mode", params.state)
            intent.putExtra("key_clientId", params.nickname)
            intent.putExtra("key_area_code", params.account)
            intent.putExtra("key_phone", params.areaCode)
            intent.putExtra("key_account", params.password)
            intent.putExtra("key_email", params.otpCode)
            intent.putExtra("key_entry_password", params.email)
            intent.putExtra("key_userType", params.mode)
            intent.putExtra("key_clientAccCode", params.clientId)
            intent.putExtra("key_jumpSecretKey", params.sessionId)
            intent.putExtra("key_jumpSiteId", params.locale)
            params.items?.let {
                if (it.isNotEmpty()){
                    intent.putExtra("key_otpTypes", it.toTypedArray())
                }
            }

            return intent
        }

        /**
         * Uses state 0. It returns without launching anything when otpTypes is null or empty, and
         * it removes EMAIL from the caller's own list when otpCode is empty. mode becomes 1 only
         * if isExchangeTokenExpired.
         */
        fun startWithAccount(activity: BaseActivity, token:String?, account: String?, entryPwd: String?, email: String?, otpCode: String?, otpTypes:MutableList<String>?, clientId: String?, sessionId: String?, site:String?,isExchangeTokenExpired:Boolean){
            if(otpTypes.isNullOrEmpty()) return
            //没有email不再展示email验证
            if (TextUtils.isEmpty(otpCode)){
                otpTypes.remove("EMAIL")
            }
            val params = LoginViewState(0).apply {
                this.nickname = token ?: ""
                this.account = account ?: ""
                this.areaCode = entryPwd ?: ""
                this.email = email ?: ""
                this.otpCode = otpCode ?: ""
                this.mode = if (isExchangeTokenExpired) 1 else 0
                this.items = otpTypes
                this.clientId = clientId ?: ""
                this.sessionId = sessionId ?: ""
                this.locale = site ?: ""
            }
            activity.startActivityForResult(createIntent(activity,params)){act,req,resId,data->
                if (resId == Activity.RESULT_OK) {
                    // On RESULT_OK the launching activity passes the same result up and finishes;
                    // any other result leaves it open.
                    activity.setResult(resId)
                    activity.finish()
                }
            }

        }


        /**
         * Uses state 1. As in startWithAccount, it returns early on no types, but here EMAIL is
         * dropped from the caller's list when entryPwd is empty.
         */
        fun startWithPhone(activity: BaseActivity, clientId:String?, phoneCode: String?, phoneNum: String?, areaCode: String?, token: String?, entryPwd: String?, otpTypes:MutableList<String>?, clientAccCode: String?, sessionId: String?, site:String?){
            if(otpTypes.isNullOrEmpty()) return
            //没有email不再展示email验证
            if (TextUtils.isEmpty(entryPwd)){
                otpTypes.remove("EMAIL")
            }
            val params = LoginViewState(1).apply {
                nickname = clientId ?: ""
                otpCode = entryPwd ?: ""
                account = phoneCode ?: ""
                this.areaCode = phoneNum ?: ""
                password = areaCode ?: ""
                email = token ?: ""
                items = otpTypes
                this.clientId = clientAccCode ?: ""
                this.sessionId = sessionId ?: ""
                locale = site ?: ""
            }
            activity.startActivityForResult(createIntent(activity,params)){act,req,resId,data->
                if (resId == Activity.RESULT_OK) {
                    activity.setResult(resId)
                    activity.finish()
                }
            }
        }

        /**
         * Uses state 3 and takes the fund account from the stored user info. If the response has
         * no OTP types, nothing launches and callback is never invoked; otherwise it receives true
         * only for RESULT_OK.
         */
        fun startWithOtpResponse(activity: BaseActivity,userOTPListResponse : UserOTPListResponse,callback: (Boolean) -> Unit) {
            val otpTypes = userOTPListResponse.otpTypes
            if(otpTypes.isNullOrEmpty()) return
            val clientInfo = userOTPListResponse.userClientInfoVO
            val areaCode = userOTPListResponse.areaCode
            val phone = userOTPListResponse.phoneNumber
            val accountCode = SingleManager.getUserInfo().getFundAccount()
            val params = LoginViewState(3).apply {
                nickname = clientInfo?.clientId ?: ""
                otpCode = clientInfo?.email ?: ""
                account = areaCode ?: ""
                this.areaCode = phone ?: ""
                password = accountCode ?: ""
                email = ""
                items = otpTypes
                this.clientId = clientInfo?.clientAccCode ?: ""
                this.sessionId = clientInfo?.jumpSecretKey ?: ""
                locale = clientInfo?.jumpSite ?: ""
            }
            activity.startActivityForResult(createIntent(activity,params)){act,req,resId,data->
                callback.invoke(resId == Activity.RESULT_OK)
            }
        }
    }



}
