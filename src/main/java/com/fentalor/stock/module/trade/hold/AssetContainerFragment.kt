/*
 * Hosts an account screen with a stock tab and a crypto tab, and swaps one child fragment in the
 * container between stock assets, crypto assets and a crypto account-opening page. Every tab
 * change goes through showTab, which records currentTag, replaces the child and updates the
 * selected state of the two tab views. Taps on the tab views, the start-up selection posted after
 * layout, and external jumps all reach showTab through those views' click handlers. Bus events
 * either force a child rebuild or recompute whether the crypto tab is shown. Each time the screen
 * becomes visible it refreshes the trade-login status and the lock layout.
 */
package com.fentalor.stock.module.trade.hold

import com.trello.rxlifecycle4.android.FragmentEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import app.feature.FeatureGate
import app.message.MessageHandler
import advertising.PopManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentAssetContainerBinding
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.MessageCenterActivity
import com.fentalor.stock.module.user.fund.fragment.CryptosOpenAccountFragment
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.utils.setVisibleOrHidden
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.Organization
import com.yx.basic.common.Global
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.bean.SwitchTradeAccountEvent
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.basic.utils.UIUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 账户容器 Fragment。
 *
 * 负责「股票」与「加密」两个 Tab 的选中态、子 Fragment 替换、交易登录态刷新，
 * 并通过 [jumpTag]("trade_cryptos") 接入外部跳转。
 */
class AssetContainerFragment : BaseBindFragment<FragmentAssetContainerBinding>() {

    /**
     * Tag of the child now shown. It starts empty, so the first showTab call always replaces the
     * child. updateCryptoTabVisibility reads it to detect the open-account page.
     */
    private var currentTag = ""
    private var currentFragment: Fragment? = null
    /**
     * Created on first use by refreshTradeStatus or fetchUserInfoAggregation, then reused for
     * later requests.
     */
    private val userLoaderLazy = lazy { UserLoader() }
    private val userLoader by userLoaderLazy

    /**
     * The dialog is built on the first tap of the customer icon and the same instance is shown on
     * later taps.
     */
    private val tipDialogLazy = lazy { Tip.showCustomerServiceDialog(activity) }
    private val tipDialog by tipDialogLazy

    /**
     * Read once from the "jump_tag" argument. Missing arguments or a missing key give "", which
     * sends start-up to the saved-tab branch.
     */
    private val jumpTagLazy = lazy { arguments?.getString("jump_tag") ?: "" }
    /**
     * Keeps the layout's original stock title so it can be restored after
     * updateCryptoTabVisibility replaces it with the generic account label.
     */
    private var stockTabTitle: CharSequence = ""
    private val jumpTag by jumpTagLazy

    override fun initBaseView(root: View) {
        super.initBaseView(root)
        // This must run before the updateCryptoTabVisibility call at the end of this method, which
        // may overwrite the text.
        stockTabTitle = mViewBinding.stockTextView.text

        // Adds the status-bar height to the existing top padding, because onCreate makes the
        // status bar transparent.
        mViewBinding.contentLayout.let { layout ->
            layout.updatePadding(
                top = layout.paddingTop + UIUtil.getStatusBarHeight(mActivity)
            )
        }

        // The badge registered here is removed again in onDestroy.
        MessageHandler.getInstance().showBadge(mViewBinding.messageImageView, 0, 2)

        mViewBinding.messageImageView.setSafeClickListener {
            MessageCenterActivity.openMessageCenter(mActivity as BaseActivity)
        }

        mViewBinding.customerImageView.setSafeClickListener {
            tipDialog.show()
        }

        // The choice is stored as 1 under the prefix plus the user's uuid, so each user keeps
        // their own remembered tab.
        mViewBinding.stockTextView.setSafeClickListener {
            showTab(FRAGMENT_TAG_STOCK)
            SharedPrefsUtils.getTools().saveInteger("${FRAGMENT_TAG_CHOOSE_BEFORE}${SingleManager.getUserInfo().uuid}", FRAGMENT_TAG_CHOOSE_TRADE)
        }

        // Opens the asset page if the user already has a crypto account, otherwise the
        // open-account page. Either way it stores 2 as the remembered choice.
        mViewBinding.cryptoTextView.setOnClickListener {
            if (SingleManager.getUserInfo().isOpenedCryptosAccount) {
                showTab(FRAGMENT_TAG_CRYPTOS)
            } else {
                showTab(FRAGMENT_TAG_CRYPTOS_OPEN_ACCOUNT)
            }
            SharedPrefsUtils.getTools().saveInteger("${FRAGMENT_TAG_CHOOSE_BEFORE}${SingleManager.getUserInfo().uuid}", FRAGMENT_TAG_CHOOSE_CRYPTO)
        }

        // 布局完成后再选中默认 Tab：外部跳转优先，其次是上次选择的 Tab
        mViewBinding.root.post {
            // Example: jump tag "trade_cryptos" selects crypto. With no jump tag, a saved 2
            // selects crypto only while the feature is enabled and the account is opened. A saved
            // 2 without an opened account, or no saved value (default 1), selects stock.
            val useJumpTag = jumpTag
            if (useJumpTag == "trade_cryptos") {
                mViewBinding.cryptoTextView.performClick()
            } else {
                val choosePosition = SharedPrefsUtils.getTools().getInteger("${FRAGMENT_TAG_CHOOSE_BEFORE}${SingleManager.getUserInfo().uuid}", FRAGMENT_TAG_CHOOSE_TRADE)
                if (choosePosition == FRAGMENT_TAG_CHOOSE_CRYPTO &&
                    FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_OSL, Feature.TRADE_ACCOUNT_HASHKEY) &&
                    SingleManager.getUserInfo().isOpenedCryptosAccount
                ) {
                    mViewBinding.cryptoTextView.performClick()
                } else {
                    mViewBinding.stockTextView.performClick()
                }
            }
        }

        // An account switch passes isForce, so the child is rebuilt even when the tab is
        // unchanged. It does not update the remembered choice.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, SwitchTradeAccountEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                bindUntilEvent(
                    FragmentEvent.DESTROY
                )
            ).subscribe(object : NextObserver<SwitchTradeAccountEvent>() {
                override fun onNext(t: SwitchTradeAccountEvent) {
                    val ev = t as SwitchTradeAccountEvent
                    if (ev.isCryptos) {
                        showTab(FRAGMENT_TAG_CRYPTOS, true)
                    } else {
                        showTab(FRAGMENT_TAG_STOCK, true)
                    }
                }
            })
        // Only changes that leave the user logged in recompute tab visibility. Logged-out changes
        // are ignored here.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserManager.UserChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                bindUntilEvent(
                    FragmentEvent.DESTROY
                )
            ).subscribe(object : NextObserver<UserManager.UserChangeEvent>() {
                override fun onNext(t: UserManager.UserChangeEvent) {
                    if (SingleManager.getUserInfo().isLogin) {
                        updateCryptoTabVisibility()
                    }
                }
            })

        // Visibility is set from the current user info before the posted default-tab selection
        // runs.
        updateCryptoTabVisibility()
    }

    /**
     * 切换到指定 Tab，每次都会新建并替换子 Fragment
     * @param tab tab标签名字
     * @param isForce 为 true 时即使 Tab 未变化也重新替换
     */
    private fun showTab(tab: String, isForce: Boolean = false) {
        // A repeated tap on the active tab returns here unless isForce is true.
        if (currentTag == tab && !isForce) return
        currentTag = tab
        // Unknown tags fall back to the stock asset page.
        val targetFragment = when (tab) {
            FRAGMENT_TAG_CRYPTOS -> CryptoAssetFragment()
            FRAGMENT_TAG_STOCK -> MultiAssetFragment()
            FRAGMENT_TAG_CRYPTOS_OPEN_ACCOUNT -> CryptosOpenAccountFragment()
            else -> MultiAssetFragment()
        }
        // Opening the account page also refreshes the stored user info in the background.
        if (tab == FRAGMENT_TAG_CRYPTOS_OPEN_ACCOUNT) {
            fetchUserInfoAggregation()
        }
        // commitAllowingStateLoss lets the replace go through even after the fragment's state was
        // saved, where a plain commit would throw. The change may then be lost on restore.
        childFragmentManager.beginTransaction().run {
            replace(R.id.container, targetFragment, tab)
            commitAllowingStateLoss()
        }
        currentFragment = targetFragment
        updateTabSelection(tab)
    }

    private fun refreshTradeStatus() {
        // Only successful responses reach the handler, and errors go to an empty consumer. A
        // status of 1 marks the trade login as active.
        userLoader.tradeStatus.compose(bindToLifecycle()).filter { it.isSuccess }.subscribe({
            SingleManager.getUserInfo().isTradeLogin = it.data.status == 1
            // Only for SHIFU's appType, a lost trade login forces a logout and opens the login screen.
            // All other cases just refresh the lock layout.
            if (Global.getAppType() == Organization.SHIFU.appType) {
                if (!SingleManager.getUserInfo().isTradeLogin) {
                    UserUtil.logoutWithoutCallback()
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                } else
                    mViewBinding.lockLayout.refresh(true)
            } else
                mViewBinding.lockLayout.refresh(true)
        }, {
        })
    }

    /**
     * Any tag other than stock, including the open-account page, highlights the crypto tab.
     */
    private fun updateTabSelection(tag: String) {
        if (tag == FRAGMENT_TAG_STOCK) {
            mViewBinding.stockTextView.isSelected = true
            mViewBinding.cryptoTextView.isSelected = false
        } else {
            mViewBinding.stockTextView.isSelected = false
            mViewBinding.cryptoTextView.isSelected = true
        }
    }

    /**
     * The crypto tab is shown only when crypto trading is enabled and the user either has a crypto
     * account or may add one. Example: trading enabled, no account, adding disabled hides the tab
     * and gives the stock view the plain account label and colour.
     */
    private fun updateCryptoTabVisibility() {
        val cryptoTradeEnabled = FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_OSL, Feature.TRADE_ACCOUNT_HASHKEY)
        val addCryptoAccountEnabled = FeatureGate.isEnabled(Feature.ACCOUNT_ADDACCTCRYPTOS_OSL)
        val openedCryptosAccount = SingleManager.getUserInfo().isOpenedCryptosAccount
        if (cryptoTradeEnabled && (openedCryptosAccount || addCryptoAccountEnabled)) {
            // Restores the selector colours and the saved title that the hidden-tab branch
            // replaced.
            mViewBinding.stockTextView.setTextColor(ResourceUtils.getColorStateList(requireContext(), R.color.selector_asset_tab_title))
            mViewBinding.stockTextView.text = stockTabTitle
            mViewBinding.cryptoTextView.setVisibleOrHidden(true)
            if (openedCryptosAccount) {
                // Once the account is opened, leaving the open-account page requires a click,
                // because the click handler now routes to the crypto asset page.
                if (currentTag == FRAGMENT_TAG_CRYPTOS_OPEN_ACCOUNT) mViewBinding.cryptoTextView.performClick()
            }
        } else {
            mViewBinding.stockTextView.setTextColor(ResourceUtils.getColor(R.color.textColorDefault))
            mViewBinding.stockTextView.text = getString(R.string.tab_account)
            mViewBinding.cryptoTextView.setVisibleOrHidden(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the status-bar padding added in initBaseView.
        UIUtil.setStatusBarColor(mActivity, android.R.color.transparent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregisters the view added to MessageHandler in initBaseView.
        MessageHandler.getInstance().removeBadge(mViewBinding.messageImageView)
    }

    /**
     * Runs on every change to visible, not only the first one.
     */
    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible) {
            refreshTradeStatus()
            mViewBinding.lockLayout.refresh(true)
            PopManager.showPop(this, 4)
        }
    }

    private fun fetchUserInfoAggregation() {
        userLoader.userInfoAggregation.compose(bindToLifecycle()).filter { it.isSuccess }.subscribe({
            SingleManager.getUserInfo().saveUserInfo(it.data)
        }, {
        })
    }

    /**
     * Same path as the start-up jump check, for jumps that arrive after creation.
     */
    override fun jumpTag(tag: String) {
        if (tag == JUMP_TO_CRYPTO) {
            mViewBinding.cryptoTextView.performClick()
        }
    }

    companion object {
        /**
         * Prefix of the per-user preference key. The values stored under it are CHOOSE_TRADE (1)
         * and CHOOSE_CRYPTO (2).
         */
        const val FRAGMENT_TAG_CHOOSE_BEFORE = "FRAGMENT_TAG_CHOOSE_BEFORE"
        const val FRAGMENT_TAG_CHOOSE_TRADE = 1
        const val FRAGMENT_TAG_CHOOSE_CRYPTO = 2
        const val FRAGMENT_TAG_STOCK = "FRAGMENT_TAG_STOCK"
        const val FRAGMENT_TAG_CRYPTOS = "FRAGMENT_TAG_CRYPTOS"
        const val FRAGMENT_TAG_CRYPTOS_OPEN_ACCOUNT = "FRAGMENT_TAG_CRYPTOS_OPEN_ACCOUNT"
        /**
         * Equal to the literal that initBaseView compares jumpTag against.
         */
        const val JUMP_TO_CRYPTO = "trade_cryptos"
    }
}
