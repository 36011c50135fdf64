/*
 * Holds groups of market and symbol pairs, each group with a name and an integer id, alongside
 * top-level md5 and version fields.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class PriveRaGroupResponse {
    public String md5;
    public int version;
    public List<GroupBean> group;

    @Keep
    public static class GroupBean {
        public String gname;
        public int gid;
        public List<ListBean> list;

        @Keep
        public static class ListBean {
            @SerializedName("market")
            public String market;
            @SerializedName("symbol")
            public String code;

            /**
             * Joins market and code with no separator, for example "hk" and "00700" give
             * "hk00700".
             */
            public String getId() {
                return market + code;
            }
        }
    }
}
