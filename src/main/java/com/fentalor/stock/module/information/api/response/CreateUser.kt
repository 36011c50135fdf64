/*
 * Holds a user profile; uid, pro and auth_user are non-null, the other fields nullable.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class CreateUser(
    var uid: String, var nickName: String?, var avatar: String?,
    var pro: Int, var auth_user: Boolean, var auth_info: String?, var login_uid: String?
)
