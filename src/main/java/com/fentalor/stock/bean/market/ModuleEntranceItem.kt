/*
 * Describes one module entrance: its name, an icon string or optional resource id, jump settings,
 * a new-message flag and click callbacks; @JvmOverloads lets Java callers omit the trailing
 * defaulted arguments.
 */
package com.fentalor.stock.bean.market

import android.view.View

import androidx.annotation.Keep

import com.yx.basic.common.callback.OnCommonCallback2

@Keep
data class ModuleEntranceItem @JvmOverloads constructor(
    var moduleName: String,
    val icon: String,
    val jumpMethod: Int,
    val jumpAddress: String,
    val clickListener: View.OnClickListener,
    val iconResId: Int? = null,
    var showNewMsg: Boolean = false,
    val mBlock2: OnCommonCallback2<Int, View>? = null
)
