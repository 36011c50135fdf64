/*
 * Holds one process-wide strategy subscription request, restored from shared preferences on first
 * use. addStrategy fills it, updateUserAuth stamps it with the user's auth level, submit sends it
 * and save persists it. Callers add ids and call updateUserAuth when the login state changes
 * before submitting or saving. save writes on the thread pool, so the stored JSON reflects the
 * request as it is when that task runs.
 */
package app.stock

import com.fentalor.stock.module.quote.api.HotStockLoader
import com.fentalor.stock.module.quote.api.request.BatchSubscribeReq
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserInfo
import com.yx.basic.utils.Check
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.basic.utils.Utils
import com.yx.basic.utils.log.YXLog

class StrategyManager private constructor() {
    private object StrategyManagerHolder {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StrategyManager() }
    }

    private val guestAuthType = 0
    private val storageKey = "strategy_key"
    private val openedAuthType = 2
    private val unopenedAuthType = 1
    private var request: BatchSubscribeReq? = null


    init {
        // A missing or unparsable stored value leaves request null, so a fresh empty request is
        // used instead.
        try {
            request =
                SingleManager.getGson().fromJson(
                    SharedPrefsUtils.getTools().getString(storageKey, null),
                    BatchSubscribeReq::class.java
                )
        } catch (e: Exception) {
        }
        if (request == null) {
            request = BatchSubscribeReq()
        }
        updateUserAuth()
    }

    private fun saveRequest(manager: StrategyManager) {
        SharedPrefsUtils.getTools().saveString(
            manager.storageKey,
            SingleManager.getGson().toJson(manager.request)
        )
    }

    fun addStrategy(strategy_id: String, authType: Int) {
        // Ids that are not integers are skipped silently.
        if (Utils.isInteger(strategy_id) && null != request && null != request!!.ids) {
            request!!.ids.add(
                BatchSubscribeReq.IdsBean(
                    strategy_id.toInt(),
                    authType
                )
            )
        }
    }

    fun submit() {
        // Nothing is sent when there are no ids. On success, a flag records that the user has
        // chosen a strategy.
        if (Check.isNotEmpty(request?.ids)) {
            HotStockLoader().batchSubscribe(request)
                .subscribe({ resp ->
                               YXLog.d("", SingleManager.getGson().toJson(resp))
                               SharedPrefsUtils.getTools().saveBoolean("have_select_strategy", true)
                           }, { error -> YXLog.e("StrategyManager", error.message) })
        }
    }

    private fun authTypeFor(info: UserInfo): Int {
        // Returns 0 when logged out, otherwise 2 if the account is opened and 1 if it is not.
        return if (!info.isLogin) guestAuthType else if (SingleManager.getUserInfo()
                .isOpenedAccount
        ) openedAuthType else unopenedAuthType
    }

    fun save() {
        SingleManager.getThreadPool().execute { saveRequest(this) }
    }

    fun updateUserAuth() {
        if (null != request) {
            val authType: Int = authTypeFor(SingleManager.getUserInfo())
            request!!.user_auth = authType
        }
    }

    companion object {
        val instance: StrategyManager get() = StrategyManagerHolder.instance
    }
}
