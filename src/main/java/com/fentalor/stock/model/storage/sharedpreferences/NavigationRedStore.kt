/*
 * Stores one JSON record per navigation label id in a shared preferences store, holding the red
 * point flag and timestamp last saved. Callers use it to decide whether a label's red point should
 * show. saveRedPoint writes a label's current timestamp, getRedPoint reads a record back, and
 * shouldShowRedPoint compares a label's timestamp with that saved one. All three reach storage
 * through one lazily created SharedPrefsTools instance.
 */
package com.fentalor.stock.model.storage.sharedpreferences

import android.text.TextUtils

import com.yx.basic.common.SharedPrefsTools
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.api.user.response.NavigationResponse

/**
 * Remembers the red point timestamp last saved for each navigation label.
 */
abstract class NavigationRedStore {

    data class NavigationRed(
        val id: Long,
        val redPoint: Boolean? = null,
        var redPointStamp: Long? = null
    )

    companion object {
        private var prefs: SharedPrefsTools? = null

        @JvmStatic
        fun shouldShowRedPoint(label: NavigationResponse.Label): Boolean {
            // The point shows only if the label asks for it and either nothing was saved yet or
            // the label's timestamp is newer; saved 100 with label 150 gives true, label 100 gives
            // false.
            if (label.isRedPoint) {
                val timestamp = getRedPoint(label.id.toLong()).redPointStamp
                if (timestamp == null) return true
                if (label.redPointTimeStamp > timestamp) return true
            }
            return false
        }

        @JvmStatic
        fun saveRedPoint(label: NavigationResponse.Label) {
            // Labels without a red point are never written, so their earlier saved record stays as
            // it was.
            if (label.isRedPoint) {
                NavigationRed(
                    id = label.id.toLong(),
                    redPoint = label.isRedPoint,
                    redPointStamp = label.redPointTimeStamp
                ).also { redPointRed ->
                    getOrCreatePrefs()?.run {
                        saveString(
                            "key_navigation_${redPointRed.id}",
                            SingleManager.getGson().toJson(redPointRed)
                        )
                    }
                }

            }
        }

        fun getRedPoint(labelId: Long): NavigationRed {
            val strRed: String? = getOrCreatePrefs()?.getString("key_navigation_$labelId", "")
            if (!TextUtils.isEmpty(strRed)) {
                return SingleManager.getGson().fromJson(
                    strRed,
                    NavigationRed::class.java
                )
            }
            // A missing or empty entry yields a record with a null redPointStamp, which
            // shouldShowRedPoint treats as never seen.
            return NavigationRed(id = labelId)
        }

        private fun getOrCreatePrefs(): SharedPrefsTools? {
            if (prefs == null) {
                // The lock is StockTempStore's class object, the same monitor that StockTempStore
                // takes for its own prefs.
                synchronized(StockTempStore::class.java) {
                    if (prefs == null) {
                        prefs = SharedPrefsTools("navigation_settings")
                    }
                }
            }
            return prefs
        }

    }
}
