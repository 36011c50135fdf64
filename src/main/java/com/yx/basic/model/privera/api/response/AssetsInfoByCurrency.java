package com.yx.basic.model.privera.api.response;

import androidx.annotation.Keep;

import java.util.List;

import json.FieldAlias;

/**
 * This has the same top-level fields as AssetsInfoByAccount, but each detail entry is keyed by
 * moneyType instead of by fund account.
 */
@Keep
public class AssetsInfoByCurrency {
    @FieldAlias("cnyConvertAmt")
    private String cnyConvertAmt;
    @FieldAlias("hkdConvertAmt")
    private String hkdConvertAmt;
    @FieldAlias("sumNetAsset")
    private String sumNetAsset;
    @FieldAlias("assetDetailList")
    private List<AssetDetailListDTO> assetDetailList;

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

    @Keep
    public static class AssetDetailListDTO {

        @FieldAlias("cashBalance")
        private String cashBalance;
        /**
         * fundAccountStatus may be absent, and unboxing it then throws.
         */
        @FieldAlias("fundAccountStatus")
        private Integer fundAccountStatus;
        @FieldAlias("marketValue")
        private String marketValue;
        /**
         * moneyType is a nullable Integer, so grouping or comparing by currency must handle null.
         */
        @FieldAlias("moneyType")
        private Integer moneyType;
        @FieldAlias("pieGraphAsset")
        private String pieGraphAsset;
        /**
         * Amounts stay strings, and any sum across entries needs parsing first.
         */
        @FieldAlias("sumAsset")
        private String sumAsset;
        @FieldAlias("transferSumAsset")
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
