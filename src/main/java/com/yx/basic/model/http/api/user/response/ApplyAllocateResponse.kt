/*
 * Holds one transfer record between an out account and an in account, with the amount as text, the
 * fee as a Double and the status as an integer code.
 */
package com.yx.basic.model.http.api.user.response

import androidx.annotation.Keep

@Keep
data class ApplyAllocateResponse(
	val amount: String,
	val businessType: Any,
	val chineseName: String,
	val createBy: Any,
	val createTime: Any,
	val createUser: String,
	val englishName: String,
	val errorMsg: String,
	val feeAmount: Double,
	val id: String,
	val inAccountNo: String,
	val inAccountType: String,
	val moneyType: String,
	val outAccountNo: String,
	val outAccountType: String,
	val partnerTradeNo: String,
	val remark: String,
	val transferStatus: Int,
	val updateBy: Any,
	val updateTime: Any,
	val updateUser: String,
	val userId: String,
	val zaldavexId: String,
	val version: Any
)
