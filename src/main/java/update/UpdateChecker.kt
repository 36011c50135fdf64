/*
 * Reacts to an update-check response by choosing, from its update mode, whether to open the update
 * dialog, raise a badge notice or just call OrderCallback.finish(). Per-version throttling is kept
 * in shared preferences as Gson JSON: one record counts how often and when the dialog was shown,
 * the other remembers whether the notice is still visible. UpdateManager.state carries the
 * availability and notice flags; clearNotice only acts while isNoticeVisible is set, which
 * handleResponse sets in mode 3. The display path keeps one Rx subscription in
 * UpdateDialogActivity.downloadDisposable and replaces it on each call.
 */
package update

import android.content.Context
import android.text.TextUtils
import app.message.MessageHandler
import com.fentalor.stock.module.update.api.CheckUpdateResponse
import com.fentalor.stock.module.update.view.UpdateDialogActivity
import com.yx.basic.base.BaseApplication
import com.yx.basic.bean.AppLifecycleStatusEvent
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.SharedPrefsUtils
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class UpdateChecker(ctx: Context) : UpdateListener {

    /**
     * Starts the dialog directly; used in mode 1 and for every re-show after a foreground wait or
     * a 2-second tick.
     */
    private object ShowDialogNow : (Context, CheckUpdateResponse, Int) -> Unit {
        override fun invoke(ctx: Context, response: CheckUpdateResponse, pageMode: Int) {
            UpdateDialogActivity.start(ctx, response, pageMode)
        }
    }

    /**
     * Makes the same start call as ShowDialogNow; it is passed only for the first display in mode
     * 2.
     */
    private object ShowDialogAfterPrompt : (Context, CheckUpdateResponse, Int) -> Unit {
        override fun invoke(ctx: Context, response: CheckUpdateResponse, pageMode: Int) {
            UpdateDialogActivity.start(ctx, response, pageMode)
        }
    }

    /**
     * The application context is kept rather than ctx, and is what every dialog start receives.
     */
    private val appContext = ctx.applicationContext

    /**
     * A null response does nothing, and mode 1 or an unknown mode does not call
     * OrderCallback.finish() here.
     */
    override fun handleResponse(response: CheckUpdateResponse?) {
        response?.let {
            if (response.update) {
                when (response.updateMode) {
                    1 -> showUpdateWhenForeground(
                        response = response,
                        pageMode = UpdateDialogActivity.tipPageMode,
                        callback = ShowDialogNow
                    )

                    2 -> {
                        // Set before the throttle check, so availability holds even when the
                        // dialog is suppressed.
                        UpdateManager.state.isUpdateAvailable = true
                        if (shouldShowUpdate(response)) {
                            showUpdateWhenForeground(
                                response = response,
                                pageMode = UpdateDialogActivity.tipPageMode,
                                callback = ShowDialogAfterPrompt
                            )
                        } else {
                            OrderCallback.finish()
                        }
                    }

                    3 -> {
                        UpdateManager.state.isUpdateAvailable = true
                        // This call may also write the notice record, so it runs once per response
                        // and its result is cached in the shared flag.
                        UpdateManager.state.isNoticeVisible = shouldShowNotice(response)
                        if (UpdateManager.state.isNoticeVisible) {
                            MessageHandler.getInstance().refreshBadges("msg_update")
                        }
                        OrderCallback.finish()
                    }
                }
            } else {
                OrderCallback.finish()
            }
        }
    }

    override fun clearNotice() {
        if (UpdateManager.state.isNoticeVisible) {
            // Keeps the stored version but sets mIsShow to false, so shouldShowNotice returns
            // false for that version until a different versionNo arrives.
            val notice = SharedPrefsUtils.getTools().getString(NOTICE_KEY)
            if (!TextUtils.isEmpty(notice)) {
                val noticeInfo = SingleManager.getGson().fromJson(notice, UpdateNotice::class.java)
                SharedPrefsUtils.getTools().saveString(
                    NOTICE_KEY,
                    SingleManager.getGson().toJson(UpdateNotice(noticeInfo.mVersionNo, false))
                )
            }
            // Cleared even when no stored record exists.
            UpdateManager.state.isNoticeVisible = false
        }
    }

    private fun shouldShowNotice(response: CheckUpdateResponse): Boolean {
        val notice = SharedPrefsUtils.getTools().getString(NOTICE_KEY)
        val result: Boolean
        // An empty record or a different stored version counts as new: the notice shows and the
        // record is reset to visible for response.versionNo.
        if (TextUtils.isEmpty(notice)) {
            result = true
            SharedPrefsUtils.getTools().saveString(
                NOTICE_KEY,
                SingleManager.getGson().toJson(UpdateNotice(response.versionNo, true))
            )
        } else {
            val noticeInfo = SingleManager.getGson().fromJson(notice, UpdateNotice::class.java)
            if (TextUtils.equals(response.versionNo, noticeInfo.mVersionNo)) {
                result = noticeInfo.mIsShow
            } else {
                result = true
                SharedPrefsUtils.getTools().saveString(
                    NOTICE_KEY,
                    SingleManager.getGson().toJson(UpdateNotice(response.versionNo, true))
                )
            }
        }
        return result
    }

    /**
     * Returns true at most response.times times per version, spaced at least response.seconds
     * apart by response.systemTime; each true result stores the raised count and that time.
     */
    private fun shouldShowUpdate(response: CheckUpdateResponse): Boolean {
        val info = SharedPrefsUtils.getTools().getString(UPDATE_INFO_KEY)
        val nextShow: Boolean
        if (TextUtils.isEmpty(info)) {
            nextShow = true
            SharedPrefsUtils.getTools().saveString(
                UPDATE_INFO_KEY,
                SingleManager.getGson()
                    .toJson(UpdateInfo(response.versionNo, 1, response.systemTime))
            )
        } else {
            val updateInfo = SingleManager.getGson().fromJson(info, UpdateInfo::class.java)
            if (TextUtils.equals(updateInfo.mVersionNo, response.versionNo)) {
                // With times = 3 and seconds = 100, after a first show at 1000: 1050 gives 50 <
                // 100, false; 1100 gives 100 >= 100 and 3 > 1, true, count 2; a third show makes
                // count 3, after which 3 > 3 fails for good.
                if (response.systemTime - updateInfo.mPreTimes >= response.seconds) {
                    if (response.times > updateInfo.mTimes) {
                        nextShow = true
                        SharedPrefsUtils.getTools().saveString(
                            UPDATE_INFO_KEY,
                            SingleManager.getGson().toJson(
                                UpdateInfo(
                                    response.versionNo,
                                    updateInfo.mTimes + 1,
                                    response.systemTime
                                )
                            )
                        )
                    } else {
                        nextShow = false
                    }
                } else {
                    nextShow = false
                }
            } else {
                // A new version resets the count to 1 with the current time.
                nextShow = true
                SharedPrefsUtils.getTools().saveString(
                    UPDATE_INFO_KEY,
                    SingleManager.getGson()
                        .toJson(UpdateInfo(response.versionNo, 1, response.systemTime))
                )
            }
        }
        return nextShow
    }

    // Shows the dialog at once when in the foreground and re-shows it every 2 seconds while it
    // is not visible; in the background it waits for the app to return to the foreground.
    private fun showUpdateWhenForeground(
        response: CheckUpdateResponse,
        pageMode: Int,
        callback: (Context, CheckUpdateResponse, Int) -> Unit
    ) {
        // Disposing first keeps a single live subscription, whether the interval or the lifecycle
        // wait, since every branch below replaces it.
        UpdateDialogActivity.downloadDisposable?.dispose()
        if (BaseApplication.isAppInForeground()) {
            callback.invoke(appContext, response, pageMode)
        } else {
            UpdateDialogActivity.downloadDisposable = SingleManager.getRxBus()
                .toObservable(AppLifecycleStatusEvent::class.java)
                .subscribe {
                    // The lifecycle subscription ignores background events and re-enters once,
                    // which disposes it.
                    if (it.mIsForeground) {
                        showUpdateWhenForeground(response, pageMode, ShowDialogNow)
                    }
                }
            // Skips the interval while waiting for the foreground.
            return
        }
        // Each tick with the dialog hidden re-enters, disposing this interval; in the foreground
        // that shows the dialog and starts a new interval, in the background it switches to
        // waiting.
        UpdateDialogActivity.downloadDisposable = Observable.interval(2, TimeUnit.SECONDS)
            .subscribe {
                if (!UpdateDialogActivity.isActivityVisible) {
                    showUpdateWhenForeground(response, pageMode, ShowDialogNow)
                }
            }
    }

    companion object {
        private const val NOTICE_KEY = "update_notice"
        private const val UPDATE_INFO_KEY = "update_info"
    }

    /**
     * Stored under NOTICE_KEY; mIsShow false means the user's notice for mVersionNo was cleared.
     */
    data class UpdateNotice(
        val mVersionNo: String,
        val mIsShow: Boolean
    )

    /**
     * Stored under UPDATE_INFO_KEY; mTimes counts shows for mVersionNo and mPreTimes holds the
     * systemTime of the last show.
     */
    data class UpdateInfo(
        val mVersionNo: String,
        val mTimes: Int,
        val mPreTimes: Long
    )
}
