/*
 * Builds a slide-in side panel of chart drawing tools on top of a RecyclerView, with one row per
 * entry in itemsList. Row clicks branch on the item type. Text (5) selects itself and tells the
 * listener at once. Continue-draw (105) toggles on and off. Delete-all (106) asks for confirmation
 * first. The four group entries (101–104) are marked selected and open a popup listing their
 * sub-shapes. The popup is filled from getShapeList into the shared shapeList. show and hide slide
 * the panel 70dp along X, and resetStatus clears the drawing state that the click handler and the
 * listener callbacks build up.
 */
package com.fentalor.stock.module.quote.stockquote.land

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.skin.SkinRecyclerView
import com.zaldavex.draw.DrawUtils
import com.yx.basic.base.BaseActivity
import com.yx.basic.utils.UIUtil

/**
 * Takes an AttributeSet, so it can be inflated from XML; the panel starts in whatever visibility
 * the layout gives it until show or hide runs.
 */
class ShapeSelectorLayout(context: Context, attrs: AttributeSet?) : SkinRecyclerView(context, attrs) {
    /**
     * Set at the start of show and hide rather than when their animations end, so hide's end
     * callback can see that show was called during the 200 ms slide.
     */
    private var isDrawSelectorOpen = false
    /**
     * In this file only the text tool sets this to true and sets drawingShapeType to its type;
     * resetStatus puts them back to false and -1.
     */
    var drawing = false
    var drawingShapeType = -1

    /**
     * Backing list for the popup's RecyclerView. It is cleared and refilled on every group click,
     * so it only ever holds the sub-shapes of the group opened last.
     */
    val shapeList = ArrayList<ShapeItem>()
    /**
     * Created on first access, which happens in showShapeListPop; the same instance is reused for
     * every group.
     */
    private val popupWindow by lazy(ShapePopupFactory(context, this))

    /**
     * Order matters: the click handler resets indices 0..3 by position, which must be exactly the
     * four group entries 101–104, leaving text, continue-draw and delete-all untouched.
     */
    val itemsList: List<ShapeItem> = listOf(
        ShapeItem(101, R.drawable.ic_lines, R.drawable.ic_shape_lines_select, text = ResourceUtils.getString(R.string.chart_draw_lines), showMore = true, pointCount = 2),
        ShapeItem(102, R.drawable.ic_shapes, R.drawable.ic_shapes_select, text = ResourceUtils.getString(R.string.chart_draw_shapes), showMore = true, pointCount = 2),
        ShapeItem(103, R.drawable.ic_forms, R.drawable.ic_forms_select, text = ResourceUtils.getString(R.string.chart_draw_waves), showMore = true, pointCount = 2),
        ShapeItem(104, R.drawable.ic_arrows, R.drawable.ic_arrows_select, text = ResourceUtils.getString(R.string.arrow), showMore = true, pointCount = 3),
        ShapeItem(5, R.drawable.ic_shape_text, R.drawable.ic_shape_text_select, text = ResourceUtils.getString(R.string.text), pointCount = 1),
        ShapeItem(105, R.drawable.ic_continue_draw, R.drawable.ic_countine_draw_select, text = ResourceUtils.getString(R.string.chart_draw_continue), pointCount = 3),
        ShapeItem(106, R.drawable.ic_delete_all, R.drawable.ic_delete_all, text = ResourceUtils.getString(R.string.chart_draw_delete_all), pointCount = 1)
    )
    var onSelectShapeListener: OnSelectShapeListener? = null
    /**
     * Holds the group row last clicked and is not cleared by resetStatus; secondSelectShape is
     * cleared on text selection and reset but is never assigned in this file.
     */
    var firstSelectShape: ShapeItem? = null
    var secondSelectShape: ShapeItem? = null

    init {
        // LinearLayoutManager defaults to vertical, so the tools stack top to bottom with an 8
        // dp-inset, 0.5 dp divider between rows.
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .margin(UIUtil.dip2px(8f))
                .color(R.color.dividerColor2)
                .size(UIUtil.dip2px(0.5f))
                .build()
        )
        SlimAdapter.create()
            .register<ShapeItem>(R.layout.item_shape, ShapeItem::class.java) { data, injector ->
                val moreIv = injector.findViewById<ImageView>(R.id.more_iv)
                val shapeIv = injector.findViewById<ImageView>(R.id.shape_iv)
                // INVISIBLE rather than GONE keeps the arrow's space, so rows with and without a
                // submenu stay aligned.
                moreIv.visibility = if (data.showMore) View.VISIBLE else View.INVISIBLE

                moreIv.setImageResource(if (data.isSelect) R.drawable.ic_shape_more_select else R.drawable.ic_shape_more)
                // A drawingIcon of -1 means no sub-shape has been chosen, so the row shows its own
                // icon or its selected icon; otherwise it shows the chosen sub-shape's icon in the
                // matching state.
                shapeIv.setImageResource(
                    if (data.drawingIcon == -1) if (data.isSelect) data.selectIcon else data.icon
                    else if (data.isSelect) data.drawingIconSelect else data.drawingIcon
                )
                injector.text(R.id.label_shape_iv, data.text)
                injector.itemView().setOnClickListener {
                    if (data.type == 5) {
                        secondSelectShape = null
                        // Deselects the four groups and clears their sub-shape icons, so the panel
                        // shows text as the only active tool while continue-draw keeps its state.
                        for (index: Int in 0..3) {
                            itemsList[index].isSelect = false
                            itemsList[index].drawingIcon = -1
                            itemsList[index].drawingIconSelect = -1
                        }
                        data.isSelect = true
                        drawing = true
                        drawingShapeType = data.type
                        onSelectShapeListener?.onSelectShape(data)
                        // Several rows changed, so the whole list is rebound rather than a single
                        // row.
                        adapter?.notifyDataSetChanged()
                    } else if (data.type == 105) {
                        // Continue-draw is a toggle independent of the other tools, so only its
                        // own row is rebound.
                        data.isSelect = !data.isSelect
                        onSelectShapeListener?.onContinueDraw(data.isSelect)
                        adapter?.notifyItemChanged(injector.getItemPosition())
                        Tip.showShortToastRes(if (data.isSelect) R.string.open_continue_draw else R.string.close_continue_draw)
                    } else if (data.type == 106) {//删除所有
                        showDeleteConfirmDialog()
                    } else {
                        // Clears the other groups' selection but keeps their drawingIcon, so a
                        // sub-shape chosen earlier still shows in its group row.
                        for (index: Int in 0..3) {
                            itemsList[index].isSelect = false
                        }
                        firstSelectShape = data
                        data.isSelect = true
                        adapter?.notifyDataSetChanged()
                        // it is the clicked row view; its window position anchors the popup.
                        showShapeListPop(data.type, it)
                    }
                }
            }
            .attachTo(this)
            .updateData(itemsList)
    }

    /**
     * Builds new ShapeItem objects on each call, so selection flags from an earlier popup never
     * carry over; an unknown type yields an empty list and an empty popup. pointCount is the
     * number of taps each shape needs.
     */
    private fun getShapeList(shapeType: Int) = when (shapeType) {
        101 -> {
            listOf(
                ShapeItem(
                    1, R.drawable.ic_shape_line, R.drawable.ic_shape_line_select, pointCount = 2,
                    text = ResourceUtils.getString(R.string.line_1)
                ),
                ShapeItem(
                    2,
                    R.drawable.ic_shape_horizontal_line,
                    R.drawable.ic_shape_horizontal_line_select,
                    pointCount = 2,
                    text = ResourceUtils.getString(R.string.horizontal_line)
                ),
                ShapeItem(
                    3,
                    R.drawable.ic_shape_vertical_line,
                    R.drawable.ic_shape_vertical_line_select,
                    pointCount = 2,
                    text = ResourceUtils.getString(R.string.vertical_line)
                ),
                ShapeItem(
                    12,
                    R.drawable.ic_shape_ray,
                    R.drawable.ic_shape_ray_select,
                    pointCount = 2,
                    text = ResourceUtils.getString(R.string.ray)
                ),
                ShapeItem(
                    13,
                    R.drawable.ic_shape_straight_line,
                    R.drawable.ic_shape_straight_line_select,
                    pointCount = 2,
                    text = ResourceUtils.getString(R.string.straight_line)
                ),
                ShapeItem(
                    14,
                    R.drawable.ic_shape_horizontal_straight_line,
                    R.drawable.ic_shape_horizontal_straight_line_select, pointCount = 1,
                    text = ResourceUtils.getString(R.string.horizontal_straight_line)
                ),
                ShapeItem(
                    4,
                    R.drawable.ic_shape_parallel_line,
                    R.drawable.ic_shape_parallel_line_select,
                    pointCount = 3,
                    text = ResourceUtils.getString(R.string.parallel_line)
                ),
                ShapeItem(
                    15, R.drawable.ic_equivalent_periodic_line,
                    R.drawable.ic_equivalent_periodic_line_select, pointCount = 2,
                    text = ResourceUtils.getString(R.string.equivalent_periodic_line)
                ),
                ShapeItem(
                    16,
                    R.drawable.ic_shape_channel_lines,
                    R.drawable.ic_shape_channel_lines_select, pointCount = 3,
                    text = ResourceUtils.getString(R.string.channel_line)
                )
            )
        }

        102 -> {
            listOf(
                ShapeItem(
                    6,
                    R.drawable.ic_shape_triangle,
                    R.drawable.ic_shape_triangle_select,
                    pointCount = 3,
                    text = ResourceUtils.getString(R.string.triangle)
                ),
                ShapeItem(
                    7,
                    R.drawable.ic_shape_rectangle,
                    R.drawable.ic_shape_rectangle_select,
                    pointCount = 2,
                    text = ResourceUtils.getString(R.string.rectangle)
                ),
                ShapeItem(
                    8,
                    R.drawable.ic_shape_parallel_4,
                    R.drawable.ic_shape_parallel_4_select,
                    pointCount = 3,
                    text = ResourceUtils.getString(R.string.parallel_4)
                ),
                ShapeItem(
                    9,
                    R.drawable.ic_shape_circle,
                    R.drawable.ic_shape_circle_select,
                    pointCount = 2,
                    text = ResourceUtils.getString(R.string.circle)
                ),
                ShapeItem(
                    10,
                    R.drawable.ic_shape_oval,
                    R.drawable.ic_shape_oval_select,
                    pointCount = 3,
                    text = ResourceUtils.getString(R.string.oval)
                )
            )
        }

        // The wave lines need the most points: four for the three-wave line and six for the
        // five-wave line.
        103 -> {
            listOf(
                ShapeItem(
                    17, R.drawable.ic_shape_three_wave_line, R.drawable.ic_shape_three_wave_line_select, pointCount = 4,
                    text = ResourceUtils.getString(R.string.three_wave_line)
                ),
                ShapeItem(
                    18, R.drawable.ic_shape_five_wave_line,
                    R.drawable.ic_shape_five_wave_line_select, pointCount = 6,
                    text = ResourceUtils.getString(R.string.five_wave_line)
                )
            )
        }

        104 -> {
            listOf(
                ShapeItem(
                    11, R.drawable.ic_arrows,
                    R.drawable.ic_arrows_select, pointCount = 2,
                    text = ResourceUtils.getString(R.string.arrow)
                ),
                ShapeItem(
                    19,
                    R.drawable.ic_shape_rising_arrow,
                    R.drawable.ic_shape_rising_arrow_select, pointCount = 1,
                    text = ResourceUtils.getString(R.string.rising_arrow)
                ),
                ShapeItem(
                    20,
                    R.drawable.ic_shape_falling_arrow,
                    R.drawable.ic_shape_falling_arrow_select, pointCount = 1,
                    text = ResourceUtils.getString(R.string.falling_arrow)
                )
            )
        }
        else -> emptyList<ShapeItem>()
    }


    /**
     * Shows nothing unless the context is a BaseActivity; in that case window stays null and the
     * width block is skipped.
     */
    private fun showDeleteConfirmDialog() {
        var window: WindowManager.LayoutParams? = null
        var dialog: Dialog? = null
        (context as? BaseActivity)?.apply {
            dialog = Tip.showConfirmDialog(
                this,
                "",
                ResourceUtils.getString(R.string.confirm_delete_all_shapes),
                ResourceUtils.getString(R.string.confirm),
                {
                    // Listener first, then resetStatus, so selection and drawing state are cleared
                    // only after the listener has been told to delete everything.
                    onSelectShapeListener?.onDeleteAll()
                    resetStatus()
                },
                ResourceUtils.getString(R.string.cancel),
                null,
                false
            )
            // Attributes are read after the dialog is created; the width change only takes effect
            // once they are assigned back to the window below.
            window = dialog?.window?.attributes
        }
        window?.apply {
            // Fixes the dialog at 258 dp wide, converted to whole pixels by truncation.
            width = DrawUtils.dpToPxFloat(258f).toInt()
            dialog?.window?.attributes = this
        }
    }


    private fun showShapeListPop(shapeType: Int, anchor: View) {
        // Dismissing first lets the same popup instance be shown again at the new row's position.
        if (popupWindow.isShowing) popupWindow.dismiss()
        shapeList.clear()
        shapeList.addAll(getShapeList(shapeType))
        // Stores the group type on the content view under a key built from the list id plus one,
        // alongside the refreshed list data.
        popupWindow.contentView.setTag(R.id.shape_list + 1, shapeType)
        popupWindow.contentView.findViewById<RecyclerView>(R.id.shape_list).adapter?.notifyDataSetChanged()

        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // The popup is lifted by 30 dp for the lines group and 4 dp for the others.
        val shift = DrawUtils.dpToPxFloat(if (shapeType == 101) 30f else 4f)
        // The x position places the popup's right edge at the row's left edge. For example, a row
        // at x=1000 with a 300 px popup opens at x=700. The y position is the row top minus the
        // shift.
        popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, location[0] - popupWindow.width, location[1] - shift.toInt())
    }

    /**
     * Tells the listener at once, then slides 70 dp along X over 200 ms; visibility and state are
     * cleared only when the slide ends.
     */
    fun hide() {
        onSelectShapeListener?.onExit()
        isDrawSelectorOpen = false
        val anim = ObjectAnimator.ofFloat(this, "translationX", 0f, DrawUtils.dpToPxFloat(70f))
        anim.duration = 200
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // If show ran before this slide finished, the panel must stay visible and keep its
                // state.
                if (isDrawSelectorOpen) return
                visibility = GONE
                resetStatus()
            }
        })
        anim.start()
    }

    /**
     * Clears every tool's selection and sub-shape icon except the continue-draw toggle, which
     * keeps its on or off state across resets.
     */
    fun resetStatus() {
        drawing = false
        secondSelectShape = null
        drawingShapeType = -1
        itemsList.forEach {
            it.drawingIcon = -1
            it.drawingIconSelect = -1
            if (it.type != 105) it.isSelect = false
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Visibility is set when the animation starts, so the panel is visible as it slides in from 70
     * dp.
     */
    fun show() {
        isDrawSelectorOpen = true
        val anim = ObjectAnimator.ofFloat(this, "translationX", DrawUtils.dpToPxFloat(70f), 0f)
        anim.duration = 200
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                visibility = VISIBLE
            }
        })
        anim.start()
    }

    /**
     * Uses the intended open state, so repeated taps during an animation alternate between show
     * and hide.
     */
    fun switchPanel() {
        if (isDrawSelectorOpen) hide() else show()
    }


    /**
     * As a data class, equality and hashCode include the mutable drawingIcon, drawingIconSelect
     * and isSelect fields.
     */
    data class ShapeItem(
        val type: Int,
        val icon: Int,
        val selectIcon: Int,
        val text: String,
        val pointCount: Int,
        var drawingIcon: Int = -1,
        var drawingIconSelect: Int = -1,
        val showMore: Boolean = false,
        var isSelect: Boolean = false
    ) {
        /**
         * Fills the format with pointCount and a progress string. For example, pointCount 3 gives
         * the arguments 3 and "0/3".
         */
        fun getHintText(): String {
            return String.format(ResourceUtils.getString(R.string.click_point_to_draw), pointCount, "0/$pointCount")
        }

        /**
         * Replaces the generated toString and labels isSelect as select.
         */
        override fun toString(): String {
            return "Shape(type=$type, icon=$icon, selectIcon=$selectIcon, text=$text, pointCount=$pointCount, " +
                    "drawingIcon=$drawingIcon, drawingIconSelect=$drawingIconSelect, showMore=$showMore, select=$isSelect)"
        }

    }

    /**
     * Callbacks through which the panel reports tool changes; onExit fires at the start of hide,
     * before the slide finishes.
     */
    interface OnSelectShapeListener {
        fun onExit()
        fun onSelectShape(shape: ShapeItem)
        fun onContinueDraw(open: Boolean)
        fun onDeleteAll()

    }
}
