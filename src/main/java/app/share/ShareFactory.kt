/*
 * Builds share dialogs from items gathered by ShareBuilder. The builder fills a private
 * ShareConfig, and build wraps it in a ShareFactory. Each call to createSheetBuilder copies that
 * config into a fresh ShareLayoutController. createDialog then binds that controller into a
 * ShareDialog.
 */
package app.share

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.yx.basic.utils.Check
import com.yx.basic.utils.UIUtil

class ShareFactory private constructor(private val config: ShareConfig) {

    fun createDialog(dimmed: Boolean): ShareDialog {
        val dialog = ShareDialog(config.activity, dimmed)
        dialog.bindContent(createSheetBuilder())
        return dialog
    }

    fun createSheetBuilder(): ShareLayoutController {
        val shareLayout = ShareLayoutController(config.activity, config.columnCount)
        // Set before createDialog binds the controller, so the dialog picks up this listener and
        // wraps it.
        shareLayout.setShareData(config.clickListener)
        if (config.ratio > 0) {
            shareLayout.setViewMode(config.offset)
            // For example, with a screen width of 1080, getViewMode() giving 0 and a ratio of 4,
            // setSelectedIndex receives 270. toInt drops any fraction.
            shareLayout.setSelectedIndex(
                ((UIUtil.getWindowScreenWidth(config.activity) - shareLayout.getViewMode()) / config.ratio).toInt())
        }
        if (Check.isNotEmpty(config.firstItems)) {
            shareLayout.getSelectedItems().addAll(config.firstItems)
            // Each layout manager is passed on only when its list has items.
            config.firstLayoutManager?.let { shareLayout.setListLayoutManager(it) }
        }

        if (Check.isNotEmpty(config.secondItems)) {
            shareLayout.getExtraItems().addAll(config.secondItems)
            config.secondLayoutManager?.let { shareLayout.setGridLayoutManager(it) }
        }
        return shareLayout
    }

    private class ShareConfig(val activity: Activity, val columnCount: Int) {
        var ratio: Float = 0f
        var offset: Int = 0

        var firstLayoutManager: RecyclerView.LayoutManager? = null
        var secondLayoutManager: RecyclerView.LayoutManager? = null

        /**
         * LazyThreadSafetyMode.NONE gives no locking, so these lists must be built and read on one
         * thread.
         */
        val firstItems: MutableList<ShareItem> by lazy(LazyThreadSafetyMode.NONE) { ArrayList() }
        val secondItems: MutableList<ShareItem> by lazy(LazyThreadSafetyMode.NONE) { ArrayList() }

        var clickListener: ShareBoardListener? = null
    }

    class ShareBuilder(activity: Activity, columnCount: Int) {
        private val config = ShareConfig(activity, columnCount)
        fun addMore(pos: Int): ShareBuilder {
            // Labels are read from the activity's strings when the item is added. pos chooses the
            // list, as in addItem.
            return addItem(ShareItem("more", getLabel(R.string.share), R.drawable.ic_share_more), pos)
        }

        fun addCopyLink(pos: Int): ShareBuilder {
            return addItem(ShareItem("copy link", getLabel(R.string.copy_link), R.drawable.ic_share_copy_link), pos)
        }

        fun addSavePhoto(pos: Int): ShareBuilder {
            return addItem(ShareItem("save photo", getLabel(R.string.save_picture), R.drawable.ic_share_save_picture), pos)
        }

        fun setRatio(ratio: Float): ShareBuilder {
            config.ratio = ratio
            return this
        }

        fun build(): ShareFactory {
            // A ratio left at 0 or below falls back to the number of first-row items. With no
            // first items it stays 0, and createSheetBuilder skips the width step.
            if (config.ratio <= 0) {
                config.ratio = config.firstItems.size.toFloat()
            }
            return ShareFactory(config)
        }

        fun setClickListener(shareClickListener: ShareBoardListener): ShareBuilder {
            config.clickListener = shareClickListener
            return this
        }

        fun addItem(target: ShareItem, pos: Int): ShareBuilder {
            // pos 1 adds to the first list and pos 2 to the second. Any other value adds nothing
            // but still returns the builder.
            when (pos) {
                1 -> {
                    config.firstItems.add(target)
                }

                2 -> {
                    config.secondItems.add(target)
                }
            }
            return this
        }

        private fun getLabel(id: Int): String {
            return config.activity.getString(id)
        }
    }
}
