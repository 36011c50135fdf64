/*
 * Holds the data for one IPO offering: prices, quantities, timing strings, financing terms,
 * grey-trade and ECM fields, and three inner types for financing rate tiers, quantity and charge
 * rows, and an ECM link. Most members are plain accessors. The logic is in the subscription
 * checks, which search the subscribeWay string for "1", "2" or "3" and combine the result with
 * status, ecmStatus and ecmRemainingTime. isSupportCash, isSupportFinance and isSupportEcm
 * recompute their result and write it back to their field on every call, so a value given to the
 * matching setter lasts only until the next read.
 */
package com.fentalor.stock.module.quote.api.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class IpoInfo implements Serializable {
    /**
     * Also read by isSupportEcmSubscribe, which needs this countdown to be above zero before it
     * allows an ECM subscription.
     */
    public int getEcmRemainingTime() {
        return ecmRemainingTime;
    }

    public void setEcmRemainingTime(int ecmRemainingTime) {
        this.ecmRemainingTime = ecmRemainingTime;
    }

    /**
     * Only a greyFlag of exactly 1 gives true. A greyFlag of 0, which is the default when the flag
     * was never set, or any other value gives false. Use getGreyFlag when the raw number is
     * needed.
     */
    public boolean iSupportGreyTrade(){
        return greyFlag == 1;
    }

    /**
     * exchangeType must be set before this call, because calling toLowerCase on a null field
     * throws NullPointerException. The stored exchangeType keeps its case, and only the returned
     * copy is lowercase.
     */
    public String getMarket() {
        return exchangeType.toLowerCase();
    }

    public int getIpoRemainingTime() {
        return ipoRemainingTime;
    }

    public void setIpoRemainingTime(int ipoRemainingTime) {
        this.ipoRemainingTime = ipoRemainingTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object. It is null until setTagList is called.
     */
    public List<IpoTag> getTagList() {
        return tagList;
    }

    public int getGreyFlag() {
        return greyFlag;
    }

    public void setGreyFlag(int greyFlag) {
        this.greyFlag = greyFlag;
    }

    /**
     * The fields below that have no initializer start at Java defaults: 0 or 0.0 for numbers,
     * false for booleans, and null for strings and lists. Code reading a price or count therefore
     * cannot tell a missing value from a real zero.
     */
    private String updateTime;
    /**
     * This field is overwritten by each call to isSupportCash(), so a value stored through
     * setSupportCash lasts only until the next read.
     */
    private boolean isSupportCash;


    /**
     * This field is overwritten by each call to isSupportFinance(), in the same way as
     * isSupportCash.
     */
    private boolean isSupportFinance;
    private boolean isSupportEcm;

    private double listingPrice;
    private String listingTime;
    private String ipoId;
    private String stockCode;
    private String stockName;
    private String exchangeType;
    private String exchangeTypeName;
    /**
     * The cash and financing checks treat only the value 1 as open. Any other status, including
     * the default 0, turns those checks off whatever subscribeWay holds.
     */
    private int status;
    private String statusName;
    private double priceMin;
    private double priceMax;
    private double publishQuantity;
    private String financingTips;
    private double leastAmount;
    private String interestBeginDate;
    private String interestEndDate;
    private int interestDay;
    private int handAmount;
    private double marketValueMin;
    private double marketValueMax;
    private double compFinancingSurplus;
    private String prospectusLink;
    private double totalQuantity;
    private String publishTime;
    private double successRate;
    private String sponsor;
    private String englishName;
    private String beginTime;
    private String endTime;
    private double financingFee;
    private String financingEndTime;
    private String moneyType;
    private double bookingRatio;
    private String bookFeeOriginal;
    private String bookFeeOriginalFinancing;
    private double bookingFee;
    private int financingAccountDiff;
    /**
     * Each entry gives a financing amount range (begin and end) and an interest rate. Nothing in
     * this class checks that begin is not above end, or that the ranges do not overlap.
     */
    private List<IpoFinancingRatio> ipoFinancingRatios;
    private double financingOrdinaryRate;
    private double financingOrdinaryFee;
    private double financingSeniorRate;
    private double financingSeniorFee;
    /**
     * The rows use the inner QtyAndCharge type. Their financingMultiple is a double, while the
     * outer financingMultiple field is an int.
     */
    private List<QtyAndCharge> qtyAndCharges;
    private int financingMultiple;
    private double depositRate;
    /**
     * Read by iSupportGreyTrade, which accepts only the value 1.
     */
    private int greyFlag;
    /**
     * Unlike greyFlag, no method in this class reads piFlag. It passes through its accessors
     * unchanged.
     */
    private int piFlag;
    private boolean applied;

    private String officialBegin;
    private String officialEnd;
    private String greyTradeDate;
    private String greyTimeBegin;
    private String greyTimeEnd;
    private String greyTradeTime;
    private String latestEndtime;
    private String stockIntroduction;

    /**
     * The checks use contains, not equality, so one string can turn on several modes. For example,
     * "13" passes both the cash check and the ECM check, and "2" passes only the financing check.
     * A null or empty value turns every mode off.
     */
    private String subscribeWay;// 认购方式：含“1”为现金认购，含“2”为融资认购，含“3”为ECM认购
    private int remainingTime;
    /**
     * This countdown is separate from ecmRemainingTime. No check in this class reads
     * ipoRemainingTime or remainingTime; only ecmRemainingTime is used.
     */
    private int ipoRemainingTime;
    private String serverTime;
    private List<IpoTag> tagList;
    private double interestRate;
    private String tips;
    private boolean enableEnough;


    /**
     * isSupportEcm accepts both 1 and 15. isSupportEcmSubscribe accepts only 1.
     */
    private int ecmStatus;// ECM状态，1：已开放，15：已结束
    private int ecmRemainingTime;// ecm结束倒计时时间
    private double ecmLeastAmount;// ecm最低申购金额
    private EcmAppLinkDto ecmAppLinkDto;
    private String ecmEndTime;

    public String getEcmEndTime() {
        return ecmEndTime;
    }

    public void setEcmEndTime(String ecmEndTime) {
        this.ecmEndTime = ecmEndTime;
    }

    public double getEcmLeastAmount() {
        return ecmLeastAmount;
    }

    public void setEcmLeastAmount(double ecmLeastAmount) {
        this.ecmLeastAmount = ecmLeastAmount;
    }

    /**
     * This check is looser than isSupportEcmSubscribe because it also accepts an ECM that has
     * ended and ignores the countdown. Example: with subscribeWay "13" and ecmStatus 15, this
     * returns true while isSupportEcmSubscribe returns false. The result is stored in
     * isSupportEcm, which replaces any value set earlier.
     */
    public boolean isSupportEcm() {
        isSupportEcm = subscribeWay!=null && subscribeWay.contains("3") && (ecmStatus == 1||ecmStatus==15);
        return isSupportEcm;
    }

    /**
     * All three conditions must hold: subscribeWay contains "3", ecmStatus is 1, and
     * ecmRemainingTime is above zero. Example: ecmStatus 1 with ecmRemainingTime 0 gives false.
     * This method only reads fields and does not touch isSupportEcm.
     */
    public boolean isSupportEcmSubscribe() {
        return !TextUtils.isEmpty(subscribeWay) && subscribeWay.contains("3") && ecmStatus == 1 &&ecmRemainingTime>0 ;
    }

    /**
     * The stored value is never returned as it is. The next isSupportEcm() call recomputes the
     * flag and overwrites it.
     */
    public void setSupportEcm(boolean supportEcm) {
        isSupportEcm = supportEcm;
    }

    public EcmAppLinkDto getEcmAppLinkDto() {
        return ecmAppLinkDto;
    }

    public void setEcmAppLinkDto(EcmAppLinkDto ecmAppLinkDto) {
        this.ecmAppLinkDto = ecmAppLinkDto;
    }

    /**
     * Uses the same condition as isSupportFinance but leaves the isSupportFinance field unchanged.
     * The empty-string test changes nothing, because "" cannot contain "2".
     */
    public boolean isSupportFinancingSubscribe(){
        return !TextUtils.isEmpty(subscribeWay)&&subscribeWay.contains("2") && status==1;
    }

    /**
     * Uses the same condition as isSupportCash but does not write the isSupportCash field.
     */
    public boolean isSupportCashSubscribe(){
        return !TextUtils.isEmpty(subscribeWay)&&subscribeWay.contains("1") && status==1;
    }

    /**
     * Recomputes the flag from subscribeWay and status, then caches it in the field before
     * returning it.
     */
    public boolean isSupportFinance(){
        isSupportFinance = subscribeWay!=null&&subscribeWay.contains("2") && status==1;
        return isSupportFinance;
    }

    /**
     * Recomputes the flag from subscribeWay and status, then caches it in the field before
     * returning it.
     */
    public boolean isSupportCash() {
        isSupportCash = subscribeWay!=null&&subscribeWay.contains("1") && status==1;
        return isSupportCash;
    }

    /**
     * This value is lost at the next isSupportCash() call, which recomputes the flag.
     */
    public void setSupportCash(boolean supportCash) {
        isSupportCash = supportCash;
    }

    /**
     * This value is lost at the next isSupportFinance() call, which recomputes the flag.
     */
    public void setSupportFinance(boolean supportFinance) {
        isSupportFinance = supportFinance;
    }

    public boolean isEnableEnough() {
        return enableEnough;
    }

    public void setEnableEnough(boolean enableEnough) {
        this.enableEnough = enableEnough;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate( double interestRate) {
        this.interestRate = interestRate;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String  getGreyTradeTime() {
        return greyTradeTime;
    }

    public void setGreyTradeTime(String greyTradeTime) {
        this.greyTradeTime = greyTradeTime;
    }

    /**
     * True when the cash check or the financing check passes. Both of those need status 1, so any
     * other status gives false. ECM is not counted: subscribeWay "3" with status 1 gives false.
     */
    public boolean isSupportPublicSubscribe(){
        return isSupportCashSubscribe()||isSupportFinancingSubscribe() ;
    }

    public String getSubscribeWay() {
        return subscribeWay;
    }

    public void setSubscribeWay(String subscribeWay) {
        this.subscribeWay = subscribeWay;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Stores the given reference directly, so later changes to that list by the caller show up
     * through getTagList.
     */
    public void setTagList(List<IpoTag> tagList) {
        this.tagList = tagList;
    }

    public double getListingPrice() {
        return listingPrice;
    }

    public void setListingPrice(double listingPrice) {
        this.listingPrice = listingPrice;
    }

    public String getListingTime() {
        return listingTime;
    }

    public void setListingTime(String listingTime) {
        this.listingTime = listingTime;
    }

    public String getIpoId() {
        return ipoId;
    }

    public void setIpoId(String ipoId) {
        this.ipoId = ipoId;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getExchangeTypeName() {
        return exchangeTypeName;
    }

    public void setExchangeTypeName(String exchangeTypeName) {
        this.exchangeTypeName = exchangeTypeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }


    public double getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(double priceMin) {
        this.priceMin = priceMin;
    }

    public double getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(double priceMax) {
        this.priceMax = priceMax;
    }

    public double getPublishQuantity() {
        return publishQuantity;
    }

    public void setPublishQuantity(double publishQuantity) {
        this.publishQuantity = publishQuantity;
    }

    public String getFinancingTips() {
        return financingTips;
    }

    public void setFinancingTips(String financingTips) {
        this.financingTips = financingTips;
    }

    public double getLeastAmount() {
        return leastAmount;
    }

    public void setLeastAmount(double leastAmount) {
        this.leastAmount = leastAmount;
    }

    public String getInterestBeginDate() {
        return interestBeginDate;
    }

    public void setInterestBeginDate(String interestBeginDate) {
        this.interestBeginDate = interestBeginDate;
    }

    public String getInterestEndDate() {
        return interestEndDate;
    }

    public void setInterestEndDate(String interestEndDate) {
        this.interestEndDate = interestEndDate;
    }

    public int getInterestDay() {
        return interestDay;
    }

    public void setInterestDay(int interestDay) {
        this.interestDay = interestDay;
    }

    public int getHandAmount() {
        return handAmount;
    }

    public void setHandAmount(int handAmount) {
        this.handAmount = handAmount;
    }

    public double getMarketValueMin() {
        return marketValueMin;
    }

    public void setMarketValueMin(double marketValueMin) {
        this.marketValueMin = marketValueMin;
    }

    public double getMarketValueMax() {
        return marketValueMax;
    }

    public void setMarketValueMax(double marketValueMax) {
        this.marketValueMax = marketValueMax;
    }

    public double getCompFinancingSurplus() {
        return compFinancingSurplus;
    }

    public void setCompFinancingSurplus(double compFinancingSurplus) {
        this.compFinancingSurplus = compFinancingSurplus;
    }

    public String getProspectusLink() {
        return prospectusLink;
    }

    public void setProspectusLink(String prospectusLink) {
        this.prospectusLink = prospectusLink;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public double getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(double successRate) {
        this.successRate = successRate;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getFinancingFee() {
        return financingFee;
    }

    public void setFinancingFee(double financingFee) {
        this.financingFee = financingFee;
    }

    public String getFinancingEndTime() {
        return financingEndTime;
    }

    public void setFinancingEndTime(String financingEndTime) {
        this.financingEndTime = financingEndTime;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getStockIntroduction() {
        return stockIntroduction;
    }

    public void setStockIntroduction(String stockIntroduction) {
        this.stockIntroduction = stockIntroduction;

    }

    public double getBookingRatio() {
        return bookingRatio;
    }

    public void setBookingRatio(double bookingRatio) {
        this.bookingRatio = bookingRatio;
    }

    public String getBookFeeOriginal() {
        return bookFeeOriginal;
    }

    public void setBookFeeOriginal(String bookFeeOriginal) {
        this.bookFeeOriginal = bookFeeOriginal;
    }

    public String getBookFeeOriginalFinancing() {
        return bookFeeOriginalFinancing;
    }

    public void setBookFeeOriginalFinancing(String bookFeeOriginalFinancing) {
        this.bookFeeOriginalFinancing = bookFeeOriginalFinancing;
    }

    public double getBookingFee() {
        return bookingFee;
    }

    public void setBookingFee(double bookingFee) {
        this.bookingFee = bookingFee;
    }

    public int getFinancingAccountDiff() {
        return financingAccountDiff;
    }

    public void setFinancingAccountDiff(int financingAccountDiff) {
        this.financingAccountDiff = financingAccountDiff;
    }

    /**
     * Returns the stored list reference, which is null until it is set.
     */
    public List<IpoFinancingRatio> getIpoFinancingRatios() {
        return ipoFinancingRatios;
    }

    public void setIpoFinancingRatios(List<IpoFinancingRatio> ipoFinancingRatios) {
        this.ipoFinancingRatios = ipoFinancingRatios;
    }

    public double getFinancingOrdinaryRate() {
        return financingOrdinaryRate;
    }

    public void setFinancingOrdinaryRate(double financingOrdinaryRate) {
        this.financingOrdinaryRate = financingOrdinaryRate;
    }

    public double getFinancingOrdinaryFee() {
        return financingOrdinaryFee;
    }

    public void setFinancingOrdinaryFee(double financingOrdinaryFee) {
        this.financingOrdinaryFee = financingOrdinaryFee;
    }

    public double getFinancingSeniorRate() {
        return financingSeniorRate;
    }

    public void setFinancingSeniorRate(double financingSeniorRate) {
        this.financingSeniorRate = financingSeniorRate;
    }

    public double getFinancingSeniorFee() {
        return financingSeniorFee;
    }

    public void setFinancingSeniorFee(double financingSeniorFee) {
        this.financingSeniorFee = financingSeniorFee;
    }

    public List<QtyAndCharge> getQtyAndCharges() {
        return qtyAndCharges;
    }

    public void setQtyAndCharges(List<QtyAndCharge> qtyAndCharges) {
        this.qtyAndCharges = qtyAndCharges;
    }

    public double getDepositRate() {
        return depositRate;
    }

    public void setDepositRate(double depositRate) {
        this.depositRate = depositRate;
    }

    /**
     * Named get rather than is, but it returns the boolean applied field unchanged.
     */
    public boolean getApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getGreyTradeDate() {
        return greyTradeDate;
    }

    public void setGreyTradeDate(String greyTradeDate) {
        this.greyTradeDate = greyTradeDate;
    }

    public String getGreyTimeBegin() {
        return greyTimeBegin;
    }

    public void setGreyTimeBegin(String greyTimeBegin) {
        this.greyTimeBegin = greyTimeBegin;
    }

    public String getGreyTimeEnd() {
        return greyTimeEnd;
    }

    public void setGreyTimeEnd(String greyTimeEnd) {
        this.greyTimeEnd = greyTimeEnd;
    }

    public int getPiFlag() {
        return piFlag;
    }

    public void setPiFlag(int piFlag) {
        this.piFlag = piFlag;
    }

    public String getLatestEndtime() {
        return latestEndtime;
    }

    public void setLatestEndtime(String latestEndtime) {
        this.latestEndtime = latestEndtime;
    }

    public String getOfficialBegin() {
        return officialBegin;
    }

    public void setOfficialBegin(String officialBegin) {
        this.officialBegin = officialBegin;
    }

    public String getOfficialEnd() {
        return officialEnd;
    }

    public void setOfficialEnd(String officialEnd) {
        this.officialEnd = officialEnd;
    }

    public int getFinancingMultiple() {
        return financingMultiple;
    }

    public void setFinancingMultiple(int financingMultiple) {
        this.financingMultiple = financingMultiple;
    }

    public String getPublicEndTime() {
        return publicEndTime;
    }

    public void setPublicEndTime(String publicEndTime) {
        this.publicEndTime = publicEndTime;
    }
    private String publicEndTime;


    public int getEcmStatus() {
        return ecmStatus;
    }

    public void setEcmStatus(int ecmStatus) {
        this.ecmStatus = ecmStatus;
    }

    /**
     * Because this is a non-static inner class, each instance is tied to an enclosing IpoInfo.
     * Creating one needs an IpoInfo instance, and serializing an entry also serializes the IpoInfo
     * that encloses it.
     */
    @Keep
    public class IpoFinancingRatio implements Serializable {

        private double financing_amount_begin;
        private double financing_amount_end;
        private double interest_rate;
        /**
         * Stored as an int here, while the outer class keeps exchangeType as a String.
         */
        private int exchange_type;
        private String stock_code;

        public int getExchange_type() {
            return exchange_type;
        }

        public void setExchange_type(int exchange_type) {
            this.exchange_type = exchange_type;
        }

        public String getStock_code() {
            return stock_code;
        }

        public void setStock_code(String stock_code) {
            this.stock_code = stock_code;
        }

        public double getFinancing_amount_begin() {
            return financing_amount_begin;
        }

        public void setFinancing_amount_begin(double financingAmountBegin) {
            this.financing_amount_begin = financingAmountBegin;
        }

        public double getFinancing_amount_end() {
            return financing_amount_end;
        }

        public void setFinancing_amount_end(double financingAmountEnd) {
            this.financing_amount_end = financingAmountEnd;
        }

        public double getInterest_rate() {
            return interest_rate;
        }

        public void setInterest_rate(double interest_rate) {
            this.interest_rate = interest_rate;
        }
    }

    /**
     * A non-static inner class, so each row is tied to an enclosing IpoInfo, in the same way as
     * IpoFinancingRatio. Each row pairs an applied amount with an allotted amount and holds extra
     * cash and selection flags.
     */
    @Keep
    public class QtyAndCharge implements Serializable {

        private double allotted_amount;
        private double applied_amount;
        private double financingMultiple;
        private int exchange_type;
        private String stock_code;
        private double leastCash;
        /**
         * Exposed through isIpoBalanceEnough and setIpoBalanceEnough. The setter drops the "is"
         * prefix, while the field keeps it.
         */
        private boolean isIpoBalanceEnough;
        private int shared_applied;
        private boolean selectable;

        /**
         * The matching setter, setLeastCash, appears further down in this class.
         */
        public double getLeastCash() {
            return leastCash;
        }

        public int getExchange_type() {
            return exchange_type;
        }

        public void setExchange_type(int exchange_type) {
            this.exchange_type = exchange_type;
        }

        public String getStock_code() {
            return stock_code;
        }

        public void setStock_code(String stock_code) {
            this.stock_code = stock_code;
        }

        public int getShared_applied() {
            return shared_applied;
        }

        public void setShared_applied(int sharedApplied) {
            this.shared_applied = sharedApplied;
        }

        public boolean isSelectable() {
            return selectable;
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }

        public boolean isIpoBalanceEnough() {
            return isIpoBalanceEnough;
        }

        public void setIpoBalanceEnough(boolean ipoBalanceEnough) {
            isIpoBalanceEnough = ipoBalanceEnough;
        }

        public void setLeastCash(double leastCash) {
            this.leastCash = leastCash;
        }

        public double getAllotted_amount() {
            return allotted_amount;
        }

        public void setAllotted_amount(double allottedAmount) {
            this.allotted_amount = allottedAmount;
        }

        public double getApplied_amount() {
            return applied_amount;
        }

        public void setApplied_amount(double appliedAmount) {
            this.applied_amount = appliedAmount;
        }

        /**
         * A double here, while IpoInfo.getFinancingMultiple returns an int.
         */
        public double getFinancingMultiple() {
            return financingMultiple;
        }

        public void setFinancingMultiple( double financingMultiple) {
            this.financingMultiple = financingMultiple;
        }
    }



    /**
     * A non-static inner class that is reached through IpoInfo.getEcmAppLinkDto. All four strings
     * are stored as given, with no validation, and each is null until set.
     */
    @Keep
    public class EcmAppLinkDto implements Serializable {

        private String name;
        private String link;
        private String ecmLabel;
        private String ecmText;

        public String getEcmLabel() {
            return ecmLabel;
        }

        public void setEcmLabel(String ecmLabel) {
            this.ecmLabel = ecmLabel;
        }

        public String getEcmText() {
            return ecmText;
        }

        public void setEcmText(String ecmText) {
            this.ecmText = ecmText;
        }



        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

}
