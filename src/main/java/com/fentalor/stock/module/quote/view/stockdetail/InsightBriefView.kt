/*
 * Shows a one-line strip that rotates through the signal list in StockInsightBriefResponse, with a
 * close button and a click-through to the insight detail. initMarquee runs from init and creates
 * the marquee factory that parseData later fills. The view is an Observer, so each LiveData
 * emission goes through onChanged to parseData. Clicks on the strip and on any marquee item share
 * jumpDetail, which needs the owner to assign viewModel. The close button hides the view and
 * stores that choice in settings.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockInsightBriefBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import stocktype.StockTypeUtil

class InsightBriefView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) :
    SkinCompatConstraintLayout(context, attr), Observer<StockInsightBriefResponse?> {

    /**
     * Left null until the owner assigns it; jumpDetail returns early while it or its stock is
     * null.
     */
    var viewModel: StockDetailViewModel? = null
    private val binding = ViewStockInsightBriefBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Assigned in initMarquee during init, so it is ready before parseData can be reached.
     */
    private lateinit var marqueeFactory: MarqueeFactory<View, StockInsightBriefResponse.SignRankListBean>
    init {
        binding.titleText.text = ResourceUtils.getString(R.string.insight_brief_title) + " : "
        initMarquee()
        // Closing hides the whole view and writes the closed state to settings prefs, so the
        // choice outlasts this view.
        binding.closeIcon.setOnClickListener {
            visibility = View.GONE
            SettingsPrefs.getSettingsPrefs().saveBoolean("key_insight_open",false)
        }
        setOnClickListener {

            jumpDetail()
        }
    }

    private fun initMarquee() {
        // When there is more than one item, the marquee advances every 3000 ms, which is 3 seconds
        // per signal.
        binding.marqueeView.setFlipInterval(3000)
        marqueeFactory = object : MarqueeFactory<View, StockInsightBriefResponse.SignRankListBean>(context) {

            override fun generateMarqueeItemView(obj: StockInsightBriefResponse.SignRankListBean?): View {
                return createItemView(obj)
            }

            // Inflates with attachToRoot false so the marquee can add the item itself. A null item
            // keeps the layout's default texts. Otherwise the name comes from eventTypeName, and
            // the description text and colour come from StockTypeUtil.
            protected fun createItemView(data: StockInsightBriefResponse.SignRankListBean?): View {
                val mView: View =
                    LayoutInflater.from(context).inflate(R.layout.marquee_insight_brief, binding.marqueeView, false)
                data?.let {
                    val nameView: TextView = mView.findViewById<TextView>(R.id.insight_name)
                    nameView.text = it.eventTypeName
                    val descView: TextView = mView.findViewById<TextView>(R.id.insight_desc)
                    descView.text = StockTypeUtil.getSignDesc(data)
                    descView.setTextColor(StockTypeUtil.getSignColor(data))
                    }
                return mView
            }
        }
        // Casts the binding field to the generic type so the typed factory and item listener can
        // be attached.
        val marqueeView = binding.marqueeView as MarqueeView<View, StockInsightBriefResponse.SignRankListBean>
        marqueeView.setMarqueeFactory(marqueeFactory)
        // Tapping any rotating item acts like tapping the card; the item and its position are
        // ignored.
        marqueeView.setOnItemClickListener {
                mView: View?, data: StockInsightBriefResponse.SignRankListBean?, position: Int -> jumpDetail()
        }
    }

    /**
     * Follows the same routing as the card in InsightAnalyzeView, except when no data is loaded:
     * here a null value fails the false check, so the web detail page opens instead of the upgrade
     * dialog. The dialog cast needs context to be an Activity.
     */
    private fun jumpDetail() {
        val stock = viewModel?.stock ?: return
        if(!SingleManager.getUserInfo().isLogin) LoginActivity.start(context)
        // The upgrade prompt only shows when loaded data says H5 is not open
        else if(viewModel?.stockInsightLiveData?.value?.isJumpH5Flag == false) {
            Tip.showConfirmDialog(context as Activity, null, ResourceUtils.getString(R.string.insight_upgrade), ResourceUtils.getString(R.string.smart_update), { jumpPro() }, ResourceUtils.getString(R.string.cancel), null, true)
        } else {
            CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl("/hqzx/smart/morph.html#/detail/%s".format(stock.id)))
        }
    }

    private fun jumpPro() {
        // Reached only through the confirm action of the upgrade dialog.
        CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl("/hqzx/market/pro-account-center.html?source=%s".format("XTDC_HK")))
    }
    /**
     * A null response, a null list or an empty list returns without touching the marquee, so
     * earlier items stay on screen. For example, two signals replace the items and start flipping;
     * a later single signal replaces them again and stops flipping, so it stays in place.
     */
    fun parseData(response: StockInsightBriefResponse?) {
       response?.let { responseList ->
           responseList.signRankList?.let {
               if(it.isEmpty()) return
               marqueeFactory.setData(it)
               if(it.size > 1) {
                   binding.marqueeView.startFlipping()
               } else {
                   binding.marqueeView.stopFlipping()
               }
           }
       }
    }

    /**
     * Forwards every emission, null included, to parseData.
     */
    override fun onChanged(response: StockInsightBriefResponse?) {
        parseData(response)
    }

}
