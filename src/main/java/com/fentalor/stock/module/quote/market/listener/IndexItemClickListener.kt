/*
 * Turns single taps on a RecyclerView's rows into callbacks carrying the tapped row's layout
 * position. setRecyclerView stores the list and registers this object as its item touch listener.
 * From then on every intercepted touch event goes through a GestureDetector to
 * ClickGestureListener, which hit-tests the tap against the stored list and calls the callback.
 * Before setRecyclerView is called, taps find no row and produce no callback.
 */
package com.fentalor.stock.module.quote.market.listener

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yx.basic.common.callback.OnCommonCallback

class IndexItemClickListener(
    val context: Context,
    val listener: OnCommonCallback<Int?>
) : RecyclerView.OnItemTouchListener {

    /**
     * Built on the first intercepted event, and NONE skips locking. Its onTouchEvent result
     * decides whether the RecyclerView intercepts the event.
     */
    val gestureDetector by lazy(LazyThreadSafetyMode.NONE) { GestureDetector(context, ClickGestureListener(this)) }

    private var recyclerView: RecyclerView? = null

    /**
     * 点击事件
     */
    internal class ClickGestureListener(
        private val listener: IndexItemClickListener
    ) : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Event coordinates are relative to the RecyclerView, so findChildViewUnder can take
            // them unchanged; a tap on empty space returns null and sends no callback.
            val view: View? = listener.recyclerView?.findChildViewUnder(e.x, e.y)
            if (view != null) {
                listener.listener.onCalled(listener.recyclerView?.getChildLayoutPosition(view))
                return true
            }
            return super.onSingleTapUp(e)
        }
    }


    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Returns true only when the detector handles the event, for example a single tap that
        // landed on a row; the RecyclerView then keeps that event from its child view.
        return gestureDetector.onTouchEvent(e)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView?.addOnItemTouchListener(this)
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }
}
