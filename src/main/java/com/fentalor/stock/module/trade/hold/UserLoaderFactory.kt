/*
 * Zero-argument function that builds a new UserLoader on every call.
 */
package com.fentalor.stock.module.trade.hold

import com.yx.basic.model.http.api.user.UserLoader

internal object UserLoaderFactory: () -> UserLoader {
    override fun invoke(): UserLoader {
        return UserLoader()
    }
}
