/*
 * Shows a full-width dialog anchored at the bottom of the screen, holding a wheel picker of
 * strings, and reports the chosen index through an optional callback. The binding is inflated at
 * construction and wired in init, which also styles the wheel and sets up the window. The list and
 * the starting position arrive only in show(), which opens the dialog and then installs a fresh
 * adapter. Confirm passes the wheel's index to the callback and dismisses; cancel or a touch
 * outside only dismisses, with no callback.
 */
package com.fentalor.stock.module.quote.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.DialogWheelBinding
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.callback.OnCommonCallback
import wheel.StockTextWheelAdapter

class WheelSelectDialog(
        var ctx: Context,
        var callback: OnCommonCallback<Int>? = null,
) : Dialog(ctx) {

    val viewBinding = DialogWheelBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

    /**
     * Builds a new adapter on every show call. Normal and selected items share size 16, so only
     * the color marks the selection. Each item inflates item_simple_wheel and writes its text into
     * tv_wheel_text.
     */
    private fun createAdapter(array: List<String>): StockTextWheelAdapter {
        return StockTextWheelAdapter(ctx, array.toTypedArray()).apply {
            setTextColor(ResourceUtils.getColor(R.color.textColorFour))
            setTextSize(16)
            setSelectedTextColor(ResourceUtils.getColor(R.color.textColorDefault))
            setSelectedTextSize(16)
            setItemTextResource(R.id.tv_wheel_text)
            setItemResource(R.layout.item_simple_wheel)
            setTextTypeface(ResourceUtils.getTypeface(R.font.roboto_regular))
        }
    }

    init {
        setContentView(viewBinding.root)
        viewBinding.cancelText.setOnClickListener { dismiss() }
        viewBinding.confirmText.setOnClickListener {
            // The value sent is the wheel's current position, an index into the list passed to
            // show, not the string itself.
            callback?.onCalled(
                    viewBinding.wheelOptions.currentItem
            )
            dismiss()
        }
        viewBinding.wheelOptions.run {
            setGradientEnable(false)
            setSelectionDivider(ColorDrawable(ResourceUtils.getColor(R.color.dividerColor)))
        }
        initconfig()
    }

    private fun initconfig() {
        setCanceledOnTouchOutside(true)
        window?.run {
            val params = attributes
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            // ctx must be an Activity; any other Context makes this cast throw ClassCastException
            // while the dialog is being constructed.
            ownerActivity = ctx as Activity
            setWindowAnimations(R.style.bottom_dialog_anim_style)
        }
    }

    fun show(data: List<String>, currentItem: Int) {
        // The dialog is already on screen when the wheel receives its data and is moved to
        // currentItem.
        super.show()
        viewBinding.wheelOptions.apply {
            viewAdapter = createAdapter(data)
            setCurrentItem(currentItem)
        }
    }

}
