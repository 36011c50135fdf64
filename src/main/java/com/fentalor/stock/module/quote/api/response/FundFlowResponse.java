/*
 * Base response for fund flow data, extended by the inflow, outflow and list subclasses. It holds
 * a delay flag and a list of entries, each pairing an AssetFundFlow with an AssetQuote named top.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.api.bean.AssetFundFlow;
import com.fentalor.stock.module.quote.api.bean.AssetQuote;

import java.util.List;

@Keep
public class FundFlowResponse {
    private boolean delay;
    /**
     * Fields are private, so subclasses reach them only through these public accessors.
     */
    private List<FundFlowListBean> list;

    @Keep
    public static class FundFlowListBean {
        private AssetFundFlow asset;
        /**
         * Null until set, like asset; each entry's two parts are set independently.
         */
        private AssetQuote top;

        public AssetFundFlow getAsset() {
            return this.asset;
        }

        public AssetQuote getTop() {
            return this.top;
        }

        public void setAsset(AssetFundFlow assetFundFlow) {
            this.asset = assetFundFlow;
        }

        public void setTop(AssetQuote assetQuote) {
            this.top = assetQuote;
        }
    }

    /**
     * Null until set; getList returns this list object itself.
     */
    public List<FundFlowListBean> getList() {
        return this.list;
    }

    public boolean isDelay() {
        return this.delay;
    }

    public void setDelay(boolean delay) {
        this.delay = delay;
    }

    public void setList(List<FundFlowListBean> list) {
        this.list = list;
    }
}
