/*
 * Gson-mapped reply for the watchlist group fetch: a version, a sort flag, an md5 string and a
 * list of groups, each holding stocks keyed by market and symbol.
 */
package com.yx.basic.model.privera.api;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class OptGetResponse {

    public int version;
    public int sortflag;
    public String md5;
    public List<GroupBean> group;

    @Keep
    public static class GroupBean {

        public int gid;
        public String gname;
        public List<StockBean> list;

        public GroupBean(int gid, String gname) {
            this.gid = gid;
            this.gname = gname;
        }

        @Keep
        public static class StockBean {

            @SerializedName("market")
            public String market;
            @SerializedName("symbol")
            public String code;
            public int type1;
            public int type2;
            public int type3;
            public float sort;

            /**
             * Joins market and code with no separator, e.g. market "hk" and code "00700" give
             * "hk00700"; a null part shows up as the text "null".
             */
            public String getId() {
                return market + code;
            }
        }
    }

}
