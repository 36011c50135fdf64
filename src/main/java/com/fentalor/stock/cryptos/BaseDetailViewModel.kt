/*
 * Holds the LiveData state shared by a stock detail screen and builds the list of info labels
 * shown for a quote. labelsLiveData recomputes that list through handleDetailLabels whenever the
 * quote, mortgage-rate or trade-mark-bit source changes, reading the latest value of the other
 * sources each time. handleDetailLabels adds labels by market and stock flags. For US option
 * stocks, jumpMyQuote chooses the web page a label opens, based on market and quote level. An
 * empty result is published as null rather than an empty list.
 */
package com.fentalor.stock.cryptos

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fentalor.stock.R
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.fentalor.stock.module.quote.api.bean.IpoInfo
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.NotificationBar
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.HttpDomainPath
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import app.alert.QuoteEvent

open class BaseDetailViewModel : ViewModel() {
    val stockLiveData = MutableLiveData<Stock>()
    val quoteInfoLiveData = MutableLiveData<QuoteInfo>()
    val stallQuoteInfoLiveData = MutableLiveData<QuoteInfo>()
    val quoteSourceLiveData = MutableLiveData<QuoteEvent<QuoteInfo>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val refreshEnabledLiveData = MutableLiveData<Boolean>()
    val kStrategyLiveData = MutableLiveData<IKInfoStrategy>()

    val noticeLiveData = MutableLiveData<List<NotificationBar.MarqueeItem>>()
    val levelLiveData = MutableLiveData<Int>()
    val pageModelLiveData = MutableLiveData<StockPageModel>()
    val bottomBarLiveData = MutableLiveData<StockBottomBarModel>()

    val ipoLiveData = MutableLiveData<IpoInfo>()

    val mortgageRateData = MutableLiveData<MortgageRateResp>()
    val tradeStockMarkBit = MutableLiveData<GetStockMarkBitResp>()

    /**
     * Both lateinit fields must be assigned before their first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stock: Stock
    lateinit var tempStock: StockTempStore.StockTemp
    protected var interval = 0
    protected val composeDisposable = CompositeDisposable()
    protected var quoteInfoDisposable: Disposable? = null

    protected var permissionKickMsg: NotificationBar.MarqueeItem? = null
    protected var levelMsg: NotificationBar.MarqueeItem? = null
    protected var notificationList: MutableList<NotificationBar.MarqueeItem> = ArrayList()
    var level = -1
    protected var subscribe = false
    var inited = false


    /**
     * MediatorLiveData only listens to its sources while labelsLiveData has an active observer, so
     * labels are built lazily and the first emission from any source produces a value.
     */
    val labelsLiveData: LiveData<List<DetailLabelItem>> = MediatorLiveData<List<DetailLabelItem>>().apply {
        addSource(quoteInfoLiveData) {
            // A null quote makes handleDetailLabels return null, which clears the labels.
            value = handleDetailLabels(it, mortgageRateData.value)
        }

        addSource(mortgageRateData) {
            value = handleDetailLabels(quoteInfoLiveData.value, it)
        }

        addSource(tradeStockMarkBit) {
            // The mark-bit value is not passed in, because handleDetailLabels reads
            // tradeStockMarkBit itself; this source only triggers a rebuild.
            value = handleDetailLabels(quoteInfoLiveData.value, mortgageRateData.value)
        }
    }

    /**
     * Returns null when the quote or its stock is missing, and also when no rule below adds a
     * label.
     */
    fun handleDetailLabels(quote: QuoteInfo?, mMortgageRateRep: MortgageRateResp? = null): List<DetailLabelItem>? {
        val stock = quote?.stock ?: return null

        val list = arrayListOf<DetailLabelItem>()

        // Only the crypto branch uses this, and it dereferences it with !!, so a crypto quote must
        // yield a non-null product name.
        val stockTimeDesc = QuoteUtil.getProductName(stock, quote)

        // Only these three market codes get the currency and realtime labels; any other market
        // skips the when without adding anything.
        when (stock.market) {
            "cryptobn", "cryptohash", "cryptoosl" -> {
                val stockTimeTitle = ResourceUtils.getString(R.string.digital_currency_title)
                // The title-only label carries an empty desc and no jump action.
                val l0 = DetailLabelItem(
                    R.drawable.ic_quote_cryptos,
                    stockTimeTitle,
                    "",
                    null
                )
                list.add(l0)
                val l1 = DetailLabelItem(
                    R.drawable.ic_quote_realtime,
                    ResourceUtils.getString(R.string.quote_l1_desc),
                    stockTimeDesc!!,
                    null
                )
                list.add(l1)
            }
        }

        // 支持融资融券
        if (stock.isSupportMargin) {
            // A margin label appears only when the stock both supports margin and is an FX stock;
            // its jump action is an empty Runnable, so running it does nothing.
            if (stock.isFXStock) {
                // 分层杠杆
                val leverageDesc = ResourceUtils.getString(R.string.tiered_margin_rate)
                list.add(
                    DetailLabelItem(
                        R.drawable.ic_quote_margin,
                        ResourceUtils.getString(R.string.support_margin),
                        leverageDesc,
                        jumpRunnable = Runnable { }
                    )
                )
            }

        }

        if (stock.isShortSelling && tradeStockMarkBit != null) {
        }
        val stockMarkBit = tradeStockMarkBit.value

        if (stock.isCryptosCoin.not()) {
            // This local level shadows the class field of the same name and comes from the quote
            // itself.
            val level = quote.quote_level
            if (quote.stock.isUSStock && quote.stock.isUSStockOpt) {

                // 美股期权
                val runnable = jumpMyQuote(stock.market, level)
                val l = DetailLabelItem(
                    R.drawable.ic_quote_us_delay,
                    ResourceUtils.getString(R.string.quote_us_delay),
                    ResourceUtils.getString(R.string.quote_us_delay_desc),
                    runnable
                )
                list.add(l)
            }
        }
        return if (list.isNotEmpty()) list else null
    }

    /**
     * Maps a market and quote level to a Runnable that opens the matching quotes web page. Both us
     * and usoption open the page with market=us.
     */
    private fun jumpMyQuote(market: String, level: Int): Runnable? {
        return when{
            TextUtils.equals(market, "us") || TextUtils.equals(market, "usoption") ->  {
                // Levels other than 2 and 5 keep levelType 0. For example, usoption at level 2
                // gives 3, us at level 2 gives 0, and either market at level 5 gives 1.
                var levelType = 0
                when (level) {
                    2 -> {
                        levelType = if (TextUtils.equals(market, "us")) {
                            0
                        } else {
                            3
                        }
                    }
                    5 -> {
                        levelType = 1
                    }
                }
                Runnable {
                    // The top activity is looked up when the Runnable runs, not when the label is
                    // built.
                    CommonWebViewActivity.start(
                        BaseApplication.getTopActivity(), "",
                        HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index?market=us&levelType=$levelType"),
                    )
                }
            }

            TextUtils.equals(market, "hk") -> {
                Runnable {
                    CommonWebViewActivity.start(
                        BaseApplication.getTopActivity(), "",
                        HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index?market=hk"),
                    )
                }
            }

            TextUtils.equals(market, "sg") -> {
                Runnable {
                    CommonWebViewActivity.start(
                        BaseApplication.getTopActivity(), "",
                        HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index?market=sg"),
                    )
                }
            }

            // This check comes after the exact us, hk and sg matches, so those markets are handled
            // first.
            Stock.isHSStock(market) -> {
                Runnable {
                    CommonWebViewActivity.start(
                        BaseApplication.getTopActivity(), "",
                        HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index?market=cn"),
                    )
                }
            }

            else -> null
        }

    }

    /**
     * Data-class equality compares the jumpRunnable by reference, and each rebuild creates new
     * lambdas. Two label lists with the same text can therefore still compare unequal.
     */
    data class DetailLabelItem(
        val icon: Int,
        val title: String,
        val desc: String,
        val jumpRunnable: Runnable? = null
    )
}
