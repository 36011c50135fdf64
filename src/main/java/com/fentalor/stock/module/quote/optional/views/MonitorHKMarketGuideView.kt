/*
 * Presents a guide row in a marquee, with text chosen from SingleManager's login, account,
 * professional and HK quote permission flags. init adds the marquee and installs a factory that
 * inflates one row per MarqueeModel from layout_monitor_guide_view and wires its click routing.
 * Callers then run injectData to supply the list. A click sends the user to login (and then
 * MonitorElfActivity), to account opening, or to the quotes page.
 */
package com.fentalor.stock.module.quote.optional.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.monitor.MonitorElfActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import io.reactivex.rxjava3.disposables.Disposable
import src.GotoRouter

class MonitorHKMarketGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mDisposable: Disposable? = null
    private lateinit var marqueeFactory: MarqueeFactory<View, MarqueeModel>
    /**
     * Lazy, yet touched in init, so it is built during construction with this view's context.
     */
    val marquee by lazy { MarqueeView<View, MarqueeModel>(context) }
    private val list = ArrayList<MarqueeModel>()
    private var isNeedRequest: Boolean = false
    init {
        // LayoutParams(-1,-1) means MATCH_PARENT width and height, letting the marquee cover the
        // whole view.
        addView(marquee, LayoutParams(-1,-1))
        initMarquee()
    }

    private fun initMarquee() {
        // The interval is in ms, so rows rotate every 5 s once flipping starts.
        marquee.setFlipInterval(5000)
        marqueeFactory = object : MarqueeFactory<View, MarqueeModel>(context) {
            override fun generateMarqueeItemView(data: MarqueeModel?): View {
                // attachToRoot is false, which leaves insertion to the marquee; a layout root
                // other than ConstraintLayout makes this cast fail.
                return (LayoutInflater.from(context).inflate(R.layout.layout_monitor_guide_view, this@MonitorHKMarketGuideView, false) as ConstraintLayout).apply {
                    val tvNoPermission = findViewById<TextView>(R.id.tv_empty)
                    val tvGet = findViewById<TextView>(R.id.tv_refresh)
                    // With a null model, the row keeps its layout text and gets no click handler.
                    data?.let { model ->
                        tvNoPermission.text = model.dealGuideContent
                        tvGet.text = model.dealGuideBtnDesc
                        this.setOnClickListener {
                             if (isNeedRequest) {
                                 if (model.redirectMethod == 1) {
                                     GotoRouter.openGotoUrl(
                                         this@MonitorHKMarketGuideView.context,
                                         model.action
                                     )
                                 } else {
                                     StockUiUtils.openUrlInBrowser(
                                         this@MonitorHKMarketGuideView.context,
                                         model.action
                                     )
                                 }
                                 return@setOnClickListener
                             } else {
                                 // User state is read on each click rather than taken from the
                                 // model, so it reflects any login since injectData. The host
                                 // context must be a BaseActivity for the cast below.
                                 if (!SingleManager.getUserInfo()
                                         .isLogin
                                 ) {
                                     (this@MonitorHKMarketGuideView.context as BaseActivity).startActivityForResult(
                                         Intent(
                                             this@MonitorHKMarketGuideView.context,
                                             LoginActivity::class.java
                                         )
                                     ) { activity: BaseActivity?, requestCode: Int, resultCode: Int, data: Intent? ->
                                         if (resultCode == Activity.RESULT_OK) {
                                             // After RESULT_OK, the login flag is checked again
                                             // before MonitorElfActivity is started.
                                             if (SingleManager.getUserInfo()
                                                     .isLogin
                                             ) {
                                                 MonitorElfActivity.start(this@MonitorHKMarketGuideView.context,0)
                                             }
                                         }
                                     }

                                 } else if (!SingleManager.getUserInfo()
                                         .isOpenedAccount
                                 ) {
                                     // A logged-in user without an opened account is sent through
                                     // GotoRouter to a fixed route.
                                     GotoRouter.openGotoUrl(this@MonitorHKMarketGuideView.context,"fentaLor-goto://main_trade")
                                 } else if (SingleManager.getUserInfo()
                                         .isFinancialProfessional
                                 ) {
                                     // This casts the context to Activity, so the view must live
                                     // in one.
                                     StockUiUtils.openQuotesPage(this@MonitorHKMarketGuideView.context as Activity)
                                 } else {
                                     StockUiUtils.openQuotesPage(this@MonitorHKMarketGuideView.context as Activity)
                                 }
                             }
                        }
                    }
                }
            }
        }

        marquee.setMarqueeFactory(marqueeFactory)
        // Forwarding marquee item clicks to performClick lets a listener that the owner sets on
        // this view run too.
        marquee.setOnItemClickListener { view, model, position ->
            performClick()
        }
    }

    /**
     * Clears and refills the list with at most one model, trying conditions in the order login,
     * account opening, professional, then hkQuotePermission <= 1. Example: a logged-in,
     * non-professional user with an opened account and hkQuotePermission 0 gets the opened-account
     * tip with the get button.
     */
    fun injectData() {
        list.clear()
        if (!SingleManager.getUserInfo().isLogin) {
            list.add(MarqueeModel(ResourceUtils.getString(R.string.monitor_hk_open_tip), ResourceUtils.getString(R.string.mine_login_or_register)))
        } else if (!SingleManager.getUserInfo().isOpenedAccount) {
            list.add(MarqueeModel(ResourceUtils.getString(R.string.monitor_hk_open_tip), ResourceUtils.getString(R.string.quote_open_account)))
        } else {
            if (SingleManager.getUserInfo().isFinancialProfessional) {
                list.add(MarqueeModel(ResourceUtils.getString(R.string.no_permission), ResourceUtils.getString(R.string.quote_get)))
            } else if (SingleManager.getUserInfo().hkQuotePermission <= 1) {
                list.add(MarqueeModel(ResourceUtils.getString(R.string.monitor_hk_opened_tip), ResourceUtils.getString(R.string.quote_get)))
            }
        }
        // Returning here leaves the factory's previous data, and so the displayed rows, unchanged.
        if (list.isEmpty()) return
        marqueeFactory.setData(list)
        // Flipping runs only with two or more rows; a single row is held still.
        if (list.size > 1) {
            marquee.startFlipping()
        } else {
            marquee.stopFlipping()
        }
    }

    override fun onDetachedFromWindow() {
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable?.dispose()
        }
        super.onDetachedFromWindow()
    }


    /**
     * dealGuideContent fills tv_empty and dealGuideBtnDesc fills tv_refresh. Models from
     * injectData use the default action and redirectMethod. A redirectMethod of 1 means
     * GotoRouter, and other values open action in a browser.
     */
    data class MarqueeModel (val dealGuideContent: String, val dealGuideBtnDesc: String, val action: String = "", val redirectMethod: Int = 0)
}
