/*
 * Turns a list of RankInfo entries into a batch ranking query. Each entry becomes one RankRequest
 * holding market, code, paging, sort, level and options fields, and Gson sends the list under
 * codelist together with excludeNotSHSC. Options is a Parcelable holder for option filters: type,
 * leverage, security code and an optional maturity range. It writes and reads its fields in one
 * fixed order.
 */
package com.yx.quote.conduct.http.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.stream.bean.RankInfo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class MultipleRankRequest {

    @SerializedName("codelist")
    private List<RankRequest> requestList;
    /**
     * This field has no SerializedName, so Gson uses the field name excludeNotSHSC. It stays 0
     * unless the two-argument constructor sets it.
     */
    private int excludeNotSHSC;

    public MultipleRankRequest(List<RankInfo> list, int excludeNotSHSC) {
        // Runs the list constructor first, so the list is converted before the flag is stored.
        this(list);
        this.excludeNotSHSC = excludeNotSHSC;
    }

    public MultipleRankRequest(List<RankInfo> list) {
        requestList = new ArrayList<>();
        // A null list gives an empty codelist rather than null. Otherwise each RankInfo becomes
        // one RankRequest in list order; for example, three entries give three RankRequests.
        if (list == null) return;
        for (RankInfo info : list) {
            RankRequest rankRequest = new RankRequest();
            RankRequest.setMarket(rankRequest, info.getMarket());
            RankRequest.setCode(rankRequest, info.getCode());
            RankRequest.setFrom(rankRequest, info.getFrom());
            RankRequest.setCount(rankRequest, info.getCount());
            RankRequest.setSortType(rankRequest, info.getSort_type());
            RankRequest.setSortDirection(rankRequest, info.getSort_direct());
            RankRequest.setPageDirection(rankRequest, info.getPage_direct());
            RankRequest.setLevel(rankRequest, info.getQuoteLevel());
            RankRequest.setOptions(rankRequest, info.getOptions());
            requestList.add(rankRequest);
        }
    }

    public MultipleRankRequest() {
        requestList = new ArrayList<>();
    }

    @Keep
    public static class RankRequest {
        @SerializedName("market")
        private String market;
        @SerializedName("code")
        private String code;
        @SerializedName("sorttype")
        private int sortType;
        /**
         * The Java field sortDirecttion is serialized under sortdirection, so renaming the field
         * does not change the JSON key.
         */
        @SerializedName("sortdirection")
        private int sortDirecttion;
        @SerializedName("from")
        private int from;
        @SerializedName("count")
        private int count;
        @SerializedName("pagedirection")
        private int pagedirection;
        /**
         * options is a plain String here, not the Options class defined below.
         */
        @SerializedName("options")
        private String options;
        @SerializedName("level")
        private int level;

        static void setMarket(RankRequest obj, String market) {
            obj.market = market;
        }

        static void setCode(RankRequest obj, String code) {
            obj.code = code;
        }

        static void setSortType(RankRequest obj, int sortType) {
            obj.sortType = sortType;
        }

        static void setSortDirection(RankRequest obj, int direction) {
            obj.sortDirecttion = direction;
        }

        static void setFrom(RankRequest obj, int from) {
            obj.from = from;
        }

        static void setCount(RankRequest obj, int count) {
            obj.count = count;
        }

        static void setPageDirection(RankRequest obj, int direction) {
            obj.pagedirection = direction;
        }

        static void setOptions(RankRequest obj, String options) {
            obj.options = options;
        }

        static void setLevel(RankRequest obj, int level) {
            obj.level = level;
        }

    }

    @Keep
    public static class Options implements Parcelable {
        @SerializedName("type")
        public int type;
        @SerializedName("leverage")
        public float leverage;
        @SerializedName("secu_code")
        public String secu_code;
        @SerializedName("maturity_low")
        public Integer maturity_low;
        @SerializedName("maturity_up")
        public Integer maturity_up;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is type, leverage and secu_code, then each maturity bound as a presence
         * byte (0 for null, 1 otherwise), followed by the int only when the bound is present.
         * Example: maturity_low null and maturity_up 12 write byte 0, then byte 1 and int 12.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeFloat(this.leverage);
            dest.writeString(this.secu_code);
            if (this.maturity_low == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.maturity_low);
            }
            if (this.maturity_up == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.maturity_up);
            }
        }

        public Options() {
        }

        /**
         * Reads in the same order as writeToParcel. A presence byte of 0 restores null without
         * reading an int, so a missing bound comes back as null rather than 0.
         */
        protected Options(Parcel in) {
            this.type = in.readInt();
            this.leverage = in.readFloat();
            this.secu_code = in.readString();
            if (in.readByte() == 0) {
                this.maturity_low = null;
            } else {
                this.maturity_low = in.readInt();
            }
            if (in.readByte() == 0) {
                this.maturity_up = null;
            } else {
                this.maturity_up = in.readInt();
            }
        }

        /**
         * Android looks up this static CREATOR field to rebuild Options from a Parcel; newArray
         * returns an array whose slots are all null.
         */
        public static final Creator<Options> CREATOR = new Creator<Options>() {
            @Override
            public Options createFromParcel(Parcel source) {
                return new Options(source);
            }

            @Override
            public Options[] newArray(int size) {
                return new Options[size];
            }
        };
    }
}
