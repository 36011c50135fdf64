/*
 * Holds one news item bound by Gson from server keys, with derived views for the UI. The image and
 * feedback values are each parsed once into a cached list, and later setters do not refresh that
 * list. When exactly one image exists, the show mode decides whether getBigImage or isSamllImage
 * applies. Each stock-derived getter reads only the first RelationStock and returns a null, empty
 * or zero default when the list is null or empty. RelationStock builds its id from market plus
 * symbol and compares instances by that id, which NewsFlash relies on to drop duplicates.
 */
package com.fentalor.stock.module.information.api.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * News item bound from server fields via @SerializedName; image and feedback fields arrive as
 * either a "|"-separated string or a list, and are normalised lazily into cached lists.
 */
@Keep
public class NewsBean extends BaseNewsInfo {

    /**
     * 发布昵称
     */
    @SerializedName("author")
    private String mAuthor;
    /**
     * getBigImage acts on show mode 0 and isSamllImage on mode 1, each only with exactly one
     * image; any other value yields neither.
     */
    @SerializedName("picture_showmode")
    private int mShowType;
    /**
     * Held as Object because picture_url may arrive as a string or an array; Gson binds a JSON
     * string as String and a JSON array as a list, and any other JSON type leaves getImgList
     * empty.
     */
    @SerializedName("picture_url")
    private Object mImgObject;
    /**
     * Built by getImgList on its first call and transient, so Gson neither writes nor reads it; it
     * is never reset, so setImgObject after that first call does not change the returned list.
     */
    private transient List<String> mImgList;
    /**
     * feedback uses the same string-or-list handling as picture_url and is read through
     * getInverseList.
     */
    @SerializedName("feedback")
    private Object mInverseObj;
    /**
     * Cache for getInverseList, built once like mImgList, so setInverseObj after the first read is
     * not reflected.
     */
    private transient List<String> mInverseList;
    /**
     * 来源
     */
    @SerializedName("source")
    private String mSource;
    @SerializedName("daily_type")
    private int mDailyType;


    @SerializedName("news_type")
    private int mNewsType;
    //发布时间
    @SerializedName("release_time")
    private long mPublishTime;

    /**
     * ETF 详情使用的行情
     */
    @SerializedName("stocks")
    private List<RelationStock> mRelationStocks;
    /**
     * 来源算法
     */
    @SerializedName("alg")
    private String mAlgorithm;

    private long score;

    /**
     * 是否是历史时间线
     */
    private boolean isHistoryLine;

    public String getAlgorithm() {
        return mAlgorithm;
    }

    public String getAuthor() {
        return mAuthor;
    }

    /**
     * Returns the only image URL when show mode is 0 and exactly one image is present; with two
     * images, or in mode 1, it returns null.
     */
    public String getBigImage() {
        if (mShowType == 0) {
            if (getImgList() != null && getImgList().size() == 1) {
                return getImgList().get(0);
            }
        }
        return null;
    }

    public int getDailyType() {
        return mDailyType;
    }

    /**
     * Uppercases the first relation stock's market-plus-symbol id, e.g. market hk and symbol 02800
     * give HK02800; returns null when there are no relation stocks.
     */
    public String getETFSinId() {
        if (mRelationStocks == null || mRelationStocks.isEmpty()) return null;
        return mRelationStocks.get(0).getStockId().toUpperCase();
    }


    /**
     * A string is split on the literal pipe, so "a.jpg|b.jpg" gives [a.jpg, b.jpg]; String.split
     * drops trailing empties, so "a.jpg|" gives one entry while "|a.jpg" gives an empty first
     * entry. A null or empty source yields an empty list, never null.
     */
    public List<String> getImgList() {
        if (mImgList == null) {
            mImgList = new ArrayList<>();
            if (getImgObject() instanceof String) {
                if (!TextUtils.isEmpty(getImgObject().toString())) {
                    mImgList.addAll(Arrays.asList(getImgObject().toString().split("\\|")));
                }
            } else if (getImgObject() instanceof List) {
                // In this branch the cached list is the same object as mImgObject, so changes to
                // the returned list also change the bound value.
                mImgList = (List<String>) getImgObject();
            }
        }
        return mImgList;
    }

    public Object getImgObject() {
        return mImgObject;
    }

    /**
     * Applies the getImgList parse to feedback: a pipe-separated string is split, a list is reused
     * as is, and anything else gives an empty list.
     */
    public List<String> getInverseList() {
        if (mInverseList == null) {
            mInverseList = new ArrayList<>();
            if (getInverseObj() instanceof String) {
                if (!TextUtils.isEmpty(getInverseObj().toString())) {
                    mInverseList.addAll(Arrays.asList(getInverseObj().toString().split("\\|")));
                }
            } else if (getInverseObj() instanceof List) {
                mInverseList = (List<String>) getInverseObj();
            }
        }
        return mInverseList;
    }

    public Object getInverseObj() {
        return mInverseObj;
    }

    public int getNewsType() {
        return mNewsType;
    }

    public long getPublishTime() {
        return mPublishTime;
    }

    public List<RelationStock> getRelationStocks() {
        return mRelationStocks;
    }

    public long getScore() {
        return score;
    }

    public int getShowType() {
        return mShowType;
    }

    public String getSource() {
        return mSource;
    }

    /**
     * Builds a Stock from the first relation stock's market-plus-symbol id through Stock.newStock;
     * returns null when there is none.
     */
    public Stock getStock() {
        if (mRelationStocks == null || mRelationStocks.isEmpty()) return null;
        return Stock.newStock(mRelationStocks.get(0).getStockId());
    }

    /**
     * roc is an integer scaled by 100, so 123 becomes 1.23 before it goes to
     * Utils.reBuildNumWidthSign with 2, and % is appended; returns an empty string when there are
     * no relation stocks.
     */
    public String getStockChg() {
        if (mRelationStocks == null || mRelationStocks.isEmpty()) return "";
        return Utils.reBuildNumWidthSign(2, mRelationStocks.get(0).getChg() / 100d) + "%";
    }

    /**
     * Returns the raw scaled roc, e.g. 123 for 1.23%, or 0 when the list is null or empty.
     */
    public int getStockChgValue() {
        if (mRelationStocks == null || mRelationStocks.isEmpty()) return 0;
        return mRelationStocks.get(0).getChg();
    }

    public String getStockName() {
        if (mRelationStocks == null || mRelationStocks.isEmpty()) return null;
        return mRelationStocks.get(0).getName();
    }

    public boolean isHistoryLine() {
        return isHistoryLine;
    }

    /**
     * True only when the first relation stock has type1 2 and type2 202; later stocks are not
     * checked, and a null or empty list gives false.
     */
    public boolean isOtcEtfStock() {
        if (mRelationStocks == null || mRelationStocks.isEmpty()) {
            return false;
        }
        return mRelationStocks.get(0).getType1() == 2 && mRelationStocks.get(0).getType2() == 202;
    }

    /**
     * Mode-1 counterpart of getBigImage, needing exactly one parsed image.
     */
    public boolean isSamllImage() {
        return mShowType == 1 && getImgList() != null && getImgList().size() == 1;
    }

    public void setAlgorithm(String algorithm) {
        mAlgorithm = algorithm;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public void setDailyType(int dailyType) {
        mDailyType = dailyType;
    }

    public void setHistoryLine(boolean historyLine) {
        isHistoryLine = historyLine;
    }

    public void setImgObject(Object imgObject) {
        mImgObject = imgObject;
    }

    /**
     * Accepts only a list, so the string branch of getInverseList is reached only through
     * deserialisation.
     */
    public void setInverseObj(List<String> obj) {
        mInverseObj = obj;
    }

    public void setNewsType(int newsType) {
        mNewsType = newsType;
    }

    public void setPublishTime(long publishTime) {
        mPublishTime = publishTime;
    }

    public void setRelationStocks(List<RelationStock> relationStocks) {
        mRelationStocks = relationStocks;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setShowType(int showType) {
        mShowType = showType;
    }

    public void setSource(String source) {
        mSource = source;
    }

    /**
     * Code and name pair bound from the code and name keys; unlike RelationStock it has no market
     * and no derived id.
     */
    @Keep
    public static class RelatedStock {
        @SerializedName("code")
        private String mCode;
        @SerializedName("name")
        private String mName;

        public String getCode() {
            return mCode;
        }

        public String getName() {
            return mName;
        }

        public void setCode(String code) {
            mCode = code;
        }

        public void setName(String name) {
            mName = name;
        }
    }

    /**
     * Stock linked to a news item, identified by its market prefix plus symbol.
     */
    @Keep
    public static class RelationStock implements Serializable {
        /*
         * 关联股票的名字
         */
        @SerializedName("name")
        private String mName = "--";
        @SerializedName("market")
        private String mMarket;
        @SerializedName("type1")
        private int mType1;
        @SerializedName("type2")
        private int mType2;
        @SerializedName("type3")
        private int mType3;
        //关联代码
        @SerializedName("symbol")
        private String mCode;
        /**
         * Change rate as an integer in hundredths of a percent, which getStockChg divides by 100.
         */
        @SerializedName("roc")
        private int mChg;//关联涨跌幅


        /**
         * Used by NewsFlash when parsing related_stocks; the name keeps its "--" default and the
         * three type fields stay 0.
         */
        public RelationStock(String market, String code) {
            mMarket = market;
            mCode = code;
        }

        /**
         * Gson uses a no-arg constructor when one exists, so field initialisers run and mName
         * stays "--" when the JSON has no name key.
         */
        public RelationStock() {

        }

        /**
         * Instances are equal when their market-plus-symbol ids match; otherwise this falls back
         * to identity. NewsFlash relies on it through List.contains to skip repeated symbols.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof RelationStock) {
                boolean equals = TextUtils.equals(getStockId(), ((RelationStock) obj).getStockId());
                if (equals) return true;
            }
            return super.equals(obj);
        }


        public int getChg() {
            return mChg;
        }

        public String getCode() {
            return mCode;
        }

        public String getMarket() {
            return mMarket;
        }

        public String getName() {
            return mName;
        }

        /**
         * Concatenates with no separator, e.g. hk and 00700 give hk00700; a missing part appears
         * as the text null.
         */
        public String getStockId() {
            return mMarket + mCode;
        }

        public int getType1() {
            return mType1;
        }

        public int getType2() {
            return mType2;
        }

        public int getType3() {
            return mType3;
        }

        /**
         * The match is case-sensitive, so only lowercase hk counts.
         */
        public boolean isHKStock() {
            return "hk".equals(mMarket);
        }

        public void setChg(int chg) {
            mChg = chg;
        }

        public void setCode(String code) {
            mCode = code;
        }

        public void setMarket(String market) {
            mMarket = market;
        }

        public void setName(String name) {
            mName = name;
        }

        public void setType1(int type1) {
            mType1 = type1;
        }

        public void setType2(int type2) {
            mType2 = type2;
        }

        public void setType3(int type3) {
            mType3 = type3;
        }
    }
}
