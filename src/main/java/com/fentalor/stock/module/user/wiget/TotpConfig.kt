package com.fentalor.stock.module.user.wiget

/**
 * Settings of a time-based one-time code (RFC 6238): the HMAC, the number of digits and the
 * length of one time window in milliseconds.
 */
class TotpConfig private constructor(
    val algorithm: HmacAlgorithm,
    val digits: Int,
    val period: Long
) {

    class Builder {
        private var algorithm = HmacAlgorithm.HmacSHA1
        private var digits = 6
        private var period = 30000L

        fun algorithm(algorithm: HmacAlgorithm) = apply { this.algorithm = algorithm }

        fun digits(digits: Int) = apply { this.digits = digits }

        fun period(period: Long) = apply { this.period = period }

        fun build() = TotpConfig(algorithm, digits, period)
    }
}
