/*
 * A bottom-sheet dialog that shows one OptionConditionLayout row for each of size option groups.
 * It keeps four parallel arrays indexed by row. Subclasses fill these through hooks that init
 * calls before it builds the rows. Save copies each row's current choice into checkeds and reports
 * the chosen ChainOptions. Cancel pushes checkeds back onto the rows, so edits that were not saved
 * are thrown away.
 */
package com.fentalor.stock.module.option.view

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.PopupOptionChainSettingsBinding
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.views.viewbinding.BindingDialog
import com.yx.basic.common.callback.OnCommonCallback
import com.fentalor.stock.module.option.ChainOption

abstract class OptionChainPopup(val ctx: Context, val size: Int, var callback: OnCommonCallback<List<ChainOption>>? = null) : BindingDialog<PopupOptionChainSettingsBinding>(ctx) {

    /**
     * The hooks run inside this class's init, which means a subclass's own properties are not yet
     * initialized when the hooks execute.
     */
    val titles: Array<String?> = arrayOfNulls(size)
    val checkeds = IntArray(size)
    /**
     * Each row gets a span of 4 unless initSpans overwrites it.
     */
    val spans = IntArray(size).apply { fill(4) }
    /**
     * Each checked index must stay within the bounds of its row's list, otherwise save would throw
     * when it looks up conditions[i][checked].
     */
    val conditions = Array(size){ arrayListOf<ChainOption>() }

    init {
        initSpans(spans, size)
        initTitles(titles, size)
        initConditions(conditions, size)
        defaultChecked(checkeds, size)

        initView()
        initListener()
    }

    abstract fun initTitles(titles: Array<String?>, size: Int)
    abstract fun initConditions(conditions: Array<ArrayList<ChainOption>>, size: Int)
    open fun initSpans(spans: IntArray, size: Int){

    }
    open fun defaultChecked(checkeds: IntArray, size: Int){

    }

    /**
     * Both handlers assume that child i of conditionLayout is the OptionConditionLayout added for
     * row i in initView.
     */
    private fun initListener(){
        mViewBinding.saveTv.setSafeClickListener {
            val resultList = arrayListOf<ChainOption>()
            for (i in 0 until size) {
                (mViewBinding.conditionLayout.getChildAt(i) as OptionConditionLayout).apply {
                    // checkeds always holds the last saved choice, and cancel relies on it to roll
                    // back the rows.
                    checkeds[i] = this.checked
                    // The result holds one option per row, in row order.
                    resultList.add(conditions[i][checkeds[i]])
                }
            }
            callback?.onCalled(resultList)
            dismiss()
        }
        mViewBinding.cancelTv.setSafeClickListener {
            for (i in 0 until size) {
                (mViewBinding.conditionLayout.getChildAt(i) as OptionConditionLayout).apply {
                    this.checked = checkeds[i]
                }
            }
            dismiss()
        }
    }
    override fun initConfig(context: Context?) {
        super.initConfig(context)
        window?.setWindowAnimations(R.style.bottom_dialog_anim_style)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun initView() {
        val layoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        for (i in 0 until size) {
            // If a title is null, the row gets an empty string instead.
            val conditionData = OptionConditionLayout(context, null, titles[i].orEmpty(), i, spans[i], conditions[i], checkeds[i])
            mViewBinding.conditionLayout.addView(conditionData, layoutParam)
        }
    }

    /**
     * Setting the height and refreshing every row run before the dialog is shown, so the rows
     * redraw from their data each time the dialog opens.
     */
    fun showAsDropDown(height: Int) {
        setHeight(height)
        mViewBinding.conditionLayout.let {
            val childCount = it.childCount
            if (childCount > 0) {
                var i = 0
                do {
                    val dateDropdownLayout = it.getChildAt(i) as OptionConditionLayout
                    dateDropdownLayout.notifyDataSetChanged()
                    i++
                } while (i < childCount)
            }
        }
        super.show()
    }

}
