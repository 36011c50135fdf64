/*
 * Hosts the optional blocks of a stock detail page (insight, related stocks, events, news, gold
 * value, handicap, post-market figures, AH and ADR tips) as ViewStubs that stay uninflated until a
 * caller inflates them. Each stub's inflate listener keeps the inflated child or its TextViews.
 * For the custom child views, it also passes on whatever viewModel is set at that moment. Data
 * enters through the public quoteObserver, ahObserver and adrObserver, which the owner must
 * register on the view model's LiveData; they write formatted text and colours into the kept
 * TextViews. So viewModel should be set before any stub inflates, and a block inflated after
 * observation has started only shows data from the next emission.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockAhTipsBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.views.SimpleHandicapLayout
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData
import com.brirotix.support.skin.widget.SkinCompatLinearLayout
import app.finance.QuoteFormatter
import stocktype.StockTypeUtil

class StockExtraTipView(context: Context, attrs: AttributeSet?) : SkinCompatLinearLayout(context, attrs) {

    /**
     * Resolved lazily through the provider, but the init block reads it at once, so the layout is
     * bound during construction.
     */
    private val binding: ViewStockAhTipsBinding by lazy(StockExtraTipViewBindingProvider(context, this))

    /**
     * Each stub below is assigned from the binding in init; its nullable partner field stays null
     * until that stub is inflated.
     */
    var insightViewStub: ViewStub
    var insightBriefView: InsightBriefView? = null

    var relatedStockViewStub: ViewStub
    var stockRelatedView: StockRelatedView? = null

    var eventStockViewStub: ViewStub
    var stockEventView: StockEventView? = null

    var stockMarqueeNewStub: ViewStub
    var stockNewsView: StockNewsView? = null

    val goldValueViewStub: ViewStub
    var goldValueView: GoldValueView? = null

    val simpleHandicapStub: ViewStub
    var simpleHandicapLayout: SimpleHandicapLayout? = null

    val postFixedStub: ViewStub

    private var postPriceTv: TextView? = null
    private var postVolumeTv: TextView? = null
    private var postAmountTv: TextView? = null

    val ahTipStub: ViewStub
    var ahTypeTv: TextView? = null
    private var ahPriceTv: TextView? = null
    private var ahChangeTv: TextView? = null
    private var ahChangeRateTv: TextView? = null
    private var preniumTv: TextView? = null

    val adrTipStub: ViewStub
    private var adrChangeTv: TextView? = null
    private var adrChangeRateTv: TextView? = null
    private var conversationPriceTv: TextView? = null

    val adrHViewStub: ViewStub
    private var adrHNameTv: TextView? = null
    private var adrHPriceTv: TextView? = null
    private var adrHChangeRateTv: TextView? = null
    private var adrHTimeTv: TextView? = null

    /**
     * Read when a stub inflates and again whenever an observer or click handler runs; changing it
     * later does not reach child views that were already given the earlier value.
     */
    var viewModel: StockDetailViewModel? = null

    init {

        // Divider drawn between the children of this LinearLayout, set once at construction.
        dividerDrawable = ResourceUtils.getDrawable(
            R.drawable.divider
        )

        insightViewStub = binding.insightBriefStub
        // The cast assumes the stub's layout root is an InsightBriefView; any other root throws
        // ClassCastException on inflate.
        insightViewStub.setOnInflateListener { _, view ->
            insightBriefView = view as InsightBriefView
            insightBriefView?.viewModel = viewModel
        }

        relatedStockViewStub = binding.stockRelatedStub
        // Same pattern as the insight stub: cast the root and pass the current viewModel, which
        // may still be null at this point.
        relatedStockViewStub.setOnInflateListener { _, view ->
            stockRelatedView = view as StockRelatedView
            stockRelatedView?.viewModel = viewModel
        }

        eventStockViewStub = binding.stockEventStub
        eventStockViewStub.setOnInflateListener { _, view ->
            stockEventView = view as StockEventView
            stockEventView?.viewModel = viewModel
        }

        stockMarqueeNewStub = binding.stockNewsStub
        stockMarqueeNewStub.setOnInflateListener { _, view ->
            stockNewsView = view as StockNewsView
            stockNewsView?.viewModel = viewModel
        }

        goldValueViewStub = binding.stockGoldValueStub
        goldValueViewStub.setOnInflateListener { _, view ->
            goldValueView = view as GoldValueView
            goldValueView?.viewModel = viewModel
        }

        // No inflate listener is set here, so inflating this stub does not fill
        // simpleHandicapLayout; quoteObserver skips the handicap update while that field is null.
        simpleHandicapStub = binding.simpleHandicapStub

        postFixedStub = binding.postFixedStub
        // Only the three TextViews are kept; setPostData writes to them and has no effect before
        // this stub has inflated.
        postFixedStub.setOnInflateListener { _, view ->
            postPriceTv = view.findViewById(R.id.tv_post_price)
            postVolumeTv = view.findViewById(R.id.tv_post_volume)
            postAmountTv = view.findViewById(R.id.tv_post_amount)
        }

        ahTipStub = binding.ahTipsStub
        ahTipStub.setOnInflateListener { _, view ->
            ahTypeTv = view.findViewById(R.id.tv_ah_type)
            ahPriceTv = view.findViewById(R.id.tv_ah_price)
            ahChangeTv = view.findViewById(R.id.tv_ah_change)
            ahChangeRateTv = view.findViewById(R.id.tv_ah_change_rate)
            preniumTv = view.findViewById(R.id.tv_preium)
            view.findViewById<View>(R.id.tv_preium_label).setOnClickListener {
                // The context is cast to Activity, so this view must be built with an Activity
                // context or the tap throws ClassCastException; the dialog shows the premium
                // explanation with a confirm button.
                YXDialog.newBuilder(context as Activity)
                    .setTitle("")
                    .setContent(ResourceUtils.getString(R.string.stock_detail_premium_tips))
                    .setConfirmText(ResourceUtils.getString(R.string.i_know))
                    .setCancelText("")
                    .setContentGravity(Gravity.CENTER)
                    .create().show()
            }
            // Tapping the tip opens the paired stock's detail page
            view.findViewById<View>(R.id.view_ah_tips).setOnClickListener {
                // Reads the latest AH value at tap time, so no navigation happens if no value or
                // no paired stock has arrived yet.
                val ahStockData = viewModel?.ahLiveData?.value
                ahStockData?.stock?.let {
                    StockDetailActivity.startActivity(context, it.market, it.code)
                }
            }
        }

        adrTipStub = binding.adrTipsStub
        adrTipStub.setOnInflateListener { _, view ->
            adrChangeTv = view.findViewById(R.id.tv_adr_change)
            adrChangeRateTv = view.findViewById(R.id.tv_adr_change_rate)
            conversationPriceTv = view.findViewById(R.id.tv_conversion_price)
            // The label lookup is null-safe, so a layout without this label still inflates; the
            // same Activity-context cast applies as for the premium tip.
            view.findViewById<View>(R.id.tv_conversion_price_label)?.setOnClickListener {
                YXDialog.newBuilder(context as Activity)
                    .setTitle("")
                    .setContent(ResourceUtils.getString(R.string.stock_detail_adr_tips))
                    .setConfirmText(ResourceUtils.getString(R.string.i_know))
                    .setCancelText("")
                    .setContentGravity(Gravity.CENTER)
                    .create().show()
            }
            // Tapping anywhere on the ADR tip opens the detail page of the stock in the latest ADR
            // value; a null value or null stock means nothing happens.
            view.setOnClickListener {
                val stock = viewModel?.adrLiveData?.value
                if (stock?.stock != null) {
                    StockDetailActivity.startActivity(
                        context,
                        stock!!.stock!!.market, stock!!.stock!!.code
                    )

                }
            }
            // The ADR tip is hidden when the US news feature is not supported
            if (!SingleManager.getFeatureStrategy()
                    .isSupportFeature(Feature.NEWS_US)
            ) {
                view.visibility = View.GONE
            }
        }

        adrHViewStub = binding.adrHTipsStub
        adrHViewStub.setOnInflateListener { _, view ->
            adrHNameTv = view.findViewById(R.id.tv_adr_h_name)
            adrHPriceTv = view.findViewById(R.id.tv_adr_h_price)
            adrHChangeRateTv = view.findViewById(R.id.tv_adr_h_change_rate)
            adrHTimeTv = view.findViewById(R.id.tv_adr_h_time)
            // This tip reads adrLiveData as well, so it opens the same stock as the ADR tip.
            view.setOnClickListener {
                val stock = viewModel?.adrLiveData?.value
                if (stock?.stock != null) {
                    StockDetailActivity.startActivity(
                        context,
                        stock!!.stock!!.market, stock!!.stock!!.code
                    )

                }
            }
        }
    }

    /**
     * The owner must observe with this; each quote refreshes the handicap block and the
     * post-market line, and each step is skipped where its views are not present.
     */
    val quoteObserver = Observer<QuoteInfo> { quoteInfo ->
        simpleHandicapLayout?.setSimpleHandicap(quoteInfo)
        setPostData(quoteInfo)
    }

    val ahObserver = Observer<AHStockData> { stockData ->
        ahPriceTv?.setTextColor(StockTypeUtil.getAhColor(stockData))
        ahChangeTv?.setTextColor(StockTypeUtil.getAhColor(stockData))

        ahPriceTv?.text = (StockTypeUtil.formatAhPrice(stockData))
        ahChangeRateTv?.text = (StockTypeUtil.formatAhChangeRate(stockData))
        ahChangeRateTv?.setTextColor(StockTypeUtil.getAhColor(stockData))
        ahChangeTv?.text = (StockTypeUtil.formatAhChange(stockData))
        preniumTv?.text = (StockTypeUtil.formatPremium(stockData))

    }

    val adrObserver = Observer<ADRHStockData> { stockData ->
        val quote = viewModel?.quoteInfoLiveData?.value
        conversationPriceTv?.text = (StockTypeUtil.formatConversionPrice(quote, stockData))
        adrChangeTv?.text = (StockTypeUtil.formatAdrChange(quote, stockData))
        adrChangeRateTv?.text = (StockTypeUtil.formatAdrChangeRate(stockData))
        conversationPriceTv?.setTextColor(StockTypeUtil.getAdrColor(stockData))
        adrChangeTv?.setTextColor(StockTypeUtil.getAdrColor(stockData))
        adrChangeRateTv?.setTextColor(StockTypeUtil.getAdrColor(stockData))

        // The H-share line is only filled in for US stocks
        if (viewModel?.stock?.isUSStock() == true) {
            adrHNameTv?.text = (StockTypeUtil.getAdrHName(stockData))
            adrHPriceTv?.text = (StockTypeUtil.formatAdrHPrice(stockData))
            adrHChangeRateTv?.text = (StockTypeUtil.formatAdrHChangeRate(stockData))
            adrHPriceTv?.setTextColor(StockTypeUtil.getAdrHColor(stockData))
            adrHChangeRateTv?.setTextColor(StockTypeUtil.getAdrHColor(stockData))
            adrHTimeTv?.text = (StockTypeUtil.formatAdrHTime(stockData))

        }
    }

    /**
     * Callable directly as well as via quoteObserver; only the price takes the quote's change
     * colour, while volume and amount keep their layout colour.
     */
    fun setPostData(quoteInfo: QuoteInfo) {
        postPriceTv?.text = QuoteFormatter.closeText(quoteInfo)
        postPriceTv?.setTextColor(QuoteFormatter.changeColor(quoteInfo))
        postVolumeTv?.text = QuoteFormatter.postVolumeText(quoteInfo)
        postAmountTv?.text = QuoteFormatter.postAmountText(quoteInfo)
    }

}
