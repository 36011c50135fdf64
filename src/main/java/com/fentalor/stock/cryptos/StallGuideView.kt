/*
 * A stock-page guide banner built on a skinnable constraint layout, with an image, a prompt text
 * and one action button. refresh(stock) runs guide checks to pick a mode, then sets the prompt,
 * the button label and the click target, and shows or hides the whole view. setDepositData is a
 * separate public entry that rewires the same button and text. Every mode replaces the button's
 * single click listener, so the last mode applied decides where a tap goes.
 */
package com.fentalor.stock.cryptos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutStockOpenCryptosBinding
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.GlideUtil
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.Global
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.UIUtil
import com.yx.quote.domainmodel.model.Stock
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import src.GotoRouter

class StallGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SkinCompatConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflates the layout with this view as the parent, so every mode method writes into the same
     * dealGuideTv and dealGuideBtn children.
     */
    private val binding = LayoutStockOpenCryptosBinding.inflate(LayoutInflater.from(getContext()), this)

    init {
        // The image is loaded only once, at construction, with a value of 3 dp converted to
        // pixels; the modes only toggle its visibility.
        GlideUtil.loadWithPlaceholder(context, R.drawable.open_account_guide, UIUtil.dip2px(3f), binding.guideTv)
    }
    private fun setActivateData() {
        binding.dealGuideBtn.setOnClickListener {
            CommonWebViewActivity.start(
                context, "", HttpDomainPath.buildWebUrl("/webapp/marketing/award-center.html#/ch")
            )
        }
        binding.dealGuideTv.text = ResourceUtils.getString(R.string.quote_activate_quote_card)
        binding.dealGuideBtn.text = ResourceUtils.getString(R.string.activate1)
    }

    private fun setArcaData(stock: Stock) {
        binding.dealGuideBtn.setOnClickListener {
            // The web page opens only when the view's context is an Activity; otherwise the tap
            // does nothing.
            if (context is Activity) {
                CommonWebViewActivity.start(
                    context, "", HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index?tab=0&levelType=2")
                )
            }
        }
        binding.dealGuideTv.setText(R.string.no_deep_arca_permision)
        binding.dealGuideBtn.setText(R.string.quote_get)
        // Only the Arca layout hides the image. refresh shows it again before choosing a mode.
        binding.guideTv.visibility = GONE
    }

    private fun setBMPData() {
        binding.dealGuideBtn.setOnClickListener {
            // Users without an opened account go to the trade entry instead, and the early return
            // skips the deposit page.
            if (!SingleManager.getUserInfo().isOpenedAccount) {
                GotoRouter.openGotoUrl(getContext(), "fentaLor-goto://main_trade")
                return@setOnClickListener
            }

            if (context is Activity) {
                CommonWebViewActivity.start(
                    context, "", HttpDomainPath.buildWebUrl("/transaction/open-account-sg/deposit.html#/")
                )
            }
        }

        binding.dealGuideTv.setText(R.string.permission_hk_tip_2)
        binding.dealGuideBtn.setText(R.string.quote_get)
    }

    private fun setDelayData(stock: Stock) {
        binding.dealGuideBtn.setOnClickListener {
            if (context is Activity) {
                // The query depends on the stock: an HS stock gives "index?market=cn", and any
                // other stock appends its market field as it stands.
                var postfixUrl = "/transaction/marketing/quotes.html#/index?"
                if (stock.isHSStock) {
                    postfixUrl += "market=cn"
                } else {
                    postfixUrl += "market=${stock.market}"
                }
                CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl(postfixUrl))
            }
        }

        // The prompt follows the stock's own market flags in SG, HK, US, HS order; a stock
        // matching none of them sets this view to GONE.
        if (stock.isSGStock) {
            binding.dealGuideTv.setText(R.string.tip_quote_permission_delay_quote)
        } else if (stock.isHKStock) {
            binding.dealGuideTv.setText(R.string.permission_hk_tip_2)
        } else if (stock.isUSStock) {
            binding.dealGuideTv.setText(R.string.tip_quote_permission_delay_quote_us)
        } else if (stock.isHSStock) {
            binding.dealGuideTv.setText(R.string.tip_quote_permission_delay_quote_hs)
        } else {
            visibility = GONE
        }

        binding.dealGuideBtn.setText(R.string.quote_get)
    }

    private fun setOpenAccountData() {
        binding.dealGuideBtn.setOnClickListener {
            GotoRouter.openGotoUrl(context, "fentaLor-goto://main_trade")
        }
        binding.dealGuideTv.setText(R.string.tip_quote_permission_open_account)
        binding.dealGuideBtn.setText(R.string.open_account)
    }

    private fun toDeposit() {
        // The flag is read at tap time, so it reflects the user info when the button is pressed,
        // not when the listener was set.
        if (SingleManager.getUserInfo().isFinancialProfessional) {
            // 金融从业，跳外部网页
            val url = when (Global.getAppLangType()) {
                1 -> {
                    "https://www.broker.example/zh-cn/market"
                }

                2 -> {
                    "https://www.broker.example/zh-hk/market"
                }

                3 -> {
                    "https://www.broker.example/en/market"
                }

                else -> {
                    "https://www.broker.example/zh-hk/market"
                }
            }
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            // 跳入金页面
            val postfixUrl = String.format("/transaction/open-account-sg/deposit.html#/", "")
            CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl(postfixUrl))
        }
    }

    /**
     * The checks run in order and the first one that passes wins. SG, US, HK and HS matches all
     * use setDelayData, and only the Arca check uses setArcaData. With no match, the view is
     * hidden and the method returns before the view is made visible.
     */
    fun refresh(stock: Stock) {
        binding.guideTv.visibility = VISIBLE
        if (getShowSGGuide(stock)) {
            setDelayData(stock)
        } else if (getShowUSGuide(stock)) {
            setDelayData(stock)
        }else if (getShowHKGuide(stock)) {
            setDelayData(stock)
        } else if (getShowHSGuide(stock)) {
            setDelayData(stock)
        } else if (getShowArcaGuide(stock)) {
            setArcaData(stock)
        } else {
            visibility = GONE
            return
        }
        visibility = VISIBLE
    }

    /**
     * Unlike refresh, this changes only the listener and the texts, leaving the view's visibility
     * and image as they are. The text pair follows the same isFinancialProfessional flag that
     * toDeposit checks on tap.
     */
    fun setDepositData() {
        binding.dealGuideBtn.setOnClickListener {
            toDeposit()
        }
        if (!SingleManager.getUserInfo().isFinancialProfessional) {
            binding.dealGuideTv.text = ResourceUtils.getString(R.string.quote_us_upgrade_tips2)
            binding.dealGuideBtn.text = ResourceUtils.getString(R.string.type_deposit)
        } else {
            binding.dealGuideTv.text = ResourceUtils.getString(R.string.quote_us_upgrade_tips)
            binding.dealGuideBtn.text = ResourceUtils.getString(R.string.quote_get)
        }
    }

}
