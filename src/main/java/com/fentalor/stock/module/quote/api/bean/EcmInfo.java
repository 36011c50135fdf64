/*
 * Holds the terms and display material for one IPO offering: ids and names, currency and market
 * codes, maximum price, minimum and step quantities and amounts, fee figures and fee mode,
 * prospectus and placing-letter documents, reminder and agreement texts, and the user's available
 * and used funds. Two inner types carry the promotional link block and each downloadable letter.
 * Every member is a stored value, and nothing in this class checks the limits, fees or funds
 * against each other.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class EcmInfo implements Serializable {
    /*  港股IPO连接  */
    private EcmAppLinkDto ecmAppLinkDto;
    /*  定制化名称 */
    private String  defineName;
    /*  ECM编号 */
    private String  ecmId;
    /*  IPO代码 */
    private String  ipoId;
    /*  股票名称 */
    private String  stockName;
    /*  股票代码 */
    private String  stockCode;
    /* 货币类型 1:港币, 2:美金 */
    private int  moneyType;
    /* 市场类型,1港股 2美股 */
    private int  exchangeType;
    /* 支持交易类型 */
    private String listExchanges;
    /* 最高价格 */
    private double priceMax;
    /* 最小可申购股数 */
    private double leastQuantity;
    /* 增量可申购股数 */
    private double  incrementalQuantity;
    /* 最小可申购金额 */
    private double  leastAmount;
    /* 认购手续费 如果可以免，则填0 */
    private double  ecmFee;
    /* 认购手续费原始值 例如:1%。*/
    private String  ecmFeeOriginal;
    /* 增量可申购金额 */
    private double  incrementalAmount;
    /* 费用计算类型  1-比例 2-固定金额 */
    private int  feeType;
    /* 招股函下载 分为海外开户，用户未开户的英语资料,国内开户，用户未开户的中文资料，国内开户，用户已开户的英语资料和国内开户，用户已开户的中文资料 */
    private List<EcmLetter> ecmLetterList;
    /* 招股书链接 */
    private String  prospectusLink;
    /* 认购须知 */
    private String kindlyReminder;
    /* 认购风险 */
    private String riskReminder;
    /* 确认协议 */
    private String agreeProtocol;
    /* 可用资金*/
    private double avaiableUseMoney;
    /* 已用金额 */
    private String subMoney;

    public void setDefineName(String defineName) {
        this.defineName = defineName;
    }

    public void setAgreeProtocol(String agreeProtocol) {
        this.agreeProtocol = agreeProtocol;
    }

    public void setEcmId(String ecmId) {
        this.ecmId = ecmId;
    }

    /**
     * Display text for the fee, kept apart from the numeric ecmFee; nothing here derives one from
     * the other, so set both when either changes.
     */
    public void setEcmFeeOriginal(String ecmFeeOriginal) {
        this.ecmFeeOriginal = ecmFeeOriginal;
    }

    public void setSubMoney(String subMoney) {
        this.subMoney = subMoney;
    }

    public void setAvaiableUseMoney(double avaiableUseMoney) {
        this.avaiableUseMoney = avaiableUseMoney;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getEcmLetterList.
     */
    public void setEcmLetterList(List<EcmLetter> ecmLetterList) {
        this.ecmLetterList = ecmLetterList;
    }

    public void setEcmAppLinkDto(EcmAppLinkDto ecmAppLinkDto) {
        this.ecmAppLinkDto = ecmAppLinkDto;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setIncrementalAmount(double incrementalAmount) {
        this.incrementalAmount = incrementalAmount;
    }

    /**
     * Numeric fee read together with feeType; a value set here does not update ecmFeeOriginal.
     */
    public void setEcmFee(double ecmFee) {
        this.ecmFee = ecmFee;
    }

    public void setLeastAmount(double leastAmount) {
        this.leastAmount = leastAmount;
    }

    public void setIncrementalQuantity(double incrementalQuantity) {
        this.incrementalQuantity = incrementalQuantity;
    }

    /**
     * Stored as a double even though it counts shares, like incrementalQuantity; convert both
     * before integer use.
     */
    public void setLeastQuantity(double leastQuantity) {
        this.leastQuantity = leastQuantity;
    }

    public void setPriceMax(double priceMax) {
        this.priceMax = priceMax;
    }

    public void setListExchanges(String listExchanges) {
        this.listExchanges = listExchanges;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setIpoId(String ipoId) {
        this.ipoId = ipoId;
    }


    public void setKindlyReminder(String kindlyReminder) {
        this.kindlyReminder = kindlyReminder;
    }

    public void setProspectusLink(String prospectusLink) {
        this.prospectusLink = prospectusLink;
    }

    public void setRiskReminder(String riskReminder) {
        this.riskReminder = riskReminder;
    }


    public String getAgreeProtocol() {
        return agreeProtocol;
    }

    /**
     * A double, while getSubMoney returns text, so convert before comparing available and used
     * funds.
     */
    public double getAvaiableUseMoney() {
        return avaiableUseMoney;
    }

    /**
     * Custom display name kept apart from stockName; nothing here falls back from one to the
     * other.
     */
    public String  getDefineName() {
        return defineName;
    }

    public String getEcmId() {
        return ecmId;
    }

    public String getEcmFeeOriginal() {
        return ecmFeeOriginal;
    }

    public String getSubMoney() {
        return subMoney;
    }

    /**
     * Returns the stored list without copying; it is null when the server sent no letters, so
     * check before iterating.
     */
    public List<EcmLetter> getEcmLetterList() {
        return ecmLetterList;
    }

    /**
     * Null when the link block is absent from the data.
     */
    public EcmAppLinkDto getEcmAppLinkDto() {
        return ecmAppLinkDto;
    }

    /**
     * 0 when absent, matching neither documented fee mode.
     */
    public int getFeeType() {
        return feeType;
    }

    public double getIncrementalAmount() {
        return incrementalAmount;
    }

    public double getEcmFee() {
        return ecmFee;
    }

    public double getLeastAmount() {
        return leastAmount;
    }

    public double getIncrementalQuantity() {
        return incrementalQuantity;
    }

    public double getLeastQuantity() {
        return leastQuantity;
    }

    public double getPriceMax() {
        return priceMax;
    }

    public String getListExchanges() {
        return listExchanges;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getIpoId() {
        return ipoId;
    }


    public String getKindlyReminder() {
        return kindlyReminder;
    }

    public String getProspectusLink() {
        return prospectusLink;
    }

    public String getRiskReminder() {
        return riskReminder;
    }


    /**
     * Promotional link block for the offering: name, label title, target link and text, each
     * stored and returned as given. As a non-static inner class, each instance belongs to an
     * enclosing EcmInfo, and Java serialization of an instance also writes that enclosing object.
     */
    @Keep
    public class EcmAppLinkDto implements Serializable {
        /* 港股IPO名称 */
        private String  name;
        /* 港股IPO标签标题 */
        private String  ecmLabel;
        /* 港股IPO链接 */
        private String  link;
        /* 港股IPO文案 */
        private String  ecmText;

        public String getEcmText() {
            return ecmText;
        }

        public String getEcmLabel() {
            return ecmLabel;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public void setEcmLabel(String ecmLabel) {
            this.ecmLabel = ecmLabel;
        }

        public void setEcmText(String ecmText) {
            this.ecmText = ecmText;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Pairs a placing letter's display name with its download address; the outer class keeps these
     * in ecmLetterList, and like the link block it is a non-static inner class.
     */
    @Keep
    public class EcmLetter implements Serializable {
        /*  招股函名 */
        private String placeLetterName;
        /* 招股函下载链接 */
        private String placeLetterUrl;

        public String getPlaceLetterName() {
            return placeLetterName;
        }

        public String getPlaceLetterUrl() {
            return placeLetterUrl;
        }

        public void setPlaceLetterName(String placeLetterName) {
            this.placeLetterName = placeLetterName;
        }

        public void setPlaceLetterUrl(String placeLetterUrl) {
            this.placeLetterUrl = placeLetterUrl;
        }
    }

}
