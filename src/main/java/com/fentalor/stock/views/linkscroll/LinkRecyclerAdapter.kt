/*
 * Adapter base that links every row's horizontal scroll view to its LinkRecyclerView. Each
 * LinkViewHolder gets a shared listener once, forwarding start, stop and offset changes to the
 * list, which moves the other visible rows; the last offset is kept in scrollX. A draw listener,
 * added while the row is attached, scrolls the row to that offset on every draw so rebound or
 * reattached rows line up. Subclasses fill rows in bindItem.
 */
package com.fentalor.stock.views.linkscroll

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

abstract class LinkRecyclerAdapter<VH : RecyclerView.ViewHolder>(
    recyclerView: LinkRecyclerView
) : RecyclerView.Adapter<VH>() {

    private var contexts: Context = recyclerView.context
    /**
     * Held weakly; once the list is collected every forwarded callback silently does nothing.
     */
    protected var recyclerViewRef: WeakReference<LinkRecyclerView> = WeakReference(recyclerView)
        private set

    /**
     * False when the list is gone.
     */
    protected val isRefreshEnabled: Boolean
        get() = recyclerViewRef.get()?.refreshEnable ?: false

    /**
     * Run from each row's draw listener to align that row with the latest shared offset.
     */
    private val offsetRunnable: (view: LinkHorizontalScrollView) -> Unit =
        { it.scrollTo(scrollX, 0) }

    private val scrollCallback = object : LinkScrollListener {

        override fun onScrollStop() {
            recyclerViewRef.get()?.onScrollEnd()
        }

        override fun onScrollStart(current: LinkHorizontalScrollView) {
            recyclerViewRef.get()?.onScrollStart(current)
        }

        override fun onScrollPositionChanged(current: LinkHorizontalScrollView, x: Int) {
            recyclerViewRef.get()?.synScroll(current, x)
            // Stored after syncing so rows drawn later, including ones not currently visible, pick
            // up the same offset.
            scrollX = x
        }
    }

    var inflater: LayoutInflater = LayoutInflater.from(contexts)
        private set
    private var scrollX: Int = 0

    abstract fun bindItem(holder: VH, position: Int)

    abstract class LinkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Marks a holder whose callbacks are wired, so rebinding a recycled holder adds no further
        // listeners.
        var isAttached: Boolean = false
            private set
        abstract fun getScrollView(): LinkHorizontalScrollView?

        private fun invokeOffsetCaller(
            offsetCaller: (view: LinkHorizontalScrollView) -> Unit,
            thisRun: LinkHorizontalScrollView
        ) {
            offsetCaller(thisRun)
        }

        fun bindCallbacks(
            offsetCaller: (view: LinkHorizontalScrollView) -> Unit,
            caller: LinkScrollListener
        ) {
            getScrollView()?.let { thisRun ->
                val drawListener = ViewTreeObserver.OnDrawListener {
                    invokeOffsetCaller(offsetCaller, thisRun)
                }
                // The attach listener below only fires on later attachments, so a view already in
                // a window needs the draw listener added here.
                if (thisRun.isAttachedToWindow) {
                    thisRun.viewTreeObserver?.addOnDrawListener(drawListener)
                }
                thisRun.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        v.viewTreeObserver?.addOnDrawListener(drawListener)
                    }

                    // Removing on detach keeps the listener off the old tree observer; it is
                    // re-added on the next attach.
                    override fun onViewDetachedFromWindow(v: View) {
                        v.viewTreeObserver?.removeOnDrawListener(drawListener)
                    }
                })
                thisRun.callback = caller
            }
            // Set even when getScrollView returns null, so such a holder is not retried on later
            // binds.
            isAttached = true
        }
    }

    /**
     * Final so that wiring always happens before subclass binding in bindItem.
     */
    final override fun onBindViewHolder(holder: VH, position: Int) {
        when (holder) {
            is LinkViewHolder -> if (!holder.isAttached) {
                holder.bindCallbacks(offsetRunnable, scrollCallback)
            }
        }
        bindItem(holder, position)
    }
}
