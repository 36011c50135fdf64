/*
 * Downloads an update APK into a fixed directory and hands it to the system installer. Progress
 * goes to an attached DownloadCallback, or to an ongoing notification when none is attached. start
 * decides whether to reuse an APK already on disk, resume, or download fresh. startDownload
 * subscribes on the io scheduler, DownloadWriter streams the body to disk through
 * writeResponseBody, and the outcome is posted to the UI thread into onDownloadFinished or
 * showDownloadError. setupNotification must run before any notification path, because the helper
 * and builder are lateinit.
 */
package update

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import com.fentalor.stock.R
import com.fentalor.stock.base.HKApplication
import com.fentalor.stock.module.update.DownloadService
import com.fentalor.stock.module.update.api.CheckUpdateResponse
import com.fentalor.stock.utils.NotificationHelper
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseApplication
import com.yx.basic.bean.NetStateChangedEvent
import com.yx.basic.common.Global
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.https.ProgressResponseBody
import com.yx.basic.utils.FileUtils
import com.yx.basic.utils.log.YXLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.text.DecimalFormat
import okio.buffer
import okio.sink
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class AppUpdater(ctx: Context) : Updater {

    private val apkSuffix = ".apk"
    private val tag = "UpgradeDownLoader"
    private val channelId = "app_update"
    private val channelName = "更新升级"
    private val notificationId = 0x1234


    /**
     * Volatile because progress callbacks read it on the io thread while start and detach may
     * write it from another thread; each callback copies it to a local once so a concurrent detach
     * cannot null it between the check and the call.
     */
    @Volatile
    private var listener: DownloadCallback? = null
    private lateinit var mNotificationUtil: NotificationHelper
    private lateinit var mBuilder: NotificationCompat.Builder
    private var pendingIntent: PendingIntent? = null
    private var downloadDisposable: Disposable? = null

    private val kilobyte = 1024L
    private val megabyte = kilobyte * 1024
    private val gigabyte = megabyte * 1024

    private val context: Context
    private val updateDir: File
    private val netStateDisposable: Disposable

    /**
     * Set by start when a new version arrives and cleared by onDownloadFinished, so after a
     * completed download the next start with that version is treated as new and rechecks the file
     * on disk.
     */
    var updateInfo: CheckUpdateResponse? = null
        private set

    /**
     * Every download overwrites this single name inside updateDir, and the install intent and the
     * on-disk version check read the same file.
     */
    private var apkFileName = "update.apk"

    /**
     * The restart filter requires downloadDisposable to be non-null and already disposed, so a
     * download that was never started or was cancelled does not restart.
     */
    init {
        this.context = ctx.applicationContext
        this.updateDir = File(updateDirPath)

        // Restart a failed download when the network comes back and no listener is attached
        netStateDisposable = SingleManager.getRxBus().toObservable(NetStateChangedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isAvailable && listener == null && updateInfo != null && downloadDisposable?.isDisposed == true }
            .subscribe({ startDownload() }, StackTracePrinter)
    }

    private object StackTracePrinter : Consumer<Throwable> {
        override fun accept(t: Throwable) = printError(t)

        private fun printError(it: Throwable) = it.printStackTrace()
    }

    /**
     * With no listener the ongoing notification becomes a dismissible failure message with the
     * reason appended in brackets; with a listener the notification is removed and the failure
     * forwarded.
     */
    private fun showDownloadError(filePath: String?, error: Throwable?, reason: String?) {
        val listener = this.listener
        if (listener == null) {
            mNotificationUtil.notify(
                notificationId,
                mBuilder.setContentText("${ResourceUtils.getString(R.string.download_fail)} [$reason]")
                    .setOngoing(false)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .build()
            )
        } else {
            cancelNotification()
            listener.onFailure(filePath, error, reason)
        }
    }

    private fun clearUpdateDir() {
        FileUtils.clearDirectory(updateDir.absolutePath)
    }

    /**
     * For example, 1536 of 3072 bytes gives "1.5KB/3.0KB (50.0%)".
     */
    private fun formatProgress(current: Long, total: Long): String? {
        return StringBuffer().append(formatSize(current)).append("/")
            .append(formatSize(total)).append(" ")
            .append(formatPercent(current, total)).toString()
    }

    private fun writeResponseBody(body: ResponseBody, file: File): Boolean {
        try {
            // Reading goes through the wrapper's source so its callback can forward byte counts to
            // updateProgress on the writing thread; the isDone flag is ignored.
            val reqBody =
                ProgressResponseBody(body) { bytesRead, contentLength, isDone ->
                    updateProgress(
                        bytesRead,
                        contentLength
                    )
                }
            file.parentFile?.mkdirs()
            // The outer use closes the original body and the inner use closes the file sink, even
            // when writeAll throws.
            body.use { file.sink().buffer().use { it.writeAll(reqBody.source()) } }
            return true
        } catch (e: Exception) {
            // Any exception is logged and reported as false, which DownloadWriter turns into a
            // "Write to disk error".
            YXLog.e(tag, e)
        }

        return false
    }

    private fun onDownloadFinished(file: File) {
        // Clearing updateInfo here also stops the network-restart filter in init from matching.
        updateInfo = null
        val listener = this.listener
        if (listener == null) {
            // From Android S a mutability flag is mandatory; with no listener the notification
            // gets a tap-to-install intent and the installer is also launched at once.
            val flags =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            pendingIntent =
                PendingIntent.getActivity(context, 1, createInstallIntent(), flags)
            mNotificationUtil.notify(
                notificationId,
                mBuilder.setContentIntent(pendingIntent)
                    .setOngoing(false)
                    .setContentText(ResourceUtils.getString(R.string.download_finish))
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .build()
            )

            launchInstaller(true)
        } else {
            cancelNotification()
            listener.onSuccess(file)
        }
    }

    /**
     * Builds a VIEW intent for the APK in updateDir; any failure, such as the URI lookup throwing,
     * is logged and yields null, which launchInstaller skips.
     */
    private fun createInstallIntent(): Intent? {
        var intent: Intent? = null
        try {
            intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // From Android N plain file URIs cannot be exposed to other apps, so the receiving
            // installer is granted read access to the URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            intent.setDataAndType(
                FileUtils.getUriForFile(File(updateDir, apkFileName), BaseApplication.get()),
                "application/vnd.android.package-archive"
            )

        } catch (e: Throwable) {
            YXLog.e(tag, e)
            intent = null
        }
        return intent
    }

    /**
     * Called on each fresh start, replacing the builder; it shows an ongoing "0MB (0%)"
     * placeholder until the first progress update overwrites the text.
     */
    private fun setupNotification() {
        mNotificationUtil = NotificationHelper(channelId, channelName)
        mBuilder = mNotificationUtil.createBuilder()

        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        mBuilder.setSmallIcon(
            if (Global.isReleaseBuildMode())
                R.mipmap.logo
            else
                R.mipmap.logo_debug
        )
            .setTicker(ResourceUtils.getString(R.string.downloading) + ResourceUtils.getString(R.string.app_name))
            .setContentTitle(ResourceUtils.getString(R.string.downloading) + ResourceUtils.getString(R.string.app_name))
            .setContentText("0MB (0%)")
            .setOngoing(true)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setContentIntent(
                PendingIntent.getActivity(
                    BaseApplication.get(),
                    1,
                    Intent(BaseApplication.get(), HKApplication::class.java),
                    flags
                )
            )
            .build()
    }

    private fun startDownload() {
        // The local shadows the field with its absolute path, which DownloadWriter takes as a
        // plain string.
        val updateDir = updateDir.absolutePath
        val filePath = updateInfo?.filePath ?: ""
        // A missing filePath, including a null updateInfo, reports an error without subscribing.
        if (filePath.isEmpty()) {
            showDownloadError("", null, "File Path is Empty")
            return
        }

        // A new Retrofit instance and OkHttp client are built on every call.
        val downloadService = Retrofit.Builder()
            .baseUrl("https://update.example")
            .client(
                OkHttpClient.Builder()
                    .build()
            )
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(DownloadService::class.java)

        // Both the request and DownloadWriter run on the io scheduler; errors are posted to the UI
        // thread before showDownloadError touches the notification or listener.
        downloadDisposable = downloadService
            .downloadFile(updateInfo!!.filePath)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                DownloadWriter(updateDir, apkFileName, this),
                Consumer {
                    SingleManager.getHandlerTools().postToUi {
                        showDownloadError(updateInfo!!.filePath, it, it.message)
                    }
                }
            )

        // Runs after subscribing, so a listener's onStart arrives once the request is already
        // subscribed.
        notifyStart()
    }

    /**
     * Runs on the io thread: it writes the APK, then moves to the UI thread for the outcome,
     * waiting 1000 ms before treating a successful write as finished.
     */
    private class DownloadWriter(
        private val dirPath: String,
        private val fileName: String,
        private val updater: AppUpdater
    ) : Consumer<ResponseBody> {

        override fun accept(t: ResponseBody) {
            onResponse(t)
        }

        private fun onResponse(it: ResponseBody) {
            val apkFile = File(dirPath, fileName)
            val success = updater.writeResponseBody(it, apkFile)

            if (success) {
                SingleManager.getHandlerTools().postDelayToUi({
                    installAfterDelay()
                }, 1000)
            } else {
                SingleManager.getHandlerTools().postToUi { reportWriteError() }
            }
        }

        private fun installAfterDelay() =
            updater.onDownloadFinished(File(updater.updateDir, updater.apkFileName))

        private fun reportWriteError() =
            updater.showDownloadError(updater.updateInfo!!.filePath, null, "Write to disk error")

    }

    private fun launchInstaller(launch: Boolean) {
        if (launch) {
            val install = createInstallIntent()
            if (install != null) {
                context.startActivity(install)
            }
        }
    }

    /**
     * Called from the io thread during writeResponseBody; with no listener each tick rebuilds the
     * notification text, otherwise the notification is cancelled each tick and the counts
     * forwarded.
     */
    private fun updateProgress(bytesRead: Long, contentLength: Long) {
        val listener = this.listener
        if (listener == null) {
            mNotificationUtil.notify(
                notificationId,
                mBuilder.setContentText(
                    formatProgress(
                        bytesRead,
                        contentLength
                    )
                ).build()
            )
        } else {
            cancelNotification()
            listener.onProgress(bytesRead, contentLength)
        }
    }

    /**
     * Only informs a listener; without one the ongoing notification already reflects progress.
     */
    private fun notifyStart() {
        val listener = this.listener
        if (listener != null) {
            cancelNotification()
            listener.onStart()
        }
    }

    private fun cancelDownload() {
        if (downloadDisposable != null) {
            downloadDisposable?.dispose()
            // Nulling the field, not just disposing it, keeps the restart filter in init from
            // firing after a cancel.
            downloadDisposable = null
        }
    }

    @Synchronized
    private fun cancelNotification() {
        // Guarded because cancel can be called before setupNotification has initialized the
        // helper.
        if (::mNotificationUtil.isInitialized) {
            mNotificationUtil.cancel(notificationId)
        }
    }

    /**
     * Scales to B, KB or MB with one decimal, truncating: 1600 gives "1.5KB" since 1600*10/1024 is
     * 15 in integer math, and 512 gives "512.0B"; negative sizes and a gigabyte or more give an
     * empty string.
     */
    fun formatSize(totalByteSize: Long): String? {
        var size: String? = ""
        size = if (totalByteSize in 0 until kilobyte) {
            (totalByteSize * 10F / 10.toDouble()).toString() + "B"
        } else if (totalByteSize < megabyte && kilobyte <= totalByteSize) {
            ((totalByteSize * 10 / kilobyte).toFloat() / 10.toDouble()).toString() + "KB"
        } else if (totalByteSize < gigabyte && megabyte <= totalByteSize) {
            ((totalByteSize * 10 / megabyte).toFloat() / 10.toDouble()).toString() + "MB"
        } else {
            ""
        }

        return size
    }

    private fun formatPercent(current: Long, total: Long): String {
       // A zero total skips the division and yields "(0.0%)"; otherwise 512 of 2048 gives
       // "(25.0%)".
       val  percent = if (total != 0L) {
            val numerator = current.toDouble() / total.toDouble()
            val fm = DecimalFormat("0.0")
            fm.format(numerator * 100)
        } else "0.0"

        return "($percent%)"
    }

    /**
     * The download keeps running; later progress, success and failure go to the notification
     * instead.
     */
    @Synchronized
    override fun detach() {
        listener = null
        OrderCallback.release()
    }

    /**
     * Disposes the download, clears the update directory on a single background thread and removes
     * the notification; the listener stays attached.
     */
    override fun cancel() {
        cancelDownload()
        SingleManager.getThreadPool().executeInSingle { clearUpdateDir() }
        cancelNotification()
        OrderCallback.release()
    }

    override fun start(info: CheckUpdateResponse?, listener: DownloadCallback?) {
        // A null info is ignored and the previous listener kept.
        if (info == null) {
            return
        }

        this.listener = listener
        // A different versionNo starts over: an APK already in updateDir whose package name is
        // this app's and whose version name equals the new versionNo is reported finished at once;
        // otherwise any running download is cancelled, the directory cleared and a new download
        // begun.
        if (!TextUtils.equals(updateInfo?.versionNo ?: "", info.versionNo)) {
            updateInfo = info
            val updateApk = File(updateDir, apkFileName)
            val installed = FileUtils.getAPKInfo(updateApk.absolutePath, context)?.let { pi ->
                TextUtils.equals(pi.packageName, BaseApplication.get().packageName) &&
                        TextUtils.equals(pi.versionName, updateInfo!!.versionNo)
            } ?: false

            if (!installed) {
                cancelDownload()
                clearUpdateDir()
                setupNotification()
                startDownload()
            } else {
                setupNotification()
                onDownloadFinished(File(updateDir, apkFileName))
            }
        } else {
            // For the same version, a missing or disposed subscription is restarted, while a live
            // one only re-announces onStart to the new listener.
            if (downloadDisposable?.isDisposed != false) {
                startDownload()
            } else {
                notifyStart()
            }
        }
    }


    companion object {
        /**
         * getUpdateDirectory exposes this same path to static and Java callers.
         */
        private val updateDirPath = Global.APP_DIR + "/update"

        @JvmStatic
        fun getUpdateDirectory() = updateDirPath
    }
}
