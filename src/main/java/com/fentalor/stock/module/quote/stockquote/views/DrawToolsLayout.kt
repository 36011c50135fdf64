package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.graphics.DashPathEffect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ColorSelectorPopWindowBinding
import com.fentalor.stock.databinding.DrawToolsLayoutBinding
import com.fentalor.stock.databinding.LineStyleSelectorPopWindowBinding
import com.fentalor.stock.databinding.LineTypeSelectorPopWindowBinding
import com.fentalor.stock.utils.ColorUtils2
import com.zaldavex.draw.DrawConfig
import com.zaldavex.draw.DrawUtils

/**
 * The drawing toolbar of the landscape chart: colour, line width and line type of the shape, its
 * text, lock, magnet and delete. Each change goes to the ToolsSelectListener with a copy of the
 * toolbar's DrawConfig, so the shape that takes it never shares the toolbar's own object.
 */
class DrawToolsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface ToolsSelectListener {
        fun onColorSelect(drawConfig: DrawConfig)
        fun onLineStyleSelect(drawConfig: DrawConfig)
        fun onEditText()
        fun onDelete()
        fun onLock(drawConfig: DrawConfig)
        fun onMagnet(drawConfig: DrawConfig)
    }

    private val binding = DrawToolsLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val colors = intArrayOf(
        R.color.draw_color1, R.color.draw_color2, R.color.draw_color3,
        R.color.draw_color4, R.color.draw_color5, R.color.draw_color6
    ).map { ColorUtils2.getColor(it) }
    private val strokeWidths = floatArrayOf(1f, 2f, 3f, 4f).map { DrawUtils.dpToPxFloat(it) }
    private val dashSize = DrawUtils.dpToPxFloat(2f)
    private var listener: ToolsSelectListener? = null

    /** The settings new shapes are drawn with; the selected shape's settings once one is picked. */
    val drawConfig = DrawConfig(colors[0], strokeWidths[0])

    val dragIv: ImageView
        get() = binding.dragIcon

    init {
        binding.deleteIcon.setImageResource(R.drawable.selector_draw_delete)
        binding.editTextIcon.setImageResource(R.drawable.selector_draw_edit_text)
        binding.lockIcon.setImageResource(R.drawable.selector_draw_unlock)
        binding.divider.setBackgroundColor(ColorUtils2.getColor(R.color.draw_tool_split_line_color))
        binding.colorSelector.setOnClickListener { showColorPopup(it) }
        binding.strokeStyle.setOnClickListener { showStrokePopup(it) }
        binding.lineTypeStyle.setOnClickListener { showLineTypePopup(it) }
        binding.editTextIcon.setOnClickListener { listener?.onEditText() }
        binding.deleteIcon.setOnClickListener { listener?.onDelete() }
        binding.lockIcon.setOnClickListener {
            drawConfig.lock = !drawConfig.lock
            refresh()
            listener?.onLock(copyConfig())
        }
        binding.magnetIcon.setOnClickListener {
            drawConfig.magnet = !drawConfig.magnet
            refresh()
            listener?.onMagnet(copyConfig())
        }
        reset()
    }

    fun setOnToolsSelectListener(listener: ToolsSelectListener?) {
        this.listener = listener
    }

    /** A new shape is about to be drawn: nothing is selected yet to lock or delete. */
    fun reset() {
        drawConfig.lock = false
        enableLockDelete(false)
    }

    fun enableLockDelete(enable: Boolean) {
        binding.lockIcon.isEnabled = enable
        binding.deleteIcon.isEnabled = enable
    }

    /** Shows the settings of a shape of the given draw type; only the text shape (5) edits text. */
    fun updateDrawConfig(config: DrawConfig, drawType: Int) {
        if (config !== drawConfig) {
            drawConfig.copy(config)
        }
        binding.editTextIcon.visibility = if (drawType == 5) View.VISIBLE else View.GONE
        findViewById<View>(R.id.label_edit_text_iv).visibility = binding.editTextIcon.visibility
        refresh()
    }

    private fun refresh() {
        binding.colorSelector.color = drawConfig.lineColor
        binding.strokeStyle.setStyle(drawConfig.strokeWidth, null)
        binding.lineTypeStyle.setStyle(
            strokeWidths[0],
            drawConfig.dashPathEffect?.let { DashPathEffect(it, 0f) }
        )
        binding.lockIcon.isSelected = drawConfig.lock
        binding.magnetIcon.isSelected = drawConfig.magnet
    }

    private fun copyConfig(): DrawConfig {
        val copy = DrawConfig(drawConfig.lineColor, drawConfig.strokeWidth)
        copy.copy(drawConfig)
        return copy
    }

    private fun showColorPopup(anchor: View) {
        val popBinding = ColorSelectorPopWindowBinding.inflate(LayoutInflater.from(context))
        val popup = createPopup(popBinding.root)
        for (color in colors) {
            val item = ColorCircleView(context)
            item.color = color
            item.isSelected = color == drawConfig.lineColor
            item.setOnClickListener {
                drawConfig.lineColor = color
                refresh()
                popup.dismiss()
                listener?.onColorSelect(copyConfig())
            }
            popBinding.colorContainer.addView(item, itemParams())
        }
        popup.showAsDropDown(anchor)
    }

    private fun showStrokePopup(anchor: View) {
        val popBinding = LineStyleSelectorPopWindowBinding.inflate(LayoutInflater.from(context))
        val popup = createPopup(popBinding.root)
        for (width in strokeWidths) {
            val item = LineStyleView(context, null)
            item.setStyle(width, null)
            item.checkSelected(drawConfig)
            item.setOnClickListener {
                drawConfig.strokeWidth = width
                refresh()
                popup.dismiss()
                listener?.onLineStyleSelect(copyConfig())
            }
            popBinding.lineStyleContainer.addView(item, itemParams())
        }
        popup.showAsDropDown(anchor)
    }

    private fun showLineTypePopup(anchor: View) {
        val popBinding = LineTypeSelectorPopWindowBinding.inflate(LayoutInflater.from(context))
        val popup = createPopup(popBinding.root)
        // Solid first, then dashed: DrawConfig.getLineType() gives 0 and 1 for them.
        for (dash in listOf(null, floatArrayOf(dashSize, dashSize))) {
            val item = LineStyleView(context, null)
            item.setStyle(strokeWidths[0], dash?.let { DashPathEffect(it, 0f) })
            item.isSelected = (dash == null) == (drawConfig.dashPathEffect == null)
            item.setOnClickListener {
                drawConfig.dashPathEffect = dash
                refresh()
                popup.dismiss()
                listener?.onLineStyleSelect(copyConfig())
            }
            popBinding.lineStyleContainer.addView(item, itemParams())
        }
        popup.showAsDropDown(anchor)
    }

    private fun createPopup(content: View): PopupWindow {
        val popup = PopupWindow(
            content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        popup.isOutsideTouchable = true
        return popup
    }

    private fun itemParams() = LinearLayout.LayoutParams(
        DrawUtils.dpToPx(40f), DrawUtils.dpToPx(32f)
    )
}
