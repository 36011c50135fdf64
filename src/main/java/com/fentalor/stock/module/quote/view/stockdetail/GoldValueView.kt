/*
 * Shows stock-pick notices in a flipping marquee, fed by goldValueObserver, which passes each
 * StockPickBriefResponse to parseData. parseData builds the item list, hands it to MarqueeFactory,
 * and sets visibility and flipping. MarqueeFactory inflates one of two row layouts depending on
 * item type. Tapping a row opens a web page chosen by type, and the gold-value label opens an
 * explanatory dialog. The close button removes the visible row, saves a per-type preference, and
 * hides the view once no rows remain.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.cryptos.getReturnRateText
import com.fentalor.stock.cryptos.getStatusDrawable
import com.fentalor.stock.cryptos.getStatusText
import com.fentalor.stock.databinding.ViewStockGoldValueBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse
import com.yx.basic.utils.log.YXLog
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import com.gongwen.marqueen.util.OnItemClickListener

class GoldValueView(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr) {
    /**
     * Observe this from LiveData; each emission rebuilds the marquee from scratch.
     */
    val goldValueObserver: Observer<StockPickBriefResponse?> = Observer { data -> parseData(data) }
    /**
     * Supplies the stock id that is inserted into the web paths opened from row clicks.
     */
    var viewModel: StockDetailViewModel? = null
    internal val binding =
        ViewStockGoldValueBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Keeps this view so rows can be inflated against binding.marqueeView and can attach
     * statusClickListener.
     */
    private val marqueeFactory = MarqueeFactory(context, this)
    internal val statusClickListener = OnClickListener {
        showGoldValueTip(
            context, it
        )
    }

    init {
        binding.marqueeView.setMarqueeFactory(marqueeFactory)
        // The library hands over an untyped item, so it is cast to GoldValueItem before dispatch.
        binding.marqueeView.setOnItemClickListener(object : OnItemClickListener<View, Any> {
            fun onMarqueeItemClick(view: View?, item: GoldValueItem?, position: Int) {
                // A type 1 row opens the profit-channel page, either this stock's detail page when
                // hasDetail is true or the index page; any other row, or a null item, opens the
                // nuggets page for the stock.
                if (item != null && item.getType() == 1) {
                    val path = if (item.hasDetail()) String.format(
                        "/hqzx/smart/profit-channel.html#/detail/%s",
                        viewModel?.stock?.id
                    ) else "/hqzx/smart/profit-channel.html#/index"
                    CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl(path))
                } else {
                    val path =
                        String.format("/hqzx/smart/nuggets.html?stock=%s#/", viewModel?.stock?.id)
                    CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl(path))
                }
            }

            override fun onItemClickListener(view: View?, o: Any?, position: Int) {
                onMarqueeItemClick(view, o as GoldValueItem?, position)
            }
        })
        binding.marqueeCloseIv.setSafeClickListener {
            // The displayed child index is used for both the marquee's views and the factory's
            // data, which assumes both stay in the same order.
            val index = binding.marqueeView.displayedChild
            val item = marqueeFactory.data?.getOrNull(index)
            if (item != null) {
                // The preference key depends on the row type; parseData reads key_gold_open and
                // skips the gold-value row while it is false.
                if (item.getType() == 1) {
                    SettingsPrefs.getSettingsPrefs().saveBoolean(
                        "key_channel_open",
                        false
                    )
                } else {
                    SettingsPrefs.getSettingsPrefs().saveBoolean("key_gold_open", false)
                }
            }
            // The view is removed, then the data at the same index; any exception, such as an
            // index outside the list, is logged instead of crashing.
            try {
                binding.marqueeView.removeViewAt(index)
                marqueeFactory.data?.removeAt(index)
                val data = marqueeFactory.data
                // With two rows, closing one leaves one, so flipping stops; closing the last row
                // hides the whole view.
                if (data?.size == 1) {
                    // 只剩一条时，停止滚动
                    binding.marqueeView.stopFlipping()
                } else if (data.isNullOrEmpty()) {
                    visibility = GONE
                }
            } catch (e: Exception) {
                YXLog.e("GoldValueView", e)
            }
        }
    }

    /**
     * One gold-value item from the value status (its icon, grade and expected return), while the
     * server shows it and the user has not closed it ("key_gold_open"); with none the view hides.
     */
    fun parseData(data: StockPickBriefResponse?) {
        val icon = getStatusDrawable(data)
        val items = ArrayList<GoldValueItem>()
        // If data is null, the safe call yields null rather than false, so a null response also
        // produces no item.
        if (icon != null && data?.isNotShowFlag == false
            && SettingsPrefs.getSettingsPrefs().getBoolean("key_gold_open", true)
        ) {
            items.add(object : GoldValueItem() {
                override fun getIcon(): Drawable = icon
                override fun getGrade(): String = getStatusText(data)
                override fun getRate(): String = getReturnRateText(data)
                override fun getType(): Int = 0
                override fun hasDetail(): Boolean = false
            })
        }
        marqueeFactory.setData(items)
        visibility = if (items.isEmpty()) GONE else VISIBLE
        // Flipping starts only with two or more rows; parseData adds at most one, so here it
        // always stops.
        if (items.size > 1) binding.marqueeView.startFlipping() else binding.marqueeView.stopFlipping()
    }

    abstract class GoldValueData

    /**
     * A type of 1 marks a channel row and any other value a gold-value row; hasDetail is read only
     * when a type 1 row is clicked.
     */
    abstract class GoldValueItem {
        abstract fun getIcon(): Drawable
        abstract fun getGrade(): String?
        abstract fun getRate(): String?
        abstract fun getType(): Int
        abstract fun hasDetail(): Boolean
    }

    class MarqueeFactory(private val context: Context, private val goldValueView: GoldValueView) :
        com.gongwen.marqueen.MarqueeFactory<View, GoldValueItem>(context) {

        /**
         * A null item falls through to the gold-value layout with empty text and no icon.
         */
        override fun generateMarqueeItemView(o: GoldValueItem?): View {
            return createItemView(o)
        }

        protected fun createItemView(item: GoldValueItem?): View {
            // Channel rows use a fixed label from a string resource with the icon on the left.
            // Gold-value rows put the icon on the right, make the label open the tip dialog, and
            // show a rate.
            return if (item != null && item.getType() == 1) {
                // The view is inflated against the marquee for layout params but not attached; the
                // marquee adds it itself.
                val zaldavexChannelItemView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_stock_zaldavex_channel,
                        goldValueView.binding.marqueeView,
                        false
                    )
                val label = zaldavexChannelItemView.findViewById<TextView>(R.id.value_label)
                label.text = ResourceUtils.getString(R.string.zaldavex_channel_notice) + " : "
                val grade = zaldavexChannelItemView.findViewById<TextView>(R.id.value_grade)
                grade.text = item.getGrade() ?: ""
                grade.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null)
                zaldavexChannelItemView
            } else {
                val goldValueMarqueeItemView = LayoutInflater.from(context).inflate(
                    R.layout.item_stock_gold_value,
                    goldValueView.binding.marqueeView,
                    false
                )
                val label = goldValueMarqueeItemView.findViewById<TextView>(R.id.value_label)
                label.setOnClickListener(goldValueView.statusClickListener)
                val grade = goldValueMarqueeItemView.findViewById<TextView>(R.id.value_grade)
                grade.text = item?.getGrade() ?: ""
                grade.setCompoundDrawablesWithIntrinsicBounds(null, null, item?.getIcon(), null)
                val rate = goldValueMarqueeItemView.findViewById<TextView>(R.id.value_rate)
                rate.text = item?.getRate() ?: ""
                val rateLabel = goldValueMarqueeItemView.findViewById<View>(R.id.rate_label)
                // TextUtils.isEmpty treats both null and "" as empty, so a missing rate also hides
                // its label.
                rateLabel.visibility =
                    if (TextUtils.isEmpty(item?.getRate())) View.GONE else View.VISIBLE
                goldValueMarqueeItemView
            }
        }
    }

    companion object {
        private fun showGoldValueTip(context: Context, view: View) {
            // The dialog needs an Activity context; with any other context, tapping the label does
            // nothing.
            if (context is Activity) {
                YXDialog.newBuilder(context)
                    .setTitle("")
                    .setContent(ResourceUtils.getString(R.string.stock_gold_value_tip))
                    .setConfirmText(ResourceUtils.getString(R.string.i_know))
                    .setCancelText("")
                    .setContentGravity(Gravity.START)
                    .create()
                    .show()
            }
        }
    }
}
