/*
 * Carries the parameters of an IPO subscription (offering id, handling fee, share quantity and
 * amount) and turns them into a query string appended to a web page address obtained from
 * HttpDomainPath. The constructor sets all four values, and the setters can change any of them
 * before the link is built.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

import com.yx.basic.common.HttpDomainPath;

/**
 * IPO申购参数
 */
@Keep
public class EcmSubInfo {
    private String ecmId;
    private double handlingFee;
    private String applyQuantity;
    private String applyAmount;

    public EcmSubInfo(String ecmId, double handlingFee, String applyQuantity, String applyAmount) {
        this.ecmId = ecmId;
        this.handlingFee = handlingFee;
        this.applyQuantity = applyQuantity;
        this.applyAmount = applyAmount;
    }



    /** 构建独立打开的H5链接 */
    public String buildIndependenceUrl() {
        // The path ends with "?", so the first parameter follows it directly with no separator.
        String host = HttpDomainPath.buildWebUrl("/webapp/transaction/ecm.html#/index?");
        StringBuffer sb = new StringBuffer(host);
        // ecmId=1&handlingFee=1&applyQuantity=100&applyAmount=100
        sb.append("ecmId=").append(ecmId)
                .append("&handlingFee=").append(handlingFee)
                .append("&applyQuantity=").append(applyQuantity)
                .append("&applyAmount=").append(applyAmount);
        // Values are appended as they are; handlingFee prints through Double.toString, so 2.5
        // gives handlingFee=2.5 and 1 gives 1.0, and a null String shows as the text null. The
        // trim() call then drops any leading or trailing whitespace.
        return sb.toString().trim();
    }


    public String getApplyAmount() {
        return applyAmount;
    }

    public String getApplyQuantity() {
        return applyQuantity;
    }

    public String getEcmId() {
        return ecmId;
    }

    public double getHandlingFee() {
        return handlingFee;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setApplyQuantity(String applyQuantity) {
        this.applyQuantity = applyQuantity;
    }

    public void setEcmId(String ecmId) {
        this.ecmId = ecmId;
    }

    /**
     * A double, so a later buildIndependenceUrl call renders it with a decimal point even for
     * whole fees.
     */
    public void setHandlingFee(double handlingFee) {
        this.handlingFee = handlingFee;
    }


}
