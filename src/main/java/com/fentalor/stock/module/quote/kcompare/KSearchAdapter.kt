/*
 * Binds StockSelection items to search-result rows and colours the part of each stock name and
 * code that matches the current keyword. onCreateView inflates the row layout into an
 * ItemViewHolder, and onBindView fills that holder's views from mDataList. The keyword is read at
 * bind time, so a new keyword only shows on rows that are bound again. Each row also shows a
 * delete or add icon and label, depending on the selection's selected flag.
 */
package com.fentalor.stock.module.quote.kcompare

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.views.SpanTextView
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter
import com.yx.quote.domainmodel.model.Stock

import java.util.Locale

import quote3.StockSelection

class KSearchAdapter(context: Context) :
    SimpleRecyclerAdapter<KSearchAdapter.ItemViewHolder, StockSelection>(context) {

    /**
     * Text to highlight in names and codes. When it is null or empty, no span is applied.
     */
    var keyword: String? = null

    /**
     * Upper-cases both strings with Locale.ROOT so the match ignores case. Returns -1 when either
     * string is empty or null. For example, keyword "aapl" in "AAPL.US" gives 0.
     */
    private fun indexOfIgnoreCase(keyword: String?, target: String): Int {
        return if (!TextUtils.isEmpty(target) && !TextUtils.isEmpty(keyword)) {
            val upperCaseTarget = target.uppercase(Locale.ROOT)
            val upperCaseKeyword = keyword!!.uppercase(Locale.ROOT)
            upperCaseTarget.indexOf(upperCaseKeyword)
        } else {
            -1
        }
    }

    override fun onBindView(holder: ItemViewHolder, i: Int) {
        // A null entry returns early, so the row is left with whatever it showed before.
        val selection = mDataList[i] ?: return
        val stock = selection.stock
        holder.nameView.text = stock.name
        // The highlighted span runs from the match index to index plus the keyword length. For
        // example, keyword "ten" found at 2 colours characters 2 to 5.
        var index = indexOfIgnoreCase(keyword, stock.name)
        if (index != -1) {
            holder.nameView.setSpanTextColor(
                ContextCompat.getColor(mContext, R.color.textColorPrimary),
                index,
                index + keyword!!.length
            )
        }
        // The market is upper-cased before it is appended. Code "AAPL" with market "us" becomes
        // "AAPL.US", so a keyword such as "aapl.us" can match the whole string.
        val stockCode = stock.code + "." + stock.market.uppercase(Locale.ROOT)
        holder.codeView.text = stockCode
        index = indexOfIgnoreCase(keyword, stockCode)
        if (index != -1) {
            holder.codeView.setSpanTextColor(
                ContextCompat.getColor(mContext, R.color.textColorPrimary),
                index,
                index + keyword!!.length
            )
        }
        // Selected rows offer removal and the others offer adding, and the text label follows the
        // same flag.
        holder.actionView.setImageResource(if (selection.selected) R.drawable.ic_delete else R.drawable.ic_warning_add)
        holder.itemView.findViewById<TextView>(R.id.label_iv_action).setText(if (selection.selected) R.string.delete else R.string.add)
    }

    override fun onCreateView(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.chart_compare_search_item, parent, false)
        )
    }

    /**
     * Looks up the views once for each inflated row, so binding does not search for them again.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: SpanTextView = itemView.findViewById(R.id.stock_name_tv)
        val codeView: SpanTextView = itemView.findViewById(R.id.stock_code_tv)
        val actionView: ImageView = itemView.findViewById(R.id.iv_action)

    }
}
