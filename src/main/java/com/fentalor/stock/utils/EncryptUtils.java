/*
 * Static wrapper that hands content to SafetyUtil.rsaEncrypt and returns its result.
 */
package com.fentalor.stock.utils;

import com.yx.basic.utils.SafetyUtil;

public abstract class EncryptUtils {

    /**
     * RSA加密
     */
    public static String encryptRsa(String content) {
        return SafetyUtil.rsaEncrypt(content);
    }
}
