/*
 * Shows the title bar of a stock detail screen: stock name, code, a status line, a live price and
 * optional trade-feature labels that are inflated from view stubs. It also handles the back, share
 * and search icons and horizontal swipes that switch stocks. updateViewModel connects the view to
 * a StockDetailViewModel. From then on, quoteInfoObserver refreshes the texts and price, and
 * marginInfoObserver decides which label stubs appear. setGreyType moves the quote observer to
 * another market's LiveData. The flipper switches between its two children as the page scrolls,
 * and swipes are passed out through toggleConsumer.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import ai.assistant.AiViewHelper
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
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
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockTitleBinding
import com.fentalor.stock.module.quote.search.SearchAllActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.views.LiveDataObserver
import com.fentalor.stock.module.share.base.ShareBaseDialogFragment
import com.fentalor.stock.module.share.base.ShareSnapshotDialogFragment
import com.fentalor.stock.module.trade.api.response.StockTradeInfoResp
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.SnapshotTools
import com.yx.basic.common.feature.Feature
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.constant.GreyType
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.feature.FeatureGate
import app.finance.QuoteFormatter
import kotlin.math.absoluteValue
import stocktype.StockTypeUtil
import app.share.getLogoLayoutHeight
import app.share.inflateContentBottomView
import app.share.shareLink2

/**
 * 包含股票名，代码和实时更新的价格.
 * 还支持左右滑动切股.
 */
class StockTitleView(
	context: Context,
	attr: AttributeSet
) : SkinCompatConstraintLayout(context, attr), LiveDataObserver {
	private val tag = "StockTitleView"
	/**
	 * Inflating with this as the parent puts the layout's children directly inside this view.
	 */
	private val binding: ViewStockTitleBinding =
		ViewStockTitleBinding.inflate(LayoutInflater.from(context), this)
	/**
	 * Every assignment, including the one in updateViewModel, resets the shown fields through
	 * attachStock. The setter does not register any observers.
	 */
	var viewModel: StockDetailViewModel? = null
		set(value) {
			field = value
			attachStock(field?.stock)
		}
	@GreyType
	private var greyMarket = 1
	private val stockNameTv: TextView = binding.stockName
	private val stockCodeTv: TextView = binding.stockCode
	private val stockStatusTv: TextView = binding.stockStatus
	private val stockPriceViewStub: ViewStub = binding.stockPriceStub
	private val marginViewStub: ViewStub = binding.marginStub
	private val shortSelfStub: ViewStub = binding.shortSelfStub
	private val nightStub: ViewStub = binding.nightStub
	private val oddLotStub: ViewStub = binding.oddLotStub
	private val dailyMarginViewStub: ViewStub = binding.dailyMarginStub
	private val hsgtViewStub: ViewStub = binding.hsgtStub
	private val filpper: ViewFlipper = binding.stockFlipper

	/**
	 * These stay null until their stub inflates, and every use goes through ?., so updates that
	 * arrive earlier are skipped.
	 */
	private var stockPriceTv: TextView? = null
	private var marginTv: TextView? = null
	private var dailyMarginTv: TextView? = null
	private var hsgtIv: ImageView? = null
	private var stockLabelPopWin: StockLabelPopup? = null

	/**
	 * The down position is shared by onInterceptTouchEvent and onTouchEvent, so a gesture taken
	 * over mid-move is measured from the point that interception recorded.
	 */
	private var downX = 0f
	private var downY = 0f
	private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
	/**
	 * Receives true for the next stock (finger moved left) and false for the previous one.
	 */
	var toggleConsumer: ((Boolean) -> Unit)? = null

	/**
	 * Kept across quote updates; only its label text is replaced.
	 */
	private var roundBackgroundColorSpan: RoundedLabelSpan? = null

	/**
	 * Does nothing outside StockDetailActivity or before a stock is known. The loading dialog
	 * opened here is dismissed in snapshotShare.
	 */
	private val shareClickListener = OnClickListener {
		if (context !is StockDetailActivity) return@OnClickListener
		viewModel?.stock?.let {
			Tip.createLoadingDialog(context as Activity, true)
			val toolkit = SingleManager.getSnapshotTools()
			// the icons' word labels are left out of the picture with them
			val views1 = toolkit.snapshot(this, binding.backIcon, binding.shareIcon, binding.searchIcon,
				findViewById(R.id.label_stock_share_tv), findViewById(R.id.label_stock_search_iv))
			// The title image and this activity image become the top and middle of the shared
			// picture, in that order.
			val views2 = (context as StockDetailActivity).snapshot()
			snapshotShare(it, toolkit, views1, views2, context)
		}
	}

	init {
		stockNameTv.ellipsize = TextUtils.TruncateAt.MARQUEE
		// Fills the price as soon as the stub inflates, using the current value of the observed
		// grey-market LiveData, so it does not wait for the next update.
		stockPriceViewStub.setOnInflateListener { _, inflated ->
			stockPriceTv = inflated as TextView
			// the flipper adds the inflated view hidden, though it is the child it shows
			inflated.visibility = View.VISIBLE
			notifyPriceChanged(viewModel?.getQuoteInfoLiveData(greyMarket)?.value)
		}
		// The night, odd-lot, margin, day-margin and hsgt labels all open the same label popup.
		shortSelfStub.setOnInflateListener { _, inflated ->
			inflated.setOnClickListener {
				showLabelPopWin()
			}
		}
		nightStub.setOnInflateListener { _, inflated ->
			inflated.setOnClickListener {
				showLabelPopWin()
			}
		}
		oddLotStub.setOnInflateListener { _, inflated ->
			inflated.setOnClickListener {
				showLabelPopWin()
			}
		}
		marginViewStub.setOnInflateListener { _, inflated ->
			marginTv = inflated as TextView
			marginTv?.setOnClickListener { showLabelPopWin() }
		}
		dailyMarginViewStub.setOnInflateListener { _, inflated ->
			dailyMarginTv = inflated as TextView
			dailyMarginTv?.setOnClickListener {
				showLabelPopWin()
			}
		}
		hsgtViewStub.setOnInflateListener { _, inflated ->
			hsgtIv = inflated as ImageView
			hsgtIv?.setOnClickListener {
				showLabelPopWin()
			}
		}
		binding.backIcon.setOnClickListener {
			if (context is Activity) {
				(context as Activity).onBackPressed()
			}
		}
		stockNameTv.setOnClickListener {
			showLabelPopWin()
		}
		stockCodeTv.setOnClickListener {
			showLabelPopWin()
		}
		stockStatusTv.setOnClickListener {
			showStatusDetailDialog()
		}
		binding.shareIcon.setOnClickListener(shareClickListener)
		// Search only opens once a model with a stock is attached.
		binding.searchIcon.setOnClickListener {
			if (viewModel != null && viewModel?.stock != null) {
				SearchAllActivity.start(context)
			}
		}
		AiViewHelper.bindAiEntry(binding.aiIcon)
	}

	/**
	 * Public so that a NestedScrollView can use it. Any scroll below the top shows child 1, and
	 * returning to scrollY 0 shows child 0. For example, scrollY 40 with child 0 showing slides
	 * child 1 in from the bottom. Scrolls are ignored while the flipper is auto-flipping.
	 */
	val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
		if (filpper.isFlipping) return@OnScrollChangeListener
		val displayedChild = filpper.displayedChild
		if (scrollY > 0) {
			if (displayedChild == 0) {
				filpper.setInAnimation(context, com.gongwen.marqueen.R.anim.in_bottom)
				filpper.setOutAnimation(context, com.gongwen.marqueen.R.anim.out_top)
				filpper.showNext()
			}
		} else {
			if (displayedChild == 1) {
				filpper.setInAnimation(context, com.gongwen.marqueen.R.anim.in_top)
				filpper.setOutAnimation(context, com.gongwen.marqueen.R.anim.out_bottom)
				filpper.showPrevious()
			}
		}
	}

	/**
	 * Each label is shown only when the first list entry has a positive ratio or a true flag and
	 * its feature gate is on. Day margin also requires an HK stock, and night and odd lot require
	 * a US stock. An empty list hides all five. The first VISIBLE set on a stub inflates it and
	 * fires its listener from init.
	 */
	private val marginInfoObserver = Observer<StockTradeInfoResp> { t ->
		marginViewStub.visibility = if (t.list.isNotEmpty() && (t.list[0]?.mortgageRatio
				?: 0.0) > 0.0 && FeatureGate.isEnabled(
				Feature.ACCOUNT_MARGIN
			)
		) View.VISIBLE else View.GONE
		shortSelfStub.visibility =
			if (t.list.isNotEmpty() && (t.list[0]?.shortSellHoldRatio
					?: 0.0) > 0.0 && FeatureGate.areEnabled(
					Feature.ORDER_US_SHORT, Feature.ORDER_US_SHORT_ACCOUNT
				)
			) View.VISIBLE else View.GONE
		dailyMarginViewStub.visibility =
			if (t.list.isNotEmpty() && (t.list[0]?.leverageRatio
					?: 0.0) > 0.0 && FeatureGate.isEnabled(Feature.ORDER_DAYMARGIN_HK) && viewModel?.stock?.isHKStock == true
			) View.VISIBLE else View.GONE
		nightStub.visibility =
			if (t.list.isNotEmpty() && t.list[0]?.supportNightSession == true && FeatureGate.isEnabled(
					Feature.ORDER_NIGHTTRADING_US
				) && viewModel?.stock?.isUSStock == true
			) View.VISIBLE else View.GONE
		oddLotStub.visibility =
			if (t.list.isNotEmpty() && t.list[0]?.isSupportAllowFractionalShares == true && FeatureGate.isEnabled(
					Feature.ORDER_FRACTIONAL_US
				) && viewModel?.stock?.isUSStock == true
			) View.VISIBLE else View.GONE

		// The ratio is truncated for display, so 5.7 shows as "5X". It is written only if the
		// day-margin label has already been inflated.
		t.list.firstOrNull()?.leverageRatio?.let {
			dailyMarginTv?.text = it.toInt().toString() + "X"
		}
	}

	/**
	 * 从数据中刷新【名称，代码，价格】.
	 */
	private val quoteInfoObserver = Observer<QuoteInfo> {
		binding.aiIcon.tag = it.stock?.name
		QuoteFormatter.setTextIfChanged(stockNameTv, StockTypeUtil.formatName(it))
		val stockCodePresent = StockTypeUtil.formatCode(it.stock)
		QuoteFormatter.setTextIfChanged(stockCodeTv, stockCodePresent)
		val stockTypeLabel = QuoteFormatter.stockTypeLabel(viewModel?.stock)
		val openTime = StockTypeUtil.formatOpenTime(it)
		val middleHangupTime = StockTypeUtil.formatMiddleHangupTime(it)
		val closeTime = StockTypeUtil.formatCloseTime(it)
		// The delay tip appears only for quote_level 0 when the quote is not realtime. HK stocks
		// use a fixed string, SG stocks pass 10 into the format string and other stocks pass 15.
		val delayTip = if (it.quote_level == 0 && !(StockTypeUtil.isRealtime(it))) {
			if (viewModel?.stock?.isHKStock == true) {
				ResourceUtils.getString(R.string.stock_tip_delay_at_least)
			} else {
				ResourceUtils.getFormattedString(R.string.stock_tip_delay, if (viewModel?.stock?.isSGStock == true) 10 else 15)
			}
		} else {
			""
		}
		if (stockTypeLabel.isNullOrEmpty()) {
			// 没有标签，直接刷新文本
			QuoteFormatter.setTextIfChanged(stockStatusTv, "$openTime $middleHangupTime $closeTime $delayTip")
		} else {
			// The rounded span covers only the label prefix [0, pref.length), and the time and
			// delay text after it stays plain.
			val pref = stockTypeLabel
			val suffix = " $openTime $middleHangupTime $closeTime $delayTip"
			val ss = SpannableString("$pref$suffix")
			val borderColorResId = ResourceUtils.getColor(R.color.klineDividerColor)
			val textColorResId = ResourceUtils.getColor(R.color.title_quote_permission_color)
			roundBackgroundColorSpan = if (roundBackgroundColorSpan == null) {
				RoundedLabelSpan(borderColorResId, textColorResId, pref)
			} else {
				roundBackgroundColorSpan?.labelText = pref
				roundBackgroundColorSpan!!
			}
			ss.setSpan(
				roundBackgroundColorSpan,
				0,
				pref.length,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
			stockStatusTv.text = ss
		}
		// The price is refreshed on every quote, and an open popup is rebound so it stays current.
		notifyPriceChanged(it)
		if (stockLabelPopWin?.isShowing == true) {
			stockLabelPopWin?.bindQuote(it)
		}
	}

	/**
	 * 刷新价格
	 */
	private fun notifyPriceChanged(data: QuoteInfo?) {
		stockPriceTv?.let {
			// Joins price, change and change rate with spaces, and colours the text by
			// getPriceColor.
			val priceChanged = StockTypeUtil.formatPrice(data) + " " +
				StockTypeUtil.formatChange(data) + " " +
				StockTypeUtil.formatChangeRate(data)
			QuoteFormatter.setTextIfChanged(it, priceChanged)
			val colorByPrice = StockTypeUtil.getPriceColor(data)
			it.setTextColor(colorByPrice)
		}
	}

	private fun showLabelPopWin() {
		// This is the ellipsis count of the name's first line. It is 0 while the layout is not yet
		// measured.
		val ellipsisCount = stockNameTv.layout?.getEllipsisCount(0) ?: 0

		// The popup has nothing to add unless the name is truncated or some label is visible, so
		// it returns early.
		if (ellipsisCount <= 0 &&
			marginViewStub.visibility != View.VISIBLE &&
			shortSelfStub.visibility != View.VISIBLE &&
			dailyMarginViewStub.visibility != View.VISIBLE &&
			hsgtViewStub.visibility != View.VISIBLE &&
			nightStub.visibility != View.VISIBLE &&
			oddLotStub.visibility != View.VISIBLE
		) return

		// Reads quoteInfoLiveData rather than the grey-market LiveData. Each call creates a new
		// popup and replaces the stored reference that release and quote updates use.
		viewModel?.quoteInfoLiveData?.value?.let {
			val popup = StockLabelPopup(context, true)
			popup.bindTradeInfo(it, viewModel?.marginRatioLiveData?.value)
			popup.showAsDropDown(this)
			stockLabelPopWin = popup
		}
	}

	/**
	 * The dialog opens only when the status line is truncated, and shows it with the type label
	 * text removed.
	 */
	private fun showStatusDetailDialog() {
		if (context !is Activity) return
		val ellipsisCount = stockStatusTv.layout?.getEllipsisCount(0) ?: 0
		if (ellipsisCount == 0) return
		val tag = QuoteFormatter.stockTypeLabel(viewModel?.stock)
		val content = stockStatusTv.text.toString().replace(tag!!, "")
		YXDialog.newBuilder(context as Activity)
			.setContent(content)
			.setTitle(null)
			.setContentGravity(Gravity.CENTER)
			.create()
			.show()
	}

	/**
	 * Renders a footer measured at exactly this view's width and the logo layout height. It then
	 * stacks header, activity image and footer vertically, stores the result in tools for the
	 * share fragment and closes the loading dialog. The context must be a BaseActivity.
	 */
	private fun snapshotShare(
		stock: Stock,
		tools: SnapshotTools,
		bitmap: Bitmap?,
		bitmap1: Bitmap?,
		context: Context
	) {
		val candleSnapLayoutWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
		val candleSnapLayoutHeight =
			View.MeasureSpec.makeMeasureSpec(
				getLogoLayoutHeight(),
				View.MeasureSpec.EXACTLY
			)
		val bitmap2 = tools.snapshotBackground(
			context.inflateContentBottomView(
				this,
				shareLink2,
				ResourceUtils.getString(R.string.share_slogan_7)
			),
			candleSnapLayoutWidth,
			candleSnapLayoutHeight
		)
		val snapshot1 = tools.concatBitmapVertical(
			bitmap,
			bitmap1,
			bitmap2
		)
		tools.setSnapshot(snapshot1)
		Tip.dismissLoading()
		val shareBaseDialogFragment: ShareBaseDialogFragment = ShareSnapshotDialogFragment()
		val fragmentActivity = context as BaseActivity
		val supportFragmentManager = fragmentActivity.supportFragmentManager
		shareBaseDialogFragment.showWith(supportFragmentManager)
	}

	private fun toggleNextStock(isNext: Boolean) {
		toggleConsumer?.invoke(isNext)
	}

	/**
	 * Resets the texts to placeholders and the price to the flat colour, and hides three label
	 * stubs. The night, odd-lot and short labels keep their state until marginInfoObserver runs
	 * again.
	 */
	override fun attachStock(stock: Stock?) {
		stockNameTv.text = stock?.let { StockTypeUtil.formatStockName(it) }
		stockCodeTv.text = stock?.let { StockTypeUtil.formatCode(it) }
		stockStatusTv.setText(R.string.stock_value_default)
		stockPriceTv?.setText(R.string.stock_value_default)
		stockPriceTv?.setTextColor(ResourceUtils.getColor(R.color.flat))
		marginViewStub.visibility = View.GONE
		dailyMarginViewStub.visibility = View.GONE
		hsgtViewStub.visibility = View.GONE
	}

	/**
	 * Clearing the animations makes the jump back to child 0 instant. The scroll listener sets
	 * them again on its next flip.
	 */
	fun flipperRestore() {
		if (filpper.displayedChild != 0) {
			filpper.inAnimation = null
			filpper.outAnimation = null
			filpper.displayedChild = 0
		}
	}

	fun getTag2(): String {
		return tag
	}

	/**
	 * Takes over the gesture when horizontal movement beats both the slop and the vertical
	 * movement. For example, dx -30, dy 10 and slop 8 means it is intercepted, and later events go
	 * to onTouchEvent.
	 */
	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		YXLog.d(tag, "onInterceptTouchEvent;event="+ev)
		when(ev.action) {
			MotionEvent.ACTION_DOWN -> {
				downX = ev.x
				downY = ev.y
			}
			MotionEvent.ACTION_MOVE -> {
				val moveX = ev.x - downX
				val moveY = ev.y - downY
				if (moveX.absoluteValue > touchSlop && moveX.absoluteValue > moveY.absoluteValue){
					return true
				}
			}
		}
		return super.onInterceptTouchEvent(ev)
	}

	/**
	 * Always returns true, so the view keeps receiving events up to ACTION_UP, where the same
	 * distance test decides whether to switch stocks.
	 */
	override fun onTouchEvent(event: MotionEvent): Boolean {
		YXLog.d(tag, "onTouchEvent;event="+event)
		when(event.action) {
			MotionEvent.ACTION_DOWN -> {
				downX = event.x
				downY = event.y
			}
			MotionEvent.ACTION_UP -> {
				val moveX = event.x - downX
				val moveY = event.y - downY
				if (moveX.absoluteValue > touchSlop && moveX.absoluteValue > moveY.absoluteValue){
					toggleNextStock(moveX < 0)
				}
			}
		}
		return true;
	}

	/**
	 * Dismisses the label popup only if it is showing.
	 */
	fun release() {
		if (stockLabelPopWin != null && stockLabelPopWin!!.isShowing) {
			stockLabelPopWin?.dismiss();
		}
	}

	/**
	 * Does nothing for an unchanged type. Otherwise it moves the quote observer from the old
	 * LiveData to the new one, and the context must be a LifecycleOwner.
	 */
	override fun setGreyType(@GreyType greyType: Int) {
		if (this.greyMarket == greyType) return
		viewModel?.getQuoteInfoLiveData(this.greyMarket)?.removeObserver(quoteInfoObserver)
		this.greyMarket = greyType
		viewModel?.getQuoteInfoLiveData(this.greyMarket)?.observe(context as LifecycleOwner, quoteInfoObserver)
	}

	/**
	 * A null model is ignored, and the old one stays attached. Observers are removed while the old
	 * model is still assigned. The assignment then resets the fields through the setter before the
	 * new LiveData delivers its values.
	 */
	fun updateViewModel(model: StockDetailViewModel?) {
		if (model == null) {
			return
		}
		viewModel?.getQuoteInfoLiveData(greyMarket)?.removeObserver(quoteInfoObserver)
		viewModel?.marginRatioLiveData?.removeObserver(marginInfoObserver)
		viewModel = model
		viewModel?.getQuoteInfoLiveData(greyMarket)?.observe(context as LifecycleOwner, quoteInfoObserver)
		viewModel?.marginRatioLiveData?.observe(context as LifecycleOwner, marginInfoObserver)
	}
}
