/*
 * Carries the identity document type used in account approval as a single int, with constants that
 * name each known value from 1 to 10.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

/**
 * @Description : 描述:账户审批 返回身份认证方式
 */

@Keep
public class IdentifyTypeResponse {
    /**
     *  身份证
     */
    public static final int IDENTIFY_TYPE_IDENTITY_CARD = 1;
    /**
     * 香港永久性居民身份证
     */
    public static final int IDENTIFY_TYPE_IDENTITY_CARD_HK = 2;
    /**
     * 香港永久性居民身份证-其他地区
     */
    public static final int IDENTIFY_TYPE_IDENTITY_CARD_HK_FOREVER = 4;
    /**
     * 护照
     */
    public static final int IDENTIFY_TYPE_PASSPORT = 3;
    /**
     * The constants are not in numeric order (4 is declared before 3), so look values up by number
     * rather than by position.
     */
    public static final int IDENTIFY_TYPE_IDENTITY_ORGAN_ID = 5;
    /**
     * 台湾居民来往大陆通行证
     */
    public static final int IDENTIFY_TYPE_IDENTITY_CARD_TW = 6;
    /**
     * 澳门居民往来大陆通行证
     */
    public static final int IDENTIFY_TYPE_IDENTITY_CARD_MO = 7;
    public static final int IDENTIFY_TYPE_IDENTITY_HK_MACAO_PERMIT = 8;
    /**
     * 香港身份证-递签
     */
    public static final int IDENTIFY_TYPE_IDENTITY_HK_DI_VISA_PURPOSES = 9;
    /**
     * 其他
     */
    public static final int IDENTIFY_TYPE_IDENTITY_OTHER = 10;

    /**
     * Defaults to 0 when not set, which matches none of the constants above.
     */
    private int identifyType;

    public int getIdentifyType() {
        return identifyType;
    }

    public void setIdentifyType(int identifyType) {
        this.identifyType = identifyType;
    }
}
