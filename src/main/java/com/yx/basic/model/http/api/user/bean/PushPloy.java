/*
 * Holds a jump rule as three raw values: a 0/1 jump flag, a target URL and a jump-method code,
 * each stored and returned by its accessors without checks.
 */
package com.yx.basic.model.http.api.user.bean;

import androidx.annotation.Keep;

@Keep
public class PushPloy {

    /**
     * 是否跳转到页面。0否，1是
     */
    private int isJumpPage;

    /**
     * 跳转的页面url，isJumpPage为1时生效
     */
    private String jumpPageUrl;

    /**
     * 跳转方式 1-web 2-native
     */
    private int jumpType;

    /**
     * Returns the raw int; there is no boolean helper here, so callers compare it with 1
     * themselves.
     */
    public int getIsJumpPage() {
        return isJumpPage;
    }

    public String getJumpPageUrl() {
        return jumpPageUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setIsJumpPage(int isJumpPage) {
        this.isJumpPage = isJumpPage;
    }

    public void setJumpPageUrl(String jumpPageUrl) {
        this.jumpPageUrl = jumpPageUrl;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }
}
