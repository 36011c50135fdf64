/*
 * Backs a horizontally scrollable stock picker result list. Each data row shows a stock's name,
 * symbol, delay tag and optional check mark, plus one IndexItem column for each entry of indexes.
 * Row count and view type depend on the user's quote permission for market, which is read on every
 * call. With permission 1 and exactly 20 results, an upgrade row is appended at position 20; with
 * any other permission, showMore appends a trailing end row. Clicks on data rows go to
 * itemClickListener, and the upgrade row opens a dialog that leads to a web page.
 */
package com.fentalor.stock.module.quote.stockpicker

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.StockPickResultListItemBinding
import com.fentalor.stock.module.quote.stockpicker.view.IndexItem
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.utils.setSafeClick
import com.fentalor.stock.views.dialog.YXDialog
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.api.stock.picker.response.ItemsBean
import com.yx.basic.model.http.api.stock.picker.response.QueryResponse

class StockPickerResultAdapter(
    context: Context,
    datas: ArrayList<QueryResponse.ListBean>,
    mIndexs: List<ItemsBean>,
    private val market: String
) : HVSRecyclerAdapter<QueryResponse.ListBean>(
    context,
    datas,
    R.layout.stock_pick_result_list_item,
    R.id.scroll_layout
) {
    /**
     * Index columns built into every data row holder; the order of this list sets the column
     * order.
     */
    val indexes: List<ItemsBean> = mIndexs

    /**
     * 2: 显示勾选框
     */
    var selectMode = 1
    /**
     * Receives the adapter position of a clicked data row.
     */
    var itemClickListener:((Int) -> Unit)? = null

    /**
     * When true and the market permission is not 1, an extra end row is appended after the data.
     */
    var showMore = false

    override fun getItemCount(): Int {
        val itemCount = if (dataList == null) 0 else dataList.size
        val marketPermission = SingleManager.getUserInfo().getQuotePermission(market)
        return if (marketPermission == 1) {
            // With permission 1, only exactly 20 results get an extra upgrade row: 20 items give
            // 21 rows, while 19 items give 19.
            when (itemCount) {
                20 -> itemCount + 1
                else -> itemCount
            }
        } else {
            if (showMore) {
                itemCount + 1
            } else {
                itemCount
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val marketPermission = SingleManager.getUserInfo().getQuotePermission(market)
        return if (marketPermission == 1) {
            when (position) {
                // Position 20 is the appended upgrade row, matching the extra row counted in
                // getItemCount.
                20 -> 1
                else -> super.getItemViewType(position)
            }
        } else {
            if (showMore) {
                // itemCount here is the overridden count, so the last position is the appended end
                // row; with 15 items, position 15 is type 2.
                if (position == itemCount - 1) {
                    2;
                } else {
                    super.getItemViewType(position)
                }
            } else {
                super.getItemViewType(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HVSRecyclerViewHolder {
        // Types 1 and 2 are the extra rows from getItemViewType; every other type is built by the
        // base adapter.
        return when (viewType) {
            1 -> {
                val itemView = inflater.inflate(R.layout.item_check_more, parent, false)
                BmpViewHolder(itemView)
            }
            2 -> {
                val itemView2 = inflater.inflate(R.layout.item_no_more, parent, false)
                HVSRecyclerViewHolder(itemView2)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun createItemViewHolder(itemView: View, position: Int): HVSRecyclerViewHolder {
        // Data rows use RankItemViewHolder, so bindData fills in the name, the symbol and the
        // index columns.
        return RankItemViewHolder(itemView)
    }

    override fun getItem(position: Int): QueryResponse.ListBean? {
        // Positions outside the data, such as the appended row at index dataList.size, return null
        // instead of throwing.
        return if (dataList == null || position !in dataList.indices){
            null
        }else{
            dataList[position]
        }
    }

    /**
     * bmp 行情升级
     */
    inner class BmpViewHolder internal constructor(itemView: View) : HVSRecyclerViewHolder(itemView) {
        init {
            // Tapping the more text shows an upgrade dialog; confirming it opens the quotes page
            // built by HttpDomainPath.
            itemView.findViewById<TextView>(R.id.tv_more).setSafeClick {
                // The cast needs the adapter's context to be an Activity; otherwise it throws
                // ClassCastException.
                YXDialog.newBuilder(context as Activity)
                    .setTitle("")
                    .setContent(ColorUtils2.getString(R.string.stock_pick_bmp_tips))
                    .setConfirmText(ColorUtils2.getString(R.string.upgrade_now_1))
                    .setConfirmListener {
                        CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index"))
                    }
                    .setCancelText(ColorUtils2.getString(R.string.stock_picker_level_cancel))
                    .setContentGravity(Gravity.START)
                    .create()
                    .show()
            }
        }

    }

    inner class RankItemViewHolder internal constructor(itemView: View) : HVSRecyclerViewHolder(
        itemView
    ) {
        /**
         * Bound lazily from itemView on first use, which happens in init when the columns are
         * added.
         */
        private val binding by lazy { StockPickResultListItemBinding.bind(itemView) }

        init {
            // Columns are added once per holder, not once per bind, so a recycled holder keeps
            // them and only their data changes.
            for (itemsBean in indexes) {
                val itemView2 = inflater.inflate(R.layout.stock_pick_index, binding.scrollLayout, false)
                val item = itemView2 as IndexItem
                item.initIndex(itemsBean)
                binding.scrollLayout.addView(item)
            }
            itemView.setSafeClick(isShareSingleClick = false) {
                // adapterPosition can be RecyclerView.NO_POSITION if the holder is no longer bound
                // when the click arrives.
                itemClickListener?.invoke(adapterPosition)
            }
        }

        override fun bindData(position: Int, item: Any?) {
            super.bindData(position, item)
            // Null items and items that are not a ListBean fall through to the placeholder branch
            // below.
            val bean = if (item is QueryResponse.ListBean) {
                item
            } else {
                null
            }

            bean?.let {
                // Example: code 00700 and market hk give 00700.HK.
                val symbol = String.format("%s.%s", bean.code, bean.market.uppercase())
                binding.stockNameTv.text = bean.name
                binding.stockCodeTv.text = symbol

                // The delay tag shows only when the user has permission 0 for this stock's own
                // market.
                binding.tvDelay.visibility =
                    if (SingleManager.getUserInfo().getQuotePermission(bean.market) == 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }


                // The check box shows only in selection mode 2, and its image follows mChecked.
                binding.ivCheck.let {
                    it.visibility = if (selectMode == 2) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    it.setImageResource(if (bean.mChecked) {
                        R.drawable.selected
                    } else {
                        R.drawable.chose_no
                    })
                }

            } ?: run {
                // Placeholder for a missing bean: the name shows -- and the delay tag is hidden.
                binding.stockNameTv.text = "--"
                binding.tvDelay.visibility = View.GONE
            }


            // Every IndexItem child gets the same bean, null included; other children are skipped
            // by the safe cast.
            for (i in 0 until binding.scrollLayout.childCount) {
                (binding.scrollLayout.getChildAt(i) as? IndexItem)?.setData(bean)
            }
        }
    }
}
