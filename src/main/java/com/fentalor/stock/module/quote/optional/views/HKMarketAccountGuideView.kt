/*
 * Shows an account-state guide row inside a marquee, picking its text from the login,
 * account-opening, professional and HK quote permission flags that SingleManager reports. In init
 * the marquee is created and added, and a factory is installed that inflates one row per
 * MarqueeModel and attaches the routing click handler. injectData must then be called to give the
 * factory its list. A click sends the user to login, to account opening or to the quotes page,
 * reading the flags at the moment of the click.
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

class HKMarketAccountGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mDisposable: Disposable? = null
    private lateinit var marqueeFactory: MarqueeFactory<View, MarqueeModel>
    /**
     * Created lazily, but first read in init, so it exists from construction onward and uses this
     * view's context.
     */
    val marquee by lazy { MarqueeView<View, MarqueeModel>(context) }
    private val list = ArrayList<MarqueeModel>()
    private var isNeedRequest: Boolean = false
    init {
        // Both -1 values are MATCH_PARENT, so the marquee fills this layout.
        addView(marquee, LayoutParams(-1,-1))
        initMarquee()
    }

    private fun initMarquee() {
        // The interval is 5000 ms, so rows change every 5 s while flipping.
        marquee.setFlipInterval(5000)
        marqueeFactory = object : MarqueeFactory<View, MarqueeModel>(context) {
            override fun generateMarqueeItemView(data: MarqueeModel?): View {
                // Inflated without attaching so the marquee can add the row itself; the cast
                // throws ClassCastException if the layout root is not a ConstraintLayout.
                return (LayoutInflater.from(context).inflate(R.layout.marquee_market_account_view, this@HKMarketAccountGuideView, false) as ConstraintLayout).apply {
                    val tvNoPermission = findViewById<TextView>(R.id.tv_no_permission)
                    val tvGet = findViewById<TextView>(R.id.tv_level_get)
                    // A null model leaves the layout's own text and sets no click listener on the
                    // row.
                    data?.let { model ->
                        tvNoPermission.text = model.dealGuideContent
                        tvGet.text = model.dealGuideBtnDesc
                        this.setOnClickListener {
                             if (isNeedRequest) {
                                 if (model.redirectMethod == 1) {
                                     GotoRouter.openGotoUrl(
                                         this@HKMarketAccountGuideView.context,
                                         model.action
                                     )
                                 } else {
                                     StockUiUtils.openUrlInBrowser(
                                         this@HKMarketAccountGuideView.context,
                                         model.action
                                     )
                                 }
                                 return@setOnClickListener
                             } else {
                                 // Flags are read when the row is clicked, not when injectData
                                 // ran, so the route follows the current user state. The context
                                 // must be a BaseActivity here, or the cast below throws.
                                 if (!SingleManager.getUserInfo()
                                         .isLogin
                                 ) {
                                     (this@HKMarketAccountGuideView.context as BaseActivity).startActivityForResult(
                                         Intent(
                                             this@HKMarketAccountGuideView.context,
                                             LoginActivity::class.java
                                         )
                                     ) { activity: BaseActivity?, requestCode: Int, resultCode: Int, data: Intent? ->
                                         if (resultCode == Activity.RESULT_OK) {
                                             // RESULT_OK alone is not enough: the login state is
                                             // read again before MonitorElfActivity is opened.
                                             if (SingleManager.getUserInfo()
                                                     .isLogin
                                             ) {
                                                 MonitorElfActivity.start(this@HKMarketAccountGuideView.context,0)
                                             }
                                         }
                                     }

                                 } else if (!SingleManager.getUserInfo()
                                         .isOpenedAccount
                                 ) {
                                     // A logged-in user without an opened account is routed
                                     // through GotoRouter to a fixed internal route.
                                     GotoRouter.openGotoUrl(this@HKMarketAccountGuideView.context,"fentaLor-goto://main_trade")
                                 } else if (SingleManager.getUserInfo()
                                         .isFinancialProfessional
                                 ) {
                                     // The view must be hosted in an Activity, or this cast
                                     // throws.
                                     StockUiUtils.openQuotesPage(this@HKMarketAccountGuideView.context as Activity)
                                 } else {
                                     StockUiUtils.openQuotesPage(this@HKMarketAccountGuideView.context as Activity)
                                 }
                             }
                        }
                    }
                }
            }
        }

        marquee.setMarqueeFactory(marqueeFactory)
        // Marquee item clicks are forwarded to performClick on this container, so a click listener
        // that its owner sets on it also runs.
        marquee.setOnItemClickListener { view, model, position ->
            performClick()
        }
    }

    /**
     * Rebuilds the list with at most one model, checking login first, then account opening, then
     * professional status, then hkQuotePermission. Example: a logged-in user with an opened
     * account, not professional, and hkQuotePermission 2 matches no branch, so the list stays
     * empty.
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
        // On an empty list the factory is not updated, so the marquee keeps the rows it was last
        // given.
        if (list.isEmpty()) return
        marqueeFactory.setData(list)
        // A single row is shown without flipping, so the same item is not re-animated every 5 s.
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
     * The two texts go to tv_no_permission and tv_level_get. Models built in injectData keep the
     * default action and redirectMethod. A redirectMethod of 1 sends action through GotoRouter,
     * and any other value opens it in a browser.
     */
    data class MarqueeModel (val dealGuideContent: String, val dealGuideBtnDesc: String, val action: String = "", val redirectMethod: Int = 0)
}
