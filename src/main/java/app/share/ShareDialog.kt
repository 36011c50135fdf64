/*
 * Shows a share board in a popup and routes its clicks back to the caller's listener. bindContent
 * keeps the listener the controller already held and puts a wrapper in its place. Each show saves
 * and changes the host window's alpha and dim flag. onDismiss restores them and reports a cancel
 * unless an item was shared.
 */
package app.share

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.fentalor.stock.R
import com.fentalor.stock.views.BasePopupWindow

open class ShareDialog(private val activity: Activity, private val dimmed: Boolean) :
    BasePopupWindow(activity) {
    /**
     * Set by onShare just before it dismisses, so onDismiss can tell a share from a cancel. It is
     * cleared again on each show, so the same dialog can be shown more than once.
     */
    private var clicked: Boolean = false
    private var content: ShareLayoutController? = null
    private var listener: ShareBoardListener? = null

    init {
        initWindow()
    }

    override fun initWindow() {
        super.initWindow()
    }

    /**
     * The host window values saved by the first applyHostWindow of a showing. hostApplied lets
     * restoreHostWindow run at most once for each showing.
     */
    private var hostAlpha: Float = 1.0f
    private var hostDimmed: Boolean = false
    private var hostApplied: Boolean = false

    private fun applyHostWindow() {
        val window = activity.window
        val layoutParams = window.attributes
        // PopupWindow's shorter show calls run the longer overloads, so only the first call of a
        // showing saves the host's own values.
        if (!hostApplied) {
            hostAlpha = layoutParams.alpha
            hostDimmed = (layoutParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0
            hostApplied = true
        }
        // When dimmed is true the host stays at full alpha, and when it is false the host fades to
        // 0.8. The dim flag is added in both cases.
        if (dimmed) {
            layoutParams.alpha = 1.0f
        } else {
            layoutParams.alpha = 0.8f
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = layoutParams
    }

    private fun restoreHostWindow() {
        if (!hostApplied) return
        // Cleared first so the next showing saves fresh host values. For example, a host at alpha
        // 1.0 without the dim flag, shown with dimmed false, becomes 0.8 with the flag, then
        // returns to 1.0 without the flag here.
        hostApplied = false
        val window = activity.window
        val layoutParams = window.attributes
        layoutParams.alpha = hostAlpha
        window.attributes = layoutParams
        if (!hostDimmed) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun initStyle() {
        super.initStyle()
        //设置窗口进出的动画
        animationStyle = R.style.bottom_dialog_anim_style
    }

    fun bindContent(content: ShareLayoutController?) {
        this.content = content
        content?.apply {
            // This is the caller's listener, set on the controller before binding. The wrapper
            // below replaces it on the controller and forwards to it.
            listener = getShareData()
            setShareData(object : ShareBoardListener {
                override fun onCancel() {
                    dismiss()
                }

                override fun onShare(item: ShareItem) {
                    // Set before dismiss because dismiss runs onDismiss, which would otherwise
                    // also report a cancel.
                    clicked = true
                    dismiss() //关闭当前页面

                    //抛给上一页面
                    listener?.onShare(item)
                }
            })

            loadHandler()
            setContentView(getView())
        }
        initStyle()
    }

    override fun onDismiss() {
        super.onDismiss()
        restoreHostWindow()
        if (!clicked) {
            listener?.onCancel()
        }
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        applyHostWindow()
        clicked = false
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
        applyHostWindow()
        clicked = false
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        applyHostWindow()
        clicked = false
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        applyHostWindow()
        clicked = false
    }
}
