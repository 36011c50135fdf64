/*
 * Gson model of the authorization part of a strategy response, read from the is_auth and
 * strategy_group keys, with a yes/no view of the flag.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 权限结果
 */
@Keep
public class Auth {
    /**
     * 是否授权
     */
    @SerializedName("is_auth")
    private int mIsAuth;
    @SerializedName("strategy_group")
    private int mStrategyGroup;

    public int getIsAuth() {
        return mIsAuth;
    }

    public int getStrategyGroup() {
        return mStrategyGroup;
    }

    /**
     * True only when is_auth is exactly 1; a missing key (left at 0) or any other number reads as
     * not permitted.
     */
    public boolean isPermitted() {
        return mIsAuth == 1;
    }

    public void setIsAuth(int isAuth) {
        mIsAuth = isAuth;
    }

    public void setStrategyGroup(int strategyGroup) {
        mStrategyGroup = strategyGroup;
    }
}
