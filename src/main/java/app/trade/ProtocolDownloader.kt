/*
 * Opens a protocol document for a market. It requests protocol info by code, drops unsuccessful
 * responses, and sends the decoded URL either to a web view or to a PDF viewer. PDFs are cached
 * under the app directory and named by protocol name plus an MD5 of the decoded URL, so reopening
 * the same URL skips the download. A missing PDF is fetched through CosManager using the bucket
 * and region read from the URL. The transfer listener posts all UI work to the UI thread, and each
 * end of the transfer dismisses the loading dialog shown at start.
 */
package app.trade

import android.app.Activity
import com.fentalor.stock.R
import com.fentalor.stock.base.PdfActivity
import com.fentalor.stock.module.config.api.ConfigLoader
import com.fentalor.stock.module.config.bean.ProtocolResponse
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.md5
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLDownloadTask
import com.yx.basic.common.Global
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.basic.utils.cos.CosManager
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import java.io.File
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

object ProtocolDownloader {

    fun openProtocol(activity: Activity, market: String) {
        // Crypto markets use protocol code CYP001 and every other market uses AGR003.
        val protoCode = if (StockUtils.isCryptosMarket(market)) "CYP001" else "AGR003"
        // Responses that fail the filter are dropped, so the user sees nothing for them.
        ConfigLoader().requestProtocolInfo(protoCode)
            .filter(SuccessPredicate)
            .subscribe(ProtocolOpenConsumer(activity))
    }

    private object SuccessPredicate : Predicate<BaseResponse<*>> {

        fun checkSuccess(t: BaseResponse<*>): Boolean {
            return t.isSuccess
        }

        override fun test(t: BaseResponse<*>): Boolean {
            return checkSuccess(t)
        }
    }

    private class ProtocolOpenConsumer(private val activity: Activity) : Consumer<Any> {

        override fun accept(t: Any) {
            // The cast relies on the request emitting protocol-info responses; the filter has
            // already removed unsuccessful ones.
            handleResponse(t as BaseResponse<ProtocolResponse>)
        }

        fun handleResponse(response: BaseResponse<ProtocolResponse>) {
            val protocolName = response.data.protocolName
            val rawUrl = response.data.protocolUrl
            // The URL is decoded first so that the suffix check, the bucket and region parsing,
            // and the MD5 file key all work on the same string.
            val decodedUrl = URLDecoder.decode(rawUrl, StandardCharsets.UTF_8.name())
            // The check is case-sensitive and looks only at the suffix, so a URL ending in ".PDF"
            // opens in the web view.
            if (!decodedUrl.endsWith("pdf")) {
                CommonWebViewActivity.start(activity, protocolName, decodedUrl)
                return
            }
            val bucket = CosManager.getBucketFromUrl(decodedUrl)
            val region = CosManager.getRegionFromUrl(decodedUrl)
            val protocolDir = Global.APP_DIR + "protocol/"
            // For example, the name "Terms" gives "Terms-<md5 of url>.pdf". A changed URL produces
            // a new file name, and the old file is left in place.
            val fileName = protocolName + "-" + decodedUrl.md5() + ".pdf"
            val localFile = File(protocolDir, fileName)
            // A cached file is opened as-is, without being checked against the ETag again.
            if (localFile.exists()) {
                PdfActivity.start(activity, protocolName, localFile.absolutePath)
                return
            }
            downloadProtocolFile(decodedUrl, bucket, region, protocolDir, fileName, protocolName, activity)
        }
    }

    private fun downloadProtocolFile(
        decodedUrl: String,
        bucket: String,
        region: String,
        protocolDir: String,
        fileName: String,
        protocolName: String,
        activity: Activity
    ) {
        val localFile = File(protocolDir, fileName)
        val cosManager = CosManager(bucket, region, "get")
        cosManager.downloadFileWithToken(activity, decodedUrl, protocolDir, fileName, object : CosManager.TransferListener {

            override fun onTransStart() {
                activity.runOnUiThread { showLoading(activity) }
            }

            // Progress is ignored; the user sees only the loading dialog.
            override fun onTransProgress(complete: Long, total: Long) {
            }

            override fun onTransSuccess(result: CosXmlResult?) {
                val downloadResult = result as COSXMLDownloadTask.COSXMLDownloadTaskResult
                // The download's ETag is compared with the local file. On a mismatch the file is
                // deleted, so the next attempt downloads it again instead of opening a bad cache.
                val md5Matches = CosManager.checkMD5(downloadResult.eTag, localFile)
                if (md5Matches) {
                    activity.runOnUiThread { openDownloadedPdf(activity, protocolName, localFile) }
                } else {
                    activity.runOnUiThread { onChecksumMismatch(localFile) }
                }
            }

            override fun onTransFail(
                message: String?,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?,
                detail: String?
            ) {
                // Every failure kind is handled the same way, and any partial file is removed.
                activity.runOnUiThread { onTransferFailed(localFile) }
            }
        })
    }

    private fun showLoading(activity: Activity) {
        Tip.createLoadingDialog(activity, false)
    }

    /**
     * This behaves the same as onTransferFailed: it closes the dialog from showLoading, shows the
     * error tip and deletes the file.
     */
    private fun onChecksumMismatch(localFile: File) {
        Tip.dismissLoading()
        Tip.showShortMessage(ResourceUtils.getString(R.string.download_file_error_tip))
        if (localFile.exists()) {
            localFile.delete()
        }
    }

    private fun onTransferFailed(localFile: File) {
        Tip.dismissLoading()
        Tip.showShortMessage(ResourceUtils.getString(R.string.download_file_error_tip))
        if (localFile.exists()) {
            localFile.delete()
        }
    }

    /**
     * The loading dialog is dismissed before the viewer is launched.
     */
    private fun openDownloadedPdf(activity: Activity, protocolName: String, localFile: File) {
        Tip.dismissLoading()
        PdfActivity.start(activity, protocolName, localFile.absolutePath)
    }
}
