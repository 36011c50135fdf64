/*
 * Stock quote fields on top of SecuData: float and market value, in and out volumes, nullable
 * valuation ratios, CAS and VCM objects, and up to three related-stock records. The related
 * records share one HashMap keyed by "adrh", "ah" and "relative". The typed getters cast what they
 * read back.
 */
package com.yx.quote.domainmodel.model.quote.data.secu;

import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.CASData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.VCMData;

import java.util.HashMap;
import java.util.Map;

public class StockData extends SecuData {
    /**
     * Each instance creates its own map, so the setters never meet a null map. HashMap allows null
     * values, so passing null stores a null entry and the getter then returns null, just as if
     * nothing had been set.
     */
    private Map<String, RelativeStockData> relative_stock_map = new HashMap<>();
    private CASData cas;
    /**
     * dividend_yield_ratio, pb, pe and pe_ttm are Doubles that may be null. The primitive values
     * and volumes read zero when unset.
     */
    private Double dividend_yield_ratio;
    protected double float_value;
    protected long in_volume;
    protected double market_value;
    protected long out_volume;
    protected Double pb;
    protected Double pe;
    protected Double pe_ttm;
    private VCMData vcm;

    /**
     * Returns null when the "adrh" key is absent. The cast holds because the map is private and
     * only setADRH_stock_data writes this key.
     */
    public ADRHStockData getADRH_stock_data() {
        return (ADRHStockData) relative_stock_map.get("adrh");
    }

    /**
     * Returns null when the "ah" key is absent. The cast relies on setAH_stock_data being the only
     * writer of this key.
     */
    public AHStockData getAH_stock_data() {
        return (AHStockData) relative_stock_map.get("ah");
    }

    public CASData getCas() {
        return cas;
    }

    public Double getDividend_yield_ratio() {
        return dividend_yield_ratio;
    }

    public double getFloat_value() {
        return float_value;
    }

    public long getIn_volume() {
        return in_volume;
    }

    public double getMarket_value() {
        return market_value;
    }

    public long getOut_volume() {
        return out_volume;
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

    public RelativeStockData getRelative_stock_data() {
        return relative_stock_map.get("relative");
    }

    public VCMData getVcm() {
        return vcm;
    }

    public void setADRH_stock_data(ADRHStockData adrhStockData) {
        relative_stock_map.put("adrh", adrhStockData);
    }

    public void setAH_stock_data(AHStockData ahStockData) {
        relative_stock_map.put("ah", ahStockData);
    }

    public void setCas(CASData cas) {
        this.cas = cas;
    }

    public void setDividend_yield_ratio(Double dividend_yield_ratio) {
        this.dividend_yield_ratio = dividend_yield_ratio;
    }

    public void setFloat_value(double float_value) {
        this.float_value = float_value;
    }

    public void setIn_volume(long in_volume) {
        this.in_volume = in_volume;
    }

    public void setMarket_value(double market_value) {
        this.market_value = market_value;
    }

    public void setOut_volume(long out_volume) {
        this.out_volume = out_volume;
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

    /**
     * Replaces any earlier "relative" entry. The "ah" and "adrh" entries use their own keys and
     * are left as they are.
     */
    public void setRelative_stock_data(RelativeStockData relativeStockData) {
        relative_stock_map.put("relative", relativeStockData);
    }

    public void setVcm(VCMData vcm) {
        this.vcm = vcm;
    }

}
