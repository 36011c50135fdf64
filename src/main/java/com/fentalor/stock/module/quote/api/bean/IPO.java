/*
 * Holds one IPO listing as mutable fields with plain getters and setters, plus a few derived
 * support checks. The checks look for the substrings "1", "2" and "3" in subscribeWay for cash,
 * financing and ECM, and combine each with status or ecmStatus. isSupportCash and isSupportFinance
 * also write their result back into stored flags, while the ...Subscribe variants and isSupportECM
 * only compute. Because the class is Serializable, all its non-static fields make up its
 * serialized form.
 */
package com.fentalor.stock.module.quote.api.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Keep stops shrinkers from removing or renaming the class and its members, so name-based access
 * to fields and accessors survives shrinking.
 */
@Keep
public class IPO implements Serializable {
    /**
     * These four codes are public static and not final, so they are shared by all instances and
     * are not part of the serialized form; callers compare them as strings.
     */
    public static String CASH_TYPE = "1";
    public static String MARGIN_TYPE = "2";
    public static String NATION_CASH_TYPE = "3";
    public static String NATION_MARGIN_TYPE = "4";
    private int appliedCount;
    private String applyId;
    private String applyType;
    /**
     * Boxed Double fields such as this one may be null, and unboxing a null into a double throws
     * NullPointerException, unlike the primitive ecmLeastAmount, which defaults to 0.0.
     */
    private Double bookingRatio;
    private String ecmEndTime;
    private String ecmLabel;
    private String ecmLabelV2;
    private double ecmLeastAmount;
    /**
     * Only the values 1 and 15 let isSupportEcmSubscribe return true.
     */
    private int ecmStatus;
    private String endTime;
    private String englishName;
    private String exchangeType;
    private int financingAccountDiff;
    private String financingEndTime;
    private int financingMultiple;
    private int focusCount;
    private int greyFlag;
    private int handAmount;
    private String introduction;
    private String ipoId;
    /**
     * Both list fields are null until set, and the getters return the stored reference, so changes
     * a caller makes to the list show up in this object.
     */
    private List<String> ipoSpecialInfos;
    /**
     * These three flags are written only by isSupportCash, isSupportFinance, setSupportCash,
     * setSupportEcm and setSupportFinance; no getter returns them, because each is-method
     * recomputes from subscribeWay and status instead.
     */
    private boolean isSupportCash;
    private boolean isSupportEcm;
    private boolean isSupportFinance;
    private String labelStatusName;
    private String latestEndtime;
    private Double leastAmount;
    private String listExchanges;
    private String listingTime;
    private String marginTimes;
    private String moneyType;
    private int openApplyInfo;
    private int ordinaryFinancingMultiple;
    private int piFlag;
    private int piTag;
    private String piTagName;
    private Double priceMax;
    private Double priceMin;
    private String publishTime;
    private int remainingTime;
    private String serverTime;
    /**
     * Value 1 is the only status that lets the cash and financing checks pass.
     */
    private int status;
    private String statusName;
    private String stockCode;
    private String stockName;
    /**
     * Checked by substring, so "12" or "1,2" pass both the cash and financing checks, and "13"
     * passes both the cash and ECM checks.
     */
    private String subscribeWay;
    private Double successRate;
    private int suppApply;
    private List<IpoTag> tagList;
    private int topStatus;
    /**
     * Starts at -1 rather than 0 for objects built through the constructor, so an explicit 0 can
     * be told apart from a value that was never set.
     */
    private int labelStatus = -1;

    public int getAppliedCount() {
        return this.appliedCount;
    }

    public String getApplyId() {
        return this.applyId;
    }

    public String getApplyType() {
        return this.applyType;
    }

    public Double getBookingRatio() {
        return this.bookingRatio;
    }

    public String getEcmEndTime() {
        return this.ecmEndTime;
    }

    public String getEcmLabel() {
        return this.ecmLabel;
    }

    public String getEcmLabelV2() {
        return this.ecmLabelV2;
    }

    public double getEcmLeastAmount() {
        return this.ecmLeastAmount;
    }

    public int getEcmStatus() {
        return this.ecmStatus;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getEnglishName() {
        return this.englishName;
    }

    public String getExchangeType() {
        return this.exchangeType;
    }

    public int getFinancingAccountDiff() {
        return this.financingAccountDiff;
    }

    public String getFinancingEndTime() {
        return this.financingEndTime;
    }

    public int getFinancingMultiple() {
        return this.financingMultiple;
    }

    public int getFocusCount() {
        return this.focusCount;
    }

    public int getGreyFlag() {
        return this.greyFlag;
    }

    public int getHandAmount() {
        return this.handAmount;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public String getIpoId() {
        return this.ipoId;
    }

    public List<String> getIpoSpecialInfos() {
        return this.ipoSpecialInfos;
    }

    public int getLabelStatus() {
        return this.labelStatus;
    }

    public String getLabelStatusName() {
        return this.labelStatusName;
    }

    public String getLatestEndtime() {
        return this.latestEndtime;
    }

    public Double getLeastAmount() {
        return this.leastAmount;
    }

    public String getListExchanges() {
        return this.listExchanges;
    }

    public String getListingTime() {
        return this.listingTime;
    }

    public String getMarginTimes() {
        return this.marginTimes;
    }

    public String getMoneyType() {
        return this.moneyType;
    }

    public int getOpenApplyInfo() {
        return this.openApplyInfo;
    }

    public int getOrdinaryFinancingMultiple() {
        return this.ordinaryFinancingMultiple;
    }

    public int getPiFlag() {
        return this.piFlag;
    }

    public int getPiTag() {
        return this.piTag;
    }

    public String getPiTagName() {
        return this.piTagName;
    }

    public Double getPriceMax() {
        return this.priceMax;
    }

    public Double getPriceMin() {
        return this.priceMin;
    }

    public String getPublishTime() {
        return this.publishTime;
    }

    public int getRemainingTime() {
        return this.remainingTime;
    }

    public String getServerTime() {
        return this.serverTime;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public String getStockCode() {
        return this.stockCode;
    }

    public String getStockName() {
        return this.stockName;
    }

    public String getSubscribeWay() {
        return this.subscribeWay;
    }

    public Double getSuccessRate() {
        return this.successRate;
    }

    public int getSuppApply() {
        return this.suppApply;
    }

    public List<IpoTag> getTagList() {
        return this.tagList;
    }

    public int getTopStatus() {
        return this.topStatus;
    }

    /**
     * True only when subscribeWay contains "1" and status is 1; for example "1,3" with status 1
     * gives true and with status 2 gives false. Each call also overwrites the isSupportCash field,
     * a side effect that isSupportCashSubscribe lacks.
     */
    public boolean isSupportCash() {
        String way = this.subscribeWay;
        boolean supported = false;
        // A null check is enough here: an empty string contains no "1", so the outcome matches the
        // TextUtils.isEmpty test in isSupportCashSubscribe.
        if (way != null && way.contains("1")) {
            int currentStatus = this.status;
            if (currentStatus == 1) {
                supported = true;
            }
        }
        this.isSupportCash = supported;
        return supported;
    }

    public boolean isSupportCashSubscribe() {
        // TextUtils.isEmpty is true for null or a zero-length string, so either case returns false
        // before contains is reached.
        if (!TextUtils.isEmpty(this.subscribeWay) && this.subscribeWay.contains("1")) {
            int currentStatus = this.status;
            if (currentStatus == 1) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Reads subscribeWay only; status and ecmStatus play no part, so this can be true while
     * isSupportEcmSubscribe is false.
     */
    public boolean isSupportECM() {
        return !TextUtils.isEmpty(this.subscribeWay) && this.subscribeWay.contains("3");
    }

    /**
     * Requires the ECM marker first, then an ecmStatus of 1 or 15; for example subscribeWay "3"
     * with ecmStatus 15 gives true, and with ecmStatus 2 gives false.
     */
    public boolean isSupportEcmSubscribe() {
        if (isSupportECM()) {
            int currentEcmStatus = this.ecmStatus;
            if (currentEcmStatus == 1 || currentEcmStatus == 15) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Same logic as isSupportCash with the marker "2": computes from subscribeWay and status, then
     * stores the result in the isSupportFinance field.
     */
    public boolean isSupportFinance() {
        String way = this.subscribeWay;
        boolean supported = false;
        if (way != null && way.contains("2")) {
            int currentStatus = this.status;
            if (currentStatus == 1) {
                supported = true;
            }
        }
        this.isSupportFinance = supported;
        return supported;
    }

    /**
     * Gives the same result as isSupportFinance for any field values but writes no flag.
     */
    public boolean isSupportFinancingSubscribe() {
        if (!TextUtils.isEmpty(this.subscribeWay) && this.subscribeWay.contains("2")) {
            int currentStatus = this.status;
            if (currentStatus == 1) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Short-circuits: when cash support is true, isSupportFinance is not called, so the stored
     * isSupportFinance flag keeps its earlier value on that call.
     */
    public boolean isSupportPublic() {
        return isSupportCash() || isSupportFinance();
    }

    /**
     * Gives the same result as isSupportPublic for any field values, but writes neither stored
     * flag.
     */
    public boolean isSupportPublicSubscribe() {
        return isSupportCashSubscribe() || isSupportFinancingSubscribe();
    }

    public void setAppliedCount(int appliedCount) {
        this.appliedCount = appliedCount;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public void setBookingRatio(Double bookingRatio) {
        this.bookingRatio = bookingRatio;
    }

    public void setEcmEndTime(String ecmEndTime) {
        this.ecmEndTime = ecmEndTime;
    }

    public void setEcmLabel(String ecmLabel) {
        this.ecmLabel = ecmLabel;
    }

    public void setEcmLabelV2(String ecmLabelV2) {
        this.ecmLabelV2 = ecmLabelV2;
    }

    public void setEcmLeastAmount(double ecmLeastAmount) {
        this.ecmLeastAmount = ecmLeastAmount;
    }

    public void setEcmStatus(int ecmStatus) {
        this.ecmStatus = ecmStatus;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setFinancingAccountDiff(int financingAccountDiff) {
        this.financingAccountDiff = financingAccountDiff;
    }

    public void setFinancingEndTime(String financingEndTime) {
        this.financingEndTime = financingEndTime;
    }

    public void setFinancingMultiple(int financingMultiple) {
        this.financingMultiple = financingMultiple;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public void setGreyFlag(int greyFlag) {
        this.greyFlag = greyFlag;
    }

    public void setHandAmount(int handAmount) {
        this.handAmount = handAmount;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIpoId(String ipoId) {
        this.ipoId = ipoId;
    }

    public void setIpoSpecialInfos(List<String> ipoSpecialInfos) {
        this.ipoSpecialInfos = ipoSpecialInfos;
    }

    public void setLabelStatus(int labelStatus) {
        this.labelStatus = labelStatus;
    }

    public void setLabelStatusName(String labelStatusName) {
        this.labelStatusName = labelStatusName;
    }

    public void setLatestEndtime(String latestEndtime) {
        this.latestEndtime = latestEndtime;
    }

    public void setLeastAmount(Double leastAmount) {
        this.leastAmount = leastAmount;
    }

    public void setListExchanges(String listExchanges) {
        this.listExchanges = listExchanges;
    }

    public void setListingTime(String listingTime) {
        this.listingTime = listingTime;
    }

    public void setMarginTimes(String marginTimes) {
        this.marginTimes = marginTimes;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public void setOpenApplyInfo(int openApplyInfo) {
        this.openApplyInfo = openApplyInfo;
    }

    public void setOrdinaryFinancingMultiple(int ordinaryFinancingMultiple) {
        this.ordinaryFinancingMultiple = ordinaryFinancingMultiple;
    }

    public void setPiFlag(int piFlag) {
        this.piFlag = piFlag;
    }

    public void setPiTag(int piTag) {
        this.piTag = piTag;
    }

    public void setPiTagName(String piTagName) {
        this.piTagName = piTagName;
    }

    public void setPriceMax(Double priceMax) {
        this.priceMax = priceMax;
    }

    public void setPriceMin(Double priceMin) {
        this.priceMin = priceMin;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    /**
     * Every support check reads this value afresh, so changing it changes the outcome of each of
     * them.
     */
    public void setSubscribeWay(String subscribeWay) {
        this.subscribeWay = subscribeWay;
    }

    public void setSuccessRate(Double successRate) {
        this.successRate = successRate;
    }

    public void setSuppApply(int suppApply) {
        this.suppApply = suppApply;
    }

    /**
     * Sets only the stored flag; the next isSupportCash call recomputes and overwrites it, so the
     * value passed here never changes what isSupportCash returns.
     */
    public void setSupportCash(boolean isSupportCash) {
        this.isSupportCash = isSupportCash;
    }

    public void setSupportEcm(boolean isSupportEcm) {
        this.isSupportEcm = isSupportEcm;
    }

    public void setSupportFinance(boolean isSupportFinance) {
        this.isSupportFinance = isSupportFinance;
    }

    public void setTagList(List<IpoTag> tagList) {
        this.tagList = tagList;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }
}
