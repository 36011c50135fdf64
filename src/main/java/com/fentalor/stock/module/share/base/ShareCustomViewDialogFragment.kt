/*
 * A share dialog that stacks a subclass-supplied view above a share board. onCreateView inflates
 * the binding, then adds the board to layoutShare, then adds createCustomView's result to
 * layoutContent. The board's save action writes the snapshot to the album as PNG. Its "more"
 * action hands the snapshot to saveAndShare. Subclasses override createCustomView, and optionally
 * getShareDialog, to change the content or the board.
 */
package com.fentalor.stock.module.share.base

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.share.ShareBoardListener
import app.share.ShareFactory
import app.share.ShareItem
import app.share.ShareLayoutController
import com.fentalor.stock.databinding.DialogShareCustomViewBinding
import com.yx.basic.utils.ImageUtils

open class ShareCustomViewDialogFragment : ShareBaseDialogFragment() {

    /**
     * Returned by the default createCustomView; when it is null, no content view is attached.
     */
    private var customView: View? = null
    private var shareDialog: ShareLayoutController? = null

    /**
     * Set in onCreateView; getContentLayout and the attach helpers fail if called before it.
     */
    private lateinit var viewBinding: DialogShareCustomViewBinding

    protected fun getContentLayout(): ViewGroup {
        return viewBinding.layoutContent
    }

    open fun createCustomView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return customView
    }

    private fun attachCustomView(customView: View) {
        getContentLayout().addView(customView)
    }

    private fun attachShareView() {
        val view = getShareDialog().run {
            loadHandler()
            getView()
        }
        viewBinding.layoutShare.addView(view)
    }

    /**
     * Uses the stored controller when one is set, or else builds one; the builder casts context to
     * Activity, so the fragment must be attached.
     */
    open fun getShareDialog(): ShareLayoutController {
        return shareDialog ?: ShareFactory.ShareBuilder(context as Activity, 4)
            .addSavePhoto(2)
            .addMore(2)
            .setRatio(4.5f)
            .setClickListener(object : ShareBoardListener {
                override fun onCancel() {
                    getListener()?.onCancel()
                    dismiss()
                }

                override fun onShare(item: ShareItem) {
                    // Unmatched share types are ignored and the dialog stays open; "more" does not
                    // dismiss here because saveAndShare dismisses itself.
                    when (item.shareType) {
                        "save photo" -> {
                            ImageUtils.save2Album(getSnapshot2(), Bitmap.CompressFormat.PNG, true)
                            dismiss()
                        }
                        "more" -> {
                            saveAndShare(getSnapshot2())
                        }
                    }
                }

            }).build().createSheetBuilder()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated first, since both attach steps add views into this binding.
        viewBinding = DialogShareCustomViewBinding.inflate(inflater, container, false)
        attachShareView()
        createCustomView(inflater, container)?.run { attachCustomView(this) }
        return viewBinding.root
    }
}
