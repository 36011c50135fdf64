/*
 * A singleton function object that returns a new RecommendNewsAdapter each time it is invoked.
 */
package com.fentalor.stock.module.information.fragment

import com.fentalor.stock.module.information.adapter.RecommendNewsAdapter

internal object AdapterFactory : () -> RecommendNewsAdapter {
    override fun invoke(): RecommendNewsAdapter {
        return RecommendNewsAdapter()
    }
}
