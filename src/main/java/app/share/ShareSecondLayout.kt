/*
 * Builds a share sheet with two horizontal item rows and an optional cancel button. The first row
 * uses the recyclerView, layoutManager and adapter held by LayoutHandler, and is filled from
 * dataList. The second row has its own item list, a lazily made adapter and its own layout
 * manager. bindViews reads both layout managers when it wires the rows, so they must be set before
 * it runs.
 */
package app.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.module.share.LayoutHandler

class ShareSecondLayout(context: Context, private val showCancel: Boolean) :
    LayoutHandler() {

    private val context = context
    private val items: MutableList<ShareItem> by lazy(LazyThreadSafetyMode.NONE) { mutableListOf() }
    /**
     * Built on first use over items, so anything added through addSecondItems goes into the same
     * list this adapter was given.
     */
    private val adapter2: RecyclerView.Adapter<*> by lazy(LazyThreadSafetyMode.NONE) { createAdapter(items) }

    private var layoutManager2: RecyclerView.LayoutManager? = null
    private var secondRecycler: RecyclerView? = null
    private var cancelText: TextView? = null
    private var firstLine: View? = null
    private var secondLine: View? = null

    fun bindViews() {
        setHeaderView(LayoutInflater.from(context)
            .inflate(R.layout.layout_common_share_second, null, false))
        getHeaderView()?.apply {
            recyclerView = findViewById(R.id.recycler_view)
            firstLine = findViewById<View>(R.id.line1)
            secondRecycler = findViewById(R.id.recycler_view_2)
            secondLine = findViewById<View>(R.id.line2)
            cancelText = findViewById<TextView>(R.id.cancel_tv)
        }

        recyclerView?.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Each side gets the integer half of the span count, so a span count of 5 gives 2.
                it.marginStart = getSpanCount() / 2
                it.marginEnd = getSpanCount() / 2
                layoutParams = it
            }
            // The qualified names mean the handler's own layout manager and adapter, not the
            // RecyclerView's. A manager set before this call is kept; otherwise a horizontal one
            // is made.
            if (this@ShareSecondLayout.layoutManager == null) {
                this@ShareSecondLayout.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }

            layoutManager = this@ShareSecondLayout.layoutManager
            adapter = this@ShareSecondLayout.adapter
        }

        secondRecycler?.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginStart = getSpanCount() / 2
                it.marginEnd = getSpanCount() / 2
                layoutParams = it
            }
            // setLayoutManager2 only takes effect if it is called before bindViews, since the
            // manager is read only here.
            if (layoutManager2 == null) {
                layoutManager2 =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            layoutManager = layoutManager2
            adapter = adapter2
        }

        if (showCancel) {
            secondLine?.visibility = View.VISIBLE
            cancelText?.visibility = View.VISIBLE

            // The cancel button forwards to whatever listener getListener returns at click time.
            cancelText?.setOnClickListener { getListener()?.onCancel() }
            getHeaderView()?.let { getDefaultListener() }
        } else {
            secondLine?.visibility = View.GONE
            cancelText?.visibility = View.GONE
            getHeaderView()?.let { getDefaultListener() }
        }
    }

    fun addFirstItems(shareItems: Collection<ShareItem>) {
        addAll(dataList, shareItems)
    }

    fun addSecondItems(shareItems: Collection<ShareItem>) {
        addAll(items, shareItems)
    }

    fun setLayoutManager2(manager: RecyclerView.LayoutManager?) {
        layoutManager2 = manager
    }
}
