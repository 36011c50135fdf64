/*
 * Gson model of a list of columns, each with a name, a logo URL and a jump URL. No @SerializedName
 * is given, so under default field naming the JSON keys must be exactly list, name, logourl and
 * jumpurl.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ColumnResponse {

    private List<Column> list;

    public List<Column> getList() {
        return list;
    }

    public void setList(List<Column> list) {
        this.list = list;
    }

    @Keep
    public class Column {

        private String jumpurl;
        private String logourl;
        private String name;

        public String getJumpurl() {
            return jumpurl;
        }

        public String getLogourl() {
            return logourl;
        }

        public String getName() {
            return name;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }

        public void setLogourl(String logourl) {
            this.logourl = logourl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
