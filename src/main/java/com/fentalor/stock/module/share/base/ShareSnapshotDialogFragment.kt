/*
 * A share dialog that previews the current snapshot above a share board. onCreateView inflates the
 * binding and puts the snapshot into ivSnapshot. It then builds the board and adds it to
 * layoutShare. Saving writes the same bitmap to the album as PNG, and "more" passes it to
 * saveAndShare; dismissal releases it through the base class.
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
import com.fentalor.stock.databinding.DialogShareSnapshotBinding
import com.yx.basic.utils.ImageUtils

class ShareSnapshotDialogFragment : ShareBaseDialogFragment() {


    private lateinit var viewBinding: DialogShareSnapshotBinding


    private fun attachShareView() {
        buildShareDialog().run {
            loadHandler()
            viewBinding.layoutShare.addView(getView())
        }
    }

    /**
     * Built afresh on every call, which here is once per onCreateView, and it needs the fragment
     * attached to an Activity.
     */
    private fun buildShareDialog() = ShareFactory.ShareBuilder(context as Activity, 4)
        .addSavePhoto(2)
        .addMore(2)
        .setRatio(4.5f)
        .setClickListener(object : ShareBoardListener {
            override fun onCancel() {
                getListener()?.onCancel()
                dismiss()
            }

            override fun onShare(item: ShareItem) {
                when (item.shareType) {
                    "save photo" -> {
                        ImageUtils.save2Album(getSnapshot2(), Bitmap.CompressFormat.PNG, true)
                        dismiss()
                    }
                    "more" -> {
                        // No dismiss here; saveAndShare closes the dialog on success, on failure
                        // and on a null bitmap.
                        saveAndShare(getSnapshot2())
                    }
                }
            }

        }).build().createSheetBuilder()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DialogShareSnapshotBinding.inflate(inflater, container, false)
        initView()
        return viewBinding.root
    }

    private fun initView() {
        // The preview shows the same bitmap that the save and share actions use.
        viewBinding.ivSnapshot.setImageBitmap(getSnapshot2())
        attachShareView()
    }

}
