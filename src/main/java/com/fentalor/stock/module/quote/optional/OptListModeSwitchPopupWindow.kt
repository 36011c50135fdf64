/*
 * Shows a popup list of three display modes, marks the current mode as selected and reports the
 * user's pick. The window inflates a shadowed list layout and gives the fixed mode items to
 * OptListModeAdapter. It passes setMode and the selection callback straight through to that
 * adapter, which holds the current mode. Tapping an unselected row updates the selection flags,
 * refreshes the rows and then calls the listener.
 */
package com.fentalor.stock.module.quote.optional

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemOptListModeBinding
import com.fentalor.stock.databinding.LayoutPopListShadowBinding
import com.fentalor.stock.utils.ColorUtils2
import com.yx.basic.model.privera.OptListAction

class OptListModeSwitchPopupWindow(context: Context) : PopupWindow(context) {

    private val binding = LayoutPopListShadowBinding.inflate(LayoutInflater.from(context), null, false)
    private val adapter: OptListModeAdapter by lazy { OptListModeAdapter() }
    /**
     * Each item's mode number (0, 1, 2) is what setMode and the click handler compare against the
     * adapter's current mode.
     */
    private val modeItems: List<OptListModeItem> by lazy {
        listOf(
            OptListModeItem(
                0,
                R.drawable.sel_opt_list_mode_def,
                ColorUtils2.getString(R.string.opt_def_list_mode)
            ),
            OptListModeItem(
                1,
                R.drawable.sel_opt_list_mode_chart,
                ColorUtils2.getString(R.string.opt_chart_list_mode)
            ),
            OptListModeItem(
                2,
                R.drawable.sel_opt_list_mode_logo,
                ColorUtils2.getString(R.string.opt_logo_list_mode)
            )
        )
    }


    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
        // Dismiss when the user touches outside the popup
        setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                // Consuming the outside event keeps it from default handling; every other event
                // returns false, so the popup handles it normally.
                return@setTouchInterceptor true
            }
            false
        }
        contentView = binding.root
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // setDataList reapplies the adapter's stored mode, so the rows first show the mode read
        // from OptListAction until setMode is called.
        adapter.setDataList(modeItems)
    }

    fun setMode(mode: Int) {
        adapter.setMode(mode)
    }


    fun setOnModeSelectedListener(callback: (position: Int, item: OptListModeItem) -> Unit) {
        adapter.setItemClickListener(callback)
    }


    class OptListModeItem(val mode: Int, val iconRes: Int, val text: String) {
        var selected = false

    }

    class OptListModeAdapter :
        RecyclerView.Adapter<ViewHolder>() {
        private var listener: ((position: Int, item: OptListModeItem) -> Unit)? =
            null
        private val items =
            mutableListOf<OptListModeItem>()
        /**
         * Starts from the saved list mode, so selection is correct even if the window's setMode is
         * never called.
         */
        private var mode = OptListAction.getOptListMode()

        fun setItemClickListener(listener: ((position: Int, item: OptListModeItem) -> Unit)?) {
            this.listener = listener
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewHolder {
            val binding = ItemOptListModeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        fun setMode(mode: Int) {
            this.mode = mode
            items.forEach {
                // Mode 1, for example, gives false, true, false across the three items, so exactly
                // one row is selected while the mode numbers stay distinct.
                it.selected = it.mode == mode
            }
            notifyItemRangeChanged(0, items.size)
        }


        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
        ) {
            val quoteItem = items[position]
            holder.viewBinding.image.setImageResource(quoteItem.iconRes)
            holder.viewBinding.image.isSelected = quoteItem.selected
            holder.viewBinding.text.text = quoteItem.text
            holder.viewBinding.text.isSelected = quoteItem.selected
            holder.viewBinding.root.setOnClickListener {
                // Tapping the row that is already selected does nothing and fires no callback.
                if (mode == quoteItem.mode) return@setOnClickListener
                // Selection is updated before the listener runs, so the callback sees the new
                // state.
                setMode(quoteItem.mode)
                listener?.invoke(position, quoteItem)
            }
            // With three rows, rows 0 and 1 show a divider and the last row does not.
            holder.viewBinding.divider.isVisible = position != items.lastIndex
        }

        override fun getItemCount() = items.size

        fun setDataList(dataList: List<OptListModeItem>?) {
            // A null list is treated as empty and clears the rows.
            val data = dataList ?: mutableListOf<OptListModeItem>()
            items.clear()
            items.addAll(data)
            // Recomputes the selected flags on the newly added items from the current mode.
            setMode(mode)
            notifyDataSetChanged()
        }
    }

    class ViewHolder(val viewBinding: ItemOptListModeBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
