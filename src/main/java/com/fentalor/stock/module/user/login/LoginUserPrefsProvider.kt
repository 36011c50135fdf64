/*
 * Each call returns a new SharedPrefsTools for the "login_user_info" store.
 */
package com.fentalor.stock.module.user.login

import com.yx.basic.common.SharedPrefsTools

object LoginUserPrefsProvider : Function0<SharedPrefsTools> {
    override fun invoke(): SharedPrefsTools =
        SharedPrefsTools("login_user_info")
}
