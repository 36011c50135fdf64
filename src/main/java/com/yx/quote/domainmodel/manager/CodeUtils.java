/*
 * Holds six Hong Kong index code constants and a check for whether a market and code pair names
 * one of them.
 */
package com.yx.quote.domainmodel.manager;

import android.text.TextUtils;

public class CodeUtils {

    public static final String HSI = "HSI";// 恒生指数
    public static final String HSCEI = "HSCEI";// 国企指数
    public static final String HSCCI = "HSCCI";// 红筹指数
    public static final String HSTECH = "HSTECH";// 恒生科技指数
    public static final String VHSI = "VHSI";// VHSI波指
    public static final String SPHKGEM = "SPHKGEM";// 创业板指数

    public static boolean isHKIndex(String market, String code) {
        // The market must be exactly "hk", compared case-sensitively, and a null market fails. For
        // example ("hk","HSI") is true, while ("HK","HSI") and ("hk","hsi") are false.
        if (!TextUtils.equals(market, "hk")) {
            return false;
        }
        return TextUtils.equals(code, HSI)
                || TextUtils.equals(code, HSCEI)
                || TextUtils.equals(code, HSCCI)
                || TextUtils.equals(code, HSTECH)
                || TextUtils.equals(code, VHSI)
                || TextUtils.equals(code, SPHKGEM);
    }
}
