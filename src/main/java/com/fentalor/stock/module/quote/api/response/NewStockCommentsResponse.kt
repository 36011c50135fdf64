/*
 * Response model holding a nullable list of per-stock comment groups, each with nested comments
 * and their authors.
 */
package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

@Keep
class NewStockCommentsResponse {

    var list: MutableList<StockComment>? = null

    /**
     * Groups the comments for one stock, along with a user count.
     */
    @Keep
    data class StockComment(
        var stock_id: String?,
        var user_num: Int?,
        var list: MutableList<Comment>?,
    )

    @Keep
    data class Comment(
        var id: String?,
        var stock_id: String?,
        var content: String?,
        var create_user: User?,
    )

    /**
     * Author details attached to each comment.
     */
    @Keep
    data class User(
        var avatar: String?,
        var nickName: String?,
        var uid: String?,
    )

}
