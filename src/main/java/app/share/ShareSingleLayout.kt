/*
 * Builds a share sheet with one horizontal item row and an optional cancel button. It uses the
 * recyclerView, layoutManager, adapter and dataList held by LayoutHandler.
 */
package app.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.module.share.LayoutHandler

class ShareSingleLayout(private val context: Context, private val showCancel: Boolean) : LayoutHandler() {

    private var cancelText: TextView? = null
    private var line: View? = null

    fun bindViews() {
        setHeaderView(LayoutInflater.from(context)
            .inflate(R.layout.layout_common_share, null, false))
        getHeaderView()?.apply {
            recyclerView = findViewById(R.id.recycler_view)
            line = findViewById<View>(R.id.line)
            cancelText = findViewById<TextView>(R.id.cancel_tv)
        }

        recyclerView?.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Each side gets half the span count, rounded down.
                it.marginStart = getSpanCount() / 2
                it.marginEnd = getSpanCount() / 2
                layoutParams = it
            }
            // A layout manager set on the handler before bindViews is kept; otherwise a horizontal
            // one is made.
            if (this@ShareSingleLayout.layoutManager == null) {
                this@ShareSingleLayout.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }

            layoutManager = this@ShareSingleLayout.layoutManager
            adapter = this@ShareSingleLayout.adapter
        }


        // When showCancel is false, both the divider line and the cancel text are hidden.
        if (showCancel) {
            line?.visibility = View.VISIBLE
            cancelText?.visibility = View.VISIBLE

            cancelText?.setOnClickListener { getListener()?.onCancel() }
            getHeaderView()?.let { getDefaultListener() }
        } else {
            line?.visibility = View.GONE
            cancelText?.visibility = View.GONE
            getHeaderView()?.let { getDefaultListener() }
        }
    }

    fun addItems(shareItems: Collection<ShareItem>) {
        // Items are appended to the inherited dataList. bindLink below passes the inherited
        // adapter to notifyAdapterChanged.
        addAll(dataList, shareItems)
    }

    fun bindLink() {
        notifyAdapterChanged(adapter)
    }

}
