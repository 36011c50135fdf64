package com.fentalor.stock.module.quote.market.view

import android.app.Activity
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemWarrantTypeSelectedBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse.WarrantBean
import com.fentalor.stock.utils.ClickThrottle
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.Utils

import java.util.Locale

import kotlin.math.pow

/**
 * One warrant type row (1 Call, 2 Put, 3 IBBC bull, 4 IBBC bear) of the index warrant section
 * (layout_index_warrant_type_selected): the top warrant's name and code, then exercise price,
 * implied volatility or recovery price, gearing and maturity date, each label beside its value.
 * Tapping the row opens that warrant's detail page, like warrant.view.ItemWarrantTypeView.
 */
class ItemWarrantTypeSelectedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ItemWarrantTypeSelectedBinding =
        ItemWarrantTypeSelectedBinding.inflate(LayoutInflater.from(context), this)

    private var mData: WarrantBean? = null
    private var cbAdDes: String = ResourceUtils.getString(R.string.warrant_ad_cb_tip)

    init {
        setOnClickListener {
            val data = mData
            if (data?.market != null && data.symbol != null && ClickThrottle.tryAcquire()) {
                StockDetailActivity.startDetailByCode(context, data.market, data.symbol)
            }
        }
    }

    /**
     * Call and Put show implied volatility and effective gearing; IBBC types show recovery price
     * and plain gearing. A null bean shows "--" in every value.
     */
    fun bindData(data: WarrantBean?, warrantType: Int, entrance: String? = null) {
        mData = data
        val callPut = warrantType == 1 || warrantType == 2
        binding.tvExercisePrice.text = ResourceUtils.getString(R.string.underlying_exercise_price)
        binding.tvCallPrice.text =
            ResourceUtils.getString(if (callPut) R.string.implied_volatility_key else R.string.recycle_price)
        binding.tvActualLever.text =
            ResourceUtils.getString(if (callPut) R.string.actual_lever else R.string.lever_rate)
        binding.tvEffectiveDate.text = ResourceUtils.getString(R.string.stock_detail_maturity)
        if (data == null) {
            binding.tvWarrantName.text = "--"
            binding.tvWarrantCode.text = "--"
            binding.tvWarrantCode.setCompoundDrawables(null, null, null, null)
            binding.tvWarrantCode.setOnClickListener(null)
            binding.valueExercisePrice.text = "--"
            binding.valueCallPrice.text = "--"
            binding.valueActualLever.text = "--"
            binding.valueEffectiveDate.text = "--"
            return
        }
        binding.tvWarrantName.text = data.name
        binding.tvWarrantCode.text = data.symbol + "." + data.market.uppercase(Locale.getDefault())
        // The statement icon and its dialog follow the bean's ad flag; the dialog text is the one
        // the section pushes through setCbAdDes.
        if (data.isCitibankAd) {
            ResourceUtils.setRightDrawableRes(
                context, binding.tvWarrantCode, R.drawable.ic_cb_ad,
                DensityUtils.dp2px(22f), DensityUtils.dp2px(15f)
            )
            binding.tvWarrantCode.setOnClickListener {
                Tip.showFullDialog(
                    context as Activity,
                    ResourceUtils.getString(R.string.statement),
                    Html.fromHtml(cbAdDes),
                    ResourceUtils.getString(R.string.i_know),
                    null, "", null, 0, false, Gravity.START
                )
            }
        } else {
            binding.tvWarrantCode.setCompoundDrawables(null, null, null, null)
            binding.tvWarrantCode.setOnClickListener(null)
        }
        // Prices are fixed-point integers scaled by 10^priceBase, e.g. 12345 with priceBase 3 is
        // 12.345; gearing uses the same scale but always shows 2 decimals.
        val scale = 10.0.pow(data.priceBase)
        binding.valueExercisePrice.text =
            Utils.addCommaForNumStr(data.priceBase, data.exercisePrice / scale, "--")
        binding.valueCallPrice.text = Utils.addCommaForNumStr(
            data.priceBase, (if (callPut) data.impliedVolatility else data.recoveryPrice) / scale, "--"
        )
        binding.valueActualLever.text =
            Utils.reBuildNum(2, (if (callPut) data.effectiveGearing else data.gearing) / scale)
        // maturityDate is a 17-digit timestamp, 20240628000000000 showing as 2024-06-28.
        binding.valueEffectiveDate.text = DateUtil.changeDateFormat(
            data.maturityDate.toString(), "yyyyMMddHHmmssSSS", "yyyy-MM-dd"
        )
    }

    fun setCbAdDes(cbAdDes: String) {
        this.cbAdDes = cbAdDes
    }
}
