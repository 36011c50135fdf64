/*
 * TextView whose text size is raised to at least the max_text_size attribute (default 0) on every
 * measure. For example, a 14px size with max_text_size 20px measures at 20px, while 0 leaves the
 * size alone.
 */
package com.fentalor.stock.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import com.fentalor.stock.R
import com.brirotix.support.skin.widget.SkinCompatTextView

open class AutoSizeAppCompatTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    SkinCompatTextView(context, attrs, defStyleAttr) {

    var mMaxSize: Float = 0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        val a: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.AutoSizeAppCompatTextView
        )
        /*获取最大字体 */
        mMaxSize = a.getDimension(R.styleable.AutoSizeAppCompatTextView_max_text_size, 0f)

        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        /*获取TextView当前的字体属性*/
        val textPaint = paint
        // The paint is changed directly just before the parent measures, so the measured size
        // already reflects the raised value.
        textPaint.textSize = Math.max(textPaint.textSize, mMaxSize)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
