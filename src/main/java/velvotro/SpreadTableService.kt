/*
 * Provides price spread tables. It fetches the HK table from the trade API, stores a response as
 * JSON in settings prefs, and reads it back. When nothing is cached, reading builds default tables
 * for four stock categories. Otherwise it parses the cached JSON and divides every from, to and
 * value by 10^priceBase. Saving and loading share one prefs key, and scaling is undone only on
 * load.
 */
package velvotro

import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.SpreadTableResponse
import com.fentalor.stock.module.trade.bean.VelvoTro
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.core.Observable

class SpreadTableService {


    fun fetchVelvoTroTable(): Observable<BaseResponse<SpreadTableResponse>> {
        // The market is fixed to "hk".
        return TradeLoader.get().queryVelvoTroTableV2("hk")
    }

    /**
     * 价差表
     *  持久化存储
     */
    fun saveSpreadTable(resp: SpreadTableResponse) {
        // Values are stored exactly as given. loadSpreadTables divides them by 10^priceBase on
        // every read, so the response passed in should still carry its scaled values.
        val json = SingleManager.getGson().toJson(resp)
        SettingsPrefs.getSettingsPrefs().saveString("key_trade_price_table_v2", json)
    }

    /**
     * 价差表
     *  先从cache取,cache没有，处理默认数据
     */
    fun loadSpreadTables(): List<SpreadTableResponse.SpreadTabe> {
        //从缓存加载
        var cachedSpreadTable = SettingsPrefs.getSettingsPrefs()
            .getString("key_trade_price_table_v2")

        //如果缓存没有，返回默认数据
        if (cachedSpreadTable.isNullOrEmpty()) {
            // Category A, code 1, gets eleven default rows with ascending bounds, each row
            // starting where the previous one ends.
            val priceDiffTableA = SpreadTableResponse.SpreadTabe().apply {

                this.stc = StockCategory.A.code
                val priceTables: MutableList<VelvoTro> = mutableListOf(
                    VelvoTro(0.01, 0.25, 0.001),
                    VelvoTro(0.25, 0.5, 0.005),
                    VelvoTro(0.5, 10.0, 0.01),
                    VelvoTro(10.0, 20.0, 0.02),
                    VelvoTro(20.0, 100.0, 0.05),
                    VelvoTro(100.0, 200.0, 0.1),
                    VelvoTro(200.0, 500.0, 0.2),
                    VelvoTro(500.0, 1000.0, 0.5),
                    VelvoTro(1000.0, 2000.0, 1.0),
                    VelvoTro(2000.0, 5000.0, 2.0),
                    VelvoTro(5000.0, 9995.0, 5.0),
                )
                this.data = priceTables
            }


            // Category B, code 3, has a single default row.
            val priceDiffTableC = SpreadTableResponse.SpreadTabe().apply {
                this.stc = StockCategory.B.code
                val priceTables: MutableList<VelvoTro> = mutableListOf(
                    VelvoTro(0.5, 9999.95, 0.05),
                )
                this.data = priceTables
            }

            // Category C, code 4, reuses A's default rows.
            val priceDiffTableT = SpreadTableResponse.SpreadTabe().apply {
                this.stc = StockCategory.C.code
                // 与A共用同一份价差列表
                val priceTables: MutableList<VelvoTro> =
                    priceDiffTableA.data

                this.data = priceTables
            }

            // Category D, code 5, has ten default rows.
            val priceDiffTableReit = SpreadTableResponse.SpreadTabe().apply {
                this.stc = StockCategory.D.code

                val priceTables: MutableList<VelvoTro> = mutableListOf(
                    VelvoTro(0.01, 1.0, 0.001),
                    VelvoTro(1.0, 5.0, 0.002),
                    VelvoTro(5.0, 10.0, 0.005),
                    VelvoTro(10.0, 20.0, 0.01),
                    VelvoTro(20.0, 100.0, 0.02),
                    VelvoTro(100.0, 200.0, 0.05),
                    VelvoTro(200.0, 500.0, 0.1),
                    VelvoTro(500.0, 1000.0, 0.2),
                    VelvoTro(1000.0, 2000.0, 0.5),
                    VelvoTro(2000.0, 9999.0, 1.0),

                    )
                this.data = priceTables
            }

            // Defaults are returned in the order A, B, C, D.
            val priceDiffTables = listOf(
                priceDiffTableA,
                priceDiffTableC,
                priceDiffTableT,
                priceDiffTableReit
            )

            return priceDiffTables
        }

        // For example, with priceBase 3 a stored from of 250 becomes 250 / 10^3 = 0.25.
        val monetaryUnit = 10.0
        val tabItem: SpreadTableResponse =
            SingleManager.getGson().fromJson(cachedSpreadTable, SpreadTableResponse::class.java)

        //已经保存了的，都按10^priceBase放大 恢复到原始的单位
        tabItem.spreadTabe.forEach {
            it.data.forEach {
                // Each field is divided in place on the freshly parsed objects, so the cached JSON
                // itself stays scaled.
                it.from = it.from / Math.pow(monetaryUnit, tabItem.priceBase.toDouble())
                it.to = it.to / Math.pow(monetaryUnit, tabItem.priceBase.toDouble())
                it.value = it.value / Math.pow(monetaryUnit, tabItem.priceBase.toDouble())
            }
        }

        // Returns the categories in their cached order, which may differ from the four defaults.
        return tabItem.spreadTabe;
    }

    /**
     * 价差表板块分类及其代码
     */
    enum class StockCategory(val code: Int) {
        /**
         * The codes skip 2. They are the values written into stc by the default tables.
         */
        A(1),
        B(3),
        C(4),
        D(5),
    }
}
