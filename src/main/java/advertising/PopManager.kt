/*
 * Shows a marketing pop-up for a pop id at most once per day, and only while the marketing feature
 * is enabled. showPop checks the date stored for that id, then either shows data already cached in
 * pops or queries it. PopFilter drops unusable responses, and PopResponseHandler caches the rest
 * and shows the dialog only while the fragment is visible.
 */
package advertising

import app.feature.FeatureGate
import app.trade.formatDate
import com.fentalor.stock.utils.UserUtil
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.response.AdvertisingPopResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.SharedPrefsUtils
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import java.util.Date

/**
 * Pop 广告工具类
 */
object PopManager {
    // 按popId缓存尚未展示的pop数据
    internal val pops = mutableMapOf<Int, AdvertisingPopResponse?>()

    /**
     * description: 判断该pop今天是否已展示过
     */
    private fun isShownToday(popId: Int): Boolean {
        // Only the day is compared, so a pop saved earlier today is skipped and any later day
        // passes; e.g. popId 7 reads the key ADVERTISING_POP_PRE_7.
        val dateStr = formatDate(Date(), "yyyy-MM-dd")
        val spDateKey = "ADVERTISING_POP_PRE_$popId"
        val lastDateStr = SharedPrefsUtils.getTools().getString(spDateKey, "")
        return dateStr == lastDateStr
    }

    /**
     * description: 存储最后展示的时间
     */
    internal fun saveShownDate(popId: Int) {
        val dateStr = formatDate(Date(), "yyyy-MM-dd")
        val spDateKey = "ADVERTISING_POP_PRE_$popId"
        SharedPrefsUtils.getTools().saveString(spDateKey, dateStr)
    }

    /**
     * description: 展示指定位置的pop
     *
     * @param baseFragment 目标fragment
     * @param popId        获取该模块id对应的pop配置
     */
    fun showPop(baseFragment: BaseFragment, popId: Int) {
        if (isShownToday(popId)) {
            return
        }
        // The daily check runs before the feature gate, so with the gate off nothing is shown or
        // queried.
        if (!FeatureGate.isEnabled(Feature.MARKETING_MANAGEMENT)) return

        val popData = pops[popId]
        if (popData != null) {
            // The date is saved before the dialog opens, so a failure inside showAdvertisingDialog
            // still counts as shown for today.
            saveShownDate(popId)
            UserUtil.showAdvertisingDialog(baseFragment.requireActivity(), popData)
            pops[popId] = null
            return
        }

        // The query runs only when nothing is cached; the filter and handler get the same popId,
        // so they read and write the same pops entry.
        UserLoader().queryAdvertisingPop(popId)
            .compose(baseFragment.bindToLifecycle())
            .filter(PopFilter(popId))
            .subscribe(PopResponseHandler(popId, baseFragment), ErrorHandler)

    }

    internal class PopFilter(private val id: Int) : Predicate<BaseResponse<*>> {
        override fun test(value: BaseResponse<*>): Boolean {
            return isEligible(value)
        }

        private fun isEligible(response: BaseResponse<*>?): Boolean {
            val isSuccess = response!!.isSuccess
            val res = response.data as AdvertisingPopResponse?
            val count = if (res?.list == null) 0 else res.list.size
            // A response passes only if it succeeded, has data with a non-empty list, and nothing
            // is cached for this id yet; a successful response with an empty list is dropped.
            return isSuccess && res != null && count > 0 && pops[id] == null
        }
    }

    class PopResponseHandler(private val id: Int, private val fragment: BaseFragment) :
        Consumer<BaseResponse<*>> {
        override fun accept(value: BaseResponse<*>) {
            handleResponse(value)
        }

        private fun handleResponse(response: BaseResponse<*>?) {
            pops[id] = response!!.data as AdvertisingPopResponse?
            val isOnForeground = fragment.isVisible
            // When the fragment is hidden the data stays cached, and the next showPop for this id
            // shows it without a new query.
            if (isOnForeground) {
                saveShownDate(id)
                UserUtil.showAdvertisingDialog(
                    fragment.requireActivity(), pops[id]
                )
                pops[id] = null
            }
        }
    }

    internal object ErrorHandler : Consumer<Throwable> {
        override fun accept(value: Throwable) {
            handleError(value)
        }

        private fun handleError(throwable: Throwable?) {}
    }
}
