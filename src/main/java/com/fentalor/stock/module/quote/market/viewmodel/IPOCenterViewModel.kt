/*
 * Declares a ViewModel with a public MediatorLiveData of untyped values, an IPOCenterRepository
 * instance and a page size of six. It also holds data classes that describe the stocks in the
 * comments section.
 */
package com.fentalor.stock.module.quote.market.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import repository.IPOCenterRepository

class IPOCenterViewModel : ViewModel() {

    val liveData = MediatorLiveData<Any?>()
    private val repository = IPOCenterRepository()
    private val pageSize = 6

    companion object

    /**
     * userCount and comments are var, so they can be filled in after the stock is created, unlike
     * the other fields.
     */
    data class CommentsStock(
        val code: String,
        val name: String,
        val intro: String?,
        val jumpUrl: String,
        val from: Int,
        var userCount: Int?,
        var comments: List<*>?
    )

    /**
     * One row of the comments section: the stocks whose comments scroll side by side.
     */
    data class CommentsStockList(val arrayList: List<CommentsStock>?)


    abstract class Repository2 {


    }
}
