/*
 * A bottom-anchored share dialog base that shares the bitmap held by the snapshot tools.
 * Subclasses call showWith or showIn, and the window is styled once the host activity is created.
 * saveAndShare writes the bitmap as a JPEG into the web view cache and wraps it in a URI. It then
 * opens the system chooser, reports to the ShareDialogCallback and dismisses. Both dismiss and
 * onDestroyView release the snapshot bitmap, so every close path frees it.
 */
package com.fentalor.stock.module.share.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fentalor.stock.R
import com.fentalor.stock.utils.ColorUtils2
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.Global
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.YXLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

open class ShareBaseDialogFragment : DialogFragment() {

    /**
     * Runtime class name, so failures logged from saveAndShare carry the concrete subclass name.
     */
    private val tag = this.javaClass.simpleName
    private var listener: ShareDialogCallback? = null
    protected fun getStringRes(id: Int) = ColorUtils2.getString(id)

    /**
     * Computed once, on first use, from the overridable getFileSuffix, so a subclass changes the
     * file ending by overriding that method.
     */
    private val suffixLazy = lazy { getFileSuffix() }
    private fun getSuffix(): String = suffixLazy.value

    /**
     * Full width, transparent background, pinned to the bottom and closable by an outside tap;
     * setOwnerActivity assumes the fragment's context is an Activity.
     */
    private fun setupDialogWindow() {
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let { window ->
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            dialog?.setOwnerActivity(context as Activity)
        }
    }

    /**
     * Also released here so the bitmap is freed when the view is torn down without going through
     * dismiss.
     */
    override fun onDestroyView() {
        SingleManager.getSnapshotTools().releaseBitmap()
        super.onDestroyView()
    }

    fun saveAndShare(bitmap: Bitmap?) {
        // A missing bitmap closes the dialog without calling any listener method.
        if (bitmap == null) {
            dismiss()
            return
        }
        // Writes the bitmap into the web view cache on an IO thread, then opens the system share sheet.
        Observable.just(true)
            .observeOn(Schedulers.io())
            .subscribe(object : Consumer<Boolean> {

                override fun accept(t: Boolean) {
                    try {
                        val file = File(Global.WEBVIEW_CACHE)
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        // The path is the cache string followed directly by the millisecond time
                        // and the suffix, e.g. time 12345 gives WEBVIEW_CACHE +
                        // "12345_snapshot.jpg".
                        val fileName = Global.WEBVIEW_CACHE + System.currentTimeMillis() + getSuffix()
                        val imageFile = File(fileName)
                        // use closes the stream even if compress throws; the data is always JPEG
                        // at quality 100, whatever the suffix says.
                        FileOutputStream(imageFile).use { fos ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                            fos.flush()
                        }
                        val context = BaseApplication.get()
                        // From API 24 on, the file is shared through FileProvider, whose authority
                        // must match a declared provider, or getUriForFile throws and the catch
                        // below reports onError.
                        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(context, context.packageName + ".provider", imageFile)
                        } else {
                            Uri.fromFile(imageFile)
                        }
                        shareImage(uri)
                        // Success means the chooser was launched, not that the user picked a
                        // target.
                        listener?.onSuccess()
                        dismiss()
                    } catch (e: Exception) {
                        YXLog.e(tag, e)
                        listener?.onError()
                        dismiss()
                    }
                }

            })
    }

    /**
     * Lets subclasses' share boards forward onCancel to the same callback.
     */
    protected fun getListener(): ShareDialogCallback? {
        return listener
    }

    override fun dismiss() {
        SingleManager.getSnapshotTools().releaseBitmap()
        super.dismiss()
    }

    fun showWith(fm: FragmentManager) {
        super.show(fm, null)
    }

    /**
     * Open so a subclass can share a bitmap other than the global snapshot.
     */
    open fun getSnapshot2(): Bitmap? {
        return SingleManager.getSnapshotTools().snapshot
    }

    /**
     * Contexts that are not an AppCompatActivity are ignored and nothing is shown.
     */
    fun showIn(context: Context) {

        if (context is AppCompatActivity) {
            showWith(context.supportFragmentManager)
        }
    }

    open fun setListener(listener: ShareDialogCallback?) {
        this.listener = listener
    }

    /**
     * The dialog's window exists by this point, so the window styling is applied here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupDialogWindow()
    }

    open fun getFileSuffix(): String {
        return "_snapshot.jpg"
    }

    fun shareImage(uri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_SUBJECT, "Share")

            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, ColorUtils2.getString(R.string.share_image_tips))
        }
        startActivity(Intent.createChooser(shareIntent, ColorUtils2.getString(R.string.share)))
    }

    /**
     * saveAndShare calls onSuccess and onError; onCancel comes from the subclasses' share boards.
     */
    interface ShareDialogCallback {
        fun onSuccess()

        fun onCancel()

        fun onError()
    }
}
