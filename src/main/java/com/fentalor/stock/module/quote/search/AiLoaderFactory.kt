/*
 * Creates a new AiLoader each time it is invoked as a function.
 */
package com.fentalor.stock.module.quote.search

import com.fentalor.stock.module.ai.AiLoader

internal object AiLoaderFactory : () -> AiLoader {
    override fun invoke(): AiLoader {
        return AiLoader()
    }
}
