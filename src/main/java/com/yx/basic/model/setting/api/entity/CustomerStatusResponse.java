/*
 * Holds the customer-service contact details: online and phone hours, a phone number and a
 * showType that picks which of those to display.
 */
package com.yx.basic.model.setting.api.entity;

import androidx.annotation.Keep;

@Keep
public class CustomerStatusResponse {

    /**
     * 显示在线
     */
    public static final int SHOW_TYPE_ONLINE = 2;
    /**
     * 显示电话
     */
    public static final int SHOW_TYPE_TEL = 1;
    /**
     * 显示全部
     */
    public static final int SHOW_TYPE_TEL_ONLINE = 3;
    /**
     * onlineTime : String
     * telTime : String
     * customerTel : String
     * showType : Integer
     */

    private String onlineTime;
    private String telTime;
    private String customerTel;
    /**
     * Compared against the SHOW_TYPE constants: 1 is phone only, 2 is online only, and 3 is both.
     */
    private int showType;

    public String getCustomerTel() {
        return customerTel;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    /**
     * 可以配置展示类型，如：仅展示在线、仅展示电话、展示电话和在线
     */
    public int getShowType() {
        return showType;
    }

    public String getTelTime() {
        return telTime;
    }
}
