/*
 * Models a comment payload with settable properties instead of a data class, nesting each comment
 * and its creator as inner classes.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
class LiveCommentResponse {
    var live_status: Int? = 0
    /**
     * Starts as null, so callers must handle a missing list as well as an empty one.
     */
    var list: List<LiveComment>? = null
    var token: String? = ""

    @Keep
    class LiveComment {
        var comment_id: String? = ""
        /**
         * Unlike the other Int fields, comment_type starts as null, not zero.
         */
        var comment_type: Int? = null
        var content: String? = ""
        var create_time: String? = ""
        var ext_type: Int? = 0
        var id: String? = ""
        var user_role: Int? = 0
        var creator_user: CreatorUser? = null

        /**
         * Creator fields are non-nullable, with false, zero or empty-string defaults.
         */
        @Keep
        class CreatorUser {
            var auth_user: Boolean = false
            var pro = 0
            var avatar: String = ""
            var nickName: String = ""
            var uid: String = ""
        }

    }
}
