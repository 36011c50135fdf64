/*
 * Reports whether a right is held, and uses require_right.right_type to map the required right to
 * an upgrade path and a label.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class UserRight(
    val has_right: Boolean,
    val require_right: RequireRight,
    val text: String?
) {
    /**
     * Types 1 to 3 share one account-center path with source fixed to Account_HK, type 4 has its
     * own path, and any other type returns an empty string.
     */
    fun getUpgradeUrl(): String {
        return when(this.require_right.right_type){
            1, 2, 3 -> { //1:提升会员等级到 PROV1， 2:提升会员等级到 PROV2，3 提升会员等级到PROV3
                String.format("/hqzx/market/pro-account-center.html?source=%s", "Account_HK")
            }
            4 -> { //提升机构等级到PI
                "/webapp/professional-investor/profession.html#/"
            }
            else -> ""
        }
    }
    /**
     * Type 2 gives PROV2, and unknown types return an empty string.
     */
    fun getRightText(): String {
        return when(this.require_right.right_type){
            1 -> { //1:提升会员等级到 PROV1
                "PROV1"
            }
            2 -> "PROV2"
            3 -> "PROV3"
            4 -> "PI"
            else -> ""
        }
    }
}
