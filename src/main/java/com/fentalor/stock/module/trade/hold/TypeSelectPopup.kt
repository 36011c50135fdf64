/*
 * Full-width popup that lists the given type options as checkbox rows and reports the one the user
 * picks. The constructor builds everything: a dim backdrop that closes on tap, a vertical list
 * bound to typeDatas, and window settings that close the popup on outside touches. Tapping an
 * unselected row selects it, clears the flag on rows with other names, refreshes the list, calls
 * callback, then dismisses. Tapping the selected row only dismisses. The select flags are changed
 * in place, so the caller's list keeps the new choice.
 */
package com.fentalor.stock.module.trade.hold

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.CommonCheckboxItem
import com.fentalor.stock.views.recycler.SlimAdapter

class TypeSelectPopup(
    private val context: Context,
    private val typeDatas: ArrayList<TypeBean>,
    private val callback: (TypeBean) -> Unit
) : PopupWindow(context) {

    /**
     * Kept so the click handler can redraw rows after flipping select flags.
     */
    private var adapter: SlimAdapter? = null

    init {
        initView()
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.end_order_pop_layout, null)
        // Inserted at index 0 so the dim layer lies beneath the container's other children, and a
        // tap on it closes the popup.
        view.findViewById<ViewGroup>(R.id.container).apply {
            addView(
                View(context).apply {
                    setBackgroundResource(R.color.half_transparent_dark)
                    setOnClickListener {
                        dismiss()
                    }
                }, 0, ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The view was just inflated, so the list has no adapter yet and this registers one row
        // layout for TypeBean.
        if (recyclerView.adapter == null) {
            adapter = SlimAdapter.create().register(
                R.layout.end_order_pop_item, TypeBean::class.java
            ) { data, injector ->
                injector.itemView().setOnClickListener(
                    View.OnClickListener {
                        // Re-tapping the current choice changes nothing and skips callback.
                        if (data.select) {
                            dismiss()
                            return@OnClickListener
                        }
                        data.select = true
                        // Rows are matched by name, so a row sharing this name keeps its flag;
                        // with unique names exactly one row stays selected.
                        typeDatas.forEach {
                            if (it.name != data.name) {
                                it.select = false
                            }
                        }
                        adapter?.notifyDataSetChanged()
                        callback(data)
                        dismiss()
                    }
                )
                val checkboxItem: CommonCheckboxItem = injector.findViewById(R.id.type_item)
                checkboxItem.setBackgroundColor(Color.TRANSPARENT)
                checkboxItem.titleTv.text = data.name
                // The selected row gets primary text color and a checked box, the others secondary
                // color and no check.
                if (data.select) {
                    checkboxItem.titleTv.setTextColor(
                        ResourceUtils.getColor(R.color.textColorPrimary)
                    )
                } else {
                    checkboxItem.titleTv.setTextColor(
                        ResourceUtils.getColor(R.color.textColorSecond)
                    )
                }
                checkboxItem.setChecked(data.select)
            }.attachTo(recyclerView).updateData(typeDatas)
        }
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(ResourceUtils.getColor(R.color.half_transparent_dark)))
        // Outside-touchable plus focusable makes outside touches arrive at the interceptor below
        // as ACTION_OUTSIDE, which dismisses the popup.
        isOutsideTouchable = true
        isFocusable = true
        setTouchInterceptor { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                return@setTouchInterceptor true
            }
            return@setTouchInterceptor false
        }
    }

    /**
     * One option: name is the label and the key for clearing other rows, typeValue rides along to
     * callback, select marks the current choice.
     */
    data class TypeBean(var name: String, val typeValue: Int, var select: Boolean) {
        override fun toString(): String {
            return "TypeBean(name=$name, typeValue=$typeValue, select=$select)"
        }
    }
}
