/*
 * Describes one page of statement records: the item list plus the paging numbers pageNum,
 * pageSize, pages and total. The paging fields are boxed Integers, so an absent value stays null
 * rather than 0. Each EndOrderRecordItem carries the JSON-mapped statement fields plus a local
 * isTitleBar flag.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class EndOrderRecordResp {

    /**
     * The @SerializedName names match the field names here, so renaming a Java field keeps the
     * JSON key unchanged.
     */
    @SerializedName("list")
    private List<EndOrderRecordItem> list;
    /**
     * Paging values are passed through untouched; nothing here checks that pageNum lies within
     * pages or that the list size matches pageSize.
     */
    @SerializedName("pageNum")
    private Integer pageNum;
    @SerializedName("pageSize")
    private Integer pageSize;
    @SerializedName("pages")
    private Integer pages;
    @SerializedName("total")
    private Integer total;

    public List<EndOrderRecordItem> getList() {
        return list;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getPages() {
        return pages;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<EndOrderRecordItem> list) {
        this.list = list;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Static nested, so instances need no enclosing EndOrderRecordResp.
     */
    @Keep
    public static class EndOrderRecordItem {
        @SerializedName("cosUrl")
        private String cosUrl;
        @SerializedName("id")
        private String id;
        @SerializedName("pathType")
        private String pathType;
        @SerializedName("statementDate")
        private String statementDate;
        /**
         * Boxed Integer, so a missing statementType reads as null, and unboxing it into an int
         * without a check would throw.
         */
        @SerializedName("statementType")
        private Integer statementType;
        /**
         * Has no @SerializedName and defaults to false, so the list can mark an entry as a section
         * header without the payload setting it.
         */
        private boolean isTitleBar =false;

        public String getCosUrl() {
            return cosUrl;
        }

        public String getId() {
            return id;
        }

        public String getPathType() {
            return pathType;
        }

        /**
         * The date is kept as the received string; nothing here parses or validates it.
         */
        public String getStatementDate() {
            return statementDate;
        }

        public Integer getStatementType() {
            return statementType;
        }

        public boolean isTitleBar() {
            return isTitleBar;
        }

        public void setCosUrl(String cosUrl) {
            this.cosUrl = cosUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPathType(String pathType) {
            this.pathType = pathType;
        }

        public void setStatementDate(String statementDate) {
            this.statementDate = statementDate;
        }

        public void setStatementType(Integer statementType) {
            this.statementType = statementType;
        }

        /**
         * The setter drops the is prefix of the field name, giving setTitleBar to match the
         * isTitleBar() getter.
         */
        public void setTitleBar(boolean titleBar) {
            isTitleBar = titleBar;
        }
    }
}
