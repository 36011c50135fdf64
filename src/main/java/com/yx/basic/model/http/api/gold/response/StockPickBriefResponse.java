/*
 * Decoded form of the gold-stock pick brief: two top-level flags plus an info tree. That tree
 * splits into a fundamental-brief date, an industry block with two trilingual names, an instrument
 * identity block and a value-status block. Gson builds the nested static classes by reflection
 * through @SerializedName, and @Keep on each stops shrinking from removing or renaming them. Any
 * block whose key is absent stays null, so callers must null-check each level before reading
 * deeper.
 */
package com.yx.basic.model.http.api.gold.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * desc   : 股票点评
 */
@Keep
public class StockPickBriefResponse {

    /**
     * Null when info is missing, for example in a reply that carries only the two flags.
     */
    @SerializedName("info")
    private InfoBean mInfo;
    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("not_show_flag")
    private boolean mNotShowFlag;
    /**
     * Also false when absent, so a reply that omits permission_flag cannot be told apart from one
     * that denies it.
     */
    @SerializedName("permission_flag")
    private boolean mPermissionFlag;

    public InfoBean getInfo() {
        return mInfo;
    }

    public boolean isNotShowFlag() {
        return mNotShowFlag;
    }

    public boolean isPermissionFlag() {
        return mPermissionFlag;
    }

    public void setInfo(InfoBean mInfo) {
        this.mInfo = mInfo;
    }

    public void setNotShowFlag(boolean mNotShowFlag) {
        this.mNotShowFlag = mNotShowFlag;
    }

    public void setPermissionFlag(boolean mPermissionFlag) {
        this.mPermissionFlag = mPermissionFlag;
    }

    @Keep
    public static class InfoBean {

        /**
         * Unlike the snake_case top level, these keys are camelCase, and the matching is
         * case-sensitive.
         */
        @SerializedName("currentFundamentalBrief")
        private CurrentFundamentalBriefBean mCurrentFundamentalBrief;
        @SerializedName("industry")
        private IndustryBean mIndustry;
        @SerializedName("instrument")
        private InstrumentBean mInstrument;
        @SerializedName("valueStatus")
        private ValueStatusBean mValueStatus;

        public CurrentFundamentalBriefBean getCurrentFundamentalBrief() {
            return mCurrentFundamentalBrief;
        }

        public IndustryBean getIndustry() {
            return mIndustry;
        }

        public InstrumentBean getInstrument() {
            return mInstrument;
        }

        public ValueStatusBean getValueStatus() {
            return mValueStatus;
        }

        public void setCurrentFundamentalBrief(CurrentFundamentalBriefBean mCurrentFundamentalBrief) {
            this.mCurrentFundamentalBrief = mCurrentFundamentalBrief;
        }

        public void setIndustry(IndustryBean mIndustry) {
            this.mIndustry = mIndustry;
        }

        public void setInstrument(InstrumentBean mInstrument) {
            this.mInstrument = mInstrument;
        }

        public void setValueStatus(ValueStatusBean mValueStatus) {
            this.mValueStatus = mValueStatus;
        }

        /**
         * Holds only the annual report date, kept as text with no date parsing.
         */
        @Keep
        public static class CurrentFundamentalBriefBean {
            @SerializedName("annualReportDate")
            private String mAnnualReportDate;

            public String getAnnualReportDate() {
                return mAnnualReportDate;
            }

            public void setAnnualReportDate(String mAnnualReportDate) {
                this.mAnnualReportDate = mAnnualReportDate;
            }
        }

        @Keep
        public static class IndustryBean {
            /**
             * These two keys start with capital letters, so a reply spelling them industryName or
             * stockName would leave both fields null.
             */
            @SerializedName("IndustryName")
            private IndustryNameBean mIndustryName;
            @SerializedName("StockName")
            private StockNameBean mStockName;

            public IndustryNameBean getIndustryName() {
                return mIndustryName;
            }

            public StockNameBean getStockName() {
                return mStockName;
            }

            public void setIndustryName(IndustryNameBean mIndustryName) {
                this.mIndustryName = mIndustryName;
            }

            public void setStockName(StockNameBean mStockName) {
                this.mStockName = mStockName;
            }

            /**
             * The nameCn, nameEn and nameTw keys are each optional; any missing one is null, so
             * choosing a display language needs a fallback check.
             */
            @Keep
            public static class IndustryNameBean {
                @SerializedName("nameCn")
                private String mNameCn;
                @SerializedName("nameEn")
                private String mNameEn;
                @SerializedName("nameTw")
                private String mNameTw;

                public String getNameCn() {
                    return mNameCn;
                }

                public String getNameEn() {
                    return mNameEn;
                }

                public String getNameTw() {
                    return mNameTw;
                }

                public void setNameCn(String mNameCn) {
                    this.mNameCn = mNameCn;
                }

                public void setNameEn(String mNameEn) {
                    this.mNameEn = mNameEn;
                }

                public void setNameTw(String mNameTw) {
                    this.mNameTw = mNameTw;
                }
            }

            /**
             * Same shape and keys as IndustryNameBean but a separate class, so values of the two
             * cannot be swapped without copying.
             */
            @Keep
            public static class StockNameBean {
                @SerializedName("nameCn")
                private String mNameCn;
                @SerializedName("nameEn")
                private String mNameEn;
                @SerializedName("nameTw")
                private String mNameTw;

                public String getNameCn() {
                    return mNameCn;
                }

                public String getNameEn() {
                    return mNameEn;
                }

                public String getNameTw() {
                    return mNameTw;
                }

                public void setNameCn(String mNameCn) {
                    this.mNameCn = mNameCn;
                }

                public void setNameEn(String mNameEn) {
                    this.mNameEn = mNameEn;
                }

                public void setNameTw(String mNameTw) {
                    this.mNameTw = mNameTw;
                }
            }
        }

        /**
         * Identity of the instrument as separate string fields, all left as sent and not validated
         * or cross-checked.
         */
        @Keep
        public static class InstrumentBean {
            @SerializedName("exchangeSymbol")
            private String mExchangeSymbol;
            @SerializedName("instrumentId")
            private String mInstrumentId;
            @SerializedName("isin")
            private String mIsin;
            @SerializedName("market")
            private String mMarket;
            @SerializedName("name")
            private String mName;
            @SerializedName("symbol")
            private String mSymbol;

            public String getExchangeSymbol() {
                return mExchangeSymbol;
            }

            public String getInstrumentId() {
                return mInstrumentId;
            }

            public String getIsin() {
                return mIsin;
            }

            public String getMarket() {
                return mMarket;
            }

            public String getName() {
                return mName;
            }

            public String getSymbol() {
                return mSymbol;
            }

            public void setExchangeSymbol(String mExchangeSymbol) {
                this.mExchangeSymbol = mExchangeSymbol;
            }

            public void setInstrumentId(String mInstrumentId) {
                this.mInstrumentId = mInstrumentId;
            }

            public void setIsin(String mIsin) {
                this.mIsin = mIsin;
            }

            public void setMarket(String mMarket) {
                this.mMarket = mMarket;
            }

            public void setName(String mName) {
                this.mName = mName;
            }

            public void setSymbol(String mSymbol) {
                this.mSymbol = mSymbol;
            }
        }

        /**
         * Value status pairs a float estimate with a status string; the float is 0.0 when the key
         * is missing.
         */
        @Keep
        public static class ValueStatusBean {
            /**
             * Stored as a float, so a value such as 0.1234567891 is rounded to about seven
             * significant digits.
             */
            @SerializedName("rateOfReturnEstimate")
            private float mRateOfReturnEstimate;
            @SerializedName("status")
            private String mStatus;

            public float getRateOfReturnEstimate() {
                return mRateOfReturnEstimate;
            }

            public String getStatus() {
                return mStatus;
            }

            public void setRateOfReturnEstimate(float mRateOfReturnEstimate) {
                this.mRateOfReturnEstimate = mRateOfReturnEstimate;
            }

            public void setStatus(String mStatus) {
                this.mStatus = mStatus;
            }
        }
    }
}
