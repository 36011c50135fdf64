/*
 * Keeps several horizontal scroll views at one shared offset. Each SyncScrollView joins its group
 * when attached to a window, leaves it when detached, and reports each scroll change to the group,
 * which copies the offset to the other members.
 */
package com.fentalor.stock.module.trade.hold.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import java.lang.ref.WeakReference

/**
 * 同步滚动的水平滚动容器，需要配合 [SyncScrollGroup] 使用
 */
class SyncScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    HorizontalScrollView(context, attrs) {
    private var syncSync: SyncScrollGroup? = null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setSyncScrollObserver must run before attachment; a view given its group while already
        // attached sends offsets but receives none until it is re-attached.
        syncSync?.attachView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        syncSync?.detachView(this)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        syncSync?.propagateScroll(this, l)
    }

    fun setSyncScrollObserver(syncSync: SyncScrollGroup) {
        this.syncSync = syncSync
    }

    /**
     * 滚动组
     */
    class SyncScrollGroup {
        /**
         * x方向的滚动长度
         */
        var scrollX = 0
            private set
        /**
         * Weak references let views that were never detached be collected; attach and detach prune
         * cleared references.
         */
        private val viewRefs: MutableSet<WeakReference<SyncScrollView>> = LinkedHashSet()
        fun attachView(view: SyncScrollView) {
            viewRefs.removeAll { it: WeakReference<SyncScrollView> -> it.get() == null }
            viewRefs.add(WeakReference(view))
            // A newly attached view jumps to the group's current offset.
            view.scrollX = scrollX
        }

        /**
         * 传递滚动状态，除了发起滚动的视图，其它视图同步滚动
         *
         * @param source 发起滚动的视图
         * @param scrollX x方向的滚动长度
         */
        fun propagateScroll(source: SyncScrollView, scrollX: Int) {
            // This stops the echo: setting scrollX on the other views triggers their
            // onScrollChanged, which calls back with the same value and returns here.
            if (this.scrollX == scrollX) {
                return
            }
            this.scrollX = scrollX
            for (ref in viewRefs) {
                val view = ref.get()
                if (view == source || view == null) {
                    continue
                }
                view.scrollX = scrollX
            }
        }

        fun detachView(view: SyncScrollView) {
            viewRefs.removeAll { it: WeakReference<SyncScrollView> -> it.get() == view || it.get() == null }
        }
    }
}
