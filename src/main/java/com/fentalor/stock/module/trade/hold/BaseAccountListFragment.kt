/*
 * Shows a collapsible list of asset accounts, one row per account type, for subclasses that each
 * pick which per-account list (holdings, today's orders, condition or smart orders) they count and
 * show. Data comes from a MultiAssetViewModel shared through the nearest CryptoAssetFragment or
 * MultiAssetFragment ancestor, or else the activity. refreshData rebuilds items from the assets
 * LiveData and notifies a lazily built SlimAdapter. While hidden, refreshes are deferred and
 * replayed by onVisibleChange. The set of allowed card types is built in onViewCreated before
 * observing starts, and it is rebuilt on user change.
 */
package com.fentalor.stock.module.trade.hold

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.FeatureGate
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentBaseAccountListBinding
import com.fentalor.stock.enter.MainActivity
import com.fentalor.stock.module.share.hold.ShareHoldMarketDialog
import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.module.trade.hold.model.AccountTypes
import com.fentalor.stock.module.trade.hold.model.AssetAccount
import com.fentalor.stock.module.trade.hold.model.MultiAssetViewModel
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.Organization
import com.yx.basic.common.Global
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseFragment
import com.yx.basic.bean.KeyValue
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.NextObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import scheme.UriBuilders

abstract class BaseAccountListFragment : BaseFragment() {
    /**
     * Makes sure the default collapsed state is applied only on the first non-null response, so
     * later refreshes keep the user's toggles.
     */
    private var initialized = false
    /**
     * Set when a refresh arrives while hidden, so the next visible change reloads even if items is
     * not empty.
     */
    private var pendingRefresh = false
    /**
     * Snapshot of the ViewModel's hide flag, taken on each refresh and read by subclasses through
     * isHideAmount.
     */
    private var hideAmount = false
    protected lateinit var mViewBinding: FragmentBaseAccountListBinding
    /**
     * Card types the feature strategy supports; response entries with other types are dropped in
     * refreshData.
     */
    lateinit var validAccountType: IntArray

    /**
     * Resolution order is CryptoAssetFragment ancestor, then MultiAssetFragment ancestor, then the
     * activity, so sibling list fragments under one parent share one ViewModel instance.
     */
    protected val viewModel by lazy {
        parentCryptoFragment()?.let { parent ->
            ViewModelProvider(parent).get(MultiAssetViewModel::class.java)
        } ?: parentMultiAssetFragment()?.let { parent ->
            ViewModelProvider(parent).get(MultiAssetViewModel::class.java)
        } ?: ViewModelProvider(mActivity as BaseActivity).get(
            MultiAssetViewModel::class.java
        )
    }

    // all data managed by this
    protected val items = mutableListOf<Any>()

    // account type set
    protected val expandedKeys = mutableSetOf<Int>()

    protected val isHideAmount
        get() = hideAmount

    /**
     * Registered with the adapter as the view type for AssetAccount rows.
     */
    abstract fun getItemViewType(): Int

    /**
     * Hook for subclasses to hide accounts after type filtering; the default keeps every account.
     */
    protected open fun shouldShowAccount(assetAccount: AssetAccount): Boolean {
        return true
    }

    /**
     * Creating this attaches the adapter to the recycler view and binds it to items, so it must
     * not be touched before mViewBinding is inflated.
     */
    private val adapter: SlimAdapter by lazy {
        SlimAdapter.create()
            .register(
                getItemViewType(),
                AssetAccount::class.java
            ) { data: AssetAccount, injector: IViewInjector ->
                val asset = data.assetDetail
                // Compares by equality with the fund entry from AccountTypes; the fund row
                // navigates differently from market accounts.
                val isFund = data == AccountTypes.getFund()

                injector.clicked(R.id.ivShare) {
                    val dialog = ShareHoldMarketDialog()
                    dialog.updateHoldData(data)
                    dialog.showWith(childFragmentManager)
                }

                injector.clicked(R.id.v_assets_info) {
                    // Rows of unsupported types ignore taps on the info area.
                    if (!data.isSupportedType) return@clicked
                    if (isFund) {
                        // For the HUAYING app type, fund rows open the fund tab in MainActivity
                        // when TRADE_FUND is enabled and fall back to the fund web page otherwise;
                        // other app types do nothing when the feature is off.
                        if (Global.getAppType() == Organization.HUAYING.appType) {
                            if (FeatureGate.isEnabled(Feature.TRADE_FUND)) {
                                startActivity(Intent(requireContext(), MainActivity::class.java).apply {
                                    this.data = UriBuilders.buildUri(
                                        "/main",
                                        KeyValue("tag", "fund")
                                    )
                                })
                            } else {
                                val h5FundProductUrl = HttpDomainPath.buildWebUrl("/hqzx/market/fund.html")
                                CommonWebViewActivity.start(
                                    requireContext(),
                                    "",
                                    h5FundProductUrl
                                )
                            }
                        } else {
                            if (FeatureGate.isEnabled(Feature.TRADE_FUND)) {
                                startActivity(Intent(requireContext(), MainActivity::class.java).apply {
                                    this.data = UriBuilders.buildUri(
                                        "/main",
                                        KeyValue("tag", "fund")
                                    )
                                })
                            }
                        }
                    } else {
                        // Non-fund rows open the account screen for the row's market.
                        AccountActivity.start(mActivity, data.market)
                    }
                }

                // The count in the title depends on the concrete subclass, e.g. an
                // AccountListFragment row whose asset has 3 holdInfos shows "name(3)"; a missing
                // asset or list gives 0.
                val count = when (this) {
                    is AccountListFragment -> asset?.holdInfos?.size ?: 0
                    is AccountListTodayOrderFragment -> asset?.todayOrders?.size ?: 0
                    is AccountListConditionOrSmartOrderFragment -> when {
                        isSmartOrder -> asset?.smartOrders?.size ?: 0
                        isConditionOrder -> asset?.conditionOrders?.size ?: 0
                        else -> 0
                    }
                    else -> 0
                }

                injector.image(R.id.account_type_iv, data.icon)
                injector.text(R.id.account_name_tv, String.format("%s(%s)", data.getAccountName(), count))
                // A type present in expandedKeys has its arrow at 90 degrees and its content view
                // set to GONE.
                val isExpand = expandedKeys.contains(data.type)

                injector.findViewById<View>(R.id.item_iv_arrow).rotation =
                    (if (isExpand) 90f else -90f).toFloat()
                injector.visibility(
                    R.id.item_layout_content,
                    if (isExpand) View.GONE else View.VISIBLE
                )

                // Toggles the row's type in expandedKeys and rebinds only that row.
                injector.clicked(R.id.layout_mask_arrow) {
                    if (expandedKeys.contains(data.type)) {
                        expandedKeys.remove(data.type)
                    } else {
                        expandedKeys.add(data.type)
                    }

                    adapter?.notifyItemChanged(injector.itemPosition)
                }
                // Runs after the shared binding, so subclass views are filled with the same data
                // and can overwrite shared ones.
                bindItem(data, injector)
            }
            .register(R.layout.place_holder, Any::class.java)
            { _: Any, _: IViewInjector ->
            }
            .attachTo(mViewBinding.recyclerView)
            .updateData(items)
    }

    abstract fun bindItem(data: AssetAccount, injector: IViewInjector)

    /**
     * Walks up the parentFragment chain starting above this fragment and returns the first
     * ancestor of the given class, or null when the chain runs out.
     */
    private fun findParentFragment(cls: Class<*>):Fragment? {
        var parent: Fragment? = this
        do {
            parent = parent?.parentFragment
            if (parent == null) break
            if (cls.isInstance(parent)) break
        } while (true)
        return parent
    }

    private fun parentCryptoFragment(): Fragment? {
        return findParentFragment(CryptoAssetFragment::class.java)
    }


    private fun parentMultiAssetFragment(): Fragment? {
        return findParentFragment(MultiAssetFragment::class.java)
    }


    override fun initContentView(inflater: LayoutInflater, container: ViewGroup): View {
        mViewBinding = FragmentBaseAccountListBinding.inflate(inflater)
        initBaseView(mViewBinding.root)
        return mViewBinding.root
    }

    protected open fun refreshData(response: AssetsResponse?) {
        // Refreshes while hidden are dropped, and items keeps its old contents. onVisibleChange
        // refills the list from the current LiveData value once the fragment is visible again.
        if (!isShowing) {
            pendingRefresh = true
            return
        }
        pendingRefresh = false
        // A null LiveData value counts as not hidden.
        hideAmount = viewModel.hideAssetsLiveData.value ?: false
        // The AssetAccount filter-and-map below only runs when both response and holdAssetRespVOS
        // are non-null, so a null response leaves items empty.
        items.clear()

        (response?.holdAssetRespVOS?.filter {
            // Keeps entries whose appCardType is allowed, maps each to the first AccountTypes
            // entry of that type, drops types with no match and then applies shouldShowAccount;
            // two entries of one type give two rows.
            this@BaseAccountListFragment.validAccountType.contains(
                it.appCardType
            )
        }
            ?.map { item -> AccountTypes.getAllTypes().find { it.type == item.appCardType } }
            ?.filterNotNull()
            ?.let { items.addAll(it.filter { this@BaseAccountListFragment.shouldShowAccount(it) }) }
                )?.let {
            // A trailing placeholder item, drawn with the empty place_holder layout, is appended
            // whenever the response had an asset list, even if no account survived filtering.
            items.add(Any())
        }
        if (!initialized && response != null) {
            initialized = true
            // Accounts whose relevant list is present but has size 0 start in expandedKeys, which
            // hides their content; a null asset or list leaves the row as it is.
            items.filterIsInstance<AssetAccount>().forEach { item ->
                when (this@BaseAccountListFragment) {
                    is AccountListFragment -> {
                        val assetDetail = item.assetDetail
                        if (assetDetail?.holdInfos?.size == 0) {
                            expandedKeys.add(item.type)
                        }
                    }

                    is AccountListTodayOrderFragment -> {
                        val assetDetail = item.assetDetail
                        if (assetDetail?.todayOrders?.size == 0) {
                            expandedKeys.add(item.type)
                        }
                    }

                    is AccountListConditionOrSmartOrderFragment -> {
                        val accountListFragment =
                            this@BaseAccountListFragment as AccountListConditionOrSmartOrderFragment
                        if (accountListFragment.isConditionOrder) {
                            val assetDetail = item.assetDetail
                            if (assetDetail?.conditionOrders?.size == 0) {
                                expandedKeys.add(item.type)
                            }
                        }
                        // Both flags are checked independently, so an account can be added once
                        // for each.
                        if (accountListFragment.isSmartOrder) {
                            val assetDetail = item.assetDetail
                            if (assetDetail?.smartOrders?.size == 0) {
                                expandedKeys.add(item.type)
                            }
                        }
                    }
                }
            }

        }

        if (mViewBinding != null) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Rebinds every row so views pick up the new skin.
     */
    override fun onSkinChanged(isChanged: Boolean) {
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Computed before the LiveData observer is registered because refreshData filters by
        // validAccountType, which is lateinit.
        AccountTypes.getAllTypes().filter { SingleManager.getFeatureStrategy().isSupportAppCardType(it.type) }
            .map { it.type }.toIntArray().also {
                validAccountType = it
            }
        // Keeps a layout manager that is already set and only supplies a vertical linear one when
        // none exists.
        if (mViewBinding.recyclerView.layoutManager == null) {
            mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        // Accessing adapter here forces its lazy creation, which attaches it to the recycler view.
        adapter.notifyDataSetChanged()
        viewModel.assetsLiveData.observe(viewLifecycleOwner) { response ->
            refreshData(response)
        }
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserManager.UserChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<UserManager.UserChangeEvent>() {
                // Only the allowed types are recomputed; the visible list keeps its rows until the
                // next refreshData.
                override fun onNext(t: UserManager.UserChangeEvent) {
                    super.onNext(t)
                    this@BaseAccountListFragment.validAccountType =
                        AccountTypes.getAllTypes().filter { SingleManager.getFeatureStrategy().isSupportAppCardType(it.type) }
                            .map { it.type }.toIntArray()
                }
            })
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)

        // An empty items list means no refresh has produced rows yet. This also reloads when a
        // refresh was dropped while the fragment was hidden.
        if (isVisible && (items.isEmpty() || pendingRefresh)) {
            // The current value may be null, which clears items and adds no placeholder.
            refreshData(viewModel.assetsLiveData.value)
        }
    }
}
