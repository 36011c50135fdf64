/*
 * Shows the header of a crypto detail screen: back button, name, code, market, status with UTC
 * time, and a price line in a `ViewFlipper`. Quote data comes from `viewModel.quoteInfoLiveData`
 * through `quoteInfoObserver`. `updateViewModel` or `setGreyType` must register that observer,
 * because setting `viewModel` alone only resets the text to placeholders. A page's
 * `NestedScrollView` drives `scrollListener` to flip between the title child and the price child.
 * Horizontal swipes are intercepted and reported through `toggleConsumer`.
 */
package com.fentalor.stock.cryptos

import ai.assistant.AiViewHelper
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewStub
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewCryptoTitleBinding
import com.fentalor.stock.module.quote.stockquote.views.ChartItem
import com.fentalor.stock.module.quote.stockquote.views.LiveDataObserver
import com.fentalor.stock.module.quote.view.stockdetail.StockLabelPopup
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.constant.GreyType
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import kotlin.math.abs
import app.finance.QuoteFormatter
import stocktype.StockTypeUtil

class StockTitleView(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr), ChartItem, LiveDataObserver {

    val tag: String = "StockTitleView"
    /**
     * Passing `this` as the parent attaches the inflated layout straight into this layout.
     */
    private val binding: ViewCryptoTitleBinding =
        ViewCryptoTitleBinding.inflate(LayoutInflater.from(context), this)
    private val stockNameTv: TextView
    private val stockCodeTv: TextView
    private val stockStatusTv: TextView
    private val stockPriceViewStub: ViewStub
    private val filpper: ViewFlipper
    /**
     * This stays null until the view stub inflates, so price updates before then are dropped.
     */
    private var stockPriceTv: TextView? = null
    /**
     * One span is kept and its label is replaced on later updates, not recreated.
     */
    private var roundBackgroundColorSpan: RoundBackgroundColorSpan? = null
    private var stockLabelPopWin: StockLabelPopup? = null;

    /**
     * These record the down point, and both `onInterceptTouchEvent` and `onTouchEvent` write and
     * read them.
     */
    private var downX = 0f
    private var downY = 0f

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    @GreyType
    private var greyMarket: Int = 1
     /**
      * Assigning a model resets the displayed fields through `attachStock` but does not observe
      * its live data.
      */
     var viewModel: BaseDetailViewModel? = null
        set(value) {
            field = value
            attachStock(value?.stock)
        }

    /**
     * Writes one line as "now change rate" and colours it by the quote's direction. The text is
     * only written when it differs from what is shown.
     */
    private fun notifyPriceChanged(info: QuoteInfo?){
        stockPriceTv?.apply {
            QuoteFormatter.setTextIfChanged(this, "${getNowPriceText(info)} ${getChangePriceText(info)} ${getRocRateText(info)}")
            stockPriceTv?.setTextColor(StockTypeUtil.priceColor(info))
        }
    }

    init {
        stockNameTv = binding.stockNameView
        stockCodeTv = binding.stockCodeText
        stockStatusTv = binding.stockStatusText
        stockPriceViewStub = binding.stockPriceViewStub
        filpper = binding.stockFlipper
        stockNameTv.ellipsize = TextUtils.TruncateAt.MARQUEE
        // The price view exists only after inflation, so it is filled at once from the current
        // live-data value instead of waiting for the next quote.
        stockPriceViewStub.setOnInflateListener { stub, inflated ->
            stockPriceTv = inflated as TextView
            // the flipper adds the inflated view hidden, though it is the child it shows
            inflated.visibility = View.VISIBLE
            val quoteInfo: QuoteInfo? = viewModel?.quoteInfoLiveData?.value
            notifyPriceChanged(quoteInfo)
        }
        // Back is only handled when the view's context is an `Activity`.
        binding.stockBackImage.setOnClickListener {
            if (context is Activity) {
                (context as Activity).onBackPressed()
            }
        }
        binding.quoteCryptosImage.setOnClickListener {
            showLabelPopWin()
        }
        stockNameTv.setOnClickListener { showLabelPopWin() }
        stockCodeTv.setOnClickListener { showLabelPopWin() }
        stockStatusTv.setOnClickListener {
            //点击显示更多信息
            showStatusDetailDialog()
        }
        AiViewHelper.bindAiEntry(binding.aiImage)
    }

    /**
     * Does nothing until a quote has arrived. A new popup is built on every tap and kept so that
     * quote updates can refresh it and `release` can dismiss it.
     */
    private fun showLabelPopWin() {
        val quoteInfo = viewModel?.quoteInfoLiveData?.value ?: return;
        stockLabelPopWin = StockLabelPopup(context, true)
        stockLabelPopWin?.bindTradeInfo(quoteInfo, null)
        stockLabelPopWin?.showAsDropDown(this)
    }


    /**
     * Flips between child 0 and child 1 when the scroll crosses the top. For example, scrollY 40
     * while showing child 0 slides child 1 in from the bottom. Later positive scrolls do nothing,
     * because child 1 is already shown. Returning to scrollY 0 slides child 0 back from the top.
     */
    val scrollListener =  NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
        if (filpper.isFlipping) {
            return@OnScrollChangeListener
        }
        val displayedChild = filpper.displayedChild
        if (scrollY > 0 && displayedChild == 0) {
            // if the scroll-y >0 then set the next view visiable
            filpper.setInAnimation(context, com.gongwen.marqueen.R.anim.in_bottom)
            filpper.setOutAnimation(context, com.gongwen.marqueen.R.anim.out_top)
            filpper.showNext()
        } else if (scrollY <= 0 && displayedChild == 1) {
            filpper.setInAnimation(context, com.gongwen.marqueen.R.anim.in_top)
            filpper.setOutAnimation(context, com.gongwen.marqueen.R.anim.out_bottom)
            filpper.showPrevious()
        }
    }

    private fun showStatusDetailDialog() {
        if(context !is Activity) return
        // The dialog only appears when the first line of the status is actually truncated with an
        // ellipsis. Otherwise the full text is already visible.
        if (stockStatusTv.layout == null || stockStatusTv.layout.getEllipsisCount(0) == 0) return
        val stockType = QuoteFormatter.stockTypeLabel(viewModel?.stock)!!
        // The stock-type label is stripped from the status text, so the dialog shows only the
        // remaining status and time.
        val replaceText = stockStatusTv.text.toString().replace(stockType, "")
        val builder = YXDialog.newBuilder(context as Activity)
            .setContent(replaceText)
            .setTitle(null)
            .setGravity(Gravity.CENTER)

        val yxDialog = builder.create()
        yxDialog.show()
    }
    /**
     * Fills every header field from each new quote. The market field is hidden when the converted
     * market string is empty. The AI entry's tag carries the stock name.
     */
    private val quoteInfoObserver = Observer<QuoteInfo> { quoteInfo ->
        val market = StockUtils.convertMarketToServer(quoteInfo.stock?.market)
        binding.marketText.text = market
        binding.marketText.visibility = if (market.isNotEmpty()) View.VISIBLE else View.GONE
        binding.aiImage.tag = quoteInfo.stock?.name
        QuoteFormatter.setTextIfChanged(stockNameTv,getStockNameText(quoteInfo))
        val codeMarketText = getCodeMarketText(quoteInfo.stock)
        QuoteFormatter.setTextIfChanged(stockCodeTv,codeMarketText)
        val stockStatusText = getStockStatusText(quoteInfo)
        val stockTimeText = getStockTimeText(quoteInfo)
        val label = ""
        if (label.isEmpty()) {
            // The status is written as "status time UTC".
            QuoteFormatter.setTextIfChanged(stockStatusTv,"$stockStatusText $stockTimeText UTC")
        } else {
            val spannableText = SpannableString(" $stockStatusText $stockTimeText UTC")
            if (roundBackgroundColorSpan == null) {
                roundBackgroundColorSpan = RoundBackgroundColorSpan(
                    ResourceUtils.getColor(R.color.klineDividerColor),
                    ResourceUtils.getColor(R.color.title_quote_permission_color), label
                )
            } else {
                roundBackgroundColorSpan?.labelText = label
            }
            spannableText.setSpan(roundBackgroundColorSpan, 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            stockStatusTv.text = spannableText
        }
        notifyPriceChanged(quoteInfo)
        // An open label popup is rebound to each new quote, so it stays current while shown.
        stockLabelPopWin?.takeIf { it.isShowing }?.bindQuote(quoteInfo)
    }

    /**
     * 滑动切换 stocks.
     * @isNext 是否是显示下一个股票
     */
    var toggleConsumer : ((Boolean) -> Unit)? = null

    /**
     * `true` asks the consumer for the next stock, `false` for the previous one.
     */
    private fun toggleNextStock(isNext: Boolean) {
        toggleConsumer?.invoke(isNext)
    }

    /**
     * Clears the quote-driven fields to the default placeholder and the flat colour. They keep
     * those values until the observer delivers a quote.
     */
    override fun attachStock(stock: Stock?) {
        stockNameTv.text = stock?.run { getStockNameText(this) }
        stockCodeTv.text = stock?.run { getCodeMarketText(this) }
        stockStatusTv.setText(R.string.stock_value_default)
        stockPriceTv?.setText(R.string.stock_value_default)
        stockPriceTv?.setTextColor(ResourceUtils.getColor(R.color.flat))
    }

    /**
     * The animations are removed first, so the jump back to child 0 is instant instead of
     * animated.
     */
    fun flipperRestore() {
        if (filpper.displayedChild != 0) {
            filpper.inAnimation = null
            filpper.outAnimation = null
            filpper.displayedChild = 0
        }
    }


    /**
     * Steals the gesture from child views once the horizontal move passes the touch slop and
     * exceeds the vertical move. For example, dx -30 and dy 5 with a slop of 8 intercepts. After
     * that, `onTouchEvent` gets the rest of the gesture but not the down event, so the down point
     * recorded here is still the one used.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        YXLog.d(tag,"onInterceptTouchEvent;event=$ev")
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx: Float = ev.x - downX
                val dy: Float = ev.y - downY
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
       YXLog.d(tag,"onTouchEvent;event=$ev")
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                val dx: Float = ev.x - downX
                val dy: Float = ev.y - downY
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    toggleNextStock(dx < 0)
                }
            }
        }
        return true
    }

    /**
     * Dismisses the label popup only if it is showing.
     */
    fun release(){
        stockLabelPopWin?.takeIf {
            it.isShowing
        }?.dismiss()
    }

    /**
     * On a changed grey type, the observer is removed and added again. Live data then redelivers
     * its latest value, so the header redraws at once. The context must be a `LifecycleOwner` for
     * the cast to succeed.
     */
    override fun setGreyType(@GreyType greyType: Int) {
        if (greyMarket != greyType) {
            viewModel?.quoteInfoLiveData?.removeObserver(quoteInfoObserver);
            greyMarket = greyType
            viewModel?.quoteInfoLiveData?.observe(context as LifecycleOwner, quoteInfoObserver)
        }
    }

    /**
     * A null model is ignored. Otherwise the observer moves from the old model to the new one, and
     * the assignment resets the fields through the setter before the new model's latest quote is
     * delivered.
     */
    fun updateViewModel(viewModel: BaseDetailViewModel?) {
        if (viewModel != null) {
            this.viewModel?.quoteInfoLiveData?.removeObserver(quoteInfoObserver);
            this.viewModel = viewModel
            this.viewModel?.quoteInfoLiveData?.observe(context as LifecycleOwner, quoteInfoObserver);
        }
    }
}
