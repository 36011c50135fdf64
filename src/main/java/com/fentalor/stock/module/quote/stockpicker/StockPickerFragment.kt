/*
 * Loads the market's filter groups from StockPickerLoader, turns them into a flat row list for a
 * three-column grid, and records the user's choice as isSelected flags on the loaded value beans
 * themselves. The grid, the chosen-filter list, the per-group counts and selectedGroups all read
 * those same flags, so a toggle anywhere shows everywhere after a refresh. After each change
 * onSelectionChanged redraws both lists and asks the server only for the number of matches. A
 * preset from the arguments is applied to freshly loaded groups before the rows are built, and the
 * search button passes selectedGroups to the result screen.
 */
package com.fentalor.stock.module.quote.stockpicker

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.picker.PickerElementBean
import app.picker.PickerGroupBean
import com.fentalor.stock.R
import com.fentalor.stock.databinding.BottomPickerSingleBinding
import com.fentalor.stock.databinding.FragmentStockPickerBinding
import com.fentalor.stock.databinding.ItemStockPickerTitleBinding
import com.fentalor.stock.databinding.LayoutStockPickerItemBinding
import com.fentalor.stock.module.quote.monitor.api.bean.Industry
import com.fentalor.stock.module.quote.stockpicker.adapter.StockPickerItemsAdapter
import com.fentalor.stock.module.quote.stockpicker.dialog.IndustrySelectDialog
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.model.http.api.stock.picker.StockPickerLoader
import com.yx.basic.model.http.api.stock.picker.request.StockPickerQueryRequest
import com.yx.basic.model.http.api.stock.picker.response.GroupsBean
import com.yx.basic.model.http.api.stock.picker.response.ItemsBean
import com.yx.basic.model.http.api.stock.picker.response.QueryValueItemBean
import com.yx.basic.model.http.api.stock.picker.response.QueryValueListBean
import io.reactivex.rxjava3.disposables.Disposable

/**
 * One market's stock screener: the server's filter groups as a three-column grid, a bottom sheet
 * to choose the values of one filter, the chosen filters with the number of matching stocks, and
 * a search that opens the result list. A saved strategy passed in starts with its values chosen.
 */
class StockPickerFragment : BaseBindFragment<FragmentStockPickerBinding>() {

    companion object {
        /**
         * The values are stored under the argument keys that the lazy properties and loadItems
         * read back. Leaving groups null means no values start chosen.
         */
        fun newInstance(
            market: String,
            groups: ArrayList<GroupsBean>? = null,
            pickerId: Int = 0,
            pickerName: String? = null
        ): StockPickerFragment {
            return StockPickerFragment().apply {
                arguments = Bundle().apply {
                    putString("key_market", market)
                    putParcelableArrayList("KEY_GROUPS", groups)
                    putInt("KEY_PICKER_ID", pickerId)
                    putString("KEY_PICKER_NAME", pickerName)
                }
            }
        }
    }

    /**
     * Falls back to "hk" when the fragment was created without a market argument.
     */
    private val market: String by lazy { arguments?.getString("key_market") ?: "hk" }
    private val pickerId: Int by lazy { arguments?.getInt("KEY_PICKER_ID", 0) ?: 0 }
    private val pickerName: String? by lazy { arguments?.getString("KEY_PICKER_NAME") }

    /**
     * The filter groups as last received from the server. Their value beans carry the selection
     * state.
     */
    private val groups = ArrayList<GroupsBean>()

    /**
     * Group headers (PickerGroupBean) followed by their filters (PickerElementBean), as
     * PickerDecoration expects them.
     */
    private val rows = ArrayList<Any>()
    /**
     * Maps each grid cell back to the server item whose values it edits. buildRows rebuilds it
     * together with rows, so a cell from an older load has no entry and showValuePicker ignores
     * it.
     */
    private val itemsByElement = HashMap<PickerElementBean, ItemsBean>()
    private val gridAdapter = GridAdapter()
    private val selectedAdapter = SelectedAdapter()
    /**
     * The pending count request, kept so that a newer selection can cancel it before it answers.
     */
    private var countDisposable: Disposable? = null

    override fun initBaseView(rootView: View?) {
        super.initBaseView(rootView)
        // Headers span all three columns and filters take one each. For example, a group of four
        // filters gives a full-width header, a row of three filters and a row holding the fourth.
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (rows.getOrNull(position) is PickerGroupBean) 3 else 1
            }
        }
        mViewBinding.recyclerView.addItemDecoration(PickerDecoration(rows))
        mViewBinding.recyclerView.adapter = gridAdapter
        mViewBinding.viewSelectedList.pickerRecyclerView.layoutManager = LinearLayoutManager(context)
        mViewBinding.viewSelectedList.pickerRecyclerView.adapter = selectedAdapter
        // All chosen filters are cleared first, then one refresh and one count request follow.
        mViewBinding.viewSelectedList.pickerClear.setOnClickListener {
            selectedItems().forEach { clearItem(it) }
            onSelectionChanged()
        }
        mViewBinding.pickerSearchTv.setOnClickListener {
            StockPickResultActivity.start(mActivity, selectedGroups(), pickerId, pickerName, market, true)
        }
        // The state layout's reload runs the same load again, replacing the groups and reapplying
        // the preset.
        mViewBinding.stateLayout.setOnReloadListener { loadItems() }
        loadItems()
    }

    private fun loadItems() {
        mViewBinding.stateLayout.showLoadingView()
        // Shows the loading view and replaces the groups only on a successful response that has
        // groups. Any other response, or an error, shows the error view and keeps the current
        // rows.
        StockPickerLoader().queryItems(market)
            .compose(bindToLifecycle())
            .subscribe({
                if (it.isSuccess && it.data?.groups != null) {
                    groups.clear()
                    groups.addAll(it.data.groups)
                    // The preset is applied before buildRows so that the first drawn grid already
                    // shows its values as chosen.
                    applyPreset(arguments?.getParcelableArrayList("KEY_GROUPS"))
                    buildRows()
                    mViewBinding.stateLayout.showSuccessView()
                    // Also fires the first count request, even when nothing is chosen.
                    onSelectionChanged()
                } else {
                    mViewBinding.stateLayout.showErrorView()
                }
            }, { mViewBinding.stateLayout.showErrorView() })
    }

    /**
     * Marks the values of a saved strategy as chosen, matched by filter key and value key.
     */
    private fun applyPreset(preset: List<GroupsBean>?) {
        // Each preset filter is found by key across all loaded groups, whatever group it sat in. A
        // key with no match is skipped through return@forEach, which leaves only the inner lambda.
        // The filter's values are then set to exactly the preset value keys, so values not in the
        // preset are cleared.
        preset?.forEach { group ->
            group.items?.forEach { presetItem ->
                val item = groups.flatMap { it.items.orEmpty() }.firstOrNull { it.key == presetItem.key }
                    ?: return@forEach
                val keys = presetItem.queryValueList.orEmpty().flatMap { it.list.orEmpty() }.map { it.key }
                values(item).forEach { value -> value.isSelected = value.key in keys }
            }
        }
    }

    /**
     * Emits each group's header followed by one element per filter, carrying the filter's value
     * lists. Ends with a full grid refresh.
     */
    private fun buildRows() {
        rows.clear()
        itemsByElement.clear()
        groups.forEach { group ->
            rows.add(PickerGroupBean(group.key, group.name))
            group.items.orEmpty().forEach { item ->
                val element = PickerElementBean(group.key, item.key, item.name, item.queryType, item.unitType, null,
                    item.queryValueList.orEmpty().toMutableList<Any>())
                itemsByElement[element] = item
                rows.add(element)
            }
        }
        gridAdapter.notifyDataSetChanged()
    }

    /**
     * Flattens all value lists of a filter into one list of the same bean objects, so changing
     * isSelected on a result changes the filter itself.
     */
    private fun values(item: ItemsBean): List<QueryValueItemBean> =
        item.queryValueList.orEmpty().flatMap { it.list.orEmpty() }

    /**
     * The filters with at least one chosen value, in group order and then filter order.
     * SelectedAdapter relies on this order for its positions.
     */
    private fun selectedItems(): List<ItemsBean> =
        groups.flatMap { it.items.orEmpty() }.filter { item -> values(item).any { it.isSelected } }

    private fun clearItem(item: ItemsBean) {
        values(item).forEach { it.isSelected = false }
    }

    /**
     * The groups sent to the query: each chosen filter with only its chosen values.
     */
    private fun selectedGroups(): ArrayList<GroupsBean> {
        // Builds new beans instead of changing the loaded ones, so the request holds only chosen
        // values while the grid keeps every value.
        val result = ArrayList<GroupsBean>()
        groups.forEach { group ->
            val items = group.items.orEmpty().filter { item -> values(item).any { it.isSelected } }.map { item ->
                ItemsBean(item.key, item.name).apply {
                    queryType = item.queryType
                    unitType = item.unitType
                    // Example: a filter with lists [A chosen, B] and [C] becomes one list [A]. A
                    // value list with nothing chosen is dropped, as are a filter with no chosen
                    // list and a group with no chosen filter.
                    queryValueList = item.queryValueList.orEmpty().map { valueList ->
                        QueryValueListBean().apply { list = valueList.list.orEmpty().filter { it.isSelected } }
                    }.filter { it.list.isNotEmpty() }
                }
            }
            if (items.isNotEmpty()) {
                result.add(GroupsBean().apply {
                    key = group.key
                    name = group.name
                    this.items = items
                })
            }
        }
        return result
    }

    private fun onSelectionChanged() {
        gridAdapter.notifyDataSetChanged()
        selectedAdapter.notifyDataSetChanged()
        val chosen = selectedGroups()
        mViewBinding.viewSelectedList.root.visibility = if (chosen.isEmpty()) View.GONE else View.VISIBLE
        // Disposes the previous count request so an older answer cannot overwrite the count for
        // the newer selection.
        countDisposable?.dispose()
        val request = StockPickerQueryRequest().apply {
            market = this@StockPickerFragment.market
            groups = chosen
            // Asks only for the number of matches. The result list itself is loaded by the result
            // screen.
            justCount = true
        }
        countDisposable = StockPickerLoader().query(request)
            .compose(bindToLifecycle())
            .subscribe({
                if (it.isSuccess && it.data != null) {
                    // On failure the summary is emptied rather than left showing a count for an
                    // earlier selection.
                    mViewBinding.summaryTv.text =
                        ResourceUtils.getFormattedString(R.string.total_stock_count_with_unit, it.data.count)
                } else {
                    mViewBinding.summaryTv.text = ""
                }
            }, { mViewBinding.summaryTv.text = "" })
    }

    /**
     * Lists the values of one filter; a tap toggles a value, the action button closes the sheet.
     */
    private fun showValuePicker(element: PickerElementBean) {
        // The industry filter has its own picker. Every other filter uses the generic value list
        // in a bottom sheet.
        val item = itemsByElement[element] ?: return
        if (item.key == "industry") {
            showIndustryPicker(item)
            return
        }
        val dialog = BottomSheetDialog(mActivity)
        val binding = BottomPickerSingleBinding.inflate(LayoutInflater.from(mActivity))
        binding.titleView.text = item.name
        // The copied list holds the same value beans, so a toggle in the sheet changes the filter
        // directly with no apply step.
        val adapter = StockPickerItemsAdapter(values(item).toMutableList())
        adapter.setQueryResult(element)
        adapter.setOnItemClickListener { _, _, position ->
            val value = adapter.getItem(position)
            value.isSelected = !value.isSelected
            adapter.notifyItemChanged(position)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerView.adapter = adapter
        binding.actionButton.setOnClickListener { dialog.dismiss() }
        // Runs on any dismissal, whether by the action button, an outside tap or Back, so every
        // way of closing the sheet refreshes the grid and the count.
        dialog.setOnDismissListener { onSelectionChanged() }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * The industry filter's values are the market's industries, chosen in the industry picker,
     * which opens with the chosen ones checked.
     */
    private fun showIndustryPicker(item: ItemsBean) {
        // Value keys are handed to the picker as industry codes, and value names as industry
        // names.
        val chosen = ArrayList(values(item).filter { it.isSelected }.map { value ->
            Industry().apply {
                code = value.key
                name = value.name
            }
        })
        val dialog = IndustrySelectDialog()
        dialog.arguments = Bundle().apply {
            putString("KEY_MARKET", market)
            putParcelableArrayList("KEY_INDUSTRY_CODE", chosen)
        }
        // Chosen values are reset to exactly the returned codes. A returned code that matches none
        // of the filter's values is ignored.
        dialog.setSelectionCallback { industries ->
            val codes = industries.map { it.code }
            values(item).forEach { it.isSelected = it.key in codes }
            onSelectionChanged()
        }
        dialog.show(childFragmentManager, "industry")
    }

    private inner class GridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        /**
         * View type 0 is a group header and 1 is a filter cell. onCreateViewHolder builds a
         * different view for each.
         */
        override fun getItemViewType(position: Int) = if (rows[position] is PickerGroupBean) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = if (viewType == 0) {
                ItemStockPickerTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            } else {
                TextView(parent.context).apply {
                    gravity = Gravity.CENTER
                    // Filter cells are plain centred TextViews of fixed 36dp height, filling their
                    // column.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(36f))
                }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            if (row is PickerGroupBean) {
                val binding = ItemStockPickerTitleBinding.bind(holder.itemView)
                binding.groupTitle.text = row.name
                val group = groups.firstOrNull { it.key == row.key }
                // The header count is the number of filters in the group that have a chosen value.
                // The count stays blank at zero.
                val count = group?.items.orEmpty().count { item -> values(item).any { it.isSelected } }
                binding.countTv.text = if (count > 0) count.toString() else ""
            } else if (row is PickerElementBean) {
                val textView = holder.itemView as TextView
                textView.text = row.name
                val item = itemsByElement[row]
                // The selected state drives the cell's state drawable, and the text colour follows
                // the same flag.
                textView.isSelected = item != null && values(item).any { it.isSelected }
                textView.setTextColor(ResourceUtils.getColor(
                    if (textView.isSelected) R.color.textColorPrimary else R.color.textColorDefault))
                textView.setOnClickListener { showValuePicker(row) }
            }
        }
    }

    private inner class SelectedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Recomputed from the flags on every call, so it always matches the grid after
         * notifyDataSetChanged.
         */
        override fun getItemCount() = selectedItems().size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutStockPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = selectedItems()[position]
            val binding = LayoutStockPickerItemBinding.bind(holder.itemView)
            binding.tvParameterName.text = item.name
            // Chosen values appear as their names joined by commas, in value order.
            binding.tvSelectedContent.text = values(item).filter { it.isSelected }.joinToString(", ") { it.name }
            binding.ivDelete.setOnClickListener {
                // Removes the whole filter from the selection, not just one value.
                clearItem(item)
                onSelectionChanged()
            }
        }
    }
}
