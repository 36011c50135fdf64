/*
 * Shows a share board for a bitmap that the caller hands in through setBitmap. onCreateView
 * inflates the binding, then initView builds the board and places its view in layoutShare. Tapping
 * "save photo" writes the bitmap to the album as PNG and closes the dialog, "more" hands it to
 * saveAndShare, and cancel tells the listener before closing.
 */
package com.fentalor.stock.common.jshandler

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
import com.fentalor.stock.databinding.DialogShareSnapshotBinding
import com.fentalor.stock.module.share.base.ShareBaseDialogFragment
import com.yx.basic.utils.ImageUtils

class ShareImageDataDialog : ShareBaseDialogFragment() {
    private lateinit var viewBinding: DialogShareSnapshotBinding


    /**
     * Set through setBitmap before the board is used; save and share both read it.
     */
    private var bitmap: Bitmap? = null

    private fun buildShareBoard(): ShareLayoutController {
        // The fragment's context must be an Activity; the cast throws if it is null or of another
        // type.
        return ShareFactory.ShareBuilder(context as Activity, 4)
            .addSavePhoto(2)
            .addMore(2)
            .setRatio(4.5f)
            .setClickListener(object : ShareBoardListener {
                override fun onCancel() {
                    // The listener is told of the cancel before the dismiss call.
                    this@ShareImageDataDialog.getListener()?.onCancel()
                    this@ShareImageDataDialog.dismiss()
                }

                override fun onShare(item: ShareItem) {
                    // A share type other than these two does nothing.
                    when (item.shareType) {
                        "save photo" -> {
                            ImageUtils.save2Album(
                                this@ShareImageDataDialog.getBitmap(),
                                Bitmap.CompressFormat.PNG,
                                true
                            )
                            this@ShareImageDataDialog.dismiss()
                        }

                        "more" -> {
                            this@ShareImageDataDialog.saveAndShare(this@ShareImageDataDialog.getBitmap())
                        }
                    }
                }
            })
            .build()
            .createSheetBuilder()
    }

    private fun initView() {
        addShareBoard()
    }

    private fun addShareBoard() {
        val shareController = buildShareBoard()
        shareController.loadHandler()
        viewBinding.layoutShare.addView(shareController.getView())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before initView, since addShareBoard reads layoutShare from
        // it and an unset lateinit would throw.
        viewBinding = DialogShareSnapshotBinding.inflate(inflater, container, false)
        initView()
        return viewBinding.root
    }

    fun getBitmap(): Bitmap? {
        return bitmap
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }
}
