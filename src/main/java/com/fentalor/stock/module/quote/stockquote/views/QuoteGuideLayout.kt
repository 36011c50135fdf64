/*
 * Shows a hidden-by-default guide banner above a stock's quote that asks the user to log in, open
 * an account, activate a quote coupon or deposit. updateView is the only entry point: it checks
 * the quote's stock, then the user's login, account and US quote permission, and picks one of four
 * private setters. Each setter fills the text and replaces the click listener. mUpdateSeq is
 * shared with the asynchronous coupon check, so only the newest updateView call may show its
 * result.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.fentalor.stock.R
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.UserUtil
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo

import src.GotoRouter

class QuoteGuideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Lazy lookups resolve against the children that init inflates, so their first access comes
     * after construction.
     */
    private val mTvContent by lazy { findViewById<TextView>(R.id.tv_guide_content) }
    private val mTvGoTo by lazy { findViewById<TextView>(R.id.tv_go_to) }
    /**
     * Counts updateView calls; a coupon callback captures the value and gives up if another call
     * has happened since.
     */
    private var mUpdateSeq = 0


    init {
        // Inflating with this as root makes the layout children of this view; the banner stays
        // GONE until updateView chooses a case.
        View.inflate(context, R.layout.quote_guide_layout, this)
        visibility = View.GONE
    }

    fun updateView(quoteInfo: QuoteInfo?) {
        // Incremented before the early returns too, so a pending coupon callback is dropped once
        // the quote becomes null or unsuitable.
        mUpdateSeq++
        if (quoteInfo == null || quoteInfo.stock == null) {
            visibility = View.GONE
            return
        }
        val stock = quoteInfo.stock

        // Example: a US stock with type1 2 and type2 201, not a low ADR and with quote_level 5,
        // shows the banner; the same stock with quote_level 6 hides it.
        val shouldShow = stock != null && stock.isUSStock && (
            stock.type1 == 1 ||
            (stock.type1 == 2 && stock.type2 == 201)
        ) && !stock.isLowAdr && quoteInfo.quote_level != 6

        if (!shouldShow) {
            visibility = View.GONE
            return
        }

        when {
            // Branch order matters: login comes first, then an unopened, non-professional delayed
            // user, then any other delayed user.
            !SingleManager.getUserInfo().isLogin -> {
                loginGuide()
                visibility = View.VISIBLE
            }
            (!SingleManager.getUserInfo().isOpenedAccount) && !SingleManager.getUserInfo()
                .isFinancialProfessional && isUSDelay() -> {
                openAccountGuide()
                visibility = View.VISIBLE
            }
            // Visibility is not changed here; the view keeps its previous state and content until
            // the callback runs.
            isUSDelay() -> {
                val seq = mUpdateSeq
                UserUtil.checkUnusedQuoteCoupon(quoteInfo.stock.market, null, false) {
                    if (seq != mUpdateSeq) return@checkUnusedQuoteCoupon
                    // true means an unused coupon exists, so the user is asked to activate it;
                    // otherwise to deposit.
                    if (it) {
                        activeGuide()
                    } else {
                        depositGuide()
                    }
                    visibility = View.VISIBLE
                }
            }
            else -> visibility = View.GONE
        }
    }

    private fun loginGuide() {
        mTvContent.text = ResourceUtils.getString(R.string.stock_detail_us_guide_un_login)
        mTvGoTo.text = ResourceUtils.getString(R.string.mine_login_or_register)
        // Each setter replaces the single click listener, so the button always acts on the latest
        // chosen case.
        mTvGoTo.setOnClickListener {
            LoginActivity.start(context)
        }
    }

    private fun isUSDelay(): Boolean {
        // A US permission of exactly 0 counts as delayed; any other value does not.
        return SingleManager.getUserInfo().getQuotePermission("us") == 0
    }

    private fun openAccountGuide() {
        mTvContent.text = ResourceUtils.getString(R.string.stock_detail_us_guide_un_open)
        mTvGoTo.text = ResourceUtils.getString(R.string.goto_open_account)
        mTvGoTo.setOnClickListener {
            GotoRouter.openGotoUrl(context, "fentaLor-goto://main_trade")
        }
    }

    private fun depositGuide() {
        mTvContent.text =  ResourceUtils.getString(R.string.stock_detail_us_guide_delay)
        mTvGoTo.text = ResourceUtils.getString(R.string.go_to_deposit)
        mTvGoTo.setOnClickListener {
            toDeposit()
        }
    }

    private fun activeGuide() {
        mTvContent.text = ResourceUtils.getString(R.string.stock_detail_us_guide_un_available_coupon)
        mTvGoTo.text = ResourceUtils.getString(R.string.to_activate)
        mTvGoTo.setOnClickListener {
            CommonWebViewActivity.start(context, "",  HttpDomainPath.buildWebUrl("/webapp/marketing/award-center.html#/ch"))
        }
    }

    private fun toDeposit() {
        // Financial professionals are sent to an external browser page; everyone else gets the
        // deposit page in the in-app web view.
        if (SingleManager.getUserInfo().isFinancialProfessional) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.broker.example/zh-cn/market")))
        } else {
            CommonWebViewActivity.start(context, "",  HttpDomainPath.buildWebUrl("/transaction/open-account-sg/deposit.html#/"))
        }
    }
}
