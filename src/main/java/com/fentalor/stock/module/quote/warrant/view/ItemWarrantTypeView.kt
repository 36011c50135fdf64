/*
 * Binds one warrant row for a numeric type code. Codes 1 and 2 get the call or put caption, and 3
 * and 4 the bull or bear caption, each in rising or falling colours. The code also decides which
 * two metrics follow the exercise price, and prices arrive as integers scaled by 10^priceBase. The
 * last bound type and bean stay in fields, so the click listeners set up in init act on whatever
 * was bound most recently. An optional ad marker on the code text opens a dialog showing cbAdDes.
 */
package com.fentalor.stock.module.quote.warrant.view

import android.app.Activity
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.finance.QuoteFormatter

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemWarrantTypeBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse.WarrantBean
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.ClickThrottle
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.Utils

import com.fentalor.stock.cryptos.WarrantTypeEvent

import java.util.Locale

class ItemWarrantTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ItemWarrantTypeBinding by lazy {
        ItemWarrantTypeBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Read by the tvMore listener, and stays 0 until the first bindData.
     */
    var mWarrantType = 0
    private var relatedAssetCode: String? = null
    var mData: WarrantBean? = null
    /**
     * Read when the ad marker is tapped rather than when the row is bound, so setCbAdDes also
     * changes the dialog of a row that is already bound.
     */
    private var cbAdDes: String = ResourceUtils.getString(R.string.warrant_ad_cb_tip)

    fun bindData(data: WarrantBean?, warrantType: Int, assetCode: String? = null, show: Boolean = false) {
        relatedAssetCode = assetCode
        mWarrantType = warrantType
        // There is no else branch, so a code outside 1 to 4 leaves the caption and colours from
        // the previous bind in place.
        when (warrantType) {
            1 -> {
                // Call(牛)
                binding.tvType.text = ResourceUtils.getString(R.string.long_call)
                binding.tvType.setTextColor(QuoteFormatter.changeColorOf(1.0))
                this.setBackgroundColor(QuoteFormatter.cbbcBackgroundColor(1.0))
            }

            2 -> {
                // Put(熊)
                binding.tvType.text = ResourceUtils.getString(R.string.long_put)
                binding.tvType.setTextColor(QuoteFormatter.changeColorOf(-1.0))
                this.setBackgroundColor(QuoteFormatter.cbbcBackgroundColor(-1.0))
            }

            3 -> {
                // IBBC (多)
                binding.tvType.text = ResourceUtils.getString(R.string.ibbc_bull)
                binding.tvType.setTextColor(QuoteFormatter.changeColorOf(1.0))
                this.setBackgroundColor(QuoteFormatter.cbbcBackgroundColor(1.0))
            }

            4 -> {
                // IBBC (空)
                binding.tvType.text = ResourceUtils.getString(R.string.ibbc_bear)
                binding.tvType.setTextColor(QuoteFormatter.changeColorOf(-1.0))
                this.setBackgroundColor(QuoteFormatter.cbbcBackgroundColor(-1.0))
            }
        }
        mData = data
        if (mData != null) {
            binding.tvWarrantName.text = data!!.name
            // Symbol and upper-cased market are joined with a dot, so symbol 700 in market hk
            // shows as 700.HK.
            binding.tvWarrantCode.text = data.symbol + "." + data.market.uppercase(Locale.getDefault())
            if (show && mData!!.isCitibankAd) {
                ResourceUtils.setRightDrawableRes(
                    context, binding.tvWarrantCode,
                    R.drawable.ic_cb_ad, DensityUtils.dp2px(22f), DensityUtils.dp2px(
                        15f
                    )
                )
                binding.tvWarrantCode.setOnClickListener {
                    // The cast requires the view to have been built with an Activity context.
                    Tip.showFullDialog(
                        context as Activity,
                        ResourceUtils.getString(R.string.statement),
                        Html.fromHtml(cbAdDes),
                        ResourceUtils.getString(R.string.i_know),
                        null, "", null, 0, false, Gravity.START
                    )
                }
            } else {
                // Rows can be rebound, so the ad icon and its listener are cleared whenever the ad
                // is not shown.
                binding.tvWarrantCode.setCompoundDrawables(null, null, null, null)
                binding.tvWarrantCode.setOnClickListener(null)
            }
            // The scaled integer is divided by 10^priceBase and passed with priceBase to
            // Utils.addCommaForNumStr, so exercisePrice 12345 with priceBase 3 becomes 12.345.
            // Zero skips the division and formats 0.0.
            binding.tvExercisePrice.text = (ResourceUtils.getString(R.string.underlying_exercise_price)
                    + if (data.exercisePrice == 0) Utils.addCommaForNumStr(
                data.priceBase, 0.0
            ) else Utils.addCommaForNumStr(
                data.priceBase,
                data.exercisePrice / Math.pow(10.0, data.priceBase.toDouble()), "--"
            ))
            // Call and put show implied volatility and effective gearing. Every other code shows
            // recovery price and gearing.
            if (warrantType == 1 || warrantType == 2) {
                binding.tvCallPrice.text = (ResourceUtils.getString(R.string.implied_volatility_key)
                        + if (data.impliedVolatility == 0) Utils.addCommaForNumStr(
                    data.priceBase, 0.0
                ) else Utils.addCommaForNumStr(
                    data.priceBase,
                    data.impliedVolatility / Math.pow(10.0, data.priceBase.toDouble()), "--"
                ))
                // Gearing is also scaled by 10^priceBase, but it is formatted through
                // Utils.reBuildNum with 2, matching the 2 used in the zero case.
                binding.tvActualLever.text = (ResourceUtils.getString(R.string.actual_lever)
                        + if (data.effectiveGearing == 0) Utils.addCommaForNumStr(
                    2, 0.0
                ) else Utils.reBuildNum(2, data.effectiveGearing / Math.pow(10.0, data.priceBase.toDouble()) ))
            } else {
                binding.tvCallPrice.text = (ResourceUtils.getString(R.string.recycle_price)
                        + if (data.recoveryPrice == 0) Utils.addCommaForNumStr(
                    data.priceBase, 0.0
                ) else Utils.addCommaForNumStr(
                    data.priceBase,
                    data.recoveryPrice / Math.pow(10.0, data.priceBase.toDouble()), "--"
                ))
                binding.tvActualLever.text = (ResourceUtils.getString(R.string.lever_rate)
                        + if (data.gearing == 0) Utils.addCommaForNumStr(2, 0.0) else Utils.reBuildNum(
                    2, data.gearing / Math.pow(10.0, data.priceBase.toDouble())
                ))
            }

        } else {
            // With no bean, every text becomes "--" and the ad marker and its listener are
            // removed.
            binding.tvWarrantName.text = "--"
            binding.tvWarrantCode.text = "--"
            binding.tvWarrantCode.setCompoundDrawables(null, null, null, null)
            binding.tvWarrantCode.setOnClickListener(null)
            binding.tvExercisePrice.text = ResourceUtils.getString(R.string.underlying_exercise_price) + "--"
            binding.tvCallPrice.text = ResourceUtils.getString(R.string.recycle_price) + "--"
            // Captions follow the same type split as the bound branch, so an empty row keeps the
            // labels a filled row would show.
            if (warrantType == 1 || warrantType == 2) {
                binding.tvActualLever.text = ResourceUtils.getString(R.string.actual_lever) + "--"
                binding.tvCallPrice.text = ResourceUtils.getString(R.string.implied_volatility_key) + "--"
            } else {
                binding.tvCallPrice.text = ResourceUtils.getString(R.string.recycle_price) + "--"
                binding.tvActualLever.text = ResourceUtils.getString(R.string.lever_rate) + "--"
            }
        }
    }



    init {
        // Posts the type last passed to bindData on the shared Rx bus; the row itself does not
        // navigate here.
        binding.tvMore.setOnClickListener { // 牛熊证：IBBC     认购证：Call       认沽证：Put
            SingleManager.getRxBus().post(WarrantTypeEvent(mWarrantType))
        }
        setOnClickListener {
            // The throttle is checked last, so ClickThrottle.tryAcquire is only called once the
            // bean, its market and its symbol are all non-null.
            if (mData != null && mData!!.market != null && mData!!.symbol != null && ClickThrottle.tryAcquire()) {
                StockDetailActivity.startDetailByCode(context, mData!!.market, mData!!.symbol)
            }
        }
    }

    fun getCbAdDes(): String {
        return cbAdDes
    }

    fun setCbAdDes(cbAdDes: String) {
        this.cbAdDes = cbAdDes
    }
}
