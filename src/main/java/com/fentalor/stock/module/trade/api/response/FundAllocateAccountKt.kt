/*
 * Extension that returns the fund account of an allocation account.
 */
package com.fentalor.stock.module.trade.api.response

fun FundAllocateInfoResponse.FundAllocateAccount.fundAccountOf(): String = fundAccount
