/*
 * A single shared zero-argument function whose invoke does nothing, for any caller expecting () ->
 * Unit.
 */
package com.fentalor.stock.module.trade.api.response

import kotlin.jvm.internal.Lambda

internal object ConditionOrderNoOpAction : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {}
}
