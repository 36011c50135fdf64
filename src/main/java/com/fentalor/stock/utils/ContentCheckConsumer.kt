package com.fentalor.stock.utils

import com.google.gson.JsonElement
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Consumer

import java.util.concurrent.atomic.AtomicReference

/** 统计响应中 "content" 非空的次数 */
internal class ContentCheckConsumer(
    private val counter: AtomicReference<Int?>,
    // 外部计数器，用于累计检出次数
) : Consumer<BaseResponse<*>> {

    // 接收接口消息
    override fun accept(t: BaseResponse<*>) {
        // 校验返回体：仅当 "content" 非空才计数
        checkContent(t)
    }

    /**
     * Assumes data is a JsonElement holding an object with a string "content"; any other shape
     * throws instead of skipping. The get-then-set on the counter is not atomic, so concurrent
     * calls can lose increments.
     */
    fun checkContent(resp: BaseResponse<*>) {
        // 忽略请求失败
        if (!resp.isSuccess) return // 非成功 -> 不处理
        // 解析响应 JSON
        val data = resp.data as JsonElement
        // 读取字段 "content"
        val content = data.asJsonObject.get("content").asString
        // 仅当 content 长度>0时累计
        if (content.isNotEmpty()) counter.set((counter.get() ?: 0) + 1)
        // 命中即计数+1
    }
}
