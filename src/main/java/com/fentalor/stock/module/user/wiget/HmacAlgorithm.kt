package com.fentalor.stock.module.user.wiget

/**
 * The HMAC a time-based code is computed with; the name is the JCE Mac algorithm.
 */
enum class HmacAlgorithm {
    HmacSHA1, HmacSHA256, HmacSHA512
}
