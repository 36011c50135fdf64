/*
 * Builds the warrant market overview for the "hk" index stock: a pull-to-refresh page with
 * navigation entries, a live index quote and several panels filled from network responses. Each
 * reload clears the shared CompositeDisposable, then restarts four merged requests and the
 * realtime quote watch, whose subscriptions are stored back into it. It also starts a chained
 * bull/bear outstanding request that fills the ratio bar and its update date on the main thread.
 * Visibility drives the cycle: becoming visible reloads, becoming hidden clears the shared
 * subscriptions.
 */
package com.fentalor.stock.module.quote.market

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentWarrantOverviewBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.response.PearBullOutstandingResponse
import com.fentalor.stock.module.quote.api.response.WarrantAmount
import com.fentalor.stock.module.quote.api.response.WarrantCapflow
import com.fentalor.stock.module.quote.warrant.WarrantActivity
import com.fentalor.stock.module.quote.warrant.WarrantBrokerScoreActivity
import com.fentalor.stock.module.quote.warrant.api.WarrantLoader
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import com.trello.rxlifecycle4.android.FragmentEvent
import observer.ResponseObserver

class WarrantOverviewFrament : BaseBindFragment<FragmentWarrantOverviewBinding>() {

    //权证的数据从这个入口进去认为是恒指，HSI代表恒指。
    private val stock = Stock.newStock("hk", "HSI")
    private val marketLoader: MarketLoader by lazy {
        MarketLoader()
    }
    private val warrantLoader: WarrantLoader by lazy {
        WarrantLoader()
    }
    /**
     * Holds the quote-watch subscription and the merged-request subscription, so reload and hiding
     * can cancel both; the outstanding-range chain is not added here and is instead bound to
     * DESTROY.
     */
    private var disposables = CompositeDisposable()

    override fun getLayoutId(): Int = R.layout.fragment_warrant_overview

    override fun keepContentView(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A pull triggers a full reload; the spinner is stopped by the doFinally of the merged
        // requests.
        mViewBinding.refreshLayout.setOnRefreshListener { reload() }
        mViewBinding.layoutFunctionEntrence.vWarrant.setSafeClickListener {
            WarrantActivity.start(mActivity, null, "hk", null, 0, 4, true)
        }
        mViewBinding.layoutFunctionEntrence.vWarrantScore.setSafeClickListener {
            mActivity.startActivity(Intent(mActivity, WarrantBrokerScoreActivity::class.java))
        }
        // Only the visibility changes here; the click listener above stays attached even when the
        // entry is hidden.
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_WARRANT_SCORE)) {
            //没有权证积分的iam没有权限
            mViewBinding.layoutFunctionEntrence.vWarrantScore.visibility = View.GONE
        }
        mViewBinding.layoutFlow.binding.title.setSafeClickListener {
            WarrantNetFlowActivity.start(mActivity)
        }
    }

    private fun reload() {
        // Clearing first stops the previous quote stream and pending requests, so repeated reloads
        // never leave two watchers updating the same views.
        disposables.clear()
        loadWarrantData()
        subscribeQuote()
    }

    private fun subscribeQuote() {
        val userInfo = SingleManager.getUserInfo()
        val qp = userInfo.getQuotePermission(stock.market)
        // Realtime needs a permission level above 1 and no pay-per-times mode; for example, qp = 2
        // with isPayPreTimes false gives true, while qp = 1 gives false.
        val isRealtime = qp > 1 && !SingleManager.getFeatureStrategy().isPayPreTimes
        val stream = QuoteManager.buildRealtimeStream(stock, 0, isRealtime, qp)
        // Level 0 uses the delayed-quote frequency, level 1 uses 0, and any higher level uses the
        // resend frequency; pay-per-times mode then forces 0 whatever the level.
        var freq = when (qp) {
            0 -> GlobalSettingManager.get().delayQuoteRealtimeFreq  //延时行情频率
            1 -> 0
            else -> GlobalSettingManager.get().quoteResendFreq
        }
        if (SingleManager.getFeatureStrategy().isPayPreTimes) {
            freq = 0
        }
        disposables.add(
            QuoteModelHelper.getQuoteManager()
                .beginWatchStream(stream, freq)
                .filter { it.isDataSource && it.isSuccessed }
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only successful data-source events reach here because of the filter above,
                    // and both the index detail and the outstanding panel's current price use the
                    // same snapshot.
                    mViewBinding.layoutIndexDetail.setQuoteData(it.singleInfo)
                    mViewBinding.layoutOutstanding.updateNowPrice(it.singleInfo)
                    QuoteAccessTracker.track("Market-Warrants")
                }) {
                    it.printStackTrace()
                }
        )
    }

    private fun loadWarrantData() {
        // These four requests return different data types, so each result is routed by type in
        // onNext rather than by its position in the array.
        val singleObs = arrayOf<Observable<out BaseResponse<*>>>(
            marketLoader.queryWarrantAmount("hk"),
            marketLoader.queryWarrantCapflow("hk"),//资金情况
            marketLoader.queryCBBCTop(stock.market, stock.code, 0),
            warrantLoader.queryWarrantTopInfo(stock.market, stock.code, 0),
        )
        // mergeArrayDelayError lets each request emit as soon as it arrives and holds back any
        // error until the others finish, so one failed request does not blank the other panels.
        Observable
            .mergeArrayDelayError(*singleObs)
            .compose(bindToLifecycle())
            .doFinally {
                // Runs on completion, error or disposal, so the refresh indicator stops in every
                // case, including when a reload clears the subscription.
                mViewBinding.refreshLayout.finishRefresh()
            }
            .filter { it.isSuccess }
            .subscribe(object : ResponseObserver<BaseResponse<*>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Registering here is what lets reload and hiding cancel these in-flight
                    // requests.
                    disposables.add(d)
                }

                override fun onNext(t: BaseResponse<*>) {
                    super.onNext(t)
                    // Responses whose data matches none of the four types are ignored, and
                    // unsuccessful ones were already filtered out.
                    when (t.data) {
                        is WarrantAmount -> {
                            mViewBinding.layoutWarrantOverview.setData(t.data as WarrantAmount)
                        }
                        is WarrantTopResponse -> {
                            (mViewBinding.layoutWarrantSelected.bindData(
                                t.data as WarrantTopResponse,
                                stock.market + stock.code
                            ))
                        }
                        is WarrantCapflow -> {
                            mViewBinding.layoutFlow.setData(t.data as WarrantCapflow)
                        }
                        is PearBullOutstandingResponse -> {
                            (t.data as PearBullOutstandingResponse).isIndex = true
                            // The isIndex flag is set on the response just before it is passed on
                            // together with the market-plus-code key.
                            mViewBinding.layoutOutstanding.updateOutstanding(
                                t.data as PearBullOutstandingResponse?, stock.market + stock.code
                            )
                        }
                    }
                }
            })
        //再请求牛熊信息
        val date = Ref.LongRef();
        // Two-step chain: the range response supplies a date and a price base, which then
        // parameterise the outstanding query.
        warrantLoader.getOutStandingRange(stock.code, stock.market)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {
                // Uses the first entry of the date list, or 0 when the list is null or empty; the
                // LongRef keeps the value so the subscriber can show it later.
                date.element =
                    (if (it.data.date.isNullOrEmpty()) 0 else it.data.date[0]).toLong()
                // The price argument is 10000 divided by 10 to the power of priceBase; for
                // example, priceBase 2 gives 100.0 and priceBase 0 gives 10000.0.
                warrantLoader.getOutStanding(
                    stock.code,
                    stock.market,
                    10000 / (10.0.pow(it.data.priceBase.toDouble())),
                    date.element
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val binding = mViewBinding.layoutOutstanding
                val ratioBar = binding.percentRatioBar
                binding.setRatioVisibility(View.VISIBLE)
                ratioBar
                    .setPrefix(
                        getString(R.string.warrant_type_one),
                        getString(R.string.warrant_type_two)
                    )
                //买方用涨的颜色，卖方用跌的颜色
                ratioBar.setBuyColor(QuoteFormatter.changeColorOf(1.0))
                ratioBar.setSellColor(QuoteFormatter.changeColorOf(-1.0))
                // Bull and bear ratios are passed as Long values, one for the buy side and one for
                // the sell side of the bar.
                ratioBar.setData(it.data.bullRatio.toLong(), it.data.bearRatio.toLong())
                // The stored value is parsed with the yyyyMMddHHmmss pattern and shown as
                // yyyy-MM-dd after the localized "last update" label.
                binding
                    .setUpdateDate(
                        ResourceUtils.getString(R.string.last_update_time)
                                + ": "
                                + DateUtil.changeDateFormat(
                            date.element.toString(),
                            "yyyyMMddHHmmss",
                            "yyyy-MM-dd"
                        )
                    )
            }) {
                it.printStackTrace()
            }
    }

    /**
     * Subscriptions follow visibility rather than the view lifecycle, so data loads only while the
     * page is shown.
     */
    override fun onVisibleChange(isVisibleToUser: Boolean) {
        super.onVisibleChange(isVisibleToUser)
        if (isVisibleToUser) {
            reload()
        } else {
            // Stops the quote stream and any pending merged requests while hidden; the outstanding
            // chain keeps running until the fragment is destroyed.
            disposables.clear()
        }
    }
}
