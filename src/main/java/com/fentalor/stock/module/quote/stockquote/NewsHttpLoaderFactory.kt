/*
 * A singleton function object that builds a new NewsHttpLoader each time it is invoked.
 */
package com.fentalor.stock.module.quote.stockquote

import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader

internal object NewsHttpLoaderFactory : () -> NewsHttpLoader {

    override fun invoke(): NewsHttpLoader {
        return NewsHttpLoader()
    }
}
