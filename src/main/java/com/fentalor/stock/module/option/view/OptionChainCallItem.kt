/*
 * Hosts a row of quote cells: the layout is inflated into this view, and one OptionChainData,
 * which may be null, is passed unchanged to the bindData of each of nine child views.
 */
package com.fentalor.stock.module.option.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutChainCallItemBinding
import com.yx.quote.domainmodel.model.quote.data.OptionChainData

class OptionChainCallItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr){
    private val viewBinding: LayoutChainCallItemBinding
    init {
        inflate(context, R.layout.layout_chain_call_item,this)
        // bind looks up the children that the inflate call just attached to this view, so it has
        // to run after inflate.
        viewBinding = LayoutChainCallItemBinding.bind(this)
    }


    /**
     * No data is filtered here, and a null is passed on as it is, so each child handles the empty
     * case itself.
     */
    fun bindData(data: OptionChainData?) {
        viewBinding.now.bindData(data)
        viewBinding.roc.bindData(data)
        viewBinding.bid.bindData(data)
        viewBinding.volume.bindData(data)
        viewBinding.change.bindData(data)
        viewBinding.ask.bindData(data)
        viewBinding.turnover.bindData(data)
        viewBinding.open.bindData(data)
        viewBinding.volatility.bindData(data)
    }
}
