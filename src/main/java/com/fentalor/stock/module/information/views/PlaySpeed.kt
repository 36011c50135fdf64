/*
 * A vertical LinearLayout that inflates the speed-choice layout into itself and hides itself when
 * any of the four speed options is tapped.
 */
package com.fentalor.stock.module.information.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fentalor.stock.databinding.LayoutSpeedBinding

class PlaySpeed(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {
    interface OnSpeedSelectListener {
    }

    private var onItemSelectListener: OnSpeedSelectListener? = null
    /**
     * The two-argument binding inflate is the form generated for a merge-root layout, so the
     * options are added straight into this LinearLayout.
     */
    private val binding: LayoutSpeedBinding = LayoutSpeedBinding.inflate(LayoutInflater.from(context), this);


    init {
        orientation = VERTICAL
        // Each option's handler only sets this view to GONE.
        binding.speedX2.setOnClickListener {
            visibility = GONE
        }
        binding.speedX15.setOnClickListener {
            visibility = GONE
        }
        binding.speedX1.setOnClickListener {
            visibility = GONE
        }
        binding.speedX05.setOnClickListener {
            visibility = GONE
        }
    }



    fun setOnItemSelectListener(onItemSelectListener: OnSpeedSelectListener) {
    }
}
