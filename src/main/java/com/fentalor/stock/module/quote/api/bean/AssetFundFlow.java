/*
 * Extends AssetBase with a fund-flow amount and a code saying which of the two tracked measures
 * that amount is.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

@Keep
public class AssetFundFlow extends AssetBase{

    // 净流入(>0)/ 净流出(<0)
    private double netInflow;

    // 跟踪值指标：1=净流入、2=主力净流入
    private int type;

    public double getNetInflow() {
        return netInflow;
    }

    /**
     * Returns 0 if no type was set, which is neither of the two listed codes.
     */
    public int getType() {
        return type;
    }

    public void setNetInflow(double netInflow) {
        this.netInflow = netInflow;
    }

    public void setType(int type) {
        this.type = type;
    }
}
