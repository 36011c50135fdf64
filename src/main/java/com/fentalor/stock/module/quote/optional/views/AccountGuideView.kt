/*
 * Shows a banner inside a MarqueeView that flips through guide items, each with a text and a
 * button. The button leads to login, the US quote declaration screen or a web page. refresh reads
 * the login state, the market and the user's quote permissions. From these it fills the shared
 * list with MarqueeModel entries, sets the view's visibility and passes the list to the factory.
 * The factory inflates one item view per model and picks the button's target when it is tapped.
 * init must run before refresh because it attaches the lazily built marquee and assigns the
 * lateinit marqueeFactory.
 */
package com.fentalor.stock.module.quote.optional.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.api.request.GuideSettingRequest
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.model.Stock
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import io.reactivex.rxjava3.disposables.Disposable
import src.GotoRouter

/**
 * description: 跑马灯
 */
class AccountGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SkinCompatConstraintLayout(context, attrs, defStyle) {
    private var code: String? = null
    /**
     * Starts as "hk" until refresh overwrites it. Button taps read it when they happen, so they
     * follow the latest refresh.
     */
    private var market: String? = "hk"
    val marquee: MarqueeView<View, MarqueeModel> by lazy { MarqueeView(context) }
    private lateinit var marqueeFactory: MarqueeFactory<View, MarqueeModel>
    /**
     * Holds the models built by the latest refresh. Both refresh and clear empty it.
     */
    private val list = arrayListOf<MarqueeModel>()
    /**
     * When true, a button tap opens model.action and skips the login and declaration checks.
     */
    private var isNeedRequest = false
    /**
     * Disposed on detach if it is set and still active.
     */
    private var mDisposable: Disposable? = null


    init {
        addView(
            marquee,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        // Runs after addView so that the marquee exists before the factory is attached to it.
        initMarquee()
    }

    /**
     * 广告牌
     */
    data class MarqueeModel(
        val dealGuideContent: String,
        val dealGuideBtnDesc: String,
        val action: String = "",
        val redirectMethod: Int = 0
    )

    private fun initMarquee() {
        /**
         * Five seconds between flips while flipping is running.
         */
        marquee.setFlipInterval(5000)
        marqueeFactory = object : MarqueeFactory<View, MarqueeModel>(context) {
            override fun generateMarqueeItemView(data: MarqueeModel?): View {
                return createView(data)
            }

            @SuppressLint("SetTextI18n")
            private fun createView(model: MarqueeModel?): View {
                // Inflated with this view as parent but not attached, so the layout params resolve
                // and the marquee adds the view itself.
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.marquee_account_view, this@AccountGuideView, false) as ConstraintLayout
                val contentTv = itemView.findViewById<TextView>(R.id.deal_guide_tv)

                val btn = itemView.findViewById<Button>(R.id.deal_guide_btn)
                // Tests the bit with value 2 of the extend status. It is read when the item view
                // is built, so an item keeps this value until the next refresh rebuilds it.
                val isUsQuoteOpened = (SingleManager.getUserInfo().getExtendStatus() and 2) == 2
                if (model != null) {
                    contentTv.text = model.dealGuideContent
                    btn.text = model.dealGuideBtnDesc
                    // Checks run in order: isNeedRequest, then login, then the US declaration,
                    // then the market page. Only the first match acts. A logged-in user on
                    // "usoption" whose bit is already set matches no branch, so the tap does
                    // nothing.
                    btn.setOnClickListener {
                        if (isNeedRequest) {
                            if (model.redirectMethod == 1) {
                                // redirectMethod 1 goes through the in-app router. Any other value
                                // opens the browser.
                                GotoRouter.openGotoUrl(context, model.action)
                            } else {
                                StockUiUtils.openUrlInBrowser(context, model.action)
                            }
                        } else if (!SingleManager.getUserInfo().isLogin()) {
                            LoginActivity.start(context)
                        } else if (!isUsQuoteOpened && (market == "us" || market == "usoption")) {
                            // When the declaration screen returns, refresh runs again with the
                            // stored market and code so the banner shows the new status.
                            UsQuoteStatementActivity.startForResult(context) { _, _, _, _ ->
                                refresh(market, code)
                            }
                        } else if (market == "hk" || market == "us") {
                            // For market "us" the URL is the built web URL followed by
                            // "?market=us".
                            CommonWebViewActivity.start(
                                context,
                                "",
                                HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") + "?market=$market"
                            )
                        }
                    }
                }
                return itemView
            }
        }
        marquee.setMarqueeFactory(marqueeFactory)
        /**
         * Forwards item taps to this view's own click handling, so a listener set on
         * AccountGuideView receives them.
         */
        marquee.setOnItemClickListener { _, _, _ -> performClick() }
    }

    fun clear() {
        // Any exception thrown while clearing is caught and dropped.
        kotlin.runCatching {
            list.clear()
            marquee.stopFlipping()
            visibility = GONE
        }
    }

    override fun onDetachedFromWindow() {
        if (mDisposable != null && mDisposable?.isDisposed == false) {
            mDisposable?.dispose()
        }
        // Disposal happens before the superclass detach logic.
        super.onDetachedFromWindow()
    }

    @SuppressLint("SetTextI18n")
    fun refresh(market: String?, code: String?) {
        this.market = market
        // Every refresh starts from an empty list, so it shows only items decided by the current
        // state.
        list.clear()
        val isUsQuoteOpened: Boolean =
            (SingleManager.getUserInfo().getExtendStatus() and 2) == 2
        if (SingleManager.getUserInfo().isLogin()) {
            when (this.market) {
                "us" -> {
                    if (isUsQuoteOpened) {
                        // A permission of 0 shows the Nasdaq item. Any other value hides the view
                        // without adding an item.
                        if (SingleManager.getUserInfo().getUSQuotePermission() == 0) {
                            list.add(
                                MarqueeModel(
                                    ResourceUtils.getString(R.string.us_nasdaq_guide),
                                    ResourceUtils.getString(R.string.quote_get)
                                )
                            )
                            visibility = VISIBLE
                        } else {
                            visibility = GONE
                        }
                    } else {
                        list.add(
                            MarqueeModel(
                                ResourceUtils.getString(R.string.quote_declare_tips),
                                ResourceUtils.getString(R.string.quote_declare)
                            )
                        )
                        visibility = VISIBLE
                    }
                }
                "hk" -> {
                    // This early return skips setData. The factory keeps its previous items while
                    // the view is hidden.
                    if (
                        QuoteModelHelper.isHKIndexDelay(market, code)
                        || Stock.newStock(market, code).isGrey_flag()
                        || SingleManager.getUserInfo().getHKQuotePermission() >= 3
                    ) {
                        visibility = GONE
                        return
                    }
                    // A professional user gets an upgrade item added, but the view stays hidden.
                    // setData still receives that item.
                    if (SingleManager.getUserInfo().isFinancialProfessional()) {
                        list.add(
                            MarqueeModel(
                                ResourceUtils.getString(R.string.quote_hk_upgrade_tips),
                                ResourceUtils.getString(R.string.quote_get)
                            )
                        )
                        visibility = GONE
                    } else {
                        // Example: permission 2 shows the level-2 tip and permission 1 shows the
                        // general tip. Values of 3 or more never reach this line because of the
                        // check above.
                        if (SingleManager.getUserInfo().getHKQuotePermission() == 2) {
                            list.add(
                                MarqueeModel(
                                    ResourceUtils.getString(R.string.permission_hk_lv2_tip),
                                    ResourceUtils.getString(R.string.quote_get)
                                )
                            )
                        } else {
                            list.add(
                                MarqueeModel(
                                    ResourceUtils.getString(R.string.permission_hk_tip),
                                    ResourceUtils.getString(R.string.quote_get)
                                )
                            )
                        }
                        visibility = VISIBLE
                    }
                }
                else -> {
                    visibility = GONE
                }
            }
        } else {
            // Logged-out users only get items for "us" and "hk", each with a login or register
            // button.
            when(market){
                "us" -> {
                    list.add(
                        MarqueeModel(
                            ResourceUtils.getString(R.string.us_nasdaq_guide),
                            ResourceUtils.getString(R.string.mine_login_or_register)
                        )
                    )
                    visibility = VISIBLE
                }

                "hk" -> {
                    list.add(
                        MarqueeModel(
                            ResourceUtils.getString(R.string.tip_quote_permission_login),
                            ResourceUtils.getString(R.string.mine_login_or_register)
                        )
                    )
                    // The item is added either way. The view is hidden only when isHKIndexDelay
                    // reports a delayed index.
                    visibility = if (QuoteModelHelper.isHKIndexDelay(market, code)) GONE else VISIBLE
                }

                else -> {
                    visibility = GONE
                }
            }
        }
        // An empty list leaves the factory's earlier data in place and skips the request setup
        // below.
        if (list.isEmpty()) {
            return
        }
        marqueeFactory.setData(list)
        // Flipping needs at least two items. With one item the marquee stays on it.
        if (list.size > 1) {
            marquee.startFlipping()
        } else {
            marquee.stopFlipping()
        }
        val request = GuideSettingRequest()
        // "us" sets marketType 5 and pageId 7. Every other market sets 0 and 6.
        request.marketType = if (market == "us") 5 else 0
        request.pageId = if (market == "us") 7 else 6
    }
}
