/*
 * Shows four warrant groups and an optional tip row from one WarrantTopResponse. bindData hides
 * the whole layout on null or empty data. Otherwise it passes each group to its child view with a
 * type number (call 1, put 2, bull 3, bear 4) and shows the tip row with an icon only when
 * hasCbAd() is true. setAdTips sets the tip row's text. setCbAdDesc replaces the statement text,
 * which both the tap dialog and the four child views use.
 */
package com.fentalor.stock.module.quote.market.view

import android.app.Activity
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutIndexWarrantTypeSelectedBinding
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.tip.Tip

class WarrantSelectedLayout : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The statement dialog reads cbAdDes at tap time, so a later setCbAdDesc call changes what
        // it shows. The cast requires the view's context to be an Activity.
        binding.cbAdTipsTv.setOnClickListener {
            Tip.showFullDialog(
                context as Activity,
                ColorUtils2.getString(R.string.statement),
                Html.fromHtml(cbAdDes),
                ColorUtils2.getString(R.string.i_know),
                null,
                "",
                null,
                0,
                false,
                Gravity.START
            )
        }
    }

    /**
     * Inflated with this layout as parent and attached on first access. The constructor's listener
     * setup is that first access.
     */
    private val binding: LayoutIndexWarrantTypeSelectedBinding by lazy {
        LayoutIndexWarrantTypeSelectedBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Holds the string resource until setCbAdDesc replaces it.
     */
    private var cbAdDes: String = ColorUtils2.getString(R.string.warrant_ad_cb_tip)

    fun bindData(data: WarrantTopResponse?, entrance: String? = null) {
        if (data == null || data.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        binding.typeCall.bindData(data.call, 1, entrance)
        binding.typeBull.bindData(data.bull, 3, entrance)
        binding.typePut.bindData(data.put, 2, entrance)
        binding.typeBear.bindData(data.bear, 4, entrance)
        binding.cbAdTipsTv.visibility =
            if (data.hasCbAd()) { //设置图标
                // The icon is drawn at 22 by 15 dp to the left of the tip text.
                ColorUtils2.setLeftDrawableRes(
                    context,
                    binding.cbAdTipsTv,
                    R.drawable.ic_cb_ad,
                    DensityUtils.dp(22f),
                    DensityUtils.dp(15f)
                )
                View.VISIBLE
            } else {
                // Clears an icon left over from an earlier bind that had an ad.
                binding.cbAdTipsTv.setCompoundDrawables(null, null, null, null)
                View.GONE
            }
        // The bottom divider follows the tip row, so it is hidden whenever the tip row is.
        binding.lineBottom1.visibility = binding.cbAdTipsTv.visibility
    }

    fun setAdTips(adTips: String?) {
        // A null argument leaves the current tip text unchanged.
        adTips?.apply {
            binding.cbAdTipsTv.text = Html.fromHtml(adTips)
        }
    }

    fun setCbAdDesc(cbAdTips: String?) {
        // A null argument keeps the previous description for the dialog and for all four child
        // views.
        cbAdTips?.apply {
            cbAdDes = cbAdTips
            binding.typeCall.setCbAdDes(cbAdDes)
            binding.typeBull.setCbAdDes(cbAdDes)
            binding.typePut.setCbAdDes(cbAdDes)
            binding.typeBear.setCbAdDes(cbAdDes)
        }
    }
}
