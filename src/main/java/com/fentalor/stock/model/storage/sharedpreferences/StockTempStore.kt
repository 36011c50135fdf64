/*
 * Keeps a list of stock ids, each with a close timestamp, stored as one JSON array in a shared
 * preferences store. saveTemp stamps the current time and passes the entry to updateTemp.
 * updateTemp reads the whole list, drops any entry with the same id and writes the full list back.
 * getTemp returns the saved entry, or a new one with closeTime 0 when none exists.
 */
package com.fentalor.stock.model.storage.sharedpreferences

import com.google.gson.reflect.TypeToken

import com.yx.basic.common.SharedPrefsTools
import com.yx.basic.common.SingleManager

abstract class StockTempStore {

    companion object {
        private var prefs: SharedPrefsTools? = null

        private fun getOrCreatePrefs(): SharedPrefsTools? {
            if (prefs == null) {
                synchronized(StockTempStore::class.java) {
                    if (prefs == null) {
                        prefs = SharedPrefsTools("yxzq_temp_code")
                    }
                }
            }
            return prefs
        }

        private fun findTemp(
            stockId: String,
            temps: List<StockTemp>
        ): StockTemp? {
            // When the same id appears more than once, the first match is used.
            return temps.filter { it.stockId == stockId }.firstOrNull()
        }

        fun getTemp(stockId: String): StockTemp {
            return findTemp(stockId, getTempList()) ?: StockTemp(stockId)
        }

        fun saveTemp(stockId: String) {
            updateTemp(StockTemp(stockId, System.currentTimeMillis()))
        }

        fun updateTemp(temp: StockTemp) {
            val temps = getTempList().toMutableList()
            val old = findTemp(temp.stockId, temps)
            // When nothing matches, old is null and the list is left unchanged; the new entry
            // always goes at the end.
            temps.remove(old)
            temps.add(temp)
            saveTempList(temps)
        }

        fun getTempList(): List<StockTemp> {
            val json = getOrCreatePrefs()?.getString("key_stock_temp")
            if (!json.isNullOrEmpty()) {
                return SingleManager.getGson().fromJson<List<StockTemp>>(
                    json,
                    object : TypeToken<List<StockTemp>>() {}.type
                )
            }
            // An absent or empty stored string gives an empty list.
            return emptyList()
        }

        fun saveTempList(temps: List<StockTemp>) {
            getOrCreatePrefs()?.saveString("key_stock_temp", SingleManager.getGson().toJson(temps))
        }
    }

    data class StockTemp(val stockId: String, val closeTime: Long = 0)
}
