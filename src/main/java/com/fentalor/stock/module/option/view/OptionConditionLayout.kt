/*
 * Shows a titled grid of ChainOption texts in which one position is marked selected. The grid
 * stays empty until notifyDataSetChanged is first called, which then attaches the layout manager,
 * spacing and adapter. The inner Adapter reads the outer data list and the mutable checked index
 * directly, so tapping a row updates checked and rebinds all rows.
 */
package com.fentalor.stock.module.option.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.databinding.ItemOptionChainSettingsBinding
import com.fentalor.stock.databinding.LayoutItemConditionInfoBinding
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.views.recycler.CommenDecoration2

import com.fentalor.stock.module.option.ChainOption

class OptionConditionLayout(
    context: Context,
    attrs: AttributeSet? = null,
    val title: String,
    val tag: Int,
    val span: Int,
    val data: ArrayList<ChainOption>,
    var checked: Int
) : LinearLayout(context, attrs) {

    constructor(
        context: Context,
        title: String,
        tag: Int,
        span: Int,
        data: ArrayList<ChainOption>,
        checked: Int
    ) : this(context, null, title, tag, span, data, checked)

    /**
     * Inflating with this as parent attaches the title and RecyclerView to this layout, so init
     * can reach them at once.
     */
    val viewBinding: LayoutItemConditionInfoBinding =
        LayoutItemConditionInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * NONE skips locking; the adapter is first built inside notifyDataSetChanged.
     */
    val mAdapter by lazy(LazyThreadSafetyMode.NONE) {
        Adapter(
            context
        )
    }

    init {
        setPadding(0, DensityUtils.dp2px(24f), 0, 0)
        orientation = VERTICAL
        viewBinding.apply {
            this.title.text = this@OptionConditionLayout.title
        }
    }

    /**
     * 控制布局数据刷新 必须要先初始化好数据传进来
     */
    fun notifyDataSetChanged() {
        // A null adapter marks the first call, which only sets up the grid and attaches mAdapter.
        // Later calls just refresh, so the item decoration is added only once.
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
            ?: let {
                viewBinding.recyclerView.apply {
                    layoutManager = GridLayoutManager(context, span)
                    addItemDecoration(CommenDecoration2(DensityUtils.dp2px(12f), DensityUtils.dp2px(10f), 0))
                    adapter = mAdapter
                }
            }
    }


    inner class Adapter(context: Context) : RecyclerView.Adapter<Adapter.Holder>() {
        private val inflater = LayoutInflater.from(context)
        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(data[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ItemOptionChainSettingsBinding.inflate(inflater, parent, false))
        }

        inner class Holder(private val itemBinding: ItemOptionChainSettingsBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            init {
                itemBinding.root.setOnClickListener {
                    // Example: checked is 0 and row 2 is tapped, so checked becomes 2 and every
                    // row rebinds with only row 2 selected.
                    val afterClickItem = bindingAdapterPosition
                    // Tapping the already checked row changes nothing, so a selection cannot be
                    // cleared by tapping it.
                    if (checked != afterClickItem) {
                        checked = afterClickItem
                        this@Adapter.notifyDataSetChanged()
                    }
                }
            }

            fun bind(pair: ChainOption) {
                itemBinding.settingsText.text = pair.text
                // Selection is recomputed on each bind from checked, not stored per row.
                itemBinding.settingsText.isSelected = checked == bindingAdapterPosition
            }
        }
    }
}
