/*
 * Zero-argument function object; each call returns SharedPrefsUtils.getTools(), typed as possibly
 * null for callers.
 */
package com.fentalor.stock.module.trade.hold.model

import com.yx.basic.common.SharedPrefsTools
import com.yx.basic.utils.SharedPrefsUtils
import kotlin.jvm.internal.Lambda

internal object SharedPrefsToolsFactory : Lambda<SharedPrefsTools?>(0), () -> SharedPrefsTools? {

    override fun invoke(): SharedPrefsTools? = SharedPrefsUtils.getTools()
}
