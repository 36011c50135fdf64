/*
 * Shows the option chain for the stock held in the shared view model. It loads that stock's
 * maturity dates into a horizontal date strip and writes the tapped date and period type back into
 * the view model's live data. It also swaps between three child fragments, chosen by the tab bar,
 * in either a T-shaped or a list style. Login and permission checks decide whether the state
 * layout shows content, an error, a timeout or a no-permission panel. onViewCreated must run
 * createFragments and setupRecycler before switchChildFragment or loadOptionDates touch the
 * lateinit fragments and mAdapter.
 */
package com.fentalor.stock.module.option.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.trello.rxlifecycle4.android.FragmentEvent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FagmentOptionChainContainerBinding
import com.fentalor.stock.module.option.OptionChainViewModel
import com.fentalor.stock.module.option.formatOptionDate
import com.fentalor.stock.module.option.view.OptionChainTabLayout
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.setBottomMargin
import com.fentalor.stock.views.recycler.SlimAdapter
import com.zaldavex.draw.DrawUtils
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.common.callback.OnCommonCallback
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.basic.utils.UIUtil
import com.yx.quote.conduct.http.api.response.OptionDateResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import com.fentalor.stock.module.option.ChainOption
import event.DataRefreshEvent
import stocktype.StockTypeUtil
import observer.ResponseObserver

/**
 * 期权链
 */
class OptionChainContainerFragment :
    BaseBindFragment<FagmentOptionChainContainerBinding>() {

    /**
     * Index into fragments used by switchChildFragment through getOrNull, so a tab code outside
     * the array's range makes the switch do nothing.
     */
    private var tabType: Int = 0

    companion object {

        /**
         * Copies only option_type, target_maturity_date and is_period from the optional bundle;
         * any key missing there is stored as 0 or false.
         */
        fun newInstance(
            isActivityMode: Boolean,
            fromTrade: Int,
            bundle: Bundle? = null
        ): OptionChainContainerFragment {
            val bundle1 = Bundle()
            bundle1.putBoolean("KEY_MODE_ACTIVITY", isActivityMode)
            bundle1.putInt("from_trade", fromTrade)
            bundle?.run {
                bundle1.putInt(
                    "option_type",
                    getInt("option_type", 0)
                )
                bundle1.putLong(
                    "target_maturity_date",
                    getLong("target_maturity_date", 0)
                )
                bundle1.putBoolean("is_period", getBoolean("is_period"))
            }

            return OptionChainContainerFragment().apply {
                arguments = bundle1
            }
        }
    }


    /**
     * 期权链样式，0 为 T 型，其它为列表
     */
    internal var chainStyle: Int = 0

    /**
     * Lazy, so the value is read from preferences once; later counts saved by
     * onChainSettingsChanged are not seen by this property on the same instance.
     */
    internal val pageCount by lazy {
        SharedPrefsUtils.getTools().getInteger("key_option_chain_page_count", 10)
    }

    /**
     * Holds three children in tab order: position 0 is the all-types page, and positions 1 and 2
     * are built with the true and false flag. Each createFragments call replaces the array with
     * new instances.
     */
    private lateinit var fragments: Array<Fragment>

    /**
     * 0 means no target date was requested, so loadOptionDates falls back to the first returned
     * date.
     */
    private val targetMaturityDate by lazy {
        arguments?.getLong("target_maturity_date", 0) ?: 0
    }
    private val isPeriod by lazy {
        arguments?.getBoolean("is_period", false) ?: false
    }

    private val optionType by lazy {
        arguments?.getInt("option_type", 0) ?: 0
    }

    /**
     * Falls back to true only when there are no arguments; newInstance always writes this key.
     */
    private val isActivityMode by lazy {
        arguments?.getBoolean("KEY_MODE_ACTIVITY") ?: true
    }

    private val fromTrade: Int by lazy {
        arguments?.getInt("from_trade") ?: 0
    }

    /**
     * Subscription of the latest date request, kept so dispose() can cancel it before a new
     * request starts.
     */
    private var disposable: Disposable? = null

    /**
     * 期权链设置弹窗
     */
    private val chainSettingsPop by lazy(LazyThreadSafetyMode.NONE) {
        // Created on first use from the settings tab; the callback forwards the chosen options to
        // onChainSettingsChanged.
        OptionChainContainerFragmentMChainSettingsPopClosure2x1(
            this,
            mActivity,
            OnCommonCallback<List<ChainOption>> { onChainSettingsChanged(it) })
    }

    private val viewModel: OptionLiveDataProvider by lazy {
        // Activity mode shares OptionChainViewModel with the host activity. Embedded mode shares
        // StockDetailViewModel with the parent fragment, and both are used through
        // OptionLiveDataProvider.
        if (isActivityMode) {
            ViewModelProvider(mActivity as ViewModelStoreOwner).get(OptionChainViewModel::class.java) as OptionLiveDataProvider
        } else {
            ViewModelProvider(parentFragment as ViewModelStoreOwner).get(StockDetailViewModel::class.java) as OptionLiveDataProvider
        }
    }


    /**
     * chainStyle is 0 (T-shaped) unless the list-style feature is enabled, in which case the saved
     * preference is used; createFragments reads it in onViewCreated.
     */
    override fun getBundleData() {
        super.getBundleData()
        chainStyle =
            if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTION_STOCK_OP_LIST)) {
                SharedPrefsUtils.getTools().getInteger("key_option_chain_style", 0)
            } else {
                0
            }
    }

    /**
     * Run from the state layout's reload button. The checks go in order: login, then a pending
     * quote refresh in embedded mode, then US option quote level below 2, which opens the web
     * intro page instead of loading. When StockDetailActivity does the refresh, no dates are
     * loaded here; the other refresh path loads dates in its callback.
     */
    private fun checkQuotePermission() {
        if (SingleManager.getUserInfo().isLogin.not()) {
            LoginActivity.start(mActivity)
            return
        }

        if (StockTypeUtil.needRefreshQuote() && !isActivityMode) {
            //刷新行情权限
            if (mActivity is StockDetailActivity) {
                (mActivity as StockDetailActivity).refreshQuotePermission(true)
            } else {
                UserUtil.refreshUserInfoAndQuote(
                    mActivity,
                    true,
                    bindToLifecycle<Any>(),
                    androidx.core.util.Consumer<Any?> { loadOptionDates() })
            }
        } else if (SingleManager.getUserInfo().getUSOQuotePermission() < 2) {
            //打开美股期权行情介绍页
            CommonWebViewActivity.start(
                context,
                "",
                HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") + "?market=usoption"
            )
        } else {
            loadOptionDates()
        }
    }

    /**
     * Created in setupRecycler; loadOptionDates and onResume call notifyDataSetChanged on it, so
     * setupRecycler must run first.
     */
    private lateinit var mAdapter: SlimAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls must precede switchChildFragment and any date load, since they set the
        // lateinit fragments and mAdapter.
        createFragments(chainStyle)
        setupRecycler()

        // Gives the error and timeout retry buttons the same pill background, 11dp side padding
        // and centered text.
        val errorRefreshView = mViewBinding.stateLayout.errorRefreshView
        errorRefreshView.background = ResourceUtils.getDrawable(R.drawable.shape_btn_option)
        errorRefreshView.setPadding(UIUtil.dip2px(11f), 0, UIUtil.dip2px(11f), 0)
        errorRefreshView.gravity = Gravity.CENTER
        val timeoutRefreshView = mViewBinding.stateLayout.timeoutRefreshView
        timeoutRefreshView.background = ResourceUtils.getDrawable(R.drawable.shape_btn_option)
        timeoutRefreshView.setPadding(UIUtil.dip2px(11f), 0, UIUtil.dip2px(11f), 0)
        timeoutRefreshView.gravity = Gravity.CENTER
        mViewBinding.stateLayout.setFillViewport(true)
        mViewBinding.stateLayout.setStateHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        mViewBinding.stateLayout.setOnReloadListener {
            checkQuotePermission()
        }

        // optionType 1 and 2 preselect the call and put tabs, and anything else selects all types.
        // tabType is set to the same code so the first switchChildFragment shows the matching
        // child.
        mViewBinding.chainTab.setDefaultSelectedType(
            when (optionType) {
                1 -> {
                    tabType = OptionChainTabLayout.TabType.CALL_UP.code
                    OptionChainTabLayout.TabType.CALL_UP
                }
                2 -> {
                    tabType = OptionChainTabLayout.TabType.PUT_DOWN.code
                    OptionChainTabLayout.TabType.PUT_DOWN
                }
                else -> {
                    tabType = OptionChainTabLayout.TabType.ALL_TYPE.code
                    OptionChainTabLayout.TabType.ALL_TYPE
                }
            }
        )
        // The settings tab only opens the popup and leaves tabType unchanged, so the visible child
        // stays as it was.
        mViewBinding.chainTab.mListener = (object : OptionChainTabLayout.TabListener {
            override fun onTypeChanged(type: OptionChainTabLayout.TabType) {
                if (type == OptionChainTabLayout.TabType.CHAIN_SETTINGS) {


                    chainSettingsPop.showAsDropDown(UIUtil.dip2px(270f))
                } else {
                    tabType = type.code
                    switchChildFragment()
                }
            }
        })
        // init = true removes every child already in the child manager, such as ones restored with
        // saved state, before adding the current one.
        switchChildFragment(true)

        // A style change rebuilds all three children and uses init mode, so old-style instances
        // are removed rather than just hidden.
        viewModel.optionChainStyle.observe(viewLifecycleOwner) {
            createFragments(it!!)
            switchChildFragment(true)
        }

        // Bottom margin is applied only in embedded mode.
        viewModel.marginBottom.observe(viewLifecycleOwner) {
            if (!isActivityMode) {
                mViewBinding.chainTab.setBottomMargin(it!!)
            }
        }

        SingleManager.getRxBus()
            .toAutoLifecycleObservable(this, DataRefreshEvent::class.java)
            .subscribe(object : Consumer<DataRefreshEvent> {
                override fun accept(t: DataRefreshEvent) {

                    // Bit 0x02 of the extend status marks option permission, e.g. status 3 gives 3
                    // and 2 = 2 (granted) while status 5 gives 0 (denied).
                    val hasOptionPermission =
                        SingleManager.getUserInfo().getExtendStatus() and 0x02 == 0x02

                    if (StockTypeUtil.needRefreshQuote()
                        && !isActivityMode && hasOptionPermission
                    ) {
                        mViewBinding.stateLayout.showTimeoutView()
                    } else {
                        // On refresh, dates are reloaded only when none have been loaded yet; an
                        // existing list is kept as is.
                        if (dateList.isEmpty())
                            ensurePermissionAndLoad()
                    }
                }
            })
    }

    /**
     * 当前页面展示的tab 页
     */
    private fun createFragments(type: Int) {
        // type 0 builds the T-shaped page plus two call/put pages, and any other value builds the
        // list pages; the flag true or false is what separates positions 1 and 2.
        fragments = arrayOf(
            if (type == 0) {
                OptionChainTFragment.newInstance(isActivityMode, fromTrade)
            } else {
                OptionChainAllListFragment.newInstance(isActivityMode, fromTrade)
            },
            if (type == 0) {
                OptionChainCallPutFragment.newInstance(
                    true,
                    isActivityMode, fromTrade
                )
            } else {
                OptionChainListFragment.newInstance(
                    true,
                    isActivityMode, fromTrade
                )
            },
            if (type == 0) {
                OptionChainCallPutFragment.newInstance(
                    false,
                    isActivityMode, fromTrade
                )
            } else {
                OptionChainListFragment.newInstance(
                    false,
                    isActivityMode, fromTrade
                )
            },
        )
    }

    /**
     * The adapter is given this list, and the item decoration reads its size. An empty list is
     * what makes onResume and refresh events start a load.
     */
    private val dateList = ArrayList<OptionDateResponse.OptionDateBean>()

    /**
     * 期权日期 item
     */
    private fun setupRecycler() {
        mViewBinding.rvOptionDate.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mViewBinding.rvOptionDate.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds an 8dp gap to the right of every date chip except the last.
                if (parent.getChildAdapterPosition(view) != dateList.size - 1) {
                    outRect.right =
                        UIUtil.dip2px(8f)
                }
            }
        })

        // A chip is selected only when both its date and its period type match the live data. Two
        // chips with the same date but types 1 and 2 can therefore be told apart.
        mAdapter = SlimAdapter.create()
            .register(
                R.layout.item_option_chain_date,
                OptionDateResponse.OptionDateBean::class.java
            ) { data, injector ->
                injector.itemView().isSelected = data.maturityDate == viewModel.maturityDateLiveData.value &&
                        data.maturityPeriodType == viewModel.maturityPeriodTypeLiveData.value
                injector.findViewById<TextView>(R.id.tv_content).apply {
                    text = data.formatOptionDate()

                    // Type 1 chips get the 15dp weekly icon; others have drawables cleared so a
                    // recycled view does not keep the icon.
                    if (data.maturityPeriodType == 1) {
                        ResourceUtils.setRightDrawableRes(
                            mActivity,
                            this,
                            R.drawable.ic_week_option,
                            DrawUtils.dpToPxFloat(15f).toInt(),
                            DrawUtils.dpToPxFloat(15f).toInt(),
                        )
                    } else {
                        setCompoundDrawables(null, null, null, null)
                    }
                }
                injector.itemView().setOnClickListener {

                    // The rebind happens on the next layout pass, after both values below are set.
                    // The type is set before the date, the same order as in loadOptionDates.
                    mAdapter.notifyDataSetChanged()
                    viewModel.maturityPeriodTypeLiveData.value = data.maturityPeriodType
                    viewModel.maturityDateLiveData.value =
                        data.maturityDate
                }
            }
            .attachTo(mViewBinding.rvOptionDate)
            .updateData(dateList)
    }

    /**
     * 获取到期日期列表
     */
    fun loadOptionDates() {
        // Same 0x02 permission bit as hasOptionPermission. A user with option permission but a US
        // option quote level below 2 sees the error view instead of a request.
        val hasOptionPermission =
            SingleManager.getUserInfo().getExtendStatus() and 0x02 == 0x02

        if (SingleManager.getUserInfo().getUSOQuotePermission() < 2 && hasOptionPermission) {
            mViewBinding.stateLayout.showErrorView()
            return
        }
        // Returns silently when there is no related stock or its id is empty, leaving the current
        // state view untouched.
        val relatedStock = viewModel.optionRelatedStock.value ?: return
        if (TextUtils.isEmpty(relatedStock.id)) {
            return
        }
        // Cancels any earlier request still running so two responses cannot both rewrite dateList.
        dispose()
        // The request starts after 300ms and is cut off on pause; onResume then reloads if
        // dateList is still empty.
        QuoteModelHelper.getQuoteHttpLoader()
            .queryOptionDate(
                relatedStock.market,
                relatedStock.code
            )
            .delaySubscription(300, TimeUnit.MILLISECONDS)
            .compose(bindUntilEvent(FragmentEvent.PAUSE))
            .subscribe(object : ResponseObserver<QuoteHttpResponse<*>>() {
                override fun onNext(t: QuoteHttpResponse<*>) {
                    super.onNext(t)
                    val list = (t.data as OptionDateResponse?)?.list
                    if (list.isNullOrEmpty()) {
                        mViewBinding.stateLayout.showEmptyView()
                    } else {
                        mViewBinding.stateLayout.showSuccessView()
                        // Each type-0 bean is changed in place to type 2 and followed by a type-1
                        // copy with the same date and remaining time. For example, [A type 0, B
                        // type 1] becomes [A type 2, A type 1, B type 1].
                        dateList.clear()
                        // 到期类型为 0 的日期改为类型 2，并补一条同日期的类型 1
                        for (bean in list) {
                            dateList.add(bean)
                            if (bean.maturityPeriodType == 0) {
                                bean.maturityPeriodType = 2
                                OptionDateResponse.OptionDateBean().apply {
                                    maturityDate = bean.maturityDate
                                    maturityPeriodType = 1
                                    remainingTime = bean.remainingTime
                                }.let {
                                    dateList.add(it)
                                }
                            }
                        }


                        // A non-zero target picks the type-1 entry when isPeriod is true and the
                        // type-2 entry otherwise. E.g. target X with isPeriod false selects the
                        // type-2 copy of X. The return skips the first-date default below.
                        if (targetMaturityDate != 0L) {

                            for ((index, bean) in dateList.withIndex()) {
                                if (bean.maturityDate == targetMaturityDate
                                    &&
                                    (isPeriod && bean.maturityPeriodType == 1 || !isPeriod && bean.maturityPeriodType == 2)
                                ) {
                                    viewModel.maturityPeriodTypeLiveData.value =
                                        bean.maturityPeriodType
                                    viewModel.maturityDateLiveData.value = bean.maturityDate
                                    mAdapter.notifyDataSetChanged()
                                    mViewBinding.rvOptionDate.scrollToPosition(index)
                                    return
                                }
                            }
                        }



                        // list[0] is the same object as dateList[0], already changed from type 0
                        // to 2, so the default selection matches the first chip.
                        viewModel.maturityPeriodTypeLiveData.value =
                            list[0].maturityPeriodType
                        viewModel.maturityDateLiveData.value = list[0].maturityDate
                        mAdapter.notifyDataSetChanged()
                        mViewBinding.rvOptionDate.scrollToPosition(0)
                    }
                }

                // Any failure shows the error view, whose reload button runs checkQuotePermission.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mViewBinding.stateLayout.showErrorView()
                }

                // Stored so dispose() can cancel this request if a new load starts.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposable = d
                }
            })
    }


    /**
     * Cancels the current date request if one is still active; a null or finished subscription is
     * left alone.
     */
    fun dispose() {
        if (disposable != null && disposable!!.isDisposed.not()) {
            disposable?.dispose()
        }
    }

    /**
     * Used by onResume and refresh events. Not logged in shows the error view. Lacking option
     * permission returns without changes, since onResume shows the no-permission panel for that
     * case. A quote level below 2 refreshes user info first and loads whether that succeeds or
     * fails, and loadOptionDates then checks the level again.
     */
    private fun ensurePermissionAndLoad() {

        if (!SingleManager.getUserInfo().isLogin()) {
            mViewBinding.stateLayout.showErrorView()
            return
        }

        if (!hasOptionPermission()) {
            return
        }
        if (SingleManager.getUserInfo().getUSOQuotePermission() < 2) {
            UserUtil.fetchUserInfo(
                context as BaseActivity,
                object : UserUtil.UserInfoCallback {
                    override fun onSucceeded() {
                        loadOptionDates()
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        loadOptionDates()
                    }
                }
            )
        } else {
            loadOptionDates()
        }
    }

    /**
     * Same condition the refresh-event handler uses to show the timeout view.
     */
    private fun shouldShowTimeout(): Boolean {
        return !isActivityMode && StockTypeUtil.needRefreshQuote()
                && hasOptionPermission()
    }

    private fun hasOptionPermission(): Boolean {
        return SingleManager.getUserInfo().getExtendStatus() and 0x02 == 0x02
    }


    override fun onResume() {
        super.onResume()

        // A logged-in user without option permission sees the permission panel, whose button opens
        // the quote statement page. Logged-out users fall through to the else branch, where
        // ensurePermissionAndLoad shows the error view.
        if (SingleManager.getUserInfo().isLogin && !hasOptionPermission()) {
            //请求权限
            mViewBinding.stateLayout.showSuccessView()
            mViewBinding.noPermissionLayout.visibility = View.VISIBLE
            mViewBinding.layoutContent.visibility = View.GONE
            mViewBinding.btnTv.setOnClickListener { UsQuoteStatementActivity.start(requireActivity()) }
        } else {

            mViewBinding.layoutContent.visibility = View.VISIBLE
            mViewBinding.noPermissionLayout.visibility = View.GONE
            // The timeout view wins over loading. With dates already present, the adapter is only
            // rebound so the selection matches the current live data.
            if (shouldShowTimeout()) {
                mViewBinding.stateLayout.showTimeoutView()
            } else if (dateList.isEmpty())
                ensurePermissionAndLoad()
            else {
                mViewBinding.stateLayout.showSuccessView()
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Inside run, this.fragments is the manager's list of children, not the field. Init mode
     * removes them all, while a normal switch hides them. The chosen child is then shown if
     * already added or added to the container. commitNow applies the change at once, so isAdded is
     * accurate on the next call.
     */
    private fun switchChildFragment(init: Boolean = false) {
        val fragment = fragments.getOrNull(tabType) ?: return
        childFragmentManager.run {
            val ft = beginTransaction()
            this.fragments.forEach {
                when {
                    init -> ft.remove(it)
                    else -> ft.hide(it)
                }
            }
            if (fragment.isAdded) {
                ft.show(fragment).commitNowAllowingStateLoss()
            } else {
                ft.add(
                    R.id.container_option_fragment,
                    fragment
                ).commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * condition[0] carries the style and condition[1] the page length. The style is saved and
     * published only when it differs, which triggers the optionChainStyle observer to rebuild the
     * children. The length is always published, and a null length is stored as 10 while the live
     * data receives null.
     */
    fun onChainSettingsChanged(condition: List<ChainOption>) {
        val newChainStyle = condition[0].value ?: 0
        if (newChainStyle != chainStyle) {
            chainStyle = newChainStyle
            viewModel.optionChainStyle.value = newChainStyle
            SharedPrefsUtils.getTools().saveInteger("key_option_chain_style", newChainStyle)
        }

        viewModel.optionChainLen.value = condition[1].value
        SharedPrefsUtils.getTools()
            .saveInteger("key_option_chain_page_count", condition[1].value ?: 10)
    }

}
