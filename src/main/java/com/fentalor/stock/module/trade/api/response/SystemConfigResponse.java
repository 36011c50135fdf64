/*
 * Holds system configuration values from a response, chiefly whether ordering is allowed, plus
 * password-rule tips and assorted string settings. The fields are plain and exposed through
 * getters and setters with no validation.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

@Keep
public class SystemConfigResponse {
    /**
     * Callers compare getOrderSwitch() against these two constants.
     */
    public static final int ORDER_DISABLE = 0;  // 不允许下单
    public static final int ORDER_ENABLE = 1;  // 允许下单

    private String pwdRuleTips;     // 密码规则提示
    private String content;
    private String defaultValue;
    /**
     * 		1 允许下单
     * 		0 不允许下单
     */
    private int orderSwitch;
    private String serviceId;
    /**
     * recommendKeys has a getter but no setter, so only deserialization fills it.
     */
    private String recommendKeys;

    public String getContent() {
        return content;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public int getOrderSwitch() {
        return orderSwitch;
    }

    public String getPwdRuleTips() {
        return pwdRuleTips;
    }

    public String getRecommendKeys() {
        return recommendKeys;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setOrderSwitch(int orderSwitch) {
        this.orderSwitch = orderSwitch;
    }

    public void setPwdRuleTips(String pwdRuleTips) {
        this.pwdRuleTips = pwdRuleTips;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
