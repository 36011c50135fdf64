/*
 * Holds the list of option expiry dates that Gson parses for one code and market, each entry in an
 * OptionDateBean. No conversion happens, so every value is as the server sent it and missing keys
 * leave null or 0.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class OptionDateResponse {
    @SerializedName("code")
    private String code;
    /**
     * Bound to the JSON key list and null when that key is absent, so callers must check before
     * iterating.
     */
    @SerializedName("list")
    private List<OptionDateBean> list;
    @SerializedName("market")
    private String market;

    public String getCode() {
        return code;
    }

    public List<OptionDateBean> getList() {
        return list;
    }

    public String getMarket() {
        return market;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<OptionDateBean> list) {
        this.list = list;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * One expiry entry; maturityPeriodType and remainingTime are kept as raw integers and nothing
     * here interprets them.
     */
    @Keep
    public static class OptionDateBean {
        @SerializedName("maturityDate")
        private long maturityDate;
        @SerializedName("maturityPeriodType")
        private int maturityPeriodType;
        @SerializedName("remainingTime")
        private int remainingTime;

        public long getMaturityDate() {
            return maturityDate;
        }

        public int getMaturityPeriodType() {
            return maturityPeriodType;
        }

        public int getRemainingTime() {
            return remainingTime;
        }

        public void setMaturityDate(long maturityDate) {
            this.maturityDate = maturityDate;
        }

        public void setMaturityPeriodType(int maturityPeriodType) {
            this.maturityPeriodType = maturityPeriodType;
        }

        public void setRemainingTime(int remainingTime) {
            this.remainingTime = remainingTime;
        }

    }
}
