/*
 * Holds a saved avatar and nickname; displayName turns a null nickname into empty text.
 */
package biometric

/**
 * 开启生物识别登录时保存的用户资料（头像、昵称），生物识别登录页显示昵称。
 */
data class BiometricProfile(val avatar: String?, val nickname: String?) {

    fun displayName(): String = nickname.orEmpty()
}
