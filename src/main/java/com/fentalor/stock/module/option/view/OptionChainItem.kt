/*
 * A single labelled quote cell whose kind is fixed once from the op_type XML attribute. The title
 * comes from op_title. The inflated binding must exist before init runs, because init writes the
 * title into it. After that, each bindData call chooses which formatter fills the content text and
 * which colour it gets, based on the cell's type.
 */
package com.fentalor.stock.module.option.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutOptionChainItemBinding
import com.fentalor.stock.module.option.formatAmount
import com.fentalor.stock.module.option.formatAskPrice
import com.fentalor.stock.module.option.formatAskVolume
import com.fentalor.stock.module.option.formatBidPrice
import com.fentalor.stock.module.option.formatBidVolume
import com.fentalor.stock.module.option.formatChange
import com.fentalor.stock.module.option.formatImpliedVolatility
import com.fentalor.stock.module.option.formatLatestPrice
import com.fentalor.stock.module.option.formatOpenInterest
import com.fentalor.stock.module.option.formatRoc
import com.fentalor.stock.module.option.formatVolume
import com.fentalor.stock.module.option.getChangeColor
import com.fentalor.stock.module.option.getRocColor
import com.fentalor.stock.utils.ResourceUtils
import com.yx.quote.domainmodel.model.quote.data.OptionChainData

class OptionChainItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr){
    /**
     * This is declared above init on purpose: property initializers run in declaration order, so
     * titleText already exists when init writes the title into it.
     */
    val viewBinding:LayoutOptionChainItemBinding = LayoutOptionChainItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The type is read only once, in init, so one view instance always renders the same field.
     */
    var type : ItemType
    /**
     * The declaration order matters, because the integer op_type attribute is used as an ordinal
     * index into values().
     */
    enum class ItemType {
        LATEST_PRICE,
        ROC,
        BID,
        VOLUME,
        CHG,
        ASK,
        TURNOVER,
        NON_CLOSED,
        IMPLIED_VOLATILITY
    }
    init {
        // The TypedArray is recycled once both attributes are read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OptionChainItem)
        val typeValue = typedArray.getInt(R.styleable.OptionChainItem_op_type, 0)
        // With no attribute, the value is 0 and the cell becomes LATEST_PRICE. Any value outside
        // 0..8 throws, because values() has nine entries.
        type = ItemType.values()[typeValue]
        viewBinding.titleText.text = typedArray.getString(R.styleable.OptionChainItem_op_title)
        typedArray.recycle()
    }


    fun bindData(data: OptionChainData?) {
        if (data != null) {
            // Only some branches set a colour. The other cells keep whatever colour the layout
            // gives them, because their type never changes and no branch ever overwrites that
            // colour.
            when(type){
                ItemType.LATEST_PRICE->{
                    viewBinding.contentText.text = data.formatLatestPrice()
                    viewBinding.contentText.setTextColor(data.getRocColor())
                }
                ItemType.ROC->{
                    viewBinding.contentText.text = data.formatRoc()
                    viewBinding.contentText.setTextColor(data.getRocColor())
                }
                ItemType.BID->{
                    // The text reads as price followed by volume in brackets, for example
                    // "1.25(30)".
                    viewBinding.contentText.text = "${data.formatBidPrice()}(${data.formatBidVolume()})"
                    // On the bid and ask branches, the title is recoloured along with the content,
                    // so the label matches its side's colour.
                    viewBinding.contentText.setTextColor(ResourceUtils.getColor(R.color.ipo_pre_subscribe))
                    viewBinding.titleText.setTextColor(ResourceUtils.getColor(R.color.ipo_pre_subscribe))
                }
                ItemType.VOLUME->{
                    viewBinding.contentText.text = data.formatAmount()
                }
                ItemType.CHG->{
                    viewBinding.contentText.text = data.formatChange()
                    viewBinding.contentText.setTextColor(data.getChangeColor())
                }
                ItemType.ASK->{
                    viewBinding.contentText.text = "${data.formatAskPrice()}(${data.formatAskVolume()})"
                    viewBinding.contentText.setTextColor(ResourceUtils.getColor(R.color.chip_support))
                    viewBinding.titleText.setTextColor(ResourceUtils.getColor(R.color.chip_support))
                }
                ItemType.TURNOVER->{
                    viewBinding.contentText.text = data.formatVolume()
                }
                ItemType.NON_CLOSED->{
                    viewBinding.contentText.text = data.formatOpenInterest()
                }
                ItemType.IMPLIED_VOLATILITY->{
                    viewBinding.contentText.text = data.formatImpliedVolatility()
                }
                else->{}
            }
        }else{
            // With null data, only the content text resets. The colour and title from an earlier
            // bind stay as they were.
            viewBinding.contentText.text = "--"
        }
    }
}
