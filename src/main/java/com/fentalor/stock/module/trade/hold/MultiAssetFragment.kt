/*
 * Shows a trading account's asset summary above a tabbed pager of hold and order lists, and keeps
 * both up to date. Asset data flows from MultiAssetViewModel's assetsLiveData into updateAssets,
 * which fills the summary fields and the per-asset-kind list. A second observer on the same data
 * rewrites the tab titles with counts and signals a throttled Rx emitter created in onCreate.
 * Refresh is triggered by becoming visible, pull-to-refresh, a one-minute timer, a currency choice
 * in the popup and AssetChangeEvent, and hiding the fragment disposes the timer and the view
 * model's work. A shared hide flag masks amounts as "***" and re-renders by re-posting the cached
 * assets.
 */
package com.fentalor.stock.module.trade.hold

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.FeatureGate
import com.trello.rxlifecycle4.android.FragmentEvent
import theme.ThemeManager
import com.bumptech.glide.Glide
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentMultiAssetBinding
import com.fentalor.stock.module.information.adapter.FragmentAdapter
import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.module.trade.api.response.SystemConfigOtherResponse
import com.fentalor.stock.module.trade.hold.model.MoneyType
import com.fentalor.stock.module.trade.hold.model.MultiAssetViewModel
import com.fentalor.stock.module.trade.hold.model.TradeFunctionMenu
import com.fentalor.stock.module.trade.hold.view.MoneyTypePopup
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockAccountUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.utils.setCompoundDrawables
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.base.feature.INetStateable
import com.yx.basic.bean.KeyValue
import com.yx.basic.bean.SwitchTradeAccountEvent
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.utils.SkinUtil
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.Utils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import observer.ResponseObserver
import com.fentalor.stock.cryptos.AssetChangeEvent
import event.HideAssetsEvent
import order.MoreItem
import portfolio.AssetCalculator
import src.GotoRouter

/**
 * Subclasses can override createViewModel and refreshAccount; some tabs and the switch-icon rule
 * also depend on the exact runtime class.
 */
open class MultiAssetFragment : BaseBindFragment<FragmentMultiAssetBinding>(),
    INetStateable {
    private lateinit var pagerAdapter: FragmentPagerAdapter
    private var refreshTimerDisposable: Disposable? = null
    /**
     * Set to true by updateAssets when any asset kind has a negative local amount. holdAdapter
     * reads it to hide every percentage badge, because shares are not meaningful when a part is
     * below zero.
     */
    private var hasNegativeAsset = false
    /**
     * Assigned only when the Observable in onCreate is subscribed. The title observer in
     * initBaseView calls onNext on it, so that subscription must already exist before titles first
     * change.
     */
    private lateinit var titlesEmitter: ObservableEmitter<Any>
    /**
     * Kept so onSkinChanged can remove the old divider before adding one built with the new theme
     * colour.
     */
    private var dividerDecoration: HorizontalDividerItemDecoration? = null

    /**
     * The rows shown by holdAdapter. updateAssets clears and refills this same list and then
     * notifies the adapter that was given it.
     */
    private val assetKindDetails = ArrayList<AssetsResponse.AssetKindDetail>()

    protected val viewModel: MultiAssetViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(MultiAssetViewModel::class.java)
    }

    /**
     * Overridable factory for the function menu that backs functionMenu. It is called lazily on
     * first use and is built for the HK market support flag with productInfo on.
     */
    open fun createViewModel(): TradeFunctionMenu {
        return TradeFunctionMenu(requireActivity(), SingleManager.getFeatureStrategy().getSupportMarket("hk"), productInfo = true)
    }

    /**
     * A null currency is passed straight to queryAssets. The popup passes the chosen
     * MoneyType.type, while the timer and pull-to-refresh pass nothing.
     */
    open fun refreshAccount(currencyType: String? = null) {
        viewModel.queryAssets(currencyType)
    }

    /**
     * Only a successful switch is broadcast on the Rx bus, carrying whether it came from the
     * crypto subclass; a failed or cancelled switch changes nothing here.
     */
    private fun onSwitchAccountResult(isCryptoAccount: Boolean, success: Boolean) {
        if (success) {
            SingleManager.getRxBus().post(SwitchTradeAccountEvent(isCryptoAccount))
        }
    }

    /**
     * Returns early when there is no binding, since it is also called from the UserChangeEvent
     * subscription, which is bound to the fragment lifecycle rather than the view.
     */
    private fun refreshAccountHeader() {
        val binding = mViewBinding ?: return
        binding.titleText.text = UserUtil.getCurrentFundAccountLabel()
        binding.accountTypeText.text = UserUtil.getCurrentFundAccountShortLabel()
        // The fund account text is left unchanged when the user has no fund account, so it is not
        // replaced by empty brackets.
        if (!SingleManager.getUserInfo().fundAccount.isNullOrEmpty()) {
            binding.fundAccountText.text = formatFundAccount()
        }
        // The dormant label shows only when the current fund account status equals "D", ignoring
        // case; a null account or status hides it.
        binding.dormantLabel.visibility =
            if (
                "D".equals(
                    SingleManager.getUserInfo().currentFundAccount()?.fundAccountStatus,
                    true
                )
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The crypto subclass offers switching when there are several crypto accounts; every other
        // instance offers it for multiple or day-margin accounts.
        val showSwitchIcon = if (this is CryptoAssetFragment) {
            UserUtil.hasMultipleCryptoAccounts()
        } else {
            UserUtil.hasMultipleOrDayMarginAccount()
        }
        binding.switchTradeAccountIcon.visibility = if (showSwitchIcon) View.VISIBLE else View.GONE
    }

    /**
     * Wraps the fund account in brackets, e.g. "12345" becomes "(12345)".
     */
    private fun formatFundAccount(): String {
        return String.format("(%s)", SingleManager.getUserInfo().fundAccount)
    }

    /**
     * Binds one row per asset kind, showing a coloured percentage badge, a title and a local
     * amount. Asset kinds listed by AssetCalculator take their colour and title from the selected
     * currency; other kinds use the row's own currency.
     */
    private val holdAdapter by lazy {
        SlimAdapter.create()
            .register(
                R.layout.asset_item,
                AssetsResponse.AssetKindDetail::class.java
            ) { item, injector ->
                val isHideAssets = viewModel.hideAssetsLiveData.value!!
                var totalAssetLocal = viewModel.assetsLiveData.value?.totalData?.totalAssetLocal ?: "0"
                // totalAssetLocal must parse as a decimal. A missing value counts as "0", which
                // makes the test below fail and keeps the badge hidden.
                val totalAsset = BigDecimal(totalAssetLocal)
                val percentView = injector.findViewById<TextView>(R.id.percent_tv)
                if (totalAsset.compareTo(BigDecimal.ZERO) > 0) {
                    percentView.background = GradientDrawable().apply {
                        if (item.assetKind in AssetCalculator.getAssetKinds()) {
                            setColor(
                                StockAccountUtils.getAssetColor(viewModel.currencyTypeLiveData.value, item.assetKind)
                            )
                        } else {
                            setColor(
                                StockAccountUtils.getAssetColor(item.currency, item.assetKind)
                            )
                        }
                        cornerRadius = UIUtil.dip2px(2f).toFloat()
                    }
                    percentView.text = if (isHideAssets) "***" else "${item.assetPercentLocal}%"
                }
                // For example, a total of 1000 with no negative kind shows the badge. A total of 0
                // or any negative kind hides it, even though its colour and text were set above.
                percentView.visibility =
                    if (!hasNegativeAsset && totalAsset.compareTo(BigDecimal.ZERO) > 0) View.VISIBLE else View.GONE
                if (item.assetKind in AssetCalculator.getAssetKinds()) {
                    injector.text(
                        R.id.name_tv,
                        StockAccountUtils.getAssetTitle(viewModel.currencyTypeLiveData.value, item.assetKind)
                    )
                } else {
                    injector.text(
                        R.id.name_tv,
                        StockAccountUtils.getAssetTitle(item.currency, item.assetKind)
                    )
                }
                // A non-numeric or missing amount shows "--"; otherwise it is formatted by
                // Utils.addCommaForNumStr with 2.
                injector.text(
                    R.id.asset_tv,
                    if (isHideAssets) "***" else (item.assetLocal?.toDoubleOrNull()
                        ?.let { Utils.addCommaForNumStr(2, it) } ?: "--")
                )
            }
            .attachTo(mViewBinding.assetsCollapse.accountList)
            .updateData(assetKindDetails)
    }

    /**
     * Grid of function shortcuts with two item types sharing one layout: local MoreItem entries
     * and server-configured MoreFunction entries. Data arrives through
     * functionMenu.moreFunctionsData.
     */
    private val orderAdapter by lazy {
        SlimAdapter.create()
            .register(R.layout.layout_op_item2, MoreItem::class.java) { item, injector ->
                injector.text(R.id.name_tv, item.title)
                injector.image(R.id.img_iv, item.iconRes)
                // Rows without a listener get no click handler at all.
                if (item.clickListener != null) {
                    injector.itemView().setOnClickListener(item.clickListener)
                }
            }
            .register(
                R.layout.layout_op_item2,
                SystemConfigOtherResponse.MoreFunction::class.java
            ) { item, injector ->
                val ivIcon = injector.findViewById<ImageView>(R.id.img_iv)
                val tvName = injector.findViewById<TextView>(R.id.name_tv)
                // In skin mode 1 the dark-mode logo is used when present, falling back to the
                // normal logo. Every other mode always uses the normal logo.
                when (SkinUtil.getSkinMode()) {
                    1 -> {
                        if (item.logoDarkMode.isNullOrEmpty()) {
                            Glide.with(ivIcon).load(item.logo).into(ivIcon)
                        } else {
                            Glide.with(ivIcon).load(item.logoDarkMode).into(ivIcon)
                        }
                    }

                    else -> {
                        Glide.with(ivIcon).load(item.logo).into(ivIcon)
                    }
                }
                tvName.text = item.name
                // Routing is checked in order: isJumpBrowser opens via functionMenu.openUri, then
                // isJumpNative goes through GotoRouter, and anything else goes to
                // functionMenu.openAuthLink. If both flags are set, the browser route wins.
                injector.itemView().setOnClickListener {
                    if (item.isJumpBrowser) {
                        functionMenu.openUri(context, item.link)
                    } else if (item.isJumpNative) {
                        GotoRouter.openGotoUrl(context, item.link)
                    } else {
                        functionMenu.openAuthLink(context, item.link)
                    }
                }
            }
            .attachTo(mViewBinding.assetsCollapse.operationRv)
    }

    private var isFirstShow: Boolean = true
    private val functionMenu by lazy(LazyThreadSafetyMode.NONE) {
        createViewModel()
    }

    /**
     * A null response leaves the screen as it is. Otherwise every figure is shown as "***" while
     * assets are hidden, or as "--" when the field is missing.
     */
    private fun updateAssets(assetsResponse: AssetsResponse?) {
        val hideAssets = viewModel.hideAssetsLiveData.value == true
        if (assetsResponse != null) {
            val totalAssetsLocal = if (hideAssets) "***" else assetsResponse.totalData?.totalAssetLocal ?: "--"
            val totalCashBalance = if (hideAssets) "***" else assetsResponse.totalData?.cashBalance ?: "--"
            // This field shows totalStockMarketValueLocal, the stock market value, despite the
            // local variable's name.
            val totalCashBalanceLocal = if (hideAssets) "***" else assetsResponse.totalData?.totalStockMarketValueLocal ?: "--"
            // Prefers the local margin value, then the plain margin value, then "--".
            val totalMarketValue = if (hideAssets) "***" else ( assetsResponse.totalData?.marginValueLocal ?: assetsResponse.totalData?.marginValue)
            ?: "--"
            val creditAmount = if (hideAssets) "***" else assetsResponse.totalData?.creditAmount ?: "--"
            val powerPurchase = if (hideAssets) "***" else assetsResponse.totalData?.purchasePower ?: "--"
            val bindView = mViewBinding.assetsCollapse
            bindView.totalAssetTv.text = totalAssetsLocal
            bindView.tvTotalCashBalance.text = totalCashBalance
            bindView.tvTotalStockMarketValue.text = totalCashBalanceLocal
            bindView.tvTotalMarginValue.text = totalMarketValue
            bindView.tvCreditAmount.text = creditAmount
            bindView.tvPowerPurchase.text = powerPurchase

            // Stores the response's currency so that the popup selection, row colours and the
            // analysis link follow what the server returned.
            viewModel.currencyTypeLiveData.value = assetsResponse.currency
            bindView.moneyTypeTv.text = StockAccountUtils.getMarketName(assetsResponse.currency)
            assetKindDetails.clear()
            // Reset before recomputing, so an empty or null list leaves no badges suppressed from
            // a previous response.
            hasNegativeAsset = false
            assetsResponse.assetKindDetailList?.takeIf { it.isNotEmpty() }?.let {
                assetKindDetails.addAll(it)
                // A null amount counts as 0.0. For example, kinds with -5 and 10 make the flag
                // true and hide every badge.
                hasNegativeAsset = it.any { BigDecimal(it.assetLocal ?: "0.0") < BigDecimal.ZERO }
            }
            holdAdapter.notifyDataSetChanged()

            functionMenu.updateMarketFromAssets(assetsResponse)
        }
    }

    /**
     * Used by the one-minute timer; it refreshes without a currency argument.
     */
    private val refreshRunnable = Runnable {
        refreshAccount()
    }

    private val accountFragments = ArrayList<Fragment>()

    /**
     * Picking a currency re-queries assets in that currency. Items are cast to MoneyType, so the
     * popup must only hold MoneyType entries.
     */
    private val moneyTypePopup: MoneyTypePopup by lazy {
        MoneyTypePopup(requireContext()) { _, item ->
            refreshAccount((item as MoneyType).type)
        }
    }

    private val userLoader: UserLoader by lazy {
        UserLoader()
    }
    private val pageTitles = ArrayList<String>()

    override fun initBaseView(view: View) {
        super.initBaseView(view)

        val collapseBinding = mViewBinding.assetsCollapse
        //多币种
        val drawable: Drawable? =
            if (moneyTypePopup.itemCount > 1) ResourceUtils.getDrawable(R.drawable.more_down_white) else null
        collapseBinding.moneyTypeTv.setCompoundDrawables(null, null, drawable, null)
        collapseBinding.moneyTypeTv.text = StockAccountUtils.getMarketName(viewModel.currencyTypeLiveData.value)
        collapseBinding.moneyTypeTv.setSafeClickListener {
            if (moneyTypePopup.itemCount > 1) {
                moneyTypePopup.showWithSelected(
                    it,
                    viewModel.currencyTypeLiveData.value
                )
            }
        }

        // These rows are removed from the grid, not just hidden, so later index-based logic in
        // setAccountListExpanded only counts the rows that remain. The margin-value row needs both
        // the feature flag and a margin fund account.
        if (!FeatureGate.isEnabled(Feature.TOTAL_MORTGAGEABLE_VALUE) ||
            SingleManager.getUserInfo().currentFundAccount()?.isMargin() != true) {
            collapseBinding.layoutBottomAsset.removeView(collapseBinding.layoutMarginValue)
        }
        if (!FeatureGate.isEnabled(Feature.AVAILABLE_PURCHASE_LOAN)) {
            collapseBinding.layoutBottomAsset.removeView(collapseBinding.layoutAvailableLoan)
        }
        if (!FeatureGate.isEnabled(Feature.AVAILABLE_PURCHASING_POWER)) {
            collapseBinding.layoutBottomAsset.removeView(collapseBinding.layoutAvailablePurchase)
        }
        // Gives a 10dp top margin to leading grid children whose id is greater than the grid's own
        // id, stopping at the first child that is not.
        for (index in collapseBinding.layoutBottomAsset.children.takeWhile { it.id > R.id.layout_bottom_asset }) {
            val itemLayoutParams = index.layoutParams as GridLayout.LayoutParams
            itemLayoutParams.topMargin = UIUtil.dip2px(10f)
            index.layoutParams = itemLayoutParams
        }

        // Shown when either analysis feature is enabled. The link reads the currency at click
        // time, so it follows later currency changes.
        collapseBinding.tvAssetsAnalysis.isVisible =
            FeatureGate.isAnyEnabled(Feature.TRADE_ACCOUNT_ASSET_ANALYSIS, Feature.TRADE_ACCOUNT_PL_ANALYSIS)
        collapseBinding.tvAssetsAnalysis
            .setSafeClickListener {
                CommonWebViewActivity.start(
                    context,
                    "",
                    HttpDomainPath.buildWebUrl(
                        "/webapp/account-asset/analysis.html#/",
                        KeyValue("currency", viewModel.currencyTypeLiveData.value)
                    )
                )
            }

        // The divider is rebuilt with the same settings in onSkinChanged to pick up the new
        // colour.
        dividerDecoration = HorizontalDividerItemDecoration.Builder(mActivity)
            .color(ResourceUtils.getColor(R.color.dividerColor))
            .size(UIUtil.dip2px(1f))
            .margin(0)
            .build()
        collapseBinding.accountList.addItemDecoration(dividerDecoration!!)
        collapseBinding.accountList.layoutManager = LinearLayoutManager(mActivity)
        collapseBinding.accountList.adapter = holdAdapter

        mViewBinding.refreshLayout.setBackgroundColor(ResourceUtils.getColor(R.color.grayBackground))
        mViewBinding.refreshLayout.setOnRefreshListener { refreshAccount() }
        // Ends the pull-to-refresh spinner only when loading turns false; true values are ignored.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (!it) {
                mViewBinding.refreshLayout.finishRefresh()
            }
        }
        // A quote status change re-renders the cached assets without a new request.
        viewModel.quoteStatusLiveData.observe(viewLifecycleOwner) {
            updateAssets(viewModel.assetsLiveData.value)
        }
        viewModel.assetsLiveData.observe(viewLifecycleOwner) {
            updateAssets(it)
        }

        // Starts collapsed: the kind list and all grid rows from index 3 on are hidden.
        setAccountListExpanded(false)
        collapseBinding.downMoreIv.setOnClickListener {
            setAccountListExpanded(collapseBinding.accountList.visibility != View.VISIBLE)
        }
        collapseBinding.operationRv.layoutManager = GridLayoutManager(mActivity, 5)
        collapseBinding.operationRv.adapter = orderAdapter
        functionMenu.moreFunctionsData.observe(viewLifecycleOwner) {
            orderAdapter.updateData(it)
        }

        mViewBinding.notificationBar.setMarqueeMaxLine(1)
        // Selected state of the eye icon mirrors the hide flag, and a tap flips it, treating null
        // as not hidden.
        collapseBinding.ivShowState.isSelected = viewModel.hideAssetsLiveData.value == true
        collapseBinding.ivShowState.setSafeClickListener {
            viewModel.hideAssetsLiveData.value = viewModel.hideAssetsLiveData.value != true
        }
        viewModel.hideAssetsLiveData.observe(viewLifecycleOwner) {
            // Setting assetsLiveData to its own value makes LiveData dispatch again, so
            // updateAssets and the title observer re-render with masking applied or removed.
            viewModel.assetsLiveData.value = viewModel.assetsLiveData.value
            // The flag is read with !!, so this observer assumes a non-null hide value.
            collapseBinding.ivShowState.isSelected = it!!
        }
        // Other screens can change the hide flag through HideAssetsEvent. This subscription ends
        // automatically at the fragment's DESTROY event.
        SingleManager.getRxBus()
            .toAutoLifecycleObservable(this, HideAssetsEvent::class.java, FragmentEvent.DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<HideAssetsEvent>() {
                override fun onNext(data: HideAssetsEvent) {
                    super.onNext(data)
                    viewModel.hideAssetsLiveData.value = data.hideAssets
                }
            })

        refreshAccountHeader()
        mViewBinding.switchTradeAccountIcon.setOnClickListener {
            val isCryptoAccount = this is CryptoAssetFragment
            Tip.showSwitchAccountDialog(requireActivity(), isCryptoAccount) { success ->
                onSwitchAccountResult(isCryptoAccount, success as Boolean)
            }
        }

        // pageTitles and accountFragments are filled in step, so index i of one always matches
        // index i of the other; the title observer and the pager adapter rely on this.
        pageTitles.add(getString(R.string.hold))
        pageTitles.add(getString(R.string.today_order))
        accountFragments.add(AccountListFragment())
        accountFragments.add(AccountListTodayOrderContainerFragment())
        // Condition and smart order tabs are added only for accounts that are not US option, US
        // short or daily margin. The strategy must support them, and this must be exactly
        // MultiAssetFragment, so subclasses never get these tabs.
        if (!SingleManager.getUserInfo().currentIsUSOptionAccount() &&
            !SingleManager.getUserInfo().currentIsUSShortAccount() &&
            !SingleManager.getUserInfo().currentIsDailyMarginAccount()) {
            if (SingleManager.getFeatureStrategy().isSupportConditionOrder(null) &&
                javaClass == MultiAssetFragment::class.java
            ) {
                pageTitles.add(getString(R.string.condition_order))
                accountFragments.add(AccountListConditionOrSmartOrderFragment.newConditionOrder())
            }
            if (SingleManager.getFeatureStrategy().isSupportSmartOrder(null) &&
                javaClass == MultiAssetFragment::class.java
            ) {
                pageTitles.add(getString(R.string.title_smart_order))
                accountFragments.add(AccountListConditionOrSmartOrderFragment.newSmartOrder())
            }
        }
        // Titles come from the mutable pageTitles list, so rewriting an entry and notifying the
        // tab layout changes the label without rebuilding the pager.
        pagerAdapter = object : FragmentAdapter(childFragmentManager, accountFragments) {
            override fun getPageTitle(position: Int): String {
                return pageTitles[position]
            }
        }
        // Keeping every page offscreen keeps all tab fragments alive while switching between them.
        mViewBinding.viewPager.offscreenPageLimit = accountFragments.size
        mViewBinding.viewPager.adapter = pagerAdapter
        mViewBinding.viewPager.setScroll(false)
        mViewBinding.viewPager.offscreenPageLimit = accountFragments.size
        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager)
        viewModel.assetsLiveData.observe(viewLifecycleOwner) {
            // Counts are summed across all holdAssetRespVOS entries, and a null list or entry
            // counts as 0.
            var holdAssetCount = it?.holdAssetRespVOS?.sumOf { it?.holdInfos?.size ?: 0 } ?: 0
            var todayOrderActiveCount = it?.holdAssetRespVOS?.sumOf { it?.todayOrders?.count { it.isActive() } ?: 0 } ?: 0
            var todayOrderCount = it?.holdAssetRespVOS?.sumOf { it?.todayOrders?.size?:0 } ?: 0
            // For example, 5 orders with 2 active gives "2/5"; no orders gives "0" rather than
            // "0/0".
            val todayOrderCountStr = if (todayOrderCount == 0) "0" else "$todayOrderActiveCount/$todayOrderCount"
            var conditionOrderHoldCount = it?.holdAssetRespVOS?.sumOf { it?.conditionOrders?.size?:0 } ?: 0
            var smartOrderCount = it?.holdAssetRespVOS?.sumOf { it?.smartOrders?.size?:0 } ?: 0
            var hasChanged = false
            pageTitles.forEachIndexed { index, s ->
                val newTitle = when (index) {
                    0 -> String.format("%s(%s)", getString(R.string.hold), holdAssetCount)
                    1 -> String.format("%s(%s)", getString(R.string.today_order), todayOrderCountStr)
                    // Indices 2 and 3 may hold either order type, depending on which were added.
                    // The title is chosen by the fragment's own flag, and an unexpected fragment
                    // gets an empty title.
                    2, 3 -> {
                        val fragment = accountFragments.getOrNull(index) as? AccountListConditionOrSmartOrderFragment
                        if (fragment?.isConditionOrder == true) {
                            String.format("%s(%s)", getString(R.string.condition_order), conditionOrderHoldCount)
                        } else if (fragment?.isSmartOrder == true) {
                            String.format("%s(%s)", getString(R.string.title_smart_order), smartOrderCount)
                        } else {
                            ""
                        }
                    }
                    else -> "--"
                }
                if (pageTitles[index] != newTitle) {
                    pageTitles[index] = newTitle
                    hasChanged = true
                }
            }
            // Emits only when a title actually changed. throttleLast in onCreate then refreshes
            // the tab layout at most once per 200 ms.
            if (hasChanged) {
                titlesEmitter.onNext(1)
            }
        }
    }

    /**
     * Collapsing hides the asset kind list. In the grid, the first three rows stay visible while
     * the remaining rows follow the expanded state.
     */
    private fun setAccountListExpanded(expanded: Boolean) {
        val binding = mViewBinding.assetsCollapse
        // The grid itself is made visible first, so an earlier collapse through the fallback
        // branch below is undone on expand.
        binding.layoutBottomAsset.visibility = View.VISIBLE
        binding.accountList.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.downMoreIv.setImageResource(
            if (expanded) R.drawable.more_up_white else R.drawable.more_down_white
        )
        if (binding.layoutBottomAsset.childCount > 3) {
            for (i in 3 until binding.layoutBottomAsset.childCount) {
                binding.layoutBottomAsset[i].visibility =
                    if (expanded) View.VISIBLE else View.GONE
            }
        } else {
            // With three or fewer rows, allViews covers every view in the grid's tree, the grid
            // included, and all of them follow the expanded state.
            binding.layoutBottomAsset.allViews.forEach {
                it.visibility =
                    if (expanded) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Asks the function menu to reload both its fixed functions and the server-configured extra
     * functions shown in orderAdapter.
     */
    private fun refreshFunctionMenu() {
        functionMenu.refreshFunctions(true)
        functionMenu.requestMoreFunctions(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UIUtil.setStatusBarColor(mActivity, android.R.color.transparent)
        // Asset changes reported elsewhere refresh only while this fragment is showing;
        // onVisibleChange refreshes anyway when it becomes visible.
        SingleManager.getRxBus()
            .toAutoLifecycleObservable(this, AssetChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : NextObserver<AssetChangeEvent>() {
                override fun onNext(data: AssetChangeEvent) {
                    super.onNext(data)
                    if (isShowing()) {
                        refreshAccount()
                    }
                }
            })
        // User changes update only the header labels, not the asset figures.
        SingleManager.getRxBus()
            .toObservable(UserManager.UserChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : NextObserver<UserManager.UserChangeEvent>() {
                override fun onNext(data: UserManager.UserChangeEvent) {
                    super.onNext(data)
                    refreshAccountHeader()
                }
            })
        // The emitter is captured when this chain is subscribed. throttleLast keeps the last
        // signal of each 200 ms window, and then the tab layout re-reads titles on the main
        // thread.
        Observable.create<Any> {
            titlesEmitter = it
        }.compose(bindToLifecycle())
            .throttleLast(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mViewBinding.tabLayout.notifyDataSetChanged()
            }
    }

    override fun onNetStateChanged(isOnline: Boolean) {
        if (isOnline) {
            mViewBinding.notificationBar.dismissNetNotification()
        } else {
            mViewBinding.notificationBar.showNetNotification()
        }
    }

    /**
     * Re-applies theme-dependent colours: the refresh background, a rebuilt divider and the rows,
     * whose badge colours are recomputed. The top card is dimmed to 75% opacity in dark mode.
     */
    override fun onSkinChanged(isDark: Boolean) {
        super.onSkinChanged(isDark)
        mViewBinding.refreshLayout.setBackgroundColor(ResourceUtils.getColor(R.color.grayBackground))
        dividerDecoration?.let { mViewBinding.assetsCollapse.accountList.removeItemDecoration(it) }
        dividerDecoration = HorizontalDividerItemDecoration.Builder(mActivity)
            .color(ResourceUtils.getColor(R.color.dividerColor))
            .size(UIUtil.dip2px(1f))
            .margin(0)
            .build()
        mViewBinding.assetsCollapse.accountList.addItemDecoration(dividerDecoration!!)
        holdAdapter.notifyDataSetChanged()
        mViewBinding.assetsCollapse.viewCardTopBg.alpha = if (isDark) 0.75f else 1f
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible) {
            // A hold_position or today_order link opens its page (0 hold, 1 today's orders).
            StockAccountUtils.takePageFilter()?.let { mViewBinding.tabLayout.currentTab = it.type }
            // The hide flag is synced before the refresh, so the first render after showing
            // already uses the current masking.
            viewModel.syncHideAssets()
            refreshAccount()
            // Each show starts a new timer, and each hide disposes the one stored last.
            startRefreshTimer()
            isFirstShow = false
            if (ThemeManager.getInstance().isNormalMode()) {
                UIUtil.lightMode(mActivity)
            } else {
                UIUtil.darkMode(mActivity)
            }
            refreshFunctionMenu()
            // The result is discarded: successes are filtered to an empty handler and errors are
            // swallowed by the empty error callback.
            userLoader.userInfo
                .compose(bindToLifecycle())
                .filter {
                    it.isSuccess
                }.subscribe({ }, { })
        } else {
            // Hiding stops the view model's pending work, the periodic refresh and the marquee, so
            // nothing refreshes while the fragment is off screen.
            viewModel.dispose()
            refreshTimerDisposable?.dispose()
            mViewBinding.notificationBar.stopMarqueeNotification()
        }
    }

    private fun startRefreshTimer() {
        // First tick after one minute, then every minute. With no scheduler given, ticks arrive on
        // RxJava's computation scheduler, and each tick calls refreshAccount through
        // refreshRunnable.
        Observable.interval(1, 1, TimeUnit.MINUTES)
            .subscribe(object : NextObserver<Long>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The disposable is stored at subscribe time so onVisibleChange(false) can
                    // stop this timer.
                    refreshTimerDisposable = d
                }

                override fun onNext(data: Long) {
                    super.onNext(data)
                    refreshRunnable.run()
                }
            })
    }
}
