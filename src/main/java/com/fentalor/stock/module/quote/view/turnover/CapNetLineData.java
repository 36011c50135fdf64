/*
 * Wraps a CapNetStream's points for CapNetLineChart. It reverses the list, takes the largest and
 * smallest net-in values, and widens that range to include zero, so the chart can map values to y
 * and label its axis. The text getters format max, min and middle after dividing by scale, which
 * is fixed at 1 here.
 */
package com.fentalor.stock.module.quote.view.turnover;

import app.finance.QuoteFormatter;

import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.CapNetData;
import com.yx.quote.domainmodel.stream.CapNetStream;

import java.util.Collections;
import java.util.List;

public class CapNetLineData {

    private List datas;
    private double max;
    private double min;
    private Stock stock;
    private float scale;

    public CapNetLineData(CapNetStream stream) {
        this.datas = stream.getDatas();
        // Reverses the list in place, so the stream's own list is reordered too. A null list is
        // skipped, and max/min then stay 0.
        if (datas != null) {
            Collections.reverse(datas);
        }
        scale = 1;
        stock = Stock.newStock(stream.getId().getId());
        if (datas != null && !datas.isEmpty()) {
            // Max and min come from CapNetData's natural ordering; the net-in values of those two
            // elements set the range.
            CapNetData maxPoint = (CapNetData) Collections.max(datas);
            CapNetData minPoint = (CapNetData) Collections.min(datas);
            this.max = maxPoint.getNetin();
            this.min = minPoint.getNetin();
        }
        clampRange();
    }

    private void clampRange() {
        // Forces zero into the range: net-ins from 20 to 80 become min 0 and max 80, and net-ins
        // from -70 to -10 become min -70 and max 0.
        if (min > 0) {
            min = 0;
        }
        if (max < 0) {
            max = 0;
        }
    }

    public List getDatas() {
        return datas;
    }

    /**
     * max 与 min 中间的数
     *
     * @return 数
     */
    public double getMiddle() {
        // After clamping, a range spanning zero gives 0; otherwise one end is 0, so max 80 with
        // min 0 gives 40.
        if (min < 0 && max > 0) {
            return 0;
        }
        return (max + min) / 2;
    }

    public String getMiddleText() {
        return QuoteFormatter.formatAmount(getMiddle()/scale);
    }

    public Stock getStock() {
        return stock;
    }

    /**
     * Zero only when max and min are both 0 after clamping; the chart checks for this before
     * dividing by it.
     */
    public double getRange() {
        return max - min;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public String getMinText(){
        return QuoteFormatter.formatAmount(getMin()/scale);
    }
    public String getMaxText(){
        return QuoteFormatter.formatAmount(getMax()/scale);
    }

    public float getScale() {
        return scale;
    }
}
