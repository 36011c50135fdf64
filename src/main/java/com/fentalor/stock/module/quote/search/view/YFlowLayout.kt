/*
 * Arranges children in left-to-right rows that wrap when the next child would pass the width
 * inside the padding, and can cap the number of rows. onMeasure does the placement work: it
 * measures each child, stores its rectangle in mPos and hides children past the cap. onLayout then
 * only applies those stored rectangles by child index, so it needs a measure pass to have run
 * first. Clicking a child reports its index through callBack.
 */
package com.fentalor.stock.module.quote.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.fentalor.stock.utils.DensityUtils
import com.yx.basic.utils.log.YXLog

class YFlowLayout : ViewGroup {

    /**
     * A negative value fails both checks in onMeasure, so every child is set GONE.
     */
    var maxLines = 0 // 0不进行行数限制

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    private var lineSpacing = DensityUtils.dip2px(10f)
    private var itemSpacing = DensityUtils.dip2px(12f)

    /**
     * Holds rectangles from the last measure pass, one per placed child and in child order;
     * children hidden by the else branch in onMeasure get none.
     */
    private var mPos: ArrayList<ItemPosition> = ArrayList<ItemPosition>()

    var callBack: PositionSelectListener? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 放置组件
        val count = mPos.size
        // Only the first mPos.size children are laid out, because the later children were hidden
        // in onMeasure without a rectangle.
        for (i in 0 until count) {
            getChildAt(i).layout(
                mPos[i].left,
                mPos[i].top,
                mPos[i].right,
                mPos[i].bottom
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec) // 建议的宽度
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec) // 测量方式
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val count = childCount // 子view个数
        var lineWidth = 0 // 行宽
        var lineHeight = 0 // 行高
        var height = 0 // 整体高度
        var line = 0 // 行数
        var maxLineWidth = 0 // 最宽行的宽度
        mPos.clear()
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (maxLines == 0 || (maxLines > 0 && line < maxLines)) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val childWidth = child.measuredWidth
                lineHeight =
                    lineHeight.coerceAtLeast(child.measuredHeight) // 行高为每行最大高度

                // 如果累加上当前子view的宽度大于最大宽度，那么就将行高累加，同时累计高度增加并换行
                lineWidth += if (lineWidth == 0) childWidth else childWidth + itemSpacing
                // Example with 300 px of free width, 12 px item spacing and three 100 px children:
                // lineWidth runs 100, then 212, then 324, which overflows, so the third child
                // starts row 1 with lineWidth 100 and a left edge of 0.
                if (lineWidth > sizeWidth - paddingRight - paddingLeft) {
                    height += lineHeight + lineSpacing
                    line++
                    lineWidth = childWidth
                }
                // Only rows within the limit count toward the wrap_content width, so a child
                // pushed onto a hidden row does not widen the view.
                if (maxLines == 0 || line < maxLines) {
                    maxLineWidth = maxLineWidth.coerceAtLeast(lineWidth)
                }
                // 设置点击事件
                child.setOnClickListener {
                    // 回调
                    callBack?.onPositionSelected(i)

                }
                mPos.add(
                    ItemPosition(
                        lineWidth + paddingLeft - child.measuredWidth, // 左边位置
                        height + paddingTop, // 顶部位置
                        lineWidth + paddingLeft, // 右边位置
                        height + child.measuredHeight + paddingTop
                    )
                )
                // 最后一个子view时，累加最后一行的高度
                if (i == count - 1 && lineWidth > 0 && (maxLines == 0 || line < maxLines)) {
                    height += lineHeight + lineSpacing
                }
                // 设置隐藏
                if (maxLines in 1..line) {
                    child.visibility = GONE
                }
            } else {
                child.visibility = GONE
            }
        }
        // Drops the lineSpacing that was added after the last row.
        height -= (if (height > 0) lineSpacing else 0)
        YXLog.d("YFlowLayout","$sizeWidth  0  $sizeHeight   $height  $line")
        // 存放测量结果
        setMeasuredDimension(
            if (modeWidth == MeasureSpec.EXACTLY) {
                sizeWidth // 宽度为精确值
            } else {
                maxLineWidth + paddingLeft + paddingRight
            },
            if (modeHeight == MeasureSpec.EXACTLY) {
                sizeHeight // 高度为精确值
            } else {
                // 否则按照子view大小确定
                height + paddingBottom
            }
        )
    }

}
