/*
 * A panel of four warrant type groups and two trend lists, filled from one WarrantTopResponse and
 * hidden when there is nothing to show. A disclaimer string, cbAdDes, is shown in a full-screen
 * dialog when the ad tip text is tapped. setCbAdDesc replaces that string and forwards it to the
 * four type groups, while setAdTips sets the tip text itself.
 */
package com.fentalor.stock.module.quote.warrant.view

import android.app.Activity
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutWarrantTypesSelectedBinding
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip

class WarrantSelectedView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding.gapFundIn.getmKeyTv().paint.isFakeBoldText = true
        binding.cbAdTipsTv.setOnClickListener {
            // The cast requires the view to be created with an Activity context; any other context
            // throws here when the tip is tapped.
            Tip.showFullDialog(
                context as Activity,
                ResourceUtils.getString(R.string.statement),
                Html.fromHtml(cbAdDes),
                ResourceUtils.getString(R.string.i_know),
                null,
                "",
                null,
                0,
                false,
                Gravity.START
            )
        }
    }

    private val binding by lazy { LayoutWarrantTypesSelectedBinding.inflate(LayoutInflater.from(context), this, true) }
    private var cbAdDes: String = ResourceUtils.getString(R.string.warrant_ad_cb_tip)

    fun bindData(response: WarrantTopResponse?, keyword: String? = null, flag: Boolean = false) {
        // The comparison with false hides the panel both for a null response and for an empty one.
        if (response?.isEmpty() != false) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // Each group receives its own type number: call 1, put 2, bull 3, bear 4.
        binding.typeCall.bindData(response.call, 1, keyword, flag)
        binding.typeBull.bindData(response.bull, 3, keyword, flag)
        binding.typePut.bindData(response.put, 2, keyword, flag)
        binding.typeBear.bindData(response.bear, 4, keyword, flag)
        // The boolean selects between the falling list (false) and the rising list (true).
        binding.trendDown.bindData(response.fall, false)
        binding.trendUp.bindData(response.rise, true)
        // The tip is shown only when the response reports a CB ad.
        binding.cbAdTipsTv.visibility = if(response.hasCbAd()) VISIBLE else GONE
    }

    fun setAdTips(adTips: String?) {
        // A null argument keeps the previous tip text.
        adTips?.let {
            binding.cbAdTipsTv.text = Html.fromHtml(it)
        }
    }

    fun setCbAdDesc(cbAdDes: String?) {
        // A null argument keeps the current description in this view and in every group.
        cbAdDes?.let {
            this.cbAdDes = it
            binding.typeCall.setCbAdDes(it)
            binding.typeBull.setCbAdDes(it)
            binding.typePut.setCbAdDes(it)
            binding.typeBear.setCbAdDes(it)
        }
    }
}
