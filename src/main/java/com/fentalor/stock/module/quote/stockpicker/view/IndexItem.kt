/*
 * A text view that shows one field of a stock picker result row. initIndex fixes which item it
 * shows, and each later setData call formats that field's value from a row and colors it.
 */
package com.fentalor.stock.module.quote.stockpicker.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.fentalor.stock.module.quote.stockpicker.formatValueByKey
import com.fentalor.stock.module.quote.stockpicker.getRealKey2
import com.fentalor.stock.module.quote.stockpicker.getValueColor
import com.yx.basic.model.http.api.stock.picker.response.ItemsBean
import com.yx.basic.model.http.api.stock.picker.response.QueryResponse

class IndexItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    /**
     * Set only by initIndex; calling setData before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: ItemsBean

    fun initIndex(itemsBean: ItemsBean){
        this.item = itemsBean
    }

    fun setData(bean: QueryResponse.ListBean?) {
        val realKey2 = getRealKey2(item)
        // The text and the color both use the key derived from item, so they describe the same
        // field.
        text = formatValueByKey(bean, realKey2)
        val realKey = getRealKey2(item)
        val color = getValueColor(bean, realKey)
        setTextColor(color)
    }
}
