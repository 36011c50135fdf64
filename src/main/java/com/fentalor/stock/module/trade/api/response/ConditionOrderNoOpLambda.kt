/*
 * A second shared zero-argument function that does nothing when invoked, usable as a () -> Unit.
 */
package com.fentalor.stock.module.trade.api.response

import kotlin.jvm.internal.Lambda

internal object ConditionOrderNoOpLambda : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {}
}
