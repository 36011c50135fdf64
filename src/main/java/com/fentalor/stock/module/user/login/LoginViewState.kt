/*
 * Holds the fields of a login screen. state is fixed when the object is built, and the helper
 * checks compare it with -1, 0, 1 and 3. All other fields can be changed and start out empty, zero
 * or true.
 */
package com.fentalor.stock.module.user.login

class LoginViewState(val state: Int) {
    var account: String = ""
    var areaCode: String = ""
    var clientId: String? = null
    var selectIndex = 0
    var items: List<String>? = null
    var password: String = ""
    var otpCode: String = ""
    var email: String = ""
    /**
     * token starts as an empty string, unlike clientId, which starts as null.
     */
    var token: String? = ""
    var nickname: String = ""
    var locale: String = ""
    var remark: String = ""
    var isActive = true
    var mode: Int = 0
    var sessionId: String = ""

    fun isStateNegative1() = this.state == -1
    fun isStateZero() = this.state == 0
    fun isStateOne() = this.state == 1
    fun isStateThree() = this.state == 3
}
