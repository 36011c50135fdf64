package com.fentalor.stock.module.user.wiget

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Time-based one-time codes (RFC 6238) keyed by the UTF-8 bytes of the user's token.
 */
class TotpGenerator(private val config: TotpConfig) {

    /**
     * The code of the window that time (ms since the epoch) falls in, below 10^digits.
     */
    fun generate(key: String, time: Long = System.currentTimeMillis()): Int {
        val counter = time / config.period
        val message = ByteArray(8) { i -> (counter ushr (56 - 8 * i)).toByte() }
        val mac = Mac.getInstance(config.algorithm.name)
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), config.algorithm.name))
        val hash = mac.doFinal(message)
        // Dynamic truncation: the low nibble of the last byte picks four bytes, sign bit cleared.
        val offset = hash[hash.size - 1].toInt() and 0x0f
        val binary = ((hash[offset].toInt() and 0x7f) shl 24) or
                ((hash[offset + 1].toInt() and 0xff) shl 16) or
                ((hash[offset + 2].toInt() and 0xff) shl 8) or
                (hash[offset + 3].toInt() and 0xff)
        var modulus = 1
        repeat(config.digits) { modulus *= 10 }
        return binary % modulus
    }
}
