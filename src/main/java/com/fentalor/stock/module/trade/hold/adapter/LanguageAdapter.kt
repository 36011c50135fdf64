/*
 * Shows a list of text options, colours the one equal to the selected value, and reports taps by
 * index to an optional listener. Each row inflates one layout. Binding sets the text, colour,
 * click listener and divider of each row.
 */
package com.fentalor.stock.module.trade.hold.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.OnIndexClickListener

class LanguageAdapter(
    private val context: Context,
    private val selectedValue: String?,
    private val items: Array<CharSequence>,
    private val listener: OnIndexClickListener?
) :
    RecyclerView.Adapter<LanguageAdapter.LanguageHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getItemCount(): Int {
        return items.size
    }

    public override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): LanguageHolder {
        return LanguageHolder(inflater.inflate(R.layout.language_item, viewGroup, false))
    }

    public override fun onBindViewHolder(
        languageHolder: LanguageHolder,
        @SuppressLint("RecyclerView") i: Int
    ) {
        // Compares by string content, so a CharSequence item matches when its text equals
        // selectedValue. A null selectedValue matches no item.
        if ((selectedValue == items[i].toString())) {
            languageHolder.titleView?.setTextColor(ResourceUtils.getColor(R.color.textColorPrimary));
        } else {
            languageHolder.titleView?.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));

        }
        languageHolder.titleView?.text = items[i]
        // Passes the bound position i, not the tapped view, to the listener. With a null listener
        // a tap does nothing.
        languageHolder.titleView?.setOnClickListener(View.OnClickListener { view->
            listener?.onItemClick(i)
        })
        // Only the last row hides its divider. With 3 items, row 2 is GONE and rows 0 and 1 are
        // VISIBLE. Both branches set visibility because holders are recycled.
        if (i == items.size - 1) {
            languageHolder.dividerView?.visibility = View.GONE
        } else {
            languageHolder.dividerView?.visibility = View.VISIBLE
        }
    }

    inner class LanguageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both lookups are nullable, so a layout without these ids leaves the fields null and
         * binding skips them through safe calls.
         */
        val titleView: TextView? = itemView.findViewById<TextView>(R.id.text_tv)
        val dividerView: View? = itemView.findViewById<View>(R.id.divider_view)
    }
}
