/*
 * Gson model of a user's account list: the user id in full and short form plus a list of accounts,
 * each with a fund account string and boxed integer codes for account type, money type and
 * multi-asset business type. All fields are private and reached through final getters and setters.
 */
package com.yx.basic.model.privera.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class AccountListResponse {
    /**
     * Null when the JSON has no accountList; the getter returns this same list, not a copy.
     */
    private List<AccountBean> accountList;


    private String userId;

    private String userIdShort;

    public final List<AccountBean> getAccountList() {
        return this.accountList;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserIdShort() {
        return this.userIdShort;
    }

    public final void setAccountList(List<AccountBean> accountList) {
        this.accountList = accountList;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserIdShort(String userIdShort) {
        this.userIdShort = userIdShort;
    }

    /**
     * Non-static inner class, so building one directly in Java needs an enclosing
     * AccountListResponse instance.
     */
    @Keep
    public final class AccountBean {
        private String fundAccount;

        /**
         * Boxed Integer, like the two fields below, so a missing value reads as null rather than
         * 0.
         */
        private Integer fundAccountType;

        private Integer moneyType;

        private Integer multiAssetBusinessType;

        public final String getFundAccount() {
            return this.fundAccount;
        }

        public final Integer getFundAccountType() {
            return this.fundAccountType;
        }

        public final Integer getMoneyType() {
            return this.moneyType;
        }

        public final Integer getMultiAssetBusinessType() {
            return this.multiAssetBusinessType;
        }

        public final void setFundAccount(String fundAccount) {
            this.fundAccount = fundAccount;
        }

        public final void setFundAccountType(Integer fundAccountType) {
            this.fundAccountType = fundAccountType;
        }

        public final void setMoneyType(Integer moneyType) {
            this.moneyType = moneyType;
        }

        public final void setMultiAssetBusinessType(Integer multiAssetBusinessType) {
            this.multiAssetBusinessType = multiAssetBusinessType;
        }
    }

}
