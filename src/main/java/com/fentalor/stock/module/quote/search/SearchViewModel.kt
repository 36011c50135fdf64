/*
 * Holds the search screen's LiveData state and a most-recent-first keyword history, stored as a
 * JSON array under the search_history preference key. The constructor loads the history.
 * submitSearch moves the current keyword to the front, caps the list at ten and saves it.
 * clearHistory empties both the stored copy and the in-memory list.
 */
package com.fentalor.stock.module.quote.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.reflect.TypeToken
import com.yx.basic.utils.GsonUtils
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.basic.utils.log.YXLog

class SearchViewModel : ViewModel() {
    // 当前搜索关键词
    val keyword = MutableLiveData<String?>()

    // 搜索历史记录列表
    val history = MutableLiveData<MutableList<String>?>()
    val searchResult = MutableLiveData<Any?>()

    val loading = MutableLiveData<Any?>()

    /**
     * SearchResultFragment reads each posted value as a section type (1, 4 or 9) and switches to
     * the matching tab.
     */
    val errorMessage = MutableLiveData<Any?>()
    val suggestions = MutableLiveData<Any?>()

    val hotWords = MutableLiveData<Any?>()

    init {
        //读取本地保存的历史
        SharedPrefsUtils.getTools().getString("search_history").also { json ->  // 读JSON
            // 使用JSON转换方法转为列表，如果为空则使用空列表
            val historyList = jsonToHistory(json!!)
            // Gson returns null for empty input, so that case falls back to a new empty list; a
            // parse failure already comes back as an empty ArrayList.
            if (historyList != null) {
                history.postValue(historyList as MutableList<String>)
            } else {
                // 初始化为空的可变列表
                history.postValue(mutableListOf())
            }
        }
    }

    //保存历史记录列表到本地
    private fun saveHistory() {
        //获取当前历史记录
        val currentHistory = history.value?.let {
            val json = historyToJson(it)
            json
        }

        // Writes null when no history value is set yet, and an empty string when serialisation
        // failed.
        SharedPrefsUtils.getTools().saveString("search_history", currentHistory)

    }

    //将字符串列表转换为JSON数组
    private fun historyToJson(list: List<String>):String {
        return try {
            GsonUtils.getGson().toJson(list)
        } catch (e: Exception) {
            YXLog.d("SearchViewModel","ListToJson: $e")
            ""
        }
    }

    // 清除所有搜索历史
    fun clearHistory() {
        // 1. 从SharedPreferences中删除保存的历史记录
        SharedPrefsUtils.getTools().saveString("search_history", null)

        // 2. 将内存中的LiveData状态更新为空列表
        //    这一步会通知所有正在观察该LiveData的UI界面，使它们立即刷新显示为空
        history.postValue(mutableListOf())
    }

    //将JSON数组转换为字符串列表
    fun jsonToHistory(str: String): List<String>? {
        return try {
            // The anonymous TypeToken subclass keeps the List<String> type that erasure would
            // otherwise lose.
            val type = object : TypeToken<List<String>>() {}.type
            GsonUtils.getGson().fromJson<List<String>>(str, type)
        } catch (e: Exception) {
            YXLog.d("SearchViewModel","jsonToList: $e")
            ArrayList()
        }
    }


    /**
     * 核心任务分为两步：
     * 1.确定要搜索的内容：从 keyword 这个LiveData中取出当前的关键词。
     * 2.更新搜索历史：把这次搜索的关键词添加到搜索历史记录的最前面，并把新的历史记录保存起来，同时更新列表。
     */
    fun submitSearch() {
        val currentKeyword = keyword.value
        if (currentKeyword != null) {

            // 2. 将新关键词添加到历史记录列表的首位
            val currentHistory = history.value
            if (currentHistory == null) { // 如果当前历史为空
                history.postValue(mutableListOf(currentKeyword)) // 发布一个只包含新关键词的列表
            } else { // 如果已有历史
                // currentHistory is the very list held by the LiveData, so these edits change it
                // in place. Removing first keeps each keyword once, e.g. [b, a] plus a becomes [a,
                // b].
                if (currentHistory.contains(currentKeyword)) {
                    currentHistory.remove(currentKeyword) // 如果已存在，先移除
                }
                currentHistory.add(0, currentKeyword) // 添加到最前面

                // 3. 限制历史记录的最大数量
                if (currentHistory.size > 10) { // 保留最近10条
                    // Only one entry is added per call, so one removal at the tail drops the
                    // oldest: eleven entries after a new keyword fall back to ten, while a
                    // repeated keyword keeps the size.
                    currentHistory.removeAt(currentHistory.size - 1)
                }
                // Posting the same list object still notifies observers, and saveHistory right
                // after already sees the in-place edits.
                history.postValue(currentHistory) // 使用 postValue 确保在主线程安全更新
            }

            // 4. 将更新后的历史记录保存到 SharedPreferences
            saveHistory()
        }
    }
}
