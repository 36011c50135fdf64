/*
 * Singleton predicate that is true exactly when a fund allocation account's isCrypto flag is set.
 * invoke delegates to isCryptoAccount, so both give the same result.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.module.trade.api.response.FundAllocateInfoResponse

object CryptoAccountFilter : Function1<FundAllocateInfoResponse.FundAllocateAccount, Boolean> {

    override fun invoke(account: FundAllocateInfoResponse.FundAllocateAccount): Boolean {
        return isCryptoAccount(account)
    }

    fun isCryptoAccount(account: FundAllocateInfoResponse.FundAllocateAccount): Boolean {
        return account.isCrypto
    }
}
