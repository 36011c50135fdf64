/*
 * Builds a vertical popup menu from three string resources, one inflated row for each, in a fixed
 * order that gives each row its index. Focusable and outside-touchable with a transparent
 * background, so an outside tap or Back closes it.
 */
package com.fentalor.stock.module.quote.stockpicker.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemPickStrategyPopBinding
import com.fentalor.stock.utils.ColorUtils2

/**
 * The menu of a saved stock-picker strategy: edit (0), rename (1), delete (2). A tap dismisses
 * the popup and hands the row index and its text to the callback.
 */
class StrategyFunctionPop(
    context: Context,
    private val callback: (Int, Any?) -> Unit
) : PopupWindow(context) {

    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        listOf(R.string.edit, R.string.rename, R.string.delete).forEachIndexed { index, textRes ->
            val item = ItemPickStrategyPopBinding.inflate(LayoutInflater.from(context), layout, false)
            val text = ColorUtils2.getString(textRes)
            item.noticeNameText.text = text
            // The popup is dismissed before the callback runs. The callback receives index 0, 1 or
            // 2 and the row's localized text as the Any? argument.
            item.root.setOnClickListener {
                dismiss()
                callback(index, text)
            }
            layout.addView(item.root)
        }
        contentView = layout
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
