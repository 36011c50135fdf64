/*
 * Holds a capital net-flow series for one symbol and converts it into a list of CapNetData points.
 * Each CapNetNode carries in, out and net in as doubles plus a time; toCapNetDatas scales the
 * three amounts by the divisor DomainModelDataUtil gives for priceBase and shortens each time by
 * five digits.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.quote.data.CapNetData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class CapNetResponse {

    /**
     * The JSON key symbol is stored in code, so getCode returns the symbol value.
     */
    @SerializedName("symbol")
    private String code;
    @SerializedName("days")
    private int days;
    @SerializedName("list")
    private List<CapNetNode> list;
    @SerializedName("market")
    private String market;
    @SerializedName("price_base")
    private int priceBase;

    public String getCode() {
        return code;
    }

    public int getDays() {
        return days;
    }

    public List<CapNetNode> getList() {
        return list;
    }

    public String getMarket() {
        return market;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setList(List<CapNetNode> list) {
        this.list = list;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    /**
     * Always returns a list: a null node list gives an empty result rather than null. days, code
     * and market are not copied into the points.
     */
    public List<CapNetData> toCapNetDatas() {
        List<CapNetData> results = new ArrayList<>();
        if (list != null) {
            // One divisor for the whole series, so every point uses the same scale.
            double denominator = DomainModelDataUtil.priceBaseValue(priceBase);
            for (CapNetNode node : list) {
                CapNetData data = new CapNetData();
                // Integer division drops the last five digits, e.g. time 123456789 becomes 1234.
                data.setTime(node.getTime() / 100000L);
                // The outer class reads the nested class's private fields directly; only time goes
                // through a getter.
                data.setIn(node.in / denominator);
                data.setOut(node.out / denominator);
                data.setNetin(node.netin / denominator);
                results.add(data);
            }
        }
        return results;
    }

    @Keep
    public static class CapNetNode {

        @SerializedName("in")
        private double in;
        @SerializedName("netin")
        private double netin;
        @SerializedName("out")
        private double out;
        @SerializedName("time")
        private long time;

        public double getIn() {
            return in;
        }

        public double getNetin() {
            return netin;
        }

        public double getOut() {
            return out;
        }

        public long getTime() {
            return time;
        }

        public void setIn(double in) {
            this.in = in;
        }

        public void setNetin(double netin) {
            this.netin = netin;
        }

        public void setOut(double out) {
            this.out = out;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
