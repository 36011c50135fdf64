/*
 * Base vertical layout for a holdings list: a RecyclerView whose adapter comes from the subclass,
 * under a title row whose column headers drive sorting. Subclasses supply getHVSAdapter and handle
 * header changes in onStateChanged, which gets events only while setSortEnable(true) is in effect.
 */
package com.fentalor.stock.module.trade.hold.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.databinding.LayoutCommonHoldBinding
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.trade.api.response.HoldInfo
import com.fentalor.stock.utils.RecyclerViewHelper
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter

abstract class CommonHoldRecordLayout: LinearLayout, LandTitleContainer.OnStateChangeListener
{
    protected val viewBinding: LayoutCommonHoldBinding = LayoutCommonHoldBinding.inflate(LayoutInflater.from(context), this)
    val datas = ArrayList<HoldInfo>()
    protected var isHide = false
    protected val sortDatas = ArrayList<HoldInfo>()
    protected var currentSort = 0
    protected var sortType = -1

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // getHVSAdapter is called here, during base construction, so an override runs before the
    // subclass's own property initializers.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        orientation = VERTICAL
        viewBinding.recyclerView.let { 
            RecyclerViewHelper.setup(it)
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = getHVSAdapter()
        }

        viewBinding.recyclerViewTitle.apply {
            titleContainer.addExternalView(viewBinding.recyclerViewTitle.nameTv)
            titleContainer.registerListener()
        }
    }

    abstract fun getHVSAdapter(): HVSRecyclerAdapter<Any>

    fun setSortEnable(enable: Boolean){
        viewBinding.recyclerViewTitle.apply { 
            tvValueAndAmount.isEnabled = enable
            tvNowAndCost.isEnabled = enable
            tvTodayProfit.isEnabled = enable
            tvHoldProfit.isEnabled = enable
            // The alert column stays disabled whatever the value of enable.
            tvAlertForce.isEnabled = false
            tvLoan.isEnabled =enable
            tvMarketValuePercent.isEnabled = enable
            tvAssetPercent.isEnabled = enable
            // Each call resets the header state through reSetChildState(-1, 0) and only then sets
            // the listener, or clears it when sorting is disabled.
            titleContainer.reSetChildState(-1, 0)
            titleContainer.setChangeListener(if(enable) this@CommonHoldRecordLayout else null)
        }
    }

    abstract override fun onStateChanged(index: Int, state: Int)
}
