/*
 * Renders the profile tab of an ETF quote page. On setup it takes the StockDetailViewModel from
 * the nearest StockDetailFragment ancestor, inflates the Hong Kong or the US ViewStub depending on
 * the stock's market, and binds that layout's text views, lists and adapters into fields.
 * refreshData then requests the market-specific profile plus the stock wiki, and each response
 * writes into whichever fields were bound. Fields that belong to the other market stay null, so
 * their null-safe calls do nothing. StateLayouts switch between the content and the empty view
 * depending on whether each list came back non-empty.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alert.EtfIncome
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.EtfCompositionActivity
import com.fentalor.stock.module.quote.stockquote.EtfCompositionChangeActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader
import com.fentalor.stock.module.quote.stockquote.api.bean.CurrencyNames
import com.fentalor.stock.module.quote.stockquote.api.bean.StockWiki
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.GlideUtil
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.model.http.api.profile.ProfileHttpLoader
import com.yx.basic.model.http.api.profile.response.HkEtfProfileResponse
import com.yx.basic.model.http.api.profile.response.UsEtfProfileResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.Utils
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import observer.ResponseObserver

/**
 * ETF简介 Tab 页
 */
class EtfProfileFragment : BaseStockTabFragment(), Refreshable {

    /**
     * Scoped to the StockDetailFragment ancestor when there is one, so this tab reads the same
     * stock as the rest of the detail page; every load and click reads the stock from here.
     */
    private var viewModel: StockDetailViewModel? = null
    /**
     * At most one of hkEtfView and usEtfView is non-null, because initBaseView inflates only the
     * stub matching the stock's market.
     */
    private var hkEtfView: View? = null
    private var usEtfView: View? = null

    /**
     * etfTypeView and targetIndexView are bound by both layouts; the rest of this group is bound
     * only by initUsViews.
     */
    private var etfTypeView: TextView? = null
    private var custodianView: TextView? = null
    private var etfIntroductionView: TextView? = null
    private var targetIndexView: TextView? = null
    private var issueDateView: TextView? = null
    private var fiscalEndView: TextView? = null
    private var leverageView: TextView? = null
    private var rateFrequencyView: TextView? = null
    private var tradeUnitView: TextView? = null
    private var changeStateLayout: StateLayout? = null
    private var changeRecyclerView: RecyclerView? = null
    private var changeAdapter: SlimAdapter? = null
    private var compositionStockView: TextView? = null
    private var compositionStateLayout: StateLayout? = null
    private var compositionRecyclerView: RecyclerView? = null
    private var compositionAdapter: SlimAdapter? = null

    /**
     * Bound only by initHkViews; they stay null for US stocks.
     */
    private var netAssetView: TextView? = null
    private var publisherView: TextView? = null
    private var fundManagerView: TextView? = null
    private var fundScaleView: TextView? = null
    private var listingDateView: TextView? = null
    private var feeRatioView: TextView? = null
    private var dividendPolicyView: TextView? = null
    private var investmentObjectiveView: TextView? = null
    private var incomeStateLayout: StateLayout? = null
    private var incomeRecyclerView: RecyclerView? = null
    private var incomeAdapter: SlimAdapter? = null
    private var stockNameView: TextView? = null

    /**
     * One loader is shared by every HK and US profile request this fragment makes.
     */
    private val profileLoader = ProfileHttpLoader()

    override val tabKey: Int = 503

    override fun getLayoutId(): Int = R.layout.fragment_etf_profile

    /**
     * The order matters: the ViewModel must be set before the stubs are inflated, because the view
     * setup reads the stock. Views must be bound before refreshData, or early responses would have
     * no targets.
     */
    override fun initBaseView(view: View) {
        super.initBaseView(view)
        // 从父 Fragment 获取 StockDetailViewModel
        val parentFragment = generateSequence(parentFragment) { it.parentFragment }
            .firstOrNull { it is StockDetailFragment }
        // Without a StockDetailFragment ancestor the ViewModel is scoped to this fragment itself,
        // so it is not shared with any parent.
        viewModel = ViewModelProvider(parentFragment ?: this).get(StockDetailViewModel::class.java)

        // The HK check runs first. A stock that is neither HK nor US inflates no stub, so all view
        // fields stay null and only the wiki section can show content.
        viewModel?.stock?.let { stock ->
            when {
                stock.isHKStock -> {
                    // ViewStub.inflate swaps the stub for its layout and returns that layout's
                    // root, which the init method then searches.
                    hkEtfView = view.findViewById<ViewStub>(R.id.stub_hk_etf)?.inflate()
                    initHkViews(hkEtfView)
                }
                stock.isUSStock -> {
                    usEtfView = view.findViewById<ViewStub>(R.id.stub_us_etf)?.inflate()
                    initUsViews(usEtfView)
                }
            }
        }
        // 点击整个 wiki 布局跳转到 web 页面
        setupWikiClick(view)
        refreshData()
    }

    /**
     * Also the Refreshable entry point. It picks the loader with the same market test as
     * initBaseView, so the response fields match the inflated layout, and it reloads the wiki for
     * every market.
     */
    override fun refreshData() {
        viewModel?.stock?.let {
            when {
                it.isHKStock -> loadHkEtfProfile()
                it.isUSStock -> loadUsEtfProfile()
            }
        }
        // 加载个股百科
        loadStockWiki()
    }

    /**
     * Returns at once when no HK layout was inflated. The label text is built with "ETF" when
     * type3 equals 20102 and "ETN" for any other value.
     */
    private fun initHkViews(view: View?) {
        view ?: return
        viewModel?.stock?.let { stock ->
            view.findViewById<TextView>(R.id.tv_etf_type_label)?.text =
                ResourceUtils.getFormattedString(R.string.etf_type, if (stock.type3 == 20102) "ETF" else "ETN")
        }
        etfTypeView = view.findViewById(R.id.tv_etf_type)
        netAssetView = view.findViewById(R.id.tv_net_asset)
        publisherView = view.findViewById(R.id.tv_publisher)
        targetIndexView = view.findViewById(R.id.tv_target_index)
        fundManagerView = view.findViewById(R.id.tv_fund_manager)
        fundScaleView = view.findViewById(R.id.tv_fund_scale)
        listingDateView = view.findViewById(R.id.tv_listing_date)
        feeRatioView = view.findViewById(R.id.tv_fee_ratio)
        dividendPolicyView = view.findViewById(R.id.tv_dividend_policy)
        investmentObjectiveView = view.findViewById(R.id.tv_investment_objective_content)
        incomeStateLayout = view.findViewById(R.id.income_state_layout)
        incomeRecyclerView = view.findViewById(R.id.income_recycler_view)
        stockNameView = view.findViewById(R.id.tv_stock_name)
        // The name comes from the view model's stock, not from the profile response, so it shows
        // before the request finishes.
        stockNameView?.text = viewModel?.stock?.name

        incomeRecyclerView?.layoutManager = LinearLayoutManager(mActivity)
        // Each income row shows a range label and two return values. Each value is parsed to a
        // double, formatted by Utils.reBuildNumWidthSign with 2 as its first argument, suffixed
        // with "%", and coloured by its sign.
        incomeAdapter = SlimAdapter.create()
            .register(R.layout.item_etf_income, EtfIncome::class.java) { data, injector ->
                injector.text(R.id.tv_income_range, data.range)
                data.roc?.toDoubleOrNull()?.let {
                    injector.text(R.id.tv_stock_roc, "${Utils.reBuildNumWidthSign(2, it)}%")
                    injector.textColor(R.id.tv_stock_roc, StockUiUtils.getPriceTextColor(it))
                } ?: run {
                    injector.text(R.id.tv_stock_roc, "--")
                    injector.textColor(R.id.tv_stock_roc, StockUiUtils.getPriceTextColor(0.0))
                }
                data.targetRoc?.toDoubleOrNull()?.let {
                    injector.text(R.id.tv_target_roc, "${Utils.reBuildNumWidthSign(2, it)}%")
                    injector.textColor(R.id.tv_target_roc, StockUiUtils.getPriceTextColor(it))
                } ?: run {
                    injector.text(R.id.tv_target_roc, "--")
                    injector.textColor(R.id.tv_target_roc, StockUiUtils.getPriceTextColor(0.0))
                }
            }.attachTo(incomeRecyclerView)
    }

    /**
     * Returns at once when no US layout was inflated. Both labels use the same 20102 test to
     * choose between "ETF" and "ETN" as their format argument.
     */
    private fun initUsViews(view: View?) {
        view ?: return
        viewModel?.stock?.let { stock ->
            view.findViewById<TextView>(R.id.tv_etf_type_label)?.text =
                ResourceUtils.getFormattedString(R.string.etf_full_name, if (stock.type3 == 20102) "ETF" else "ETN")
            view.findViewById<TextView>(R.id.tv_etf_introduction_label)?.text =
                ResourceUtils.getFormattedString(R.string.etf_introduction, if (stock.type3 == 20102) "ETF" else "ETN")
        }
        etfTypeView = view.findViewById(R.id.tv_etf_type)
        custodianView = view.findViewById(R.id.tv_custodian)
        etfIntroductionView = view.findViewById(R.id.tv_etf_introduction)
        targetIndexView = view.findViewById(R.id.tv_target_index)
        issueDateView = view.findViewById(R.id.tv_issue_date)
        fiscalEndView = view.findViewById(R.id.tv_fiscal_end)
        leverageView = view.findViewById(R.id.tv_leverage)
        rateFrequencyView = view.findViewById(R.id.tv_rate_frequency)
        tradeUnitView = view.findViewById(R.id.tv_trade_unit)

        changeStateLayout = view.findViewById(R.id.change_state_layout)
        changeRecyclerView = view.findViewById(R.id.change_recycler_view)
        changeRecyclerView?.layoutManager = LinearLayoutManager(mActivity)
        // Only the composition-change list gets a divider decoration; the composition list below
        // has none.
        changeRecyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(mActivity)
                .colorResId(R.color.dividerColor)
                .sizeResId(R.dimen.divider_height)
                .build()
        )
        // Change rows drop the time part of dateChanged by reformatting from "yyyy-MM-dd HH:mm:ss"
        // to "yyyy-MM-dd". The held amount is formatted by QuoteFormatter into the unit_amount
        // string.
        changeAdapter = SlimAdapter.create()
            .register(R.layout.item_etf_composition_change, UsEtfProfileResponse.ElementChangeInfoBean::class.java) { data, injector ->
                injector.text(R.id.tv_change_date,
                    DateUtil.changeDateFormat(data.dateChanged, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"))
                injector.text(R.id.tv_change_code, data.secuCodeElement)
                injector.text(R.id.tv_change_hold_amount,
                    ResourceUtils.getFormattedString(R.string.unit_amount,
                        QuoteFormatter.formatNumber(data.holderChanged, 2, true)))
            }.attachTo(changeRecyclerView)
        // Both header links pass the current stock to a separate activity that shows the full
        // change history or the full composition.
        view.findViewById<View>(R.id.tv_composition_change).setOnClickListener {
            EtfCompositionChangeActivity.start(mActivity, viewModel?.stock)
        }
        compositionStockView = view.findViewById(R.id.tv_composition_stock)
        compositionStockView?.setOnClickListener {
            EtfCompositionActivity.start(mActivity, viewModel?.stock)
        }
        compositionStateLayout = view.findViewById(R.id.composition_state_layout)
        compositionRecyclerView = view.findViewById(R.id.composition_recycler_view)
        compositionRecyclerView?.layoutManager = LinearLayoutManager(mActivity)
        // Each composition row draws a bar from two weighted views that share the row's width. The
        // pillar gets this element's ratio and the holder gets the first row's ratio minus this
        // one's. For example, with a first ratio of 10 and this ratio of 4, the weights are 4 and
        // 6, so the bar fills 40% of the width. The first row's bar fills the full width.
        compositionAdapter = SlimAdapter.create()
            .register(R.layout.item_etf_composition, UsEtfProfileResponse.ElementInfoBean::class.java) { data, injector ->
                injector.text(R.id.tv_stock_name, "[${data.secuCodeElement}] ${data.secuElement}")
                injector.findViewById<View>(R.id.tv_pillar).apply {
                    setBackgroundResource(R.drawable.shape_bg_progress_gradient_blue)
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.horizontalWeight = data.investmentRationElement
                    layoutParams = params
                }
                injector.findViewById<View>(R.id.tv_holder).apply {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.horizontalWeight =
                        (compositionAdapter?.data?.get(0) as UsEtfProfileResponse.ElementInfoBean).investmentRationElement - data.investmentRationElement
                    layoutParams = params
                }
                injector.text(R.id.tv_proportion, "${Utils.reBuildNum(2, data.investmentRationElement)}%")
                // A tap opens the element's own detail page only when isExist() holds; otherwise
                // the tap does nothing.
                injector.itemView().setOnClickListener {
                    if (data.isExist()) {
                        StockDetailActivity.startDetailBySecu(
                            mActivity, Stock.newStock(data.uniqueSecuCodeElement)
                        )
                    }
                }
            }.attachTo(compositionRecyclerView)
    }

    /**
     * Returns without a request when the stock or its id is missing or the id is empty.
     */
    private fun loadHkEtfProfile() {
        val code = viewModel?.stock?.id ?: return
        if (TextUtils.isEmpty(code)) return
        profileLoader.getHkkEtfProfile(code)
            .compose(bindToLifecycle())
            .filter { it.isSuccess }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<BaseResponse<HkEtfProfileResponse>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    incomeStateLayout?.showEmptyView()
                }

                override fun onNext(response: BaseResponse<HkEtfProfileResponse>) {
                    super.onNext(response)
                    // run and apply make the response's fields the receivers, so bare names such
                    // as etfName refer to basicInfo properties. Blank strings show the "--"
                    // placeholder.
                    response.data?.run {
                        basicInfo?.apply {
                            etfTypeView?.text = if (etfName.isNullOrBlank()) "--" else etfName
                            // The currency unit is appended after the formatted amount. When
                            // CurrencyNames has no unit string, the amount is shown alone.
                            netAssetView?.text =
                                "${QuoteFormatter.formatAmount(unitNv)}${CurrencyNames.getUnitString(unitNvCurr) ?: ""}"
                            publisherView?.text = if (publisher.isNullOrBlank()) "--" else publisher
                            targetIndexView?.text = if (targetIndex.isNullOrBlank()) "--" else targetIndex
                            // No fund-manager field is read from the response; this line always
                            // shows "--".
                            fundManagerView?.text = "--"
                            fundScaleView?.text =
                                "${QuoteFormatter.formatAmount(totalAssetnv)}${CurrencyNames.getUnitString(totalAssetnvCurrency) ?: ""}"
                            listingDateView?.text =
                                if (listedDate.isNullOrBlank()) "--" else DateUtil.changeDateFormat(
                                    listedDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"
                                )
                            // The ratio is multiplied by 100 before formatting, so 0.0099 is
                            // passed as about 0.99. A zero or negative ratio shows "--".
                            feeRatioView?.text = if (totalFeeRatio > 0) {
                                ResourceUtils.getFormattedString(R.string.fee_ratio_year, Utils.reBuildNum(2, totalFeeRatio * 100))
                            } else "--"
                            dividendPolicyView?.text = if (dividendPolicy.isNullOrBlank()) "--" else dividendPolicy
                            investmentObjectiveView?.text = if (investTarget.isNullOrBlank()) "--" else investTarget
                        }
                        returnsInfo?.also {
                            // This return is non-local and leaves onNext entirely. When the list
                            // does not hold exactly two entries, the state check below is skipped
                            // and the income StateLayout keeps its previous state.
                            if (it.size != 2) return
                            // Builds six rows in a fixed order. Each row pairs the value from
                            // entry 0 with the value from entry 1 for the same period field, which
                            // the adapter shows as its two return columns.
                            val incomeList = mutableListOf<EtfIncome>()
                            incomeList.add(EtfIncome(
                                ResourceUtils.getString(R.string.seven_day),
                                it[0].rrinSingleWeek, it[1].rrinSingleWeek
                            ))
                            incomeList.add(EtfIncome(
                                ResourceUtils.getString(R.string.thirty_day),
                                it[0].rrinSingleMonth, it[1].rrinSingleMonth
                            ))
                            incomeList.add(EtfIncome(
                                ResourceUtils.getString(R.string.sixty_day),
                                it[0].rrinThreeMonth, it[1].rrinThreeMonth
                            ))
                            incomeList.add(EtfIncome(
                                ResourceUtils.getString(R.string.hundred_twenty_day),
                                it[0].rrinSixMonth, it[1].rrinSixMonth
                            ))
                            incomeList.add(EtfIncome(
                                ResourceUtils.getString(R.string.one_year),
                                it[0].rrinSingleYear, it[1].rrinSingleYear
                            ))
                            incomeList.add(EtfIncome(
                                ResourceUtils.getString(R.string.year_to_date),
                                it[0].rrSinceThisYear, it[1].rrSinceThisYear
                            ))
                            incomeAdapter?.updateData(incomeList)
                        }
                    }
                    // The result is false only when the list is non-null and non-empty, so a null
                    // data object or a null or empty list shows the empty view.
                    if (response.data?.returnsInfo?.isNullOrEmpty() == false) {
                        incomeStateLayout?.showSuccessView()
                    } else {
                        incomeStateLayout?.showEmptyView()
                    }
                }
            })
    }

    private fun loadUsEtfProfile() {
        // Skips the request when the stock or its id is missing or empty. Only successful
        // responses pass the filter below.
        if (TextUtils.isEmpty(viewModel?.stock?.id)) return
        profileLoader.getUskEtfProfile(viewModel?.stock?.id)
            .compose(bindToLifecycle())
            .filter { it.isSuccess }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<BaseResponse<UsEtfProfileResponse>>() {
                // A failed request empties both US lists, because one response feeds both of them.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    changeStateLayout?.showEmptyView()
                    compositionStateLayout?.showEmptyView()
                }

                override fun onNext(response: BaseResponse<UsEtfProfileResponse>) {
                    super.onNext(response)
                    response.data?.run {
                        basicInfo?.apply {
                            etfTypeView?.text = if (etfName.isNullOrBlank()) "--" else etfName
                            custodianView?.text = if (custodian.isNullOrBlank()) "--" else custodian
                            etfIntroductionView?.text =
                                if (etfIntroduction.isNullOrBlank()) "--" else etfIntroduction
                            targetIndexView?.text = if (publisher.isNullOrBlank()) "--" else publisher
                            issueDateView?.text = if (issueDate.isNullOrBlank()) "--"
                                else DateUtil.changeDateFormat(issueDate, "yyyy/MM/dd", "yyyy/MM/dd")
                            fiscalEndView?.text =
                                if (endOfFiscalYear.isNullOrBlank()) "--" else endOfFiscalYear
                            // The sign of leverage picks the positive or the negative string, and
                            // its absolute value is passed through stripTrailingZeros. For
                            // example, -2.0 formats brief_negative_lever with 2.0 trimmed to two
                            // places, and exactly 0 shows leverage_no.
                            leverageView?.text = when {
                                leverage > 0f -> String.format(ResourceUtils.getString(R.string.brief_positive_lever), Utils.stripTrailingZeros(2, Math.abs(leverage)))
                                leverage < 0f -> String.format(ResourceUtils.getString(R.string.brief_negative_lever), Utils.stripTrailingZeros(2, Math.abs(leverage)))
                                else -> ResourceUtils.getString(R.string.leverage_no)
                            }
                            rateFrequencyView?.text =
                                if (rateFrequency.isNullOrBlank()) "--" else rateFrequency
                            // No trade-unit field is read from the response; this line always
                            // shows "--".
                            tradeUnitView?.text = "--"
                        }
                        elementChangeInfo?.also {
                            changeAdapter?.updateData(it)
                        }
                        // Sums the investment ratio of every returned element into the header
                        // text. For example, 10.5 + 4.5 gives 15, formatted by reBuildNum(2, 15.0)
                        // into composition_stock.
                        elementInfo?.also {
                            var percent = 0.0
                            for (elementInfoBean in it) {
                                percent += elementInfoBean.investmentRationElement
                            }
                            compositionStockView?.text = ResourceUtils.getFormattedString(R.string.composition_stock, Utils.reBuildNum(2, percent))
                            compositionAdapter?.updateData(it)
                        }
                    }
                    // The two lists are checked on their own, so one section can show content
                    // while the other shows its empty view.
                    if (response.data?.elementChangeInfo?.isNullOrEmpty() == false) {
                        changeStateLayout?.showSuccessView()
                    } else {
                        changeStateLayout?.showEmptyView()
                    }
                    if (response.data?.elementInfo?.isNullOrEmpty() == false) {
                        compositionStateLayout?.showSuccessView()
                    } else {
                        compositionStateLayout?.showEmptyView()
                    }
                }
            })
    }

    /**
     * The wiki request has no success filter, so the success check happens inside onNext. A new
     * NewsHttpLoader is created on each call.
     */
    private fun loadStockWiki() {
        val stock = viewModel?.stock ?: return
        NewsHttpLoader()
            .getStockWiki(stock.id)
            .compose(bindToLifecycle())
            .subscribe(object : ResponseObserver<BaseResponse<StockWiki>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    YXLog.d(TAG, e.message)
                }

                override fun onNext(response: BaseResponse<StockWiki>) {
                    super.onNext(response)
                    // The fragment's view can be null when the response arrives; the binding is
                    // skipped in that case.
                    val contentView = view ?: return
                    // The divider and wiki block are made visible only for a successful response
                    // with a non-empty summary. Otherwise their visibility is left as it was, and
                    // the message is only logged.
                    if (response.isSuccess && !response.data.summary.isNullOrEmpty()) {
                        contentView.findViewById<View>(R.id.view_divider_wiki).visibility = View.VISIBLE
                        contentView.findViewById<View>(R.id.layout_wiki).visibility = View.VISIBLE
                        // Loads the wiki icon with default_logo_gray as the fallback drawable. A
                        // 4dp value, converted to pixels, is passed as well.
                        GlideUtil.loadUrlWithFallback(context, response.data.icon,
                            UIUtil.dip2px(4f), R.drawable.default_logo_gray,
                            contentView.findViewById<ImageView>(R.id.image_circle))
                        contentView.findViewById<TextView>(R.id.text_slogan).text =
                            response.data.summary
                    } else {
                        YXLog.d(TAG, response.msg)
                    }
                }
            })
    }

    /**
     * The click builds the encyclopedia page URL by formatting the stock id into the path given to
     * HttpDomainPath.buildWebUrl. It reads viewModel with !!, so viewModel must be non-null when
     * the layout is tapped.
     */
    private fun setupWikiClick(view: View) {
        view.findViewById<View>(R.id.layout_wiki).setOnClickListener {
            CommonWebViewActivity.start(
                mActivity, "",
                String.format(HttpDomainPath.buildWebUrl("/hqzx/news/stock-encyc.html?code=%s#/"), viewModel!!.stock.id)
            )
        }
    }
}
