/*
 * Write-only paging request for statements: callers set page number, page size, whether to include
 * a total count, and a nested Query. It has no getters, so the fields are its only output.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

/**
 * 结单列表请求参数: paging plus a query by statement type and either a date range or a time scope.
 */
@Keep
public class EndOrderRecordRequest {

    private boolean containsTotalCount;
    private int pageNum;
    private int pageSize;
    private Query query;

    public void setContainsTotalCount(boolean containsTotalCount) {
        this.containsTotalCount = containsTotalCount;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    @Keep
    public static class Query {

        private String startDate;
        private String endDate;
        /**
         * Boxed, so it stays null until setTimeScope runs, whereas the primitive statementType
         * reads 0 when unset.
         */
        private Integer timeScope;
        private int statementType;

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setTimeScope(int timeScope) {
            this.timeScope = timeScope;
        }

        public void setStatementType(int statementType) {
            this.statementType = statementType;
        }
    }
}
