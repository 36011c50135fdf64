/*
 * Shows a stock's insight summary card, filled from StockInsightBriefResponse: a score line, four
 * rating bars and a split between bullish and bearish counts. The view is itself an Observer, so
 * the owner registers it on the LiveData and each emission goes through onChanged into parseData.
 * Clicking the card goes through jumpDetail, which reads viewModel, so the owner must assign
 * viewModel before clicks do anything. Clicks on the title are throttled and handed to
 * InsightTipObserver, which shows the explanatory dialog.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import ui.clicks.clicks
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockInsightAnalyzeBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import stocktype.StockTypeUtil
import java.util.concurrent.TimeUnit

class InsightAnalyzeView @JvmOverloads constructor(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) ,
    Observer<StockInsightBriefResponse?> {
    /**
     * Passing this as parent adds the inflated views to this layout when the view is built.
     */
    private val binding = ViewStockInsightAnalyzeBinding.inflate(LayoutInflater.from(context), this)
    /**
     * A format string with one slot, filled with a placeholder until data arrives and with the
     * summary score afterwards.
     */
    private val featureFormat = ResourceUtils.getString(R.string.insight_feature)
    /**
     * Assigned by the owner; while it or its stock is null, card clicks return without doing
     * anything.
     */
    var viewModel: StockDetailViewModel? = null
    init {
        setOnClickListener {
            jumpDetail(context)
        }
        // The placeholder score stays until parseData receives a summary; a null response never
        // replaces it.
        binding.scoreText.text = featureFormat.format("--")
        // Rise/fall colours follow the user's colour setting
        if(SingleManager.getUserInfo().lineColorHk == 1) {
            // A value of 1 puts red on the rising count and green on the falling one; any other
            // value swaps the two.
            binding.numRiseText.setBackgroundResource(R.drawable.bg_insight_red_fill)
            binding.numFallText.setBackgroundResource(R.drawable.bg_insight_green_fill)
        } else {
            binding.numRiseText.setBackgroundResource(R.drawable.bg_insight_green_fill)
            binding.numFallText.setBackgroundResource(R.drawable.bg_insight_red_fill)
        }
        // Only the first title click in each 500 ms window reaches the observer, so rapid taps
        // open one tip dialog rather than several.
        binding.titleText.clicks().throttleFirst(500,TimeUnit.MILLISECONDS)
            .subscribe(InsightTipObserver(context))
    }

    /**
     * Picks one of three outcomes in order: not logged in opens login; logged in with no loaded
     * data, or with a flag that is not true, shows the upgrade dialog, whose confirm runs jumpPro;
     * otherwise opens the detail web page for stock.id. The dialog cast needs context to be an
     * Activity.
     */
    private fun jumpDetail(context:Context){
        val stock = viewModel?.stock ?: return
        if(!SingleManager.getUserInfo().isLogin) LoginActivity.start(context)
        else if(viewModel?.stockInsightLiveData?.value?.isJumpH5Flag != true) {
            Tip.showConfirmDialog(context as Activity, null, ResourceUtils.getString(R.string.insight_upgrade), ResourceUtils.getString(R.string.smart_update), { jumpPro() }, ResourceUtils.getString(R.string.cancel), null, true)
        } else {
            CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl("/hqzx/smart/morph.html#/detail/%s".format(stock.id)))
        }
    }
    private fun jumpPro() {
        // Reached only from the confirm button of the upgrade dialog.
        CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl("/hqzx/market/pro-account-center.html?source=%s".format("XTDC_HK")))
    }

    private fun parseData(response: StockInsightBriefResponse?) {
        // A null response or null summaryData leaves every field as it was, including the
        // placeholder score.
        response?.summaryData?.let { summaryData ->
            binding.scoreText.text = featureFormat.format(StockTypeUtil.getSummaryScore(summaryData))
            // Needs at least four colour resources, one per rating bar; a shorter list throws on
            // indexing.
            val colors = StockTypeUtil.getSummaryColors(summaryData)
            binding.ratingView1.setBackgroundResource(colors[0])
            binding.ratingView2.setBackgroundResource(colors[1])
            binding.ratingView3.setBackgroundResource(colors[2])
            binding.ratingView4.setBackgroundResource(colors[3])

            // The cast needs both count texts to sit in a LinearLayout. Weights take the raw
            // counts, so 3 bullish and 1 bearish split the row's spare width 3:1.
            var lp = binding.numRiseText.layoutParams as LinearLayout.LayoutParams
            // Weight is changed in place, then a layout pass is requested so the new split shows.
            lp.weight = summaryData.bullishCount.toFloat()
            binding.numRiseText.text = summaryData.bullishCount.toString()
            lp = binding.numFallText.layoutParams as LinearLayout.LayoutParams
            lp.weight = summaryData.bearishCount.toFloat()
            binding.numFallText.text = summaryData.bearishCount.toString()
            binding.numRiseText.requestLayout()
            binding.numFallText.requestLayout()
        }
    }

    /**
     * Each emission, null included, goes straight to parseData.
     */
    override fun onChanged(response: StockInsightBriefResponse?) {
        parseData(response)
    }

}
