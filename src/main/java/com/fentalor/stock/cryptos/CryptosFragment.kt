/*
 * Shows a ranked list of crypto trading pairs whose quotes stream from one or two markets, which
 * are picked by feature flags. loadRankData builds one watch stream per market and zips or maps
 * them into a single list. For one organization it filters that list to listed pairs, then copies
 * the result into mCryPtosDatas and the adapter's data list and lets showState pick the state
 * view. Refreshes, reloads, becoming visible and sort changes from the title container all go
 * through loadRankData with the current sort fields. Skin changes rebuild the row divider so it
 * picks up the new colour.
 */
package com.fentalor.stock.cryptos

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentCryptosBinding
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.appendColoredText
import com.fentalor.stock.utils.beginSpannable
import com.fentalor.stock.utils.restoreText
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.StockIconView
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.Organization
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.bean.SkinChangedEvent
import com.yx.basic.checkType
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.Utils
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.secu.info.CryptosInfo
import com.fentalor.stock.module.trade.views.CryptosSearchPopup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import app.feature.FeatureGate

class CryptosFragment : BaseBindFragment<FragmentCryptosBinding>(),
    LandTitleContainer.OnStateChangeListener {
    /**
     * List handed to the adapter; loadRankData refills it from mCryPtosDatas before
     * notifyDataSetChanged, so both hold the same rows after a non-empty result.
     */
    private val data = ArrayList<Any>()
    /**
     * Rows of the last non-empty result; showState checks this list first, so while it has rows
     * the success view wins over any error or empty state.
     */
    internal val mCryPtosDatas = ArrayList<QuoteInfo>()
    /**
     * Subscription of the current rank load, disposed at the start of every loadRankData so an
     * older stream can no longer overwrite the list.
     */
    private var mDispose: Disposable? = null
    /**
     * Sort type and direction go to the rank stream builder; mSortIndex is the header column,
     * which onStateChanged maps to mSortType.
     */
    private var mSortType = 0
    private var mSortDirection = 1
    private var mSortIndex = 1

    private val mAdapter: SlimAdapter by lazy {
        // Binds each QuoteInfo row; the two-market feature check runs on every bind, not once.
        SlimAdapter.create()
            .register(R.layout.item_cryptos, QuoteInfo::class.java) { data, injector ->
                val bothMarketsEnabled = FeatureGate.isEnabled(
                    Feature.MARKET_CRYPTOS_OSL,
                    Feature.MARKET_CRYPTOS_HASHKEY
                )
                // Either asset falls back to "--" when the stock info is not a CryptosInfo or the
                // asset is null.
                val baseAsset = (data.stock.info as? CryptosInfo)?.baseAsset ?: "--"
                val quoteAsset = (data.stock.info as? CryptosInfo)?.quoteAsset ?: "--"
                injector.findViewById<TextView>(R.id.tv_name)!!.apply {
                    // Name shows the base asset in the default colour followed by "/quote" in the
                    // third colour, e.g. "BTC" then "/USD".
                    beginSpannable()
                        .appendColoredText(
                                baseAsset,
                                ResourceUtils.getColor(R.color.textColorDefault)
                            )
                        .appendColoredText(
                            "/$quoteAsset",
                            ResourceUtils.getColor(R.color.textColorThird)
                        )
                        .restoreText()
                }
                // Price shows "--" without quote data. Price and change rate share one colour
                // taken from the change value parsed as a double, with a missing change read as
                // "0.0". The market tag is shown only when both markets are enabled.
                injector.text(
                    R.id.tv_price,
                    data.cryptos_quote_data?.now ?: "--"
                )
                    .text(R.id.tv_roc, QuoteUtil.getRocTextWithSign(data))
                    .text(
                        R.id.tv_cryptos_market,
                        StockUtils.convertMarketToServer(data.stock?.market)
                    )
                    .visibility(R.id.tv_cryptos_market, if (bothMarketsEnabled) View.VISIBLE else View.GONE)
                    .textColor(
                        R.id.tv_price, QuoteUtil.getQuoteTextColor(
                            Utils.stringToDoubleWithZero(data.cryptos_quote_data?.change ?: "0.0")
                        )
                    )
                    .textColor(
                        R.id.tv_roc, QuoteUtil.getQuoteTextColor(
                            Utils.stringToDoubleWithZero(data.cryptos_quote_data?.change ?: "0.0")
                        )
                    )
                // Row clicks pass this fragment and the bound item to
                // CryptosFragmentMAdapterClosure2x1x1.
                injector.itemView().setSafeClickListener(
                    callback = CryptosFragmentMAdapterClosure2x1x1(
                        this@CryptosFragment,
                        data
                    )
                )
                injector.findViewById<StockIconView>(R.id.iv_icon).setCryptoIcon(data.stock)
            }
            .updateData(data)
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        with(mViewBinding) {
            // Pull-to-refresh and reload both reuse the current sort; reload shows the loading
            // view first, and showState later ends the refresh.
            refreshLayout.setOnRefreshListener { loadRankData(mSortType, mSortDirection) }
            stateLayout.setOnReloadListener {
                stateLayout.showLoadingView()
                loadRankData(mSortType, mSortDirection)
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(mActivity)
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(mActivity)
                        .color(ResourceUtils.getColor(R.color.dividerColor))
                        .margin(DensityUtils.dp(8f))
                        .size(DensityUtils.dp(1f))
                        .build()
                )
                // The divider added above is the first decoration, which the skin handler relies
                // on when it removes index 0.
                adapter = mAdapter
            }

            titleContainer.apply {
                setDoubleStatus(true)
                registerListener()
                setChangeListener(this@CryptosFragment)
                // Puts the header into the initial column and direction; later header changes come
                // back through onStateChanged.
                reSetChildState(mSortIndex, mSortDirection)
            }


            // Skin events are received for the fragment's lifecycle and handled on the main
            // thread.
            SingleManager.getRxBus().toAutoLifecycleObservable(this@CryptosFragment, SkinChangedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NextObserver<SkinChangedEvent>() {
                    override fun onNext(t: SkinChangedEvent) {
                        super.onNext(t)
                        with(mViewBinding) {
                            recyclerView.apply {
                                // Swaps the divider from initBaseView for a new one so its colour
                                // is read again from resources, then rebinds rows so their text
                                // colours refresh too.
                                removeItemDecorationAt(0)
                                addItemDecoration(
                                    HorizontalDividerItemDecoration.Builder(mActivity)
                                        .color(ResourceUtils.getColor(R.color.dividerColor))
                                        .margin(DensityUtils.dp(8f))
                                        .size(DensityUtils.dp(1f))
                                        .build()
                                )
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                })
        }
    }

    private fun loadRankData(sortType: Int, reversSort: Int) {
        // Dropping the previous subscription first means only the latest sort's streams can update
        // the list.
        mDispose?.dispose()
        val stockStreamOsl = QuoteModelHelper.getQuoteManager()
            .beginWatchStream(
                QuoteManager.buildCyptosRankStream(sortType, reversSort).apply {
                    // Both streams are built on every call and differ only in market; only those
                    // chosen by the feature checks below are subscribed.
                    market = "cryptoosl"
                },
                GlobalSettingManager.get().rankPallFreq
            )

        val stockStreamHashkey = QuoteModelHelper.getQuoteManager()
            .beginWatchStream(
                QuoteManager.buildCyptosRankStream(sortType, reversSort).apply {
                    market = "cryptohash"
                },
                GlobalSettingManager.get().rankPallFreq
            )

        val zip = when {
            // Zip pairs the nth frame of each stream, so a merged list is emitted only after both
            // markets deliver. A failed side is dropped, and two failures give an empty list. E.g.
            // 10 OSL rows and 5 Hashkey rows give 15 rows, OSL first.
            FeatureGate.isEnabled(Feature.MARKET_CRYPTOS_OSL, Feature.MARKET_CRYPTOS_HASHKEY) ->
                Observable.zip(
                    stockStreamOsl, stockStreamHashkey,
                    { stream1, stream2 ->
                        return@zip if (stream1.isSuccessed && stream2.isSuccessed) {
                            val quoteInfos = ArrayList<QuoteInfo>()
                            quoteInfos.addAll(stream1.infos)
                            quoteInfos.addAll(stream2.infos)
                            quoteInfos
                        } else if (stream1.isSuccessed) {
                            stream1.infos
                        } else if (stream2.isSuccessed) {
                            stream2.infos
                        } else {
                            emptyList<QuoteInfo>()
                        }
                    }
                )

            // With a single market enabled, a failed frame becomes an empty list.
            FeatureGate.isEnabled(Feature.MARKET_CRYPTOS_OSL) -> stockStreamOsl.map {
                if (it.isSuccessed) it.infos else emptyList<QuoteInfo>()
            }

            FeatureGate.isEnabled(Feature.MARKET_CRYPTOS_HASHKEY) -> stockStreamHashkey.map {
                if (it.isSuccessed) it.infos else emptyList<QuoteInfo>()
            }

            else -> null
        }

        // With no market enabled zip is null, so nothing is subscribed, mDispose becomes null and
        // the state layout and refresh are left as they are.
        mDispose = zip?.observeOn(AndroidSchedulers.mainThread())
            ?.compose(bindToLifecycle())
            ?.map {
                // For the DASHENG organization, only pairs found in CryptosSearchPopup's list for
                // their own market are kept; other organizations get the list unfiltered.
                if (Organization.DASHENG.checkType()) {
                    val hashPairs = CryptosSearchPopup.hashPairs
                    val oslPairs = CryptosSearchPopup.oslPairs
                    it.filter { info ->
                        val market = info.stock.market
                        // Keep only pairs listed for the item's market
                        val baseAsset = (info.stock.info as? CryptosInfo)?.baseAsset ?: ""
                        val quoteAsset = (info.stock.info as? CryptosInfo)?.quoteAsset ?: ""
                        when (market) {
                            "cryptohash" -> {
                                // The key is built as "base/quote", e.g. "BTC/USD"; a missing
                                // asset leaves its side empty.
                                hashPairs.contains("$baseAsset/$quoteAsset")
                            }

                            "cryptoosl" -> {
                                oslPairs.contains("$baseAsset/$quoteAsset")
                            }

                            else -> {
                                // Rows from any other market are dropped.
                                false
                            }
                        }
                    }
                } else {
                    it
                }
            }
            ?.subscribe({
                if (it != null) {
                    // An empty result returns before clearing, so rows already shown stay and
                    // showState(false) keeps the success view; with no earlier rows the empty view
                    // appears.
                    if (it.isEmpty()) {
                        showState(false)
                        return@subscribe
                    }
                    mCryPtosDatas.clear()
                    mCryPtosDatas.addAll(it)
                    data.clear()
                    data.addAll(mCryPtosDatas)
                    mAdapter.notifyDataSetChanged()
                    showState(false)
                } else {
                    showState(true)
                }
            }, {
                // On error, showState(true) picks the error view when online or the timeout view
                // when offline, unless earlier rows exist.
                showState(true)
                Tip.showShortToastRes(R.string.network_error)
                YXLog.e(TAG, it.localizedMessage)
            })
    }

    private fun showState(isFail: Boolean) {
        mViewBinding.apply {
            // Order matters: existing rows win, then a failure splits by connectivity, and only a
            // non-failing empty result shows the empty view.
            if (mCryPtosDatas.isNotEmpty()) {
                stateLayout.showSuccessView()
            } else if (isFail && NetUtil.isNetWorkConnected(mActivity)) {
                stateLayout.showErrorView()
            } else if (isFail) {
                stateLayout.showTimeoutView()
            } else {
                stateLayout.showEmptyView()
            }

            // Ends the pull-to-refresh animation whichever view was chosen.
            refreshLayout.finishRefresh()
        }
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        // Reloads every time the fragment becomes visible; loadRankData disposes the previous
        // stream itself.
        if (visible) {
            loadRankData(mSortType, mSortDirection)
        }
    }

    override fun onStateChanged(sortIndex: Int, direction: Int) {
        mSortIndex = sortIndex
        // Map the sorted column to the rank stream's sort type
        mSortType = when (mSortIndex) {
            // Column 0 maps to type 1, 2 to 2, 3 to 3; column 1 and any other index fall back to
            // type 1.
            0 -> 1
            2 -> 2
            3 -> 3
            else -> 1
        }
        mSortDirection =
            if (direction == 2) 0 else 1
        loadRankData(mSortType, mSortDirection)
    }
}
