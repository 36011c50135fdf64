/*
 * Keeps trading configuration for the app: organization info and navigation config, each held in
 * an in-memory field backed by SharedPreferences, plus date-keyed GTD expiry days and VA
 * derivative lists. The navigation config can also come from an encrypted assets file. Reads go to
 * memory first, then to stored JSON, then to a default, and cache what they find. Request methods
 * call ConfigLoader and write results back through the save and refresh methods, so later reads
 * see them. Navigation config has two layers: navigationConfigCache holds the base config chosen
 * by version, and navigationConfigWithFunctions holds what getNavigationConfig hands out, which is
 * either debug text or a copy of the base. Date-keyed values use today's date in their keys, so a
 * new day reads as missing and the request methods fetch again.
 */
package com.fentalor.stock.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.fentalor.stock.module.config.api.ConfigLoader
import com.fentalor.stock.module.config.bean.NavigationConfigResponse
import com.fentalor.stock.module.config.bean.OrganizationInfoResponseV2
import com.fentalor.stock.module.trade.api.response.GTDExpireDayResponse
import com.fentalor.stock.module.trade.api.response.VADerivativeResponse
import com.yx.basic.DomainManager
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.AppConnEnvMgr
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.basic.utils.FileUtils
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.basic.utils.encrypt.AESUtil
import app.trade.formatDate
import app.feature.FeatureGate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * 交易配置统一管理单例
 *
 * 职责：
 * 1. 管理 NavigationConfig 配置（内存缓存 + SharedPreferences + assets 降级）
 * 2. 管理 OrganizationInfo 配置（内存缓存 + SharedPreferences）
 * 3. 管理按日缓存的数据（GTD 订单有效期、VA 衍生品等）
 * 4. 提供启动时批量拉取接口
 */
object TradeConfigManager {

    // 懒加载 Gson 实例
    internal val gson by lazy { Gson() }
    private val configLoader by lazy { ConfigLoader() }

    /* ---------------- SharedPreferences Keys ---------------- */

    private val navigationConfigKey get() = "KEY_NAVIGATION_CONFIG_${AppConnEnvMgr.getCurrEnvValue()}"
    /**
     * These keys are getters, so each read uses the current connection environment value, and each
     * environment keeps its own stored navigation config.
     */
    private val navigationConfigDebugKey get() = "KEY_NAVIGATION_CONFIG_DEBUG_${AppConnEnvMgr.getCurrEnvValue()}"
    private const val KEY_ORGANIZATION_INFO = "KEY_ORGANIZATION_INFO"
    private const val KEY_RECOMMEND_OPERATION = "KEY_RECOMMEND_OPERATION"

    /* ---------------- 内存缓存 ---------------- */

    private var organizationInfoCache: OrganizationInfoResponseV2? = null
    /**
     * Set by resolveNavigationConfig and by refreshNavigationConfig, and read first by
     * resolveNavigationConfig.
     */
    private var navigationConfigCache: NavigationConfigResponse? = null

    // 对外提供的导航配置（调试配置或基础配置的副本）
    private var navigationConfigWithFunctions: NavigationConfigResponse? = null

    /**
     * 是否存在中台配置
     */
    var isHasMiddlePlatformConfig: Boolean = false
        private set


    /* ==================== 对外查询接口 ==================== */

    /**
     * 获取组织信息配置
     *
     * 优先返回内存缓存，无缓存则读取 SharedPreferences，兜底返回默认实例
     */
    fun getOrganizationInfo(): OrganizationInfoResponseV2 {
        organizationInfoCache?.let { return it }
        return try {
            val json = SharedPrefsUtils.getTools().getString(KEY_ORGANIZATION_INFO)
            if (json.isNotEmpty()) {
                // If Gson returns null for the stored text, the cache is set to null and an
                // uncached default is returned, so the next call reads SharedPreferences again.
                gson.fromJson(json, OrganizationInfoResponseV2::class.java).also {
                    organizationInfoCache = it
                } ?: OrganizationInfoResponseV2.createDefault()
            } else {
                // Empty stored text caches the default, which stays in memory until
                // saveOrganizationInfo replaces the cache.
                OrganizationInfoResponseV2.createDefault().also { organizationInfoCache = it }
            }
        } catch (e: Throwable) {
            // Read or parse failures cache the default the same way.
            OrganizationInfoResponseV2.createDefault().also { organizationInfoCache = it }
        }
    }

    /**
     * 获取机构简称
     */
    fun getOrganizationShortName(): String = getOrganizationInfo().getShortName()

    /**
     * 获取 GTD 订单有效期天数
     *
     * @return 有效期天数，未查询到时返回 -1
     */
    fun getGtdExpireDays(): Int {
        // The date in the key changes each day, so a value saved yesterday is not found and -1
        // comes back, which requestGtdExpireDayIfNeeded treats as not yet fetched today.
        val todayName = formatDate(Date(), "yyyy-MM-dd")
        val key = "KEY_GTD_EXPIRE_DAY_$todayName"
        return SharedPrefsUtils.getTools().getInteger(key, -1)
    }

    /**
     * 获取导航配置
     *
     * 优先返回缓存，其次读取调试配置，最后使用基础配置的副本
     */
    fun getNavigationConfig(): NavigationConfigResponse {
        // Once set, this config is returned for the life of the process unless
        // refreshNavigationConfig replaces it; debug text saved later is not read while it is set.
        navigationConfigWithFunctions?.let { return it }

        // 尝试读取调试配置（用于调试模式下覆盖）
        try {
            val debugJson = SharedPrefsUtils.getTools().getString(navigationConfigDebugKey)
            if (debugJson.isNotEmpty()) {
                // A null parse result fails the !! inside the try, so it falls through to the base
                // config like any other read error.
                return gson.fromJson(debugJson, NavigationConfigResponse::class.java)
                    .also { navigationConfigWithFunctions = it }!!
            }
        } catch (e: Throwable) {
            // 读取失败时使用基础配置
        }

        // 加载基础配置并复制功能列表
        return resolveNavigationConfig().let { config ->
            config.copy(function = config.function.toMap()).also {
                // function.toMap() builds a new map, so the handed-out config does not share its
                // function map with navigationConfigCache.
                navigationConfigWithFunctions = it
            }
        }
    }

    /**
     * 获取推荐操作列表
     *
     * @return 推荐操作 key 列表
     */
    fun getRecommendOperations(): List<String> {
        val json = SharedPrefsUtils.getTools().getString(KEY_RECOMMEND_OPERATION)
        // Empty stored text seeds SharedPreferences with the default, so later calls read the same
        // three keys.
        if (json.isNullOrEmpty()) {
            val defaultValue = "app_trade,app_order,app_fund_records"
            SharedPrefsUtils.getTools().saveString(KEY_RECOMMEND_OPERATION, defaultValue)
            return defaultValue.split(",")
        }
        // Splits on commas with no trimming, so any spaces in the stored text stay in the keys.
        return json.split(",")
    }

    /**
     * 判断指定证券是否在今日缓存的 VA 衍生品列表中
     *
     * @param market 市场代码
     * @param symbol 证券代码
     * @return true 表示属于 VA 衍生品
     */
    fun hasVaDerivativeFeature(market: String, symbol: String): Boolean {
        try {
            val todayName = formatDate(Date(), "yyyy-MM-dd")
            val key = "KEY_VA_DERIVATIVE_$todayName"
            val json = SharedPrefsUtils.getTools().getString(key)
            if (json.isNullOrEmpty()) return false

            // A TypeToken is needed because the list's element type is erased at runtime.
            val type = object : TypeToken<List<VADerivativeResponse>>() {}.type
            // The given market is converted to its server form before a case-insensitive compare,
            // so symbol "abc" matches a stored "ABC".
            val list = gson.fromJson<List<VADerivativeResponse>>(json, type)
            return list.any { item ->
                item.market.equals(StockUtils.convertMarketToServer(market), ignoreCase = true) &&
                item.symbol.equals(symbol, ignoreCase = true)
            }
        } catch (e: Throwable) {
            // Any read or parse error, including a null list from Gson failing on any, counts as
            // not a VA derivative.
            return false
        }
    }

    /**
     * 保存调试用导航配置
     */
    fun saveDebugNavigationConfig(json: String) {
        // Read by getNavigationConfig only while navigationConfigWithFunctions is unset.
        SharedPrefsUtils.getTools().saveString(navigationConfigDebugKey, json)
    }

    /**
     * 查询中台配置状态并更新 [isHasMiddlePlatformConfig]
     */
    fun requestMiddlePlatformConfig() {
        // All three queries are subscribed together by merge below, and ContentCheckConsumer
        // shares count with the doFinally block.
        val observable1 = configLoader.requestSystemConfigMiddlePlatform("AyersConOrder")
        val observable2 = configLoader.requestSystemConfigMiddlePlatform("HSConOrder")
        val observable3 = configLoader.requestSystemConfigMiddlePlatform("Order")

        val count = AtomicReference<Int?>(0)
        Observable.merge(observable1, observable2, observable3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after completion, error or disposal, so the flag is set even if a
                // query fails; a null count is taken as 0.
                isHasMiddlePlatformConfig = (count.get() ?: 0) > 0
            }
            .subscribe(ContentCheckConsumer(count))
    }

    /**
     * 查询 GTD 订单有效期（按条件触发）
     *
     * 触发条件：
     * - 任一 GTD 相关功能开关开启（港股/美股/A股、条件单等）
     * - 当前尚未缓存今日 GTD 天数
     */
    fun requestGtdExpireDayIfNeeded() {
        // Feature switches are checked first; the -1 check skips the request once today's value is
        // stored.
        if (FeatureGate.isAnyEnabled(
                Feature.ORDER_TIME_GTD_HK,
                Feature.ORDER_TIME_GTC_US,
                Feature.ORDER_TIME_GTD_ASHARE,
                Feature.CONDITION_GTDORDER
            ) && getGtdExpireDays() == -1
        ) {
            // Unsuccessful responses are filtered out and errors are ignored, so nothing is stored
            // and the next call asks again.
            configLoader.queryGTDExpireDay()
                .filter { it.isSuccess }
                .subscribe(
                    { resp -> resp.data?.let { saveGtdExpireDay(it) } },
                    { }
                )
        }
    }

    /**
     * 查询 VA 衍生品列表（按条件触发）并按日期缓存
     *
     * 触发条件：
     * - VA 衍生品风险提示功能开关开启
     * - 当前尚未缓存今日 VA 衍生品数据
     */
    fun requestVaDerivativeIfNeeded() {
        if (FeatureGate.isEnabled(Feature.ORDER_DERIVATIVES_RISK_ALERTS_VA)) {
            val todayName = formatDate(Date(), "yyyy-MM-dd")
            val key = "KEY_VA_DERIVATIVE_$todayName"
            // A missing value is treated like an empty one, so the query repeats until today's
            // list is stored.
            if ((SharedPrefsUtils.getTools().getString(key) ?: "").isEmpty()) {
                // resp.data is serialized as it is; null data is stored as the JSON text null,
                // which stops further queries that day and makes hasVaDerivativeFeature return
                // false.
                configLoader.queryVADerivative()
                    .filter { it.isSuccess }
                    .subscribe(
                        { resp -> SharedPrefsUtils.getTools().saveString(key, gson.toJson(resp.data)) }
                    , {})
            }
        }
    }

    /**
     * 启动应用时批量拉取所有配置
     *
     * 包含：域名配置、组织信息、导航配置、系统配置、默认自选列表
     *
     * @param onCompleted 所有配置请求完成（无论成功失败）后的回调
     */
    fun requestAllConfigs(onCompleted: Runnable): Disposable {
        // 拉取域名配置
        DomainManager.fetchConfig()

        // 请求组织信息 V3（结果不使用）
        configLoader.requestOrganizationInfoV3().subscribe { it.isSuccess }

        // Responses are dispatched by the type of their data in ConfigResponseConsumer below.
        val requests = buildList<Observable<out BaseResponse<*>>> {
            // 导航配置. The default watch list is filtered by its market switches, so it is asked
            // for once that config is in; initIndexStock runs whether that request succeeds or fails.
            val navigation = configLoader.navigationConfig()
            // When canInitIndexStockBefore is false, only the navigation request is added and
            // initIndexStock is not triggered from this method.
            add(if (SingleManager.getPriveRaManager().canInitIndexStockBefore())
                Observable.concat<BaseResponse<*>>(navigation, configLoader.requestDefaultWatchList().doFinally { initIndexStock() }) else navigation)
            // 组织信息 V2
            add(configLoader.requestOrganizationInfoV2())
            // 系统配置（GNTJ）
            add(configLoader.requestSystemConfig("GNTJ"))
        }

        // mergeDelayError lets every request finish before an error is passed on; the timeout ends
        // the stream if 5000 ms pass with no new response.
        return Observable.mergeDelayError(requests)
            .timeout(5000, TimeUnit.MILLISECONDS)
            .doFinally {
                // doFinally runs on completion, error, timeout or disposal of the returned
                // Disposable, so forceInit and then onCompleted are reached in each case.
                SingleManager.getPriveRaManager().forceInit()
                onCompleted.run()
            }
            .subscribe(ConfigResponseConsumer)
    }

    /**
     * 解密配置文件
     */
    fun decryptConfig(text: String): String? {
        // When the result is null or empty, loadNavigationConfigFromAssets returns null and
        // resolveNavigationConfig uses a default in its place.
        return AESUtil.decrypt("YOUR_AES_KEY", text)
    }

    // ==================== 内部方法 ====================

    /**
     * 保存组织信息到 SharedPreferences 并刷新内存缓存
     */
    internal fun saveOrganizationInfo(response: OrganizationInfoResponseV2) {
        // The cache is set before writing, so getOrganizationInfo returns the new value without
        // reading SharedPreferences.
        organizationInfoCache = response
        val json = gson.toJson(response)
        SharedPrefsUtils.getTools().saveString(KEY_ORGANIZATION_INFO, json)
    }

    private fun saveNavigationConfigRaw(json: String) {
        // Written by refreshNavigationConfig and read back by loadNavigationConfigFromPrefs; the
        // debug key is kept separately.
        SharedPrefsUtils.getTools().saveString(navigationConfigKey, json)
    }

    /**
     * 加载导航配置（基础版）
     *
     * 取 SharedPreferences 与 assets 文件中版本较高者，版本相同时取 assets
     */
    fun resolveNavigationConfig(): NavigationConfigResponse {
        // The first result, a default included, stays in memory unless refreshNavigationConfig
        // replaces it.
        navigationConfigCache?.let { return it }
        return try {
            val prefsConfig = loadNavigationConfigFromPrefs() ?: NavigationConfigResponse()
            val assetsConfig = loadNavigationConfigFromAssets() ?: NavigationConfigResponse()
            // The compare is strictly greater-than: prefs version 7 against assets version 7 picks
            // assets, while prefs version 8 wins; if both are missing, two defaults compare equal
            // and the assets default is used.
            val result = if (prefsConfig.version > assetsConfig.version) {
                prefsConfig
            } else {
                assetsConfig
            }
            navigationConfigCache = result
            result
        } catch (e: Throwable) {
            NavigationConfigResponse().also { navigationConfigCache = it }
        }
    }

    private fun loadNavigationConfigFromPrefs(): NavigationConfigResponse? {
        return try {
            val json = SharedPrefsUtils.getTools().getString(navigationConfigKey)
            if (json.isNotEmpty()) {
                gson.fromJson(json, NavigationConfigResponse::class.java)
            } else null
        } catch (e: Throwable) {
            null
        }
    }

    private fun loadNavigationConfigFromAssets(): NavigationConfigResponse? {
        return try {
            // One asset per environment, matching the environment suffix used by the
            // SharedPreferences keys.
            val fileName = "config/navigationConfig_${AppConnEnvMgr.getCurrEnvValue()}"
            val content = FileUtils.readStringFromAssets(fileName, BaseApplication.get())
            val decrypted = decryptConfig(content)
            if (!decrypted.isNullOrEmpty()) {
                gson.fromJson(decrypted, NavigationConfigResponse::class.java)
            } else null
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 刷新导航配置
     *
     * 功能列表非空时保存并更新基础缓存；与当前导航配置版本号不同时，
     * 同时写入调试配置并刷新对外导航配置
     */
    internal fun refreshNavigationConfig(json: String) {
        // Parse errors are not caught here; an empty function map leaves every cache and all
        // stored text unchanged.
        val newConfig = gson.fromJson(json, NavigationConfigResponse::class.java)
        if (newConfig.function.isNotEmpty()) {
            saveNavigationConfigRaw(json)
            navigationConfigCache = newConfig
            // This call comes after navigationConfigCache is updated. If no outward config or
            // debug text exists yet, it builds a copy of newConfig, the versions match, and
            // nothing more is written. If the outward config is version 3 and newConfig is version
            // 5, the JSON is also saved as debug text and the outward copy is replaced.
            val cachedVersion = getNavigationConfig().version
            if (cachedVersion != newConfig.version) {
                saveDebugNavigationConfig(json)
                navigationConfigWithFunctions = newConfig.copy(
                    function = newConfig.function.toMap(),
                    version = newConfig.version
                )
            }
        }
    }

    /**
     * 按需初始化指数股
     */
    private fun initIndexStock() {
        val manager = SingleManager.getPriveRaManager()
        manager.initIndexStockIfNeed(emptyList())
    }

    /**
     * 存储 GTD 订单有效期
     *
     * 以日期为 key 保存
     */
    internal fun saveGtdExpireDay(response: GTDExpireDayResponse) {
        val todayName = formatDate(Date(), "yyyy-MM-dd")
        val key = "KEY_GTD_EXPIRE_DAY_$todayName"
        // Text that is not an integer, such as "" or "30d", is saved as 180, while "90" is saved
        // as 90.
        SharedPrefsUtils.getTools().saveInteger(
            key,
            response.orderExpiryDate.toIntOrNull() ?: 180
        )
    }
}
