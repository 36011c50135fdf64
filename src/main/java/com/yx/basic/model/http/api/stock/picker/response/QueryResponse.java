/*
 * Holds one page of stock-picker query results as Gson parses it. A page-level count, paging flag
 * and next-page value wrap a list of ListBean rows, and each row nests one Industry object and a
 * list of Index objects. Every class here only holds fields, and each getter and setter reads or
 * writes its backing field with no checks or copies. Values are stored exactly as parsed, with no
 * validation or unit conversion. Primitive fields left out of the JSON keep Java defaults (0, 0.0,
 * false), while object and list fields stay null, so callers must null-check getList(),
 * getIndex(), getIndustry() and getBoard().
 */
package com.yx.basic.model.http.api.stock.picker.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Response page of a stock-picker query; each field is bound to its JSON key through @SerializedName,
 * so renaming a Java field is safe but changing an alias string breaks parsing.
 */
public class QueryResponse {

    /**
     * Copied from the count key as sent; nothing in this class ties it to the size of mList.
     */
    @SerializedName("count")
    private int mCount;
    /**
     * Stays null when the list key is absent. getList and setList hand over the same list
     * reference with no copy, so changes to a returned list show up in this response.
     */
    @SerializedName("list")
    private List<ListBean> mList;
    /**
     * When hasMore or nextPageFrom is absent from the JSON, Gson leaves these primitive paging
     * fields at false and 0.
     */
    @SerializedName("hasMore")
    private boolean mHasMore;
    @SerializedName("nextPageFrom")
    private int mNextPageFrom;

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public List<ListBean> getList() {
        return mList;
    }

    public void setList(List<ListBean> list) {
        mList = list;
    }

    public boolean isHasMore() {
        return mHasMore;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public int getNextPageFrom() {
        return mNextPageFrom;
    }

    public void setNextPageFrom(int nextPageFrom) {
        mNextPageFrom = nextPageFrom;
    }

    @Keep
    public static class Industry {
        public String market;
        public String code;
        public String name;
        /**
         * type1 to type3 are plain ints, and each is 0 when its key is missing.
         */
        public int type1;
        public int type2;
        public int type3;
    }

    /**
     * Has the same fields as Industry but is a separate type; ListBean holds a list of these under
     * the index key, whereas Industry is a single object.
     */
    @Keep
    public static class Index {
        public String market;
        public String code;
        public String name;
        public int type1;
        public int type2;
        public int type3;
    }

    /**
     * One result row. Unlike the nested types it has no Keep annotation, so parsing relies on
     * the @SerializedName names rather than the field names.
     */
    public static class ListBean {

        /**
         * ah and the other int fields need numeric JSON values; a true or false token there makes
         * Gson fail the whole parse rather than default the field.
         */
        @SerializedName("ah")
        private int mAh;
        @SerializedName("market")
        private String mMarket;
        /**
         * The range-change values for 5, 10, 30, 60, 120 and 250 days and for this year are
         * independent doubles; none is computed here from price or from another field.
         */
        @SerializedName("rangeChng10Day")
        private double mRangeChng10Day;
        /**
         * Null when the row has no index key and empty when the key holds an empty array, so
         * callers must handle both cases.
         */
        @SerializedName("index")
        private List<Index> mIndex;
        @SerializedName("netchng")
        private double netchng;
        @SerializedName("rangeChng120Day")
        private double mRangeChng120Day;
        @SerializedName("hsschk")
        private int mHsschk;
        /**
         * latestTime, insertTime and listDate are longs; a JSON number with a fraction, such as
         * 1.5, makes Gson throw instead of truncating it to 1.
         */
        @SerializedName("latestTime")
        private long mLatestTime;
        @SerializedName("exchange")
        private String mExchange;
        @SerializedName("rangeChng250Day")
        private double mRangeChng250Day;
        /**
         * Plain string list, stored and returned by reference like the other lists in this row.
         */
        @SerializedName("board")
        private List<String> board;
        @SerializedName("pctchng")
        private double mPctchng;
        @SerializedName("amount")
        private double mAmount;
        @SerializedName("pe")
        private double mPe;
        @SerializedName("hkschs")
        private int mHkschs;
        @SerializedName("insertTime")
        private long mInsertTime;
        @SerializedName("roe")
        private double mRoe;
        @SerializedName("margin")
        private int mMargin;
        @SerializedName("listDate")
        private long mListDate;
        @SerializedName("rangeChng30Day")
        private double mRangeChng30Day;
        @SerializedName("name")
        private String mName;
        @SerializedName("rangeChng5Day")
        private double mRangeChng5Day;
        /**
         * A single nested object, null when absent, whose fields are matched by their Java names.
         */
        @SerializedName("industry")
        private Industry mIndustry;
        @SerializedName("pb")
        private double mPb;
        @SerializedName("issuedShare")
        private long mIssuedShare;
        @SerializedName("roa")
        private double mRoa;
        @SerializedName("price")
        private double mPrice;
        @SerializedName("rangeChng60Day")
        private double mRangeChng60Day;
        @SerializedName("cittThan")
        private double mCittThan;
        @SerializedName("eps")
        private double mEps;
        /**
         * priceBase is an int stored as sent; nothing in this class applies it to price or to the
         * other doubles.
         */
        @SerializedName("priceBase")
        private int mPriceBase;
        @SerializedName("volRatio")
        private double mVolRatio;
        @SerializedName("floatCap")
        private double mFloatCap;
        @SerializedName("rangeChngThisYear")
        private double mRangeChngThisYear;
        @SerializedName("bvps")
        private double mBvps;
        @SerializedName("netIncomeGRatio")
        private double mNetIncomeGRatio;
        @SerializedName("netIncomeLtm")
        private double mNetIncomeLtm;
        @SerializedName("businessIncome")
        private double mBusinessIncome;
        @SerializedName("divYield")
        private double mDivYield;
        @SerializedName("floatShare")
        private long mFloatShare;
        @SerializedName("mainInflow")
        private double mMainInflow;
        @SerializedName("turnoverRate")
        private double mTurnoverRate;
        @SerializedName("volume")
        private long mVolume;
        @SerializedName("mktCap")
        private double mMktCap;
        @SerializedName("biYoyGRatio")
        private double mBiYoyGRatio;
        @SerializedName("peTTM")
        private double mPeTTM;
        /**
         * Strings such as code, name, market and exchange stay null when their keys are missing.
         */
        @SerializedName("code")
        private String mCode;
        public boolean mChecked = false;


        public int getAh() {
            return mAh;
        }

        public void setAh(int ah) {
            mAh = ah;
        }

        public String getMarket() {
            return mMarket;
        }

        public void setMarket(String market) {
            mMarket = market;
        }

        public double getRangeChng10Day() {
            return mRangeChng10Day;
        }

        public void setRangeChng10Day(double rangeChng10Day) {
            mRangeChng10Day = rangeChng10Day;
        }


        public double getNetchng() {
            return netchng;
        }

        public void setNetchng(double netchng) {
            this.netchng = netchng;
        }

        public double getRangeChng120Day() {
            return mRangeChng120Day;
        }

        public void setRangeChng120Day(double rangeChng120Day) {
            mRangeChng120Day = rangeChng120Day;
        }

        public int getHsschk() {
            return mHsschk;
        }

        public void setHsschk(int hsschk) {
            mHsschk = hsschk;
        }

        public long getLatestTime() {
            return mLatestTime;
        }

        public void setLatestTime(long latestTime) {
            mLatestTime = latestTime;
        }

        public String getExchange() {
            return mExchange;
        }

        public void setExchange(String exchange) {
            mExchange = exchange;
        }

        public double getRangeChng250Day() {
            return mRangeChng250Day;
        }

        public void setRangeChng250Day(double rangeChng250Day) {
            mRangeChng250Day = rangeChng250Day;
        }

        public List<String> getBoard() {
            return board;
        }

        public void setBoard(List<String> board) {
            this.board = board;
        }

        public double getPctchng() {
            return mPctchng;
        }

        public void setPctchng(double pctchng) {
            mPctchng = pctchng;
        }

        public double getAmount() {
            return mAmount;
        }

        /**
         * Takes a long that Java widens to the double field, so a value set here has no fraction,
         * and a long above 2^53 can round: 9007199254740993 becomes 9007199254740992. Gson writes
         * mAmount directly rather than through this setter, so fractions in parsed values survive.
         */
        public void setAmount(long amount) {
            mAmount = amount;
        }

        public double getPe() {
            return mPe;
        }

        public void setPe(double pe) {
            mPe = pe;
        }

        public int getHkschs() {
            return mHkschs;
        }

        public void setHkschs(int hkschs) {
            mHkschs = hkschs;
        }

        public long getInsertTime() {
            return mInsertTime;
        }

        public void setInsertTime(long insertTime) {
            mInsertTime = insertTime;
        }

        public double getRoe() {
            return mRoe;
        }

        public void setRoe(double roe) {
            mRoe = roe;
        }

        public int getMargin() {
            return mMargin;
        }

        public void setMargin(int margin) {
            mMargin = margin;
        }

        public long getListDate() {
            return mListDate;
        }

        public void setListDate(long listDate) {
            mListDate = listDate;
        }

        public double getRangeChng30Day() {
            return mRangeChng30Day;
        }

        public void setRangeChng30Day(double rangeChng30Day) {
            mRangeChng30Day = rangeChng30Day;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        public double getRangeChng5Day() {
            return mRangeChng5Day;
        }

        public void setRangeChng5Day(double rangeChng5Day) {
            mRangeChng5Day = rangeChng5Day;
        }

        public double getPb() {
            return mPb;
        }

        public void setPb(double pb) {
            mPb = pb;
        }

        public long getIssuedShare() {
            return mIssuedShare;
        }

        public void setIssuedShare(long issuedShare) {
            mIssuedShare = issuedShare;
        }

        public double getRoa() {
            return mRoa;
        }

        public void setRoa(double roa) {
            mRoa = roa;
        }

        public double getPrice() {
            return mPrice;
        }

        public void setPrice(double price) {
            mPrice = price;
        }

        public double getRangeChng60Day() {
            return mRangeChng60Day;
        }

        public void setRangeChng60Day(double rangeChng60Day) {
            mRangeChng60Day = rangeChng60Day;
        }

        public double getCittThan() {
            return mCittThan;
        }

        public void setCittThan(double cittThan) {
            mCittThan = cittThan;
        }

        public double getEps() {
            return mEps;
        }

        public void setEps(double eps) {
            mEps = eps;
        }

        public int getPriceBase() {
            return mPriceBase;
        }

        public void setPriceBase(int priceBase) {
            mPriceBase = priceBase;
        }

        public double getVolRatio() {
            return mVolRatio;
        }

        public void setVolRatio(double volRatio) {
            mVolRatio = volRatio;
        }

        public double getFloatCap() {
            return mFloatCap;
        }

        /**
         * Same long-to-double widening as setAmount; only values set through this method lose a
         * fractional part.
         */
        public void setFloatCap(long floatCap) {
            mFloatCap = floatCap;
        }

        public double getRangeChngThisYear() {
            return mRangeChngThisYear;
        }

        public void setRangeChngThisYear(double rangeChngThisYear) {
            mRangeChngThisYear = rangeChngThisYear;
        }

        public double getBvps() {
            return mBvps;
        }

        public void setBvps(double bvps) {
            mBvps = bvps;
        }

        public double getNetIncomeGRatio() {
            return mNetIncomeGRatio;
        }

        public void setNetIncomeGRatio(double netIncomeGRatio) {
            mNetIncomeGRatio = netIncomeGRatio;
        }

        public double getNetIncomeLtm() {
            return mNetIncomeLtm;
        }

        public void setNetIncomeLtm(double netIncomeLtm) {
            mNetIncomeLtm = netIncomeLtm;
        }

        public double getBusinessIncome() {
            return mBusinessIncome;
        }

        public void setBusinessIncome(double businessIncome) {
            mBusinessIncome = businessIncome;
        }

        public double getDivYield() {
            return mDivYield;
        }

        public void setDivYield(double divYield) {
            mDivYield = divYield;
        }

        public long getFloatShare() {
            return mFloatShare;
        }

        public void setFloatShare(long floatShare) {
            mFloatShare = floatShare;
        }

        public double getMainInflow() {
            return mMainInflow;
        }

        /**
         * The long parameter is widened into the double field, as in setAmount.
         */
        public void setMainInflow(long mainInflow) {
            mMainInflow = mainInflow;
        }

        public double getTurnoverRate() {
            return mTurnoverRate;
        }

        public void setTurnoverRate(double turnoverRate) {
            mTurnoverRate = turnoverRate;
        }

        public long getVolume() {
            return mVolume;
        }

        public void setVolume(long volume) {
            mVolume = volume;
        }

        public double getMktCap() {
            return mMktCap;
        }

        /**
         * Same widening as setAmount; getMktCap still returns the double Gson parsed unless this
         * setter has replaced it.
         */
        public void setMktCap(long mktCap) {
            mMktCap = mktCap;
        }

        public double getBiYoyGRatio() {
            return mBiYoyGRatio;
        }

        public void setBiYoyGRatio(double biYoyGRatio) {
            mBiYoyGRatio = biYoyGRatio;
        }

        public double getPeTTM() {
            return mPeTTM;
        }

        public void setPeTTM(double peTTM) {
            mPeTTM = peTTM;
        }

        /**
         * Returns the stored list itself, possibly null, so callers must check before iterating.
         */
        public List<Index> getIndex() {
            return mIndex;
        }

        public void setIndex(List<Index> index) {
            mIndex = index;
        }

        public Industry getIndustry() {
            return mIndustry;
        }

        public void setIndustry(Industry industry) {
            mIndustry = industry;
        }

        public String getCode() {
            return mCode;
        }

        public void setCode(String code) {
            mCode = code;
        }
    }
}
