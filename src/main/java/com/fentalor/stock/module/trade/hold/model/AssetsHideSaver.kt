/*
 * Saves a non-null hide-assets flag in shared preferences under a per-user key built from the
 * user's uuid.
 */
package com.fentalor.stock.module.trade.hold.model

import com.yx.basic.common.SingleManager
import com.yx.basic.utils.SharedPrefsUtils

internal object AssetsHideSaver : (Boolean?) -> Unit {
    override fun invoke(isHide: Boolean?) {
        if (isHide != null) {
            SharedPrefsUtils.getTools().saveBoolean("assets_hide_${SingleManager.getUserInfo().uuid}", isHide)
        }
    }
}
