/*
 * Request body for saving watchlist groups: a version, a sort flag and groups whose stocks
 * serialize with market and symbol keys, matching OptGetResponse's shape. Callers construct it,
 * then add GroupBean objects to group, each filled with StockBean entries; both lists start empty
 * so they can be appended to at once.
 */
package com.yx.basic.model.privera.api;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class OptSetRequest {
    public List<GroupBean> group;
    public int version;
    public int sortflag;

    /**
     * group starts as an empty list, not null, so a request with no groups added serializes it as
     * [].
     */
    public OptSetRequest(int version, int sortflag) {
        group = new ArrayList<>();
        this.version = version;
        this.sortflag = sortflag;
    }

    @Keep
    public static class GroupBean {

        public int gid;
        public String gname;
        public List<StockBean> list;

        /**
         * Unlike OptGetResponse.GroupBean, list is created here, so add can be called right after
         * construction.
         */
        public GroupBean(int gid, String gname) {
            list = new ArrayList<>();
            this.gid = gid;
            this.gname = gname;
        }

        @Keep
        public static class StockBean {

            @SerializedName("market")
            public String market;
            /**
             * code is written under the JSON key symbol, the same key OptGetResponse reads it
             * from.
             */
            @SerializedName("symbol")
            public String code;
            public float sort;
            public int type1;
            public int type2;
            public int type3;

            /**
             * type1, type2 and type3 keep their default 0 with this constructor.
             */
            public StockBean(String market, String code, float sort) {
                this.market = market;
                this.code = code;
                this.sort = sort;
            }

            public StockBean(String market, String code, float sort, int type1, int type2, int type3) {
                this.market = market;
                this.code = code;
                this.sort = sort;
                this.type1 = type1;
                this.type2 = type2;
                this.type3 = type3;
            }
        }
    }
}
