/*
 * Holds per-user display flags: hidden amounts, folded state and a fund dot. Each MarkLiveData is
 * seeded from SharedPreferences under a prefix plus the user's uuid and given a lambda that saves
 * non-null values under the same key. The seed key is built when the model is created, while the
 * save lambda reads the uuid again on each write.
 */
package com.fentalor.stock.module.trade.hold.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fentalor.stock.utils.livedata.MarkLiveData
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.SharedPrefsUtils

open class AssetsStateModel : ViewModel() {
    private val hidePrefix = "assets_hide_"
    private val foldPrefix = "assets_fold_"

    private val hideLiveData = MarkLiveData(
        SharedPrefsUtils.getTools()
            .getBoolean("$hidePrefix${SingleManager.getUserInfo().getUuid()}", false), {
            // Null values are never saved, so the stored flag keeps its last value.
            it?.let {
                SharedPrefsUtils.getTools()
                    .saveBoolean("$hidePrefix${SingleManager.getUserInfo().getUuid()}", it)
            }
        }
    )

    private val foldLiveData = MarkLiveData(
        SharedPrefsUtils.getTools()
            .getBoolean("$foldPrefix${SingleManager.getUserInfo().getUuid()}", true), {
            it?.let {
                SharedPrefsUtils.getTools()
                    .saveBoolean("$foldPrefix${SingleManager.getUserInfo().getUuid()}", it)
            }
        }
    )

    fun getFoldLiveData() = foldLiveData

    fun getHideLiveData() = hideLiveData

    private val fundDotPrefix = "fund_dot_"

    private val fundDotLiveData = MarkLiveData(
        SharedPrefsUtils.getTools()
            .getBoolean("$fundDotPrefix${SingleManager.getUserInfo().getUuid()}", false), {
            it?.let {
                SharedPrefsUtils.getTools()
                    .saveBoolean("$fundDotPrefix${SingleManager.getUserInfo().getUuid()}", it)
            }
        }
    )
}
