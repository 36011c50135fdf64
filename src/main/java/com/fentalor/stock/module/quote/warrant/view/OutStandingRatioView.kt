/*
 * Draws one row of an outstanding-ratio chart: a coloured bar whose width is this cell's
 * outstanding as a share of a maximum, followed by value text and a flag. The maximum, its cached
 * bar length and the price base live in the companion and are shared by every row. So setMaxBean
 * and sPriceBase must be set before rows attach. Binding runs from onAttachedToWindow using mBean,
 * so assigning mBean alone updates nothing until the view is attached again.
 */
package com.fentalor.stock.module.quote.warrant.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import app.finance.QuoteFormatter

import com.fentalor.stock.R
import com.fentalor.stock.module.quote.warrant.api.bean.OutStandingResponse.CellBean
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.Utils

class OutStandingRatioView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var mCount: TextView? = null
    var mRange // range 价格区间
            : TextView? = null
    var mValue : TextView? = null
    var mFlag : TextView? = null
    var mBean : CellBean? = null

    /**
     * 最多+最高
     */
    private fun getFlagStr(bean: CellBean?): String {
        // Both flags give the two captions joined by a slash. Neither flag, or a null bean, gives
        // an empty string.
        var str = ""
        bean?.run {
            if (heavyCargo && maxIncrease) {
                str =
                    ResourceUtils.getString(R.string.hightest) + "/" + ResourceUtils.getString(R.string.top_increase)
            } else {
                if (maxIncrease) {
                    str =
                        ResourceUtils.getString(R.string.top_increase)
                } else if (heavyCargo) {
                    str = ResourceUtils.getString(R.string.hightest)
                }
            }
        }
        return str
    }

    private val limitWidth: Int
        private get() {
            // Zero means the length is not yet computed. setMaxBean resets it, so the length is
            // worked out once per maximum and reused by all rows.
            if (sMaxLenth == 0 && sMaxBean != null) {
                // Measures using the maximum bean's value text, so every row leaves room for the
                // widest label. onAttachedToWindow later writes this row's own value.
                mValue?.text =
                    getValueStr(sMaxBean!!)
                val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                mValue!!.measure(spec, spec)
                mRange!!.measure(spec, spec)
                val valueWidth = mValue!!.measuredWidth
                var parentWidth = 0
                if (parent != null) {
                    parentWidth = (parent as ViewGroup).measuredWidth
                }
                // If the parent has not been measured, its width is 0, so the length stays 0 and
                // is retried next time. For example, a 1000px parent, 200px range, 300px value and
                // 25dp at 50px leave 450px.
                if (parentWidth > valueWidth) {
                    sMaxLenth =
                        parentWidth - mRange!!.measuredWidth - valueWidth - UIUtil.dip2px(25f)
                }
            }
            return sMaxLenth
        }

    private fun getRelateWidth(outStanding: Int): Int {
        // Outstanding 500 against a maximum of 2000, with a 450px limit, gives a 112px bar.
        val ratio = outStanding / sMaxOutStanding.toDouble()
        return (ratio * limitWidth).toInt()
    }

    private fun getValueStr(bean: CellBean?): String {
        var valueStr = ""
        if (bean != null) {
            // Outstanding and change are both divided by 100 before one-digit formatting, with the
            // change in brackets after the value.
            valueStr =
                Utils.reBuildNum(1, bean.outstanding / 100.0) + "[" + Utils.addCommaForStr(
                    1, Utils.reBuildNum(
                        1, bean.change / 100.0
                    ), true
                ) + "]"
        }
        return valueStr
    }

    private fun initView() {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.outstanding_ratio_item, this)
        mRange = findViewById(R.id.tv_price_range)
        mCount = findViewById(R.id.tv_count)
        mValue = findViewById(R.id.tv_value_and_add)
        mFlag = findViewById(R.id.tv_flag)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mBean != null) {
            // The range depends on sPriceBase being set before the view is attached.
            mRange?.setText(mBean!!.getRange(sPriceBase))
            // Cells flagged FLAG_BEAR use the falling colour; any other flag uses the rising one.
            mFlag?.setTextColor(
                QuoteFormatter.changeColorOf(
                    if (mBean!!.callPutFlag == FLAG_BEAR) -1.0 else 1.0
                )
            )
            mCount?.setBackgroundColor(
                QuoteFormatter.changeColorOf(
                    if (mBean!!.callPutFlag == FLAG_BEAR) -1.0 else 1.0
                )
            )
            var params: ViewGroup.LayoutParams? = null
            params = mCount?.getLayoutParams()
            // 占比
            params?.width = getRelateWidth(mBean!!.outstanding)
            mCount?.setLayoutParams(params)
            mFlag?.setText("")
            mCount?.setText("")
            mValue?.setText(getValueStr(mBean!!))
            // An empty flag measures as 0 width, so it goes into the bar as empty text.
            val flag = getFlagStr(mBean!!)
            // 宽度够用时 flag 显示在 mCount 内，否则显示在 mFlag 中
            if (params!!.width.toFloat() >= mCount!!.paint.measureText(
                    flag
                )
            ) {
                mCount?.setText(flag)
            } else {
                mFlag?.setText(flag)
            }
        }
    }

    companion object {
        const val FLAG_BEAR = 4
        private var sMaxLenth = 0
        private var sMaxOutStanding = 0
        @JvmStatic
        var sPriceBase = 0
        private var sMaxBean: CellBean? = null

        @JvmStatic
        fun setMaxBean(bean: CellBean) {
            sMaxBean = bean
            sMaxOutStanding = bean.outstanding
            sMaxLenth = 0
        }
    }

    init {
        initView()
    }
}
