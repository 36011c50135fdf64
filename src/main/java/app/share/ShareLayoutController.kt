/*
 * Builds one share-panel layout handler from the type code given at construction and exposes that
 * handler's view. Callers first set the listener, item lists, layout managers and index through
 * the setters, then call loadHandler, which picks a builder. Each builder reads those fields once,
 * at build time, so setter calls made afterwards do not reach a handler that is already built.
 * Types 1 and 3 build a single-list layout and types 2 and 4 a two-list layout; the two types in
 * each pair differ only in the boolean passed to the layout. getView returns the current handler's
 * view, or null.
 */
package app.share

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.module.share.LayoutHandler
import java.lang.ref.WeakReference

class ShareLayoutController constructor(act: Activity, private val handlerType: Int) {
    private var viewMode = 0
    /**
     * Held weakly so the controller does not keep the activity alive; every builder returns null
     * once the activity has been collected.
     */
    private var activityRef = WeakReference(act)
    /**
     * Created on first access and never replaced, so the list returned by getSelectedItems is the
     * one handed to the builders; fill it before loadHandler. NONE mode is unsynchronized and
     * assumes access from one thread.
     */
    private val selectedItems by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<ShareItem>()
    }
    private val extraItems by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<ShareItem>()
    }
    private var shareData: ShareBoardListener? = null
    /**
     * Passed unchanged to setItemWidth by every builder; -2 is what they receive when
     * setSelectedIndex is never called.
     */
    private var selectedIndex = -2
    private var gridHandler: LayoutHandler? = null
    private var listHandler: LayoutHandler? = null
    private var gridPagedHandler: LayoutHandler? = null
    private var pagedHandler: LayoutHandler? = null

    /**
     * Both managers default to horizontal, non-reversed linear layouts; every builder passes this
     * one to updateLayoutManager.
     */
    private var listLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(act,
            LinearLayoutManager.HORIZONTAL, false)
    /**
     * Only the two-list builders use this manager, passing it through setLayoutManager2 for the
     * second list.
     */
    private var gridLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(act,
            LinearLayoutManager.HORIZONTAL, false)
    private var currentHandler: LayoutHandler? = null
    /**
     * Call this after all setters. Calling it again builds a fresh handler and replaces
     * currentHandler.
     */
    fun loadHandler() {
        attachHandler(handlerType)
    }

    /**
     * A type outside 1 to 4 matches no branch and leaves currentHandler unchanged, so on a first
     * load getView keeps returning null.
     */
    private fun attachHandler(type: Int) {
        when (type) {
            1 -> {
                listHandler = createListHandler()
                currentHandler = listHandler
            }
            2 -> {
                gridHandler = createGridHandler()
                currentHandler = gridHandler
            }
            3 -> {
                pagedHandler = createPagedHandler()
                currentHandler = pagedHandler
            }
            4 -> {
                gridPagedHandler = createGridPagedHandler()
                currentHandler = gridPagedHandler
            }
        }
    }

    /**
     * Same steps as createListHandler, but the layout gets true instead of false. A null return,
     * when the activity is gone, leaves currentHandler null.
     */
    private fun createPagedHandler(): LayoutHandler? {
        val act = activityRef.get() ?: return null
        val pagedHandler = ShareSingleLayout(act,true)
        pagedHandler.updateLayoutManager(listLayoutManager)
        pagedHandler.setItemWidth(selectedIndex)
        pagedHandler.setListener(shareData)
        pagedHandler.onHeaderChanged(null)
        pagedHandler.addItems(selectedItems)
        pagedHandler.bindLink()
        pagedHandler.bindViews()
        return pagedHandler
    }


    private fun createListHandler(): LayoutHandler? {
        val act = activityRef.get() ?: return null
        val listHandler = ShareSingleLayout(act,false)
        listHandler.updateLayoutManager(listLayoutManager)
        listHandler.setItemWidth(selectedIndex)
        listHandler.setListener(shareData)
        listHandler.onHeaderChanged(null)
        listHandler.addItems(selectedItems)
        listHandler.bindLink()
        listHandler.bindViews()
        return listHandler
    }

    /**
     * Two-list variant: the first list gets selectedItems and the second gets extraItems with
     * gridLayoutManager. Unlike the single-list builders, it does not call bindLink.
     */
    private fun createGridHandler(): LayoutHandler? {
        val act = activityRef.get() ?: return null
        val gridHandler = ShareSecondLayout(act,false)
        gridHandler.updateLayoutManager(listLayoutManager)
        gridHandler.setItemWidth(selectedIndex)
        gridHandler.setListener(shareData)
        gridHandler.onHeaderChanged(null)
        gridHandler.setLayoutManager2(gridLayoutManager)
        gridHandler.addFirstItems(selectedItems)
        gridHandler.addSecondItems(extraItems)
        gridHandler.bindViews()
        return gridHandler
    }
    private fun createGridPagedHandler(): LayoutHandler? {
        val act = activityRef.get() ?: return null
        val gridHandler = ShareSecondLayout(act,true)
        gridHandler.updateLayoutManager(listLayoutManager)
        gridHandler.setItemWidth(selectedIndex)
        gridHandler.setListener(shareData)
        gridHandler.onHeaderChanged(null)
        gridHandler.setLayoutManager2(gridLayoutManager)
        gridHandler.addFirstItems(selectedItems)
        gridHandler.addSecondItems(extraItems)
        gridHandler.bindViews()
        return gridHandler
    }

    fun setShareData(callback: ShareBoardListener?) {
        this.shareData = callback
    }

    fun setViewMode(mode: Int) {
        this.viewMode = mode
    }

    fun getShareData(): ShareBoardListener? = shareData

    fun getViewMode(): Int = viewMode

    fun getSelectedItems(): MutableList<ShareItem> = selectedItems

    fun getExtraItems(): MutableList<ShareItem> = extraItems

    fun setListLayoutManager(layout: RecyclerView.LayoutManager) {
        this.listLayoutManager = layout
    }

    fun setGridLayoutManager(layout: RecyclerView.LayoutManager) {
        this.gridLayoutManager = layout
    }

    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
    }

    /**
     * Null until loadHandler has built a handler, or when the activity was already gone at build
     * time.
     */
    fun getView(): View? = currentHandler?.getView()
}
