/*
 * Zero-argument function object whose each invocation builds and returns a fresh ConfigLoader.
 */
package com.fentalor.stock.module.trade.hold.model

import com.fentalor.stock.module.config.api.ConfigLoader
import kotlin.jvm.internal.Lambda

internal object ConfigLoaderFactory : Lambda<ConfigLoader>(0), () -> ConfigLoader {

    override fun invoke(): ConfigLoader = ConfigLoader()
}
