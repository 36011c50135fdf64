/*
 * A base for share-board layouts. It holds a list of ShareItem entries and lazily builds a
 * RecyclerView adapter over that same list. Taps on items are forwarded to the ShareBoardListener
 * set through setListener. The default adapter inflates common_item_share rows, sets each row
 * container to itemWidth, and fills in the icon and name. Because the adapter keeps a reference to
 * dataList, adding items to that list and then calling notifyAdapterChanged shows them. Subclasses
 * can replace createAdapter and getView.
 */
package com.fentalor.stock.module.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.share.ShareBoardListener
import app.share.ShareItem
import com.fentalor.stock.R

abstract class LayoutHandler {

    /**
     * Read on every bind, so a change takes effect only for rows bound after it.
     */
    private var itemWidth = LinearLayout.LayoutParams.WRAP_CONTENT;


    /**
     * Created without locking on first access; this exact list instance is handed to the adapter.
     */
    protected val dataList: MutableList<ShareItem> by lazy(LazyThreadSafetyMode.NONE) { ArrayList<ShareItem>() }


    protected var recyclerView: RecyclerView? = null

    private var listener: ShareBoardListener? = null

    protected fun getListener(): ShareBoardListener? {
        return listener
    }

    private var spanCount = 0
    protected var layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager? = null
        get() {
            return field
        }

    private var headerView: View? = null

    open fun getView(): View? {
        return headerView;
    }

    /**
     * Adds to the list that is passed in, which is not necessarily dataList; an empty collection
     * is skipped.
     */
    fun addAll(datas: MutableList<ShareItem>, shareItems: Collection<ShareItem>) {
        if (!shareItems.isNullOrEmpty()) {
            datas.addAll(shareItems)
        }
    }

    fun setItemWidth(itemWidth: Int) {
        this.itemWidth = itemWidth
    }

    /**
     * Int.MIN_VALUE means "leave this dimension unchanged". For example, width 300 with the
     * default height sets only the width. Reassigning layoutParams makes the view lay out again.
     */
    protected fun setLayoutSize(view: View, width: Int = Int.MIN_VALUE, height: Int = Int.MIN_VALUE) {

        val layoutParams = view.layoutParams ?: return

        // Returns without changes when both values are below WRAP_CONTENT (-2), for example when
        // both are left at their defaults.
        if (width < LinearLayout.LayoutParams.WRAP_CONTENT && height < LinearLayout.LayoutParams.WRAP_CONTENT) return

        if (width != Int.MIN_VALUE) {
            layoutParams.width = width
        }

        if (height != Int.MIN_VALUE) {
            layoutParams.height = height
        }

        view.layoutParams = layoutParams
    }

    fun updateLayoutManager(layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager?) {
        this.layoutManager = layoutManager
    }

    fun setListener(listener: ShareBoardListener?) {
        this.listener = listener
    }

    protected fun getItemWidth() = itemWidth
    protected fun getDefaultListener(): ShareBoardListener? {
        return null
    }

    protected fun getSpanCount() = spanCount

    protected fun getHeaderView() = headerView

    protected fun setHeaderView(headerView: View?) {
        this.headerView = headerView
    }

    fun onHeaderChanged(currency: ShareBoardListener?) {
    }

    /**
     * Built on first access through createAdapter, so a subclass override is used. This happens
     * after construction, with the subclass's state already set.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        createAdapter(dataList)
    }

    open fun createAdapter(datas: List<ShareItem>): androidx.recyclerview.widget.RecyclerView.Adapter<*> {
        return object : ShareAdapter(datas) {
            /**
             * Rows are recycled, so the width, icon, name and click target are all rewritten for
             * the item at this position.
             */
            override fun onBindViewHolder(holder: ShareViewHolder, i: Int) {
                val shareItem = datas[i]
                val container = holder.getContainer()
                setLayoutSize(container, getItemWidth())

                holder.getIcon().setImageResource(shareItem.iconRes)
                holder.getName().text = shareItem.name
                // The listener is replaced on each bind so a reused row reports its current item.
                holder.itemView.setOnClickListener {
                    onItemClick(shareItem, it)
                }

                getDefaultListener()
            }

            private fun onItemClick(shareItem: ShareItem, view: View) {
                // With no listener set, a tap does nothing.
                listener?.let {
                    it.onShare(shareItem)
                }
            }
        }
    }

    /**
     * Triggers a full rebind of the given adapter, after dataList or itemWidth changes.
     */
    fun notifyAdapterChanged(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>) {
        adapter.notifyDataSetChanged()

    }

    open class ShareAdapter(private val datas: List<ShareItem>) : androidx.recyclerview.widget.RecyclerView.Adapter<ShareAdapter.ShareViewHolder>() {


        override fun getItemCount(): Int {
            return datas.size
        }


        /**
         * The base adapter binds nothing; the subclass built in createAdapter fills in the rows.
         */
        override fun onBindViewHolder(holder: ShareViewHolder, i: Int) {
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
            // With a null parent, the XML root layout params are dropped, and RecyclerView
            // supplies default params from its layout manager.
            val inflate = LayoutInflater.from(parent.context).inflate(R.layout.common_item_share, null, false)
            return ShareViewHolder(inflate)
        }


        class ShareViewHolder constructor(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
            /**
             * Looked up once per holder. The row layout must contain every one of these ids, or
             * assigning the null result to these non-null properties throws.
             */
            private val container: FrameLayout = itemView.findViewById(R.id.container)
            private val tieContainer: LinearLayout = itemView.findViewById(R.id.tie_container)

            private val othersContainer: FrameLayout = itemView.findViewById(R.id.others_fl)
            private val icon: ImageView = itemView.findViewById(R.id.icon)
            private val name: TextView = itemView.findViewById(R.id.name)


            fun getContainer(): FrameLayout {
                return container
            }

            fun getName(): TextView {
                return name
            }

            fun getIcon(): ImageView {
                return icon
            }

        }
    }
}
