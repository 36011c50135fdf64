/*
 * Holds a Gson-mapped asset summary response: three top-level totals as strings and a list of
 * per-kind detail entries. Each entry carries per-currency amounts, a converted total, a
 * share-of-total value and two integer codes. Data only flows from JSON into the fields through
 * the @SerializedName keys and then out through plain getters, and each setter just overwrites its
 * one field. @Keep on both classes stops R8/ProGuard from stripping or renaming them, which
 * matters because Gson reads and writes the fields by reflection.
 */
package com.yx.basic.model.privera.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName: AssetsInfoByType
 */
@Keep
public class AssetsInfoByType {

    /**
     * 总资产
     */
    @SerializedName("sumNetAsset")
    private String sumNetAsset;
    /**
     * 港币总资产
     */
    @SerializedName("hkdConvertAmt")
    private String hkdConvertAmt;
    /**
     * 人民币总资产
     */
    @SerializedName("cnyConvertAmt")
    private String cnyConvertAmt;
    /**
     * 市场资产详情列表
     */
    @SerializedName("assetDetailList")
    private List<AssetDetailListDTO> assetDetailList;

    /**
     * Every value here comes straight from the response JSON via the @SerializedName names; nothing is
     * computed or validated, so any of them may be null if the server leaves the key out.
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

    @Keep
    public static class AssetDetailListDTO {
        /**
         * 人民币资产
         */
       @SerializedName("cnyAsset")
        private String cnyAsset;
        /**
         * 港币资产
         */
       @SerializedName("hkdAsset")
        private String hkdAsset;
        /**
         * 美元资产
         */
       @SerializedName("usdAsset")
        private String usdAsset;
        /**
         * 总资产
         */
       @SerializedName("sumAsset")
        private String sumAsset;
        /**
         * 转换为人民币总资产
         */
       @SerializedName("transferSumAsset")
        private String transferSumAsset;
        /**
         * 资产在总资产的比重
         */
       @SerializedName("pieGraphAsset")
        private String pieGraphAsset;
        /**
         * 资产类型
         */
       @SerializedName("assetKind")
        private Integer assetKind;
        /**
         * 资金账户状态
         */
       @SerializedName("fundAccountStatus")
        private Integer fundAccountStatus;

        /**
         * assetKind and fundAccountStatus are boxed Integer rather than int, so an absent JSON key
         * leaves null instead of 0. A caller that unboxes them without a null check throws
         * NullPointerException.
         */
        public Integer getAssetKind() {
            return assetKind;
        }

        /**
         * Every money and ratio value in this class is a String, so the text is kept exactly as
         * sent and any numeric parsing or formatting falls to the caller.
         */
        public String getCnyAsset() {
            return cnyAsset;
        }

        public Integer getFundAccountStatus() {
            return fundAccountStatus;
        }

        public String getHkdAsset() {
            return hkdAsset;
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

        public String getUsdAsset() {
            return usdAsset;
        }

        public void setAssetKind(Integer assetKind) {
            this.assetKind = assetKind;
        }

        public void setCnyAsset(String cnyAsset) {
            this.cnyAsset = cnyAsset;
        }

        public void setFundAccountStatus(Integer fundAccountStatus) {
            this.fundAccountStatus = fundAccountStatus;
        }

        public void setHkdAsset(String hkdAsset) {
            this.hkdAsset = hkdAsset;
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

        public void setUsdAsset(String usdAsset) {
            this.usdAsset = usdAsset;
        }
    }
}
