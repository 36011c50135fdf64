/*
 * A row of three selectable text tags, with values 0, 1 and 3, where at most one is shown as
 * selected. Each constructor calls initView, which builds the tags with createTagView and adds
 * them to this layout in order. A click on a tag that is not already selected calls setSelectedTag
 * to update every tag's selected state, then passes the tag value to selectedCallback. Calling
 * setSelectedTag directly updates the state but does not call the callback.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fentalor.stock.R
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.utils.setSafeClickListener
import com.yx.basic.utils.UIUtil
import com.brirotix.support.skin.widget.SkinCompatLinearLayout

class LanguageSelectionView : SkinCompatLinearLayout {

    private var supportSkin = true

    /**
     * supportSkin is set before initView because createTagView reads it to choose where text
     * colors and backgrounds come from.
     */
    constructor(context: Context, supportSkin: Boolean) : super(context) {
        this.supportSkin = supportSkin
        initView()
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }
    /**
     * Starts at 0, the first tag's value, so until setSelectedTag is called a click on that tag
     * returns early and fires no callback.
     */
    private var selectedTag = 0
    private val tagViewList = mutableListOf<TextView>()
    var selectedCallback: ((Int) -> Unit)? = null

    private fun createTagView(text: String, tag: Int, marginStart: Int): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(UIUtil.dip2px(30f), UIUtil.dip2px(16f)).apply {
                this.marginStart = marginStart
            }
            setTag(tag)
            gravity = Gravity.CENTER
            this.text = text
            textSize = 10f
            if (supportSkin) {
                setTextColor(ColorUtils2.getColorStateList(context, R.color.selector_language_selection))
                background = ColorUtils2.getDrawable(R.drawable.shape_language_selection)
            } else {
                setTextColor(ContextCompat.getColorStateList(context, R.color.selector_language_selection))
                background = ContextCompat.getDrawable(context, R.drawable.shape_language_selection)
            }
            setSafeClickListener {
                val tagValue = it.tag as Int
                if (selectedTag == tagValue) {
                    return@setSafeClickListener
                }
                setSelectedTag(tagValue)
                selectedCallback?.invoke(tagValue)
            }
            // Inside apply, this is the TextView, so addView puts it into the enclosing layout,
            // and the order the tags are created is the order they are shown.
            addView(this)
        }
    }

    private fun initView() {
        tagViewList.add(createTagView(ColorUtils2.getString(R.string.all2), 0, 0))
        tagViewList.add(createTagView(ColorUtils2.getString(R.string.cn2), 1, UIUtil.dip2px(8f)))
        tagViewList.add(createTagView(ColorUtils2.getString(R.string.en2), 3, UIUtil.dip2px(8f)))
    }

    fun setSelectedTag(tag: Int) {
        selectedTag = tag
        tagViewList.forEach {
            it.isSelected = it.tag == tag
        }
    }

}
