/*
 * Request carrying a version and a list of groups, each with an int gid, a name and a list of
 * market and code entries.
 */
package com.fentalor.stock.module.quote.api.request;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class UpdateOptGroupRequest {

    public int version;
    public List<GroupBean> group;

    @Keep
    public static class GroupBean {

        public int gid;
        public String gname;
        public List<ListBean> list;

        @Keep
        public static class ListBean {

            @SerializedName("market")
            public String market;

            /**
             * The field is named code in Java but is read and written under the key "symbol", so
             * renaming it leaves the wire name unchanged.
             */
            @SerializedName("symbol")
            public String code;

            public ListBean(String market, String code) {
                this.market = market;
                this.code = code;
            }
        }
    }
}
