package com.fentalor.stock.module.trade.hold.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fentalor.stock.R
import com.fentalor.stock.bean.ISortIconLabel
import com.fentalor.stock.module.config.api.ConfigLoader
import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.module.trade.api.response.SystemConfigOtherResponse
import com.fentalor.stock.module.trade.api.response.parseMoreFunctionSection
import com.fentalor.stock.module.trade.hold.EndOrderActivity
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import order.MoreItem
import src.GotoRouter
import java.net.URLEncoder

/**
 * The function grid of the asset pages ("NewFunctionModel"): the links of the server-configured
 * function section (system config "GNPZ"), shown in the order the user saved for [market].
 * [productInfo] is set by the multi-asset page.
 */
class TradeFunctionMenu @JvmOverloads constructor(
    private val activity: Activity,
    private var market: String,
    private val productInfo: Boolean = false
) {

    private val functionsData = MutableLiveData<List<Any>>()
    private val sectionData = MutableLiveData<List<Any>>()
    private var functions: List<SystemConfigOtherResponse.MoreFunction>? = null
    private var request: Disposable? = null
    private var clickLocked = false
    private val configLoader by lazy(ConfigLoaderFactory)
    private val prefs by lazy(SharedPrefsToolsFactory)

    /** The home functions, sorted by the saved order. */
    @get:JvmName("moreFunctionsLiveData")
    val moreFunctionsData: LiveData<List<Any>>
        get() = functionsData

    /** The visible links of the server section, in the server's order. */
    val topFunctionsData: LiveData<List<Any>>
        get() = sectionData

    fun getMoreFunctionsData(): LiveData<List<Any>> = functionsData

    /**
     * The local tiles of the "more" menus, by function code (see [MoreItem]): trade, fund, stock
     * and account functions, each opening its screen for [market].
     */
    val filteredFunctions: List<MoreItem>
        get() = listOf(
            tile(101, R.drawable.icon_order_detail, R.string.today_order, "fentaLor-goto://today_order?market=$market"),
            tile(102, R.drawable.icon_order_detail, R.string.all_order, "fentaLor-goto://order_record?market=$market"),
            tile(103, R.drawable.icon_order_detail, R.string.condition_order, "fentaLor-goto://all_smart_orders?market=$market"),
            tile(201, R.drawable.icon_account_foundation, R.string.fund, "fentaLor-goto://main_fund"),
            tile(301, R.drawable.ipo, R.string.op_ipo_buy, "fentaLor-goto://ipo_center"),
            tile(401, R.drawable.ic_exchange_direction, R.string.all_exchange, "fentaLor-goto://currency_exchange?market=$market"),
            MoreItem(402, R.drawable.icon_order_detail, activity.getString(R.string.statement)) {
                if (!clickLocked) EndOrderActivity.start(activity)
            }
        )

    private fun tile(type: Int, @DrawableRes icon: Int, @StringRes title: Int, link: String) =
        MoreItem(type, icon, activity.getString(title), link) {
            if (!clickLocked) GotoRouter.openGotoUrl(activity, link)
        }

    /**
     * Sorts the known links by the order saved for the market and posts them. [force] also
     * reads the links cached by the last request when none are loaded yet.
     */
    fun refreshFunctions(force: Boolean) {
        val list = functions ?: if (force) readCachedFunctions() else null
        list ?: return
        functions = list
        val order: Map<String?, Int?> = prefs?.getString(orderKey())
            ?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson<Map<String?, Int?>>(it, StringIntegerMapType().type) }
            ?: emptyMap()
        list.forEachIndexed { index, item -> item.setSortPosition(order[item.getItemId()] ?: (order.size + index)) }
        val sorted = list.sortedWith(SortPositionComparator())
        // A crypto page's order record is its own account's (the server's link names a stock market).
        functionsData.value = if (!market.startsWith("crypto")) sorted else sorted.map {
            if (it.link.startsWith("fentaLor-goto://order_record")) it.copy(link = "fentaLor-goto://order_record?market=$market") else it
        }
        HomeFunctionsUpdateLogger.logUpdateResult(sorted.isNotEmpty())
    }

    /**
     * Loads the function section from the server; without [force] a list already loaded is
     * reused.
     */
    fun requestMoreFunctions(force: Boolean) {
        if (!force && functions != null) {
            sectionData.value = functions
            refreshFunctions(false)
            return
        }
        request?.dispose()
        request = configLoader.requestSystemConfigOther("GNPZ")
            .filter { it.isSuccess }
            .flatMap { response ->
                val section = response.data?.firstOrNull()?.parseMoreFunctionSection()
                if (section == null) Observable.empty() else Observable.just(section)
            }
            .subscribe({ section ->
                val links = if (section.isShow) section.linkList?.filter { it.isShow } ?: emptyList() else emptyList()
                prefs?.saveString(KEY_FUNCTIONS, Gson().toJson(links))
                functions = links
                sectionData.postValue(links)
                activity.runOnUiThread { refreshFunctions(false) }
            }, PrintErrorConsumer)
    }

    /** The assets are shown in the currency of one market, whose saved order then applies. */
    fun updateMarketFromAssets(assetsResponse: AssetsResponse) {
        val currencyMarket = when (assetsResponse.currency?.uppercase()) {
            "USD" -> "us"
            "HKD" -> "hk"
            "CNY", "CNH" -> "hs"
            else -> null
        } ?: return
        if (currencyMarket != market && !market.startsWith("crypto")) {
            market = currencyMarket
            refreshFunctions(false)
        }
    }

    /** Keeps the order of [items] (rows that are no function labels are skipped) for the market. */
    fun saveFunctionOrder(items: List<Any>) {
        val order = items.filterIsInstance<ISortIconLabel>()
            .mapIndexed { index, item -> item.getItemId() to index }
            .toMap()
        prefs?.saveString(orderKey(), Gson().toJson(order))
        refreshFunctions(false)
    }

    /** While locked (edit mode), links are not opened. */
    fun setClickLocked(locked: Boolean) {
        clickLocked = locked
    }

    /** Opens the link in the phone's browser. */
    fun openUri(context: Context?, link: String?) {
        if (clickLocked || context == null || link.isNullOrEmpty()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /** Opens the link in the app's web page, which carries the user's session. */
    fun openAuthLink(context: Context?, link: String?) {
        if (clickLocked || context == null || link.isNullOrEmpty()) return
        GotoRouter.openGotoUrl(context, "fentaLor-goto://webview?url=" + URLEncoder.encode(link, "UTF-8"))
    }

    fun disposeRequest() {
        request?.dispose()
    }

    private fun readCachedFunctions(): List<SystemConfigOtherResponse.MoreFunction>? =
        prefs?.getString(KEY_FUNCTIONS)
            ?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson<List<SystemConfigOtherResponse.MoreFunction?>>(it, MoreFunctionListType().type) }
            ?.filterNotNull()

    private fun orderKey() = KEY_ORDER + market

    companion object {
        private const val KEY_FUNCTIONS = "trade_more_functions"
        private const val KEY_ORDER = "trade_more_functions_order_"
    }
}
