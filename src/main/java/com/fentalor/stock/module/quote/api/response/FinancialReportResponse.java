/*
 * Paged response of financial report entries: hasMore and nextPageRef describe paging, and each
 * entry pairs an AssetFinancial with fall and rise AssetTrend values.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.api.bean.AssetFinancial;
import com.fentalor.stock.module.quote.api.bean.AssetTrend;

import java.util.List;

@Keep
public class FinancialReportResponse {
    /**
     * False when never set, so absent data reads as no further pages.
     */
    private boolean hasMore;
    private List<FinancialReportListBean> list;
    /**
     * An int page reference, returned as received; the class holds no paging logic.
     */
    private int nextPageRef;

    @Keep
    public static class FinancialReportListBean {
        /**
         * fall and rise share the AssetTrend type, so only their names tell them apart.
         */
        private AssetTrend fall;
        private AssetFinancial finance;
        private AssetTrend rise;

        public AssetTrend getFall() {
            return this.fall;
        }

        public AssetFinancial getFinance() {
            return this.finance;
        }

        public AssetTrend getRise() {
            return this.rise;
        }

        public void setFall(AssetTrend assetTrend) {
            this.fall = assetTrend;
        }

        public void setFinance(AssetFinancial assetFinancial) {
            this.finance = assetFinancial;
        }

        public void setRise(AssetTrend assetTrend) {
            this.rise = assetTrend;
        }
    }

    /**
     * Null until set; getList returns this list object itself.
     */
    public List<FinancialReportListBean> getList() {
        return this.list;
    }

    public int getNextPageRef() {
        return this.nextPageRef;
    }

    /**
     * Named isHasMore by the boolean getter convention; a value never set and an explicit false
     * look the same.
     */
    public boolean isHasMore() {
        return this.hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setList(List<FinancialReportListBean> list) {
        this.list = list;
    }

    public void setNextPageRef(int nextPageRef) {
        this.nextPageRef = nextPageRef;
    }
}
