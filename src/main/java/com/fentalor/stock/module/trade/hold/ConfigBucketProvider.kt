/*
 * Supplies the configuration bucket name from CosManager as a no-argument string function.
 */
package com.fentalor.stock.module.trade.hold

import com.yx.basic.utils.cos.CosManager

internal object ConfigBucketProvider : () -> String {
    override fun invoke(): String {
        return CosManager.getConfigBucket()
    }
}
