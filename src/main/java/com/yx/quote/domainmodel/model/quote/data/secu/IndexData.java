/*
 * Index quote fields on top of SecuData: the three counts rise_num, fall_num and draw_num, float
 * and market value, nullable valuation ratios and one RelativeStockData. All members are plain
 * getters and setters with no checks and no derived values.
 */
package com.yx.quote.domainmodel.model.quote.data.secu;

import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;

public class IndexData extends SecuData {
    protected long draw_num;
    protected long fall_num;
    protected double float_value;
    protected double market_value;
    protected long rise_num;
    /**
     * pb, pe and pe_ttm are boxed Doubles while the other numbers are primitives. These three can
     * be null, so callers must check them before unboxing. The primitives read zero when they were
     * never set.
     */
    protected Double pb;
    protected Double pe;
    protected Double pe_ttm;
    /**
     * Holds a single RelativeStockData reference, unlike StockData, which keeps several kinds in a
     * map.
     */
    protected RelativeStockData lead_stock;

    public long getDraw_num() {
        return draw_num;
    }

    public long getFall_num() {
        return fall_num;
    }

    public double getFloat_value() {
        return float_value;
    }

    public RelativeStockData getLead_stock() {
        return lead_stock;
    }

    public double getMarket_value() {
        return market_value;
    }

    public Double getPb() {
        return pb;
    }

    public Double getPe() {
        return pe;
    }

    public Double getPe_ttm() {
        return pe_ttm;
    }

    public long getRise_num() {
        return rise_num;
    }

    public void setDraw_num(long draw_num) {
        this.draw_num = draw_num;
    }

    public void setFall_num(long fall_num) {
        this.fall_num = fall_num;
    }

    public void setFloat_value(double float_value) {
        this.float_value = float_value;
    }

    public void setLead_stock(RelativeStockData lead_stock) {
        this.lead_stock = lead_stock;
    }

    public void setMarket_value(double market_value) {
        this.market_value = market_value;
    }

    public void setPb(Double pb) {
        this.pb = pb;
    }

    public void setPe(Double pe) {
        this.pe = pe;
    }

    public void setPe_ttm(Double pe_ttm) {
        this.pe_ttm = pe_ttm;
    }

    public void setRise_num(long rise_num) {
        this.rise_num = rise_num;
    }
}
