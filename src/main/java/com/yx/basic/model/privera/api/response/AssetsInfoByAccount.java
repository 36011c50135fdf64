/*
 * Gson model for assets split by fund account: top-level totals held as strings (net asset sum and
 * two converted amounts) plus a list of per-account details. Each detail carries account identity
 * and status, a sort position, several amount strings, and two nested blocks, one with cash
 * balance and market value and one with fund-related assets. All amounts stay strings, so parsing
 * and formatting is left to the caller. The top level has the same shape as AssetsInfoByCurrency,
 * whose details carry a moneyType instead of account data.
 */
package com.yx.basic.model.privera.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AssetsInfoByAccount {

    /**
     * Each SerializedName value equals its field name, so the JSON keys stay fixed even if a field
     * is later renamed.
     */
    @SerializedName("cnyConvertAmt")
    private String cnyConvertAmt;
    @SerializedName("hkdConvertAmt")
    private String hkdConvertAmt;
    @SerializedName("sumNetAsset")
    private String sumNetAsset;
    /**
     * Null when the JSON has no assetDetailList; an empty JSON array gives an empty list.
     */
    @SerializedName("assetDetailList")
    private List<AssetDetailListDTO> assetDetailList;

    /**
     * Returns the stored list itself, so changes to it show up in this object.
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

    public String getSumNetAsset() {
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
     * Static nested class, so it can be built without an AssetsInfoByAccount instance.
     */
    @Keep
    public static class  AssetDetailListDTO{
        /**
         * sumAssetMoneyType has no @SerializedName, unlike its siblings, and is a primitive int, so a
         * missing value reads as 0.
         */
        public int getSumAssetMoneyType() {
            return sumAssetMoneyType;
        }

        public void setSumAssetMoneyType(int sumAssetMoneyType) {
            this.sumAssetMoneyType = sumAssetMoneyType;
        }

        /**
         * commonDetail and fundDetail are null when their JSON objects are absent, so callers must
         * check before reading cash or fund amounts.
         */
        @SerializedName("commonDetail")
        private CommonDetailDTO commonDetail;
        @SerializedName("fundAccount")
        private String fundAccount;
        /**
         * Boxed Integer fields read as null when absent, unlike sumAssetMoneyType below.
         */
        @SerializedName("fundAccountStatus")
        private Integer fundAccountStatus;
        @SerializedName("fundAccountType")
        private Integer fundAccountType;
        @SerializedName("fundDetail")
        private FundDetailDTO fundDetail;
        @SerializedName("multiAssetBusinessType")
        private Integer multiAssetBusinessType;
        /**
         * orderNum is boxed, so any sort by it has to handle null entries.
         */
        @SerializedName("orderNum")
        private Integer orderNum;
        @SerializedName("pieGraphAsset")
        private String pieGraphAsset;
        /**
         * Without an annotation Gson's default naming uses the field name, sumAssetMoneyType, as
         * the JSON key.
         */
        private int sumAssetMoneyType;
        /**
         * totalAsset and transferSumAsset stay strings like the other amounts and are not parsed
         * here.
         */
        @SerializedName("totalAsset")
        private String totalAsset;
        @SerializedName("transferSumAsset")
        private String transferSumAsset;

        public CommonDetailDTO getCommonDetail() {
            return commonDetail;
        }

        public String getFundAccount() {
            return fundAccount;
        }

        public Integer getFundAccountStatus() {
            return fundAccountStatus;
        }

        public Integer getFundAccountType() {
            return fundAccountType;
        }

        public FundDetailDTO getFundDetail() {
            return fundDetail;
        }

        public Integer getMultiAssetBusinessType() {
            return multiAssetBusinessType;
        }

        public Integer getOrderNum() {
            return orderNum;
        }

        public String getPieGraphAsset() {
            return pieGraphAsset;
        }

        public String getTotalAsset() {
            return totalAsset;
        }

        public String getTransferSumAsset() {
            return transferSumAsset;
        }

        public void setCommonDetail(CommonDetailDTO commonDetail) {
            this.commonDetail = commonDetail;
        }

        public void setFundAccount(String fundAccount) {
            this.fundAccount = fundAccount;
        }

        public void setFundAccountStatus(Integer fundAccountStatus) {
            this.fundAccountStatus = fundAccountStatus;
        }

        public void setFundAccountType(Integer fundAccountType) {
            this.fundAccountType = fundAccountType;
        }

        public void setFundDetail(FundDetailDTO fundDetail) {
            this.fundDetail = fundDetail;
        }

        public void setMultiAssetBusinessType(Integer multiAssetBusinessType) {
            this.multiAssetBusinessType = multiAssetBusinessType;
        }

        public void setOrderNum(Integer orderNum) {
            this.orderNum = orderNum;
        }

        public void setPieGraphAsset(String pieGraphAsset) {
            this.pieGraphAsset = pieGraphAsset;
        }

        public void setTotalAsset(String totalAsset) {
            this.totalAsset = totalAsset;
        }

        public void setTransferSumAsset(String transferSumAsset) {
            this.transferSumAsset = transferSumAsset;
        }

        /**
         * Cash balance and market value for one account, both kept as strings.
         */
        @Keep
        public static class CommonDetailDTO{
            @SerializedName("cashBalance")
            private String cashBalance;
            @SerializedName("marketValue")
            private String marketValue;

            public String getCashBalance() {
                return cashBalance;
            }

            public String getMarketValue() {
                return marketValue;
            }

            public void setCashBalance(String cashBalance) {
                this.cashBalance = cashBalance;
            }

            public void setMarketValue(String marketValue) {
                this.marketValue = marketValue;
            }
        }

        /**
         * Fund-related amounts for one account, both kept as strings; the whole block is null when
         * the JSON omits fundDetail.
         */
        @Keep
        public static class FundDetailDTO {
            @SerializedName("cashProAsset")
            private String cashProAsset;
            @SerializedName("fundAsset")
            private String fundAsset;

            public String getCashProAsset() {
                return cashProAsset;
            }

            public String getFundAsset() {
                return fundAsset;
            }

            public void setCashProAsset(String cashProAsset) {
                this.cashProAsset = cashProAsset;
            }

            public void setFundAsset(String fundAsset) {
                this.fundAsset = fundAsset;
            }
        }
    }
}
