/*
 * Carries a list of fund accounts, each with asset property, money type, withdrawable balance and
 * an account type code. The isCash, isMargin and isCrypto getters each match one code, and unknown
 * codes match none.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

@Keep
data class FundAllocateInfoResponse(
    val list : List<FundAllocateAccount>
) {

    @Keep
    data class FundAllocateAccount(
        val assetProp: String,
        val fundAccount: String,

        val moneyType: Int,
        val withdrawBalance: String,
        /*
        0：证券账户
        G：币账户
        M：融资账户
        * */
        val accountType: String
    ){
        /**
         * "0": 证券账户
         */
        val isCash get() = "0" == accountType

        /**
         * "M": 融资账户
         */
        val isMargin get() = "M" == accountType
        /**
         * "G"：币账户
         */
        val isCrypto get() = "G" == accountType

    }

}
