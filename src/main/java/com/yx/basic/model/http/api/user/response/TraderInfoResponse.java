/*
 * Lists trader records for an organisation, each with ids, contact details, names, an identity
 * card and several status values. The outer class only wraps the list. TradeInfo holds the
 * per-trader fields with plain getters and setters and no validation. Some yes/no-like values are
 * kept as int or String exactly as set, so callers must compare them in those types.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TraderInfoResponse {

    /**
     * May be null when absent, and the getter returns the same list object that was set.
     */
    private List<TradeInfo> orgTraderInfoVOList;

    public List<TradeInfo> getOrgTraderInfoVOList() {
        return orgTraderInfoVOList;
    }

    /**
     * Stores the list reference as given.
     */
    public void setOrgTraderInfoVOList(List<TradeInfo> list) {
        this.orgTraderInfoVOList = list;
    }

    /**
     * TradeInfo is an inner class, not a static nested one, so creating it with new needs an
     * enclosing TraderInfoResponse instance.
     */
    @Keep
    public class TradeInfo {
        /**
         * Numeric ids are held as primitives and read 0 when never set; userId and uuid use long.
         */
        private int id;
        private int orgId;
        private long userId;
        private String traderEmail;
        private String traderPhone;
        private String areaCode;
        /**
         * Held as an int rather than a boolean, so the caller decides which number marks the main
         * trader.
         */
        private int isMain;
        /**
         * Free-form text; nothing here parses it.
         */
        private String traderAuth;
        private int traderStatus;
        private String lastName;
        private String firstName;
        /**
         * Card type is an int code and the card number is text, so leading zeros in the number are
         * kept.
         */
        private int cardType;
        private String cardNumber;
        /**
         * Both canModified and deleted are kept as String rather than boolean, so callers compare
         * text values.
         */
        private String canModified;
        private String deleted;
        private long uuid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getTraderEmail() {
            return traderEmail;
        }

        public void setTraderEmail(String traderEmail) {
            this.traderEmail = traderEmail;
        }

        public String getTraderPhone() {
            return traderPhone;
        }

        public void setTraderPhone(String traderPhone) {
            this.traderPhone = traderPhone;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public int getIsMain() {
            return isMain;
        }

        public void setIsMain(int isMain) {
            this.isMain = isMain;
        }

        public String getTraderAuth() {
            return traderAuth;
        }

        public void setTraderAuth(String traderAuth) {
            this.traderAuth = traderAuth;
        }

        public int getTraderStatus() {
            return traderStatus;
        }

        public void setTraderStatus(int traderStatus) {
            this.traderStatus = traderStatus;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCanModified() {
            return canModified;
        }

        public void setCanModified(String canModified) {
            this.canModified = canModified;
        }

        public String getDeleted() {
            return deleted;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public long getUuid() {
            return uuid;
        }

        public void setUuid(long uuid) {
            this.uuid = uuid;
        }
    }
}
