/*
 * Presents the login screen as a tab pager whose set of login-method fragments depends on feature
 * gates, may first hand off to a biometric login screen, and returns a result to whoever started
 * it. initBaseView wires the title bar and service link, builds the tabs, picks the initial tab,
 * then may launch BiometricLoginActivity; an OK result from that screen finishes this one with OK
 * too. Every finish path clears the application's isTokenIllegal flag. The NAVIGATOR companion
 * builds the launch intents and their extras, such as argsTabIndex, which setupTabs reads.
 */
package com.fentalor.stock.module.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityLoginBinding
import com.fentalor.stock.module.user.login.LoginForAccountPwdFragment
import com.fentalor.stock.module.user.login.LoginForPhonePwdFragment
import com.fentalor.stock.module.user.login.LoginForPhoneSmsFragment
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.DomainManager
import com.yx.basic.Organization
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseApplication
import com.yx.basic.base.BaseFragment
import com.yx.basic.base.OnActivityResultListener
import com.yx.basic.checkType
import app.feature.FeatureGate
import biometric.BiometricLoginManager
import com.yx.basic.common.feature.Feature

class LoginActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityLoginBinding

    /**
     * Re-read from the intent on each access; it falls back to 0 when the extra is absent.
     */
    private val argsTabIndex get() = intent.getIntExtra("argsTabIndex", 0)
    /**
     * Built on the first tip click, then the same dialog is shown again on later clicks.
     */
    private val tipDialog: YXDialog by lazy { Tip.showCustomerServiceDialog(this) }
    /**
     * Carries no data; it only signals that the DomainManager.fetchConfig callback has run.
     */
    val configLiveData = MutableLiveData<Unit>()

    override fun initContentView() {
        viewBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Uses the organization's app name, and falls back to the app_name string resource when
        // that name is empty.
        viewBinding.appNameText.text = TradeConfigManager.getOrganizationInfo().appName()
            .ifEmpty { getString(R.string.app_name) }
    }

    override fun initBaseView() {
        viewBinding.titleBar.leftView.setOnClickListener(this::onCancelClick)
        viewBinding.serviceText.setOnClickListener(this::onTipClick)
        // The tabs are built before the biometric check, so the tab pager already exists under the
        // biometric screen if that screen returns without success.
        setupTabs()
        checkBiometricLogin()

        DomainManager.fetchConfig {
            configLiveData.value = Unit
        }
    }

    /**
     * 初始化标签页导航
     */
    private fun setupTabs() {
        val tabAdapter = TabPagerAdapter(supportFragmentManager)
        viewBinding.viewPager.adapter = tabAdapter
        // Setting the limit to the tab count keeps every login fragment alive while the user
        // switches tabs.
        viewBinding.viewPager.offscreenPageLimit = tabAdapter.count

        viewBinding.tabLayout.setViewPager(viewBinding.viewPager)
        viewBinding.tabLayout.setSnapOnTabClick(true)

        // 确定初始标签页
        val initialTab = if (intent.hasExtra("argsTabIndex") || !Organization.DIYISHANGHAI.checkType()) {
            // An explicit argsTabIndex always wins; for any organization other than DIYISHANGHAI,
            // a missing extra gives tab 0.
            argsTabIndex
        } else {
            // DIYISHANGHAI without the extra opens on the account tab, for example index 2 in the
            // three-tab layout; indexOfFirst gives -1 when no such tab exists.
            tabAdapter.tabs.indexOfFirst { it.second is LoginForAccountPwdFragment }
        }

        // The pager starts on item 0, so the tab is switched only when the target differs.
        if (viewBinding.viewPager.currentItem != initialTab) {
            viewBinding.tabLayout.currentTab = initialTab
        }
    }

    private fun onTipClick(v: View) {
        tipDialog.show()
    }

    private fun onCancelClick(v: View) {
        setResult(BaseActivity.RESULT_CODE_CANCEL)
        finish()
    }

    /**
     * Only RESULT_OK is forwarded; any other result from the biometric screen leaves this screen
     * open for manual login.
     */
    private fun onLoginResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * 检查并启动生物识别登录
     */
    private fun checkBiometricLogin() {
        // Valid when either a phone number or a fund account is saved; both null or empty disables
        // the biometric shortcut.
        val hasValidConfig = !(BiometricLoginManager.getConfig()?.phoneNumber.isNullOrEmpty() &&
            BiometricLoginManager.getConfig()?.fundAccount.isNullOrEmpty())

        if (BiometricLoginManager.isBiometricLoginEnabled() && hasValidConfig) {
            // The result of BiometricLoginActivity is routed to onLoginResult.
            startActivityForResult(Intent(this, BiometricLoginActivity::class.java), this::onLoginResult)
        }
    }

    override fun finish() {
        // Runs on every exit path, including cancel and a successful biometric login.
        BaseApplication.get().isTokenIllegal = false
        super.finish()
    }

    /**
     * Tab页适配器，根据功能配置动态显示登录方式
     */
    private class TabPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Built once on first access, so the list order fixes each tab's index: one tab when
         * DIRECT_LOGIN or ACCOUNT_LOGIN is on, otherwise SMS at 0, password at 1 and, optionally,
         * account at 2.
         */
        val tabs by lazy {
            mutableListOf<Pair<String, BaseFragment>>().apply {
                if (FeatureGate.isAnyEnabled(Feature.DIRECT_LOGIN, Feature.ACCOUNT_LOGIN)) {
                    add(Pair(ResourceUtils.getString(R.string.securities_account), LoginForAccountPwdFragment()))
                } else {
                    add(Pair(ResourceUtils.getString(R.string.captcha_login), LoginForPhoneSmsFragment()))
                    add(Pair(ResourceUtils.getString(R.string.pwd_login), LoginForPhonePwdFragment()))
                    // ACCOUNT_HIDE_LOGIN drops the account tab, which leaves only the two phone
                    // tabs.
                    if (!FeatureGate.isEnabled(Feature.ACCOUNT_HIDE_LOGIN)) {
                        add(Pair(ResourceUtils.getString(R.string.securities_account), LoginForAccountPwdFragment()))
                    }
                }
            }
        }

        override fun getCount(): Int = tabs.size

        /**
         * Returns the fragment already held in tabs, so each position always maps to the same
         * instance.
         */
        override fun getItem(position: Int): BaseFragment = tabs[position].second

        override fun getPageTitle(position: Int): CharSequence = tabs[position].first
    }

    companion object NAVIGATOR {
        @JvmStatic
        fun start(context: Context?) {
            // A null context makes this a silent no-op.
            if (context == null) return
            context.startActivity(createIntent(context))
        }

        @JvmStatic
        fun startWithPhone(activity: BaseActivity?, areaCode: String?, phone: String?, requestListener: OnActivityResultListener<*>?) {
            if (activity == null) return
            // The phone and area code travel as extras; argsTabIndex is not set, so setupTabs
            // applies its default rule.
            val intent = Intent(activity, LoginActivity::class.java).apply {
                putExtra("intent_phone", phone)
                putExtra("intent_area_code", areaCode)
            }
            activity.startActivityForResult(intent, requestListener)
        }

        fun launchWithAccount(activity: BaseActivity?, account: String?, requestListener: OnActivityResultListener<*>?) {
            if (activity == null) return
            val intent = Intent(activity, LoginActivity::class.java).apply {
                putExtra("intent_account", account)
                // The account tab is index 0 in the one-tab layout and index 2 in the three-tab
                // layout; without an account tab the first tab is used.
                putExtra("argsTabIndex", if (FeatureGate.isAnyEnabled(Feature.DIRECT_LOGIN, Feature.ACCOUNT_LOGIN) ||
                    FeatureGate.isEnabled(Feature.ACCOUNT_HIDE_LOGIN)) 0 else 2)
            }
            activity.startActivityForResult(intent, requestListener)
        }

        @JvmStatic
        fun createIntent(context: Context): Intent {
            // A plain intent with no extras, so the initial tab follows the default rule in
            // setupTabs.
            return Intent(context, LoginActivity::class.java)
        }
    }
}
