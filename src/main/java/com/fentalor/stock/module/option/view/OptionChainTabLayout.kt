/*
 * A tab bar with All, Call and Put text tabs plus a settings icon. Selecting a text tab marks that
 * view as selected and clears the other two, then reports the matching TabType to mListener. The
 * icon only reports CHAIN_SETTINGS and leaves the selection unchanged.
 */
package com.fentalor.stock.module.option.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.databinding.OptionChainTabBinding

class OptionChainTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Nothing in this class reads the code value.
     */
    enum class TabType(val code: Int){
        ALL_TYPE(0),
        CALL_UP(1),
        PUT_DOWN(2),
        CHAIN_SETTINGS(3)
    }

    private val mViewBinding: OptionChainTabBinding =
        OptionChainTabBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initListener()
    }

    private fun initListener() {
        mViewBinding.run {
            tvAll.setOnClickListener(this@OptionChainTabLayout)
            tvCall.setOnClickListener(this@OptionChainTabLayout)
            tvPut.setOnClickListener(this@OptionChainTabLayout)
            ivChainType.setOnClickListener(this@OptionChainTabLayout)
        }
    }

    /**
     * The selection changes first and the listener is notified after it, so a listener that reads
     * the tab state sees the new state.
     */
    private fun changeType(view: View?, type: TabType) {
        focusChanged(view)
        mListener?.onTypeChanged(type)
    }

    /**
     * This also notifies the listener, so a listener attached before the call will receive the
     * default type. CHAIN_SETTINGS is ignored here.
     */
    fun setDefaultSelectedType(type: TabType) {
        when (type) {
            TabType.ALL_TYPE -> changeType(mViewBinding.tvAll, type)
            TabType.CALL_UP -> changeType(mViewBinding.tvCall, type)
            TabType.PUT_DOWN -> changeType(mViewBinding.tvPut, type)
            else -> return
        }
    }

    /**
     * At most one text tab is selected at a time. Passing null or any other view clears all three.
     */
    private fun focusChanged(view: View?) {
        mViewBinding.run {
            tvAll.isSelected = view == tvAll
            tvCall.isSelected = view == tvCall
            tvPut.isSelected  = view == tvPut
        }

    }

    override fun onClick(v: View) {
        when (v) {
            mViewBinding.tvAll -> changeType(v, TabType.ALL_TYPE)
            mViewBinding.tvCall -> changeType(v, TabType.CALL_UP)
            mViewBinding.tvPut -> changeType(v, TabType.PUT_DOWN)
            mViewBinding.ivChainType -> mListener?.onTypeChanged(TabType.CHAIN_SETTINGS)
        }
    }

    /**
     * While this is null, tapping a tab still changes the selection, but no one is notified.
     */
    var mListener: TabListener? = null


    interface TabListener {
        fun onTypeChanged(type: TabType)
    }
}
