/*
 * Saves a downloaded PDF response body to a file, then opens it in PdfActivity. The body is first
 * streamed into a sibling file with a "_temp" suffix. Only after that finishes is the target
 * cleared and the temp file renamed over it.
 */
package com.fentalor.stock.module.trade.hold

import com.fentalor.stock.base.PdfActivity
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.utils.FileUtils
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import java.io.File
import java.io.FileNotFoundException

internal class PdfWriteConsumer(
    private val targetFile: File,
    private val activity: EndOrderActivity
) : Consumer<ResponseBody> {
    @Throws(FileNotFoundException::class)
    override fun accept(t: ResponseBody) {
        // Write into a temporary file first, then replace the target file with it.
        val tempFile = File(targetFile.parent, targetFile.name + "_temp")
        FileUtils.generateFileByDeleteOldFile(tempFile)
        // The use blocks close both sink and source even if writeAll throws, and in that case the
        // target file is never touched.
        tempFile.sink().buffer().use { sink ->
            t.source().use { source ->
                sink.writeAll(source)
            }
        }
        FileUtils.generateFileByDeleteOldFile(targetFile)
        tempFile.renameTo(targetFile)
        // Dismissing the loading tip and starting PdfActivity touch the UI, so both are posted to
        // the activity's UI thread.
        activity.runOnUiThread {
            Tip.dismissLoading()
            PdfActivity.start(activity, "", targetFile.absolutePath)
        }
    }
}
