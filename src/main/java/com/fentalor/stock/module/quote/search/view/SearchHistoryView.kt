/*
 * Shows search history as a horizontal row of strings with a clear button, and passes row taps and
 * the clear tap to an optional HistoryListener. updateData hides the whole view when there is no
 * history and hands the list to the adapter created once in init.
 */
package com.fentalor.stock.module.quote.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.databinding.SearchHistoryLayoutBinding
import com.fentalor.stock.views.recycler.SlimAdapter

class SearchHistoryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    val mViewBinding: SearchHistoryLayoutBinding
    var mListener: HistoryListener? = null
    var mAdapter: SlimAdapter? = null

    init {
        inflate(context, R.layout.search_history_layout, this)
        mViewBinding = SearchHistoryLayoutBinding.bind(this)
        mViewBinding.recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mAdapter = SlimAdapter.create().register(R.layout.search_item_history, String::class.java) { data, injector ->
            injector.visibility(R.id.divider, if (injector.itemPosition == 0) View.GONE else View.VISIBLE)
            injector.text(R.id.tv_name, data)
            injector.itemView().setOnClickListener {
                // With no listener set, taps are ignored.
                mListener?.onHistoryClick(data)
            }
        }
        mViewBinding.recyclerview.adapter = mAdapter
        mViewBinding.ivClearHistory.setOnClickListener {
            mListener?.onClearHistory()
        }
    }

    fun updateData(histories: List<String>?) {
        // Null and empty lists both give GONE; for example, an empty list hides the row together
        // with its clear button.
        visibility = if (null != histories && histories.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mAdapter?.updateData(histories)
    }

    interface HistoryListener {
        fun onHistoryClick(history: String)
        fun onClearHistory()
    }

}
