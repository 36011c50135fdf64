package update

import com.fentalor.stock.module.update.api.CheckUpdateResponse
import com.fentalor.stock.module.update.api.UpdateLoader
import com.yx.basic.common.Global
import com.yx.basic.utils.log.YXLog
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Runs the app update check and hands its answer to the [UpdateListener], and the download to
 * the [Updater].
 */
class UpdateManager private constructor() {

    /** What the last check found, kept for the app's lifetime. */
    class State {
        @Volatile
        var isUpdateAvailable = false

        @Volatile
        var isNoticeVisible = false
    }

    private var listener: UpdateListener? = null
    private var updater: Updater? = null
    private var checkDisposable: Disposable? = null
    private var checked = false

    fun setCallbacks(listener: UpdateListener, updater: Updater): UpdateManager {
        this.listener = listener
        this.updater = updater
        return this
    }

    fun check() {
        checkDisposable?.dispose()
        checkDisposable = UpdateLoader().checkAppUpdate(Global.getApkChannel())
            .subscribe({ response ->
                if (response.isSuccess) {
                    checked = true
                    listener?.handleResponse(response.data)
                }
            }, { YXLog.e(TAG, it) })
    }

    /** A check that has not succeeded yet runs again when the network comes back. */
    fun onNetStateChanged(isNetConnect: Boolean) {
        if (isNetConnect && !checked && listener != null) {
            check()
        }
    }

    fun hasNewVersion(): Boolean = state.isUpdateAvailable

    fun setHasNewVersion(hasNewVersion: Boolean) {
        state.isUpdateAvailable = hasNewVersion
    }

    fun download(info: CheckUpdateResponse?, callback: DownloadCallback?) {
        updater?.start(info, callback)
    }

    fun downloadInBackground() {
        updater?.detach()
    }

    fun cancel() {
        updater?.cancel()
    }

    companion object {
        private const val TAG = "UpdateManager"
        private val instance = UpdateManager()

        @JvmField
        val state = State()

        @JvmStatic
        fun getInstance(): UpdateManager = instance
    }
}
