/*
 * Names a market, an account type and a module category for a module selection, with the allowed
 * codes given in the field comments.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class SelectModuleRequest {

    private String market;//     日线   CN    A股    CYB    创业板   HK  港股   US   美股
    /**
     * The int setters accept any value, not only the codes listed in these comments, and unset
     * fields read 0.
     */
    private int accountType;//      0 真实  1 模拟
    private int moduleCategory;//      0 基础版 1 专业版

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getModuleCategory() {
        return moduleCategory;
    }

    public void setModuleCategory(int moduleCategory) {
        this.moduleCategory = moduleCategory;
    }

}
