/*
 * Gson model for assets split by money type: the same top-level totals as AssetsInfoByAccount (net
 * asset sum and two converted amounts) plus a list of details. Each detail carries a moneyType, an
 * account status and amount strings for cash, market value, total, transfer total and pie-chart
 * use. Numbers arrive as strings and are returned unparsed.
 */
package com.yx.basic.model.privera.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AssetsInfoByCurrency {
    /**
     * SerializedName values repeat the field names, pinning the JSON keys even if fields are
     * renamed.
     */
    @SerializedName("cnyConvertAmt")
    private String cnyConvertAmt;
    @SerializedName("hkdConvertAmt")
    private String hkdConvertAmt;
    @SerializedName("sumNetAsset")
    private String sumNetAsset;
    @SerializedName("assetDetailList")
    private List<AssetDetailListDTO> assetDetailList;

    /**
     * Returns the stored list, or null when assetDetailList is absent from the JSON.
     */
    public List<AssetDetailListDTO> getAssetDetailList() {
        return assetDetailList;
    }

    public String getCnyConvertAmt() {
        return cnyConvertAmt;
    }

    public String getHkdConvertAmt() {
        return hkdConvertAmt;
    }

    public  String getSumNetAsset() {
        return sumNetAsset;
    }

    public void setAssetDetailList(List<AssetDetailListDTO> assetDetailList) {
        this.assetDetailList = assetDetailList;
    }

    public void setCnyConvertAmt(String cnyConvertAmt) {
        this.cnyConvertAmt = cnyConvertAmt;
    }

    public void setHkdConvertAmt(String hkdConvertAmt) {
        this.hkdConvertAmt = hkdConvertAmt;
    }

    public void setSumNetAsset(String sumNetAsset) {
        this.sumNetAsset = sumNetAsset;
    }

    /**
     * Static nested class; unlike the account version it holds flat amounts directly rather than
     * nested detail blocks.
     */
    @Keep
    public static class AssetDetailListDTO {

        @SerializedName("cashBalance")
        private String cashBalance;
        /**
         * Boxed Integer, so a missing status reads as null rather than 0.
         */
        @SerializedName("fundAccountStatus")
        private Integer fundAccountStatus;
        @SerializedName("marketValue")
        private String marketValue;
        /**
         * moneyType is boxed too; a detail without it yields null from getMoneyType.
         */
        @SerializedName("moneyType")
        private Integer moneyType;
        @SerializedName("pieGraphAsset")
        private String pieGraphAsset;
        /**
         * sumAsset is the only total field here, where the account version uses totalAsset
         * instead.
         */
        @SerializedName("sumAsset")
        private String sumAsset;
        @SerializedName("transferSumAsset")
        private String transferSumAsset;

        public String getCashBalance() {
            return cashBalance;
        }

        public Integer getFundAccountStatus() {
            return fundAccountStatus;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public Integer getMoneyType() {
            return moneyType;
        }

        public String getPieGraphAsset() {
            return pieGraphAsset;
        }

        public String getSumAsset() {
            return sumAsset;
        }

        public String getTransferSumAsset() {
            return transferSumAsset;
        }

        public void setCashBalance(String cashBalance) {
            this.cashBalance = cashBalance;
        }

        public void setFundAccountStatus(Integer fundAccountStatus) {
            this.fundAccountStatus = fundAccountStatus;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setMoneyType(Integer moneyType) {
            this.moneyType = moneyType;
        }

        public void setPieGraphAsset(String pieGraphAsset) {
            this.pieGraphAsset = pieGraphAsset;
        }

        public void setSumAsset(String sumAsset) {
            this.sumAsset = sumAsset;
        }

        public void setTransferSumAsset(String transferSumAsset) {
            this.transferSumAsset = transferSumAsset;
        }
    }
}
