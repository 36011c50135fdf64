/*
 * Holds typed in and out flows plus long and short net inflows, all scaled by one priceBase.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

// 窝轮资金流向
@Keep
public class WarrantCapflow {

    public int priceBase;
    public List<CapFlowBean> capFlow;
    public long shortPosNetInflow;
    public long longPosNetInflow;

    /**
     * Linear scan returning the first entry whose type matches; null when capFlow is null or
     * nothing matches.
     */
    public CapFlowBean get(int type) {
        if(capFlow != null){
            for (CapFlowBean capFlowBean : capFlow) {
                if(capFlowBean.type == type){
                    return capFlowBean;
                }
            }
        }
        return null;
    }

    /**
     * Example: 123456 with priceBase 3 gives 123.456; getShort works the same way.
     */
    public double getLong() {
        return longPosNetInflow / Math.pow(10.0, priceBase);
    }


    public double getShort() {
        return shortPosNetInflow / Math.pow(10.0, priceBase);
    }

    @Keep
    public class CapFlowBean {
        public int type;
        public long out;
        public long in;

        public double getIn(int priceBase) {
            return in /Math.pow(10.0, priceBase);
        }

        public double getOut(int priceBase) {
            return out /Math.pow(10.0, priceBase);
        }
    }
}
