/*
 * Supplies a new OptionAnalyzeHttpLoader on each invocation, so callers never share a loader.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import com.yx.basic.model.http.api.option.OptionAnalyzeHttpLoader

internal object OptionAnalyzeLoaderFactory : () -> OptionAnalyzeHttpLoader {

    override fun invoke(): OptionAnalyzeHttpLoader {
        return OptionAnalyzeHttpLoader()
    }
}
