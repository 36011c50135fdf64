package biometric

/**
 * 生物识别快捷登录保存的账号配置：手机号登录保存区号、手机号与加密后的登录密码，
 * 资金账号登录保存资金账号与加密后的交易密码。
 */
data class BiometricConfig(
    var loginType: Int = 0,
    var areaCode: String? = null,
    var phoneNumber: String? = null,
    var password: String? = null,
    var fundAccount: String? = null,
    var fundPassword: String? = null
)
