/*
 * A skinnable text view that labels a picker column: initIndex sets its text once, to the name
 * that getItemName returns for the item.
 */
package com.fentalor.stock.module.quote.stockpicker.view

import android.content.Context
import android.util.AttributeSet
import com.fentalor.stock.module.quote.stockpicker.getItemName
import com.yx.basic.model.http.api.stock.picker.response.ItemsBean
import com.brirotix.support.skin.widget.SkinCompatTextView

class IndexTitleItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatTextView(context, attributeSet, defStyleAttr) {

    fun initIndex(itemsBean: ItemsBean){
        text = getItemName(itemsBean)
    }
}
