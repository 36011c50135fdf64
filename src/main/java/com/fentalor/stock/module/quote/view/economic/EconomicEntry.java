/*
 * Turns one history row from any of three response types into a flat record of display-ready
 * numbers. Each constructor divides the raw prices by the base that priceScale selects, divides
 * percentages by 100, and copies volumes and the date. The sources fill different fields, so
 * anything a constructor skips stays 0 or null; the short-selling form alone sets volume and the
 * short-share counts, while the other two set hold and change volumes.
 */
package com.fentalor.stock.module.quote.view.economic;

import com.fentalor.stock.module.quote.api.response.GGTHoldRatioResponse;
import com.fentalor.stock.module.quote.api.response.SellingRatioResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicHistoryResponse;
import com.yx.quote.conduct.common.DomainModelDataUtil;

public class EconomicEntry {
    public double open, close, preClose;
    public String date;
    public double holdRatio, pctChange;
    public long holdVolume, changeVolume, shortShares, nasdaqShortShares, nyseShortShares, volume;

    private int changeRatio;
    public int priceScale;

    public EconomicEntry(EconomicHistoryResponse.ListBean bean, int priceScale){
        // The raw prices arrive as scaled numbers and are divided by this base, which is computed
        // once per entry.
        double baseScale = DomainModelDataUtil.priceBaseValue(priceScale);
        this.open = bean.getOpen()/baseScale;
        this.close = bean.getClose()/baseScale;
        this.preClose = bean.getPreClose()/baseScale;
        this.date = bean.getDate();
        // Divided by 100, so a raw 1234 becomes 12.34.
        this.holdRatio = bean.getHoldRatio()/((double)100);
        this.holdVolume = bean.getHoldVolume();
        this.changeRatio = bean.getChangeRatio();
        this.changeVolume = bean.getChangeVolume();
        this.pctChange = bean.getPctchng()/((double)100);
        this.priceScale = priceScale;
    }

    public EconomicEntry(GGTHoldRatioResponse.ListBean bean,int priceScale){
        double baseScale = DomainModelDataUtil.priceBaseValue(priceScale);
        this.open = bean.getOpen()/baseScale;
        this.close = bean.getClose()/baseScale;
        this.preClose = bean.getPreClose()/baseScale;
        // String concatenation gives the date's text form, so date stays a String for all three
        // sources.
        this.date = bean.getDate() + "";
        this.holdRatio = bean.getHoldRatio()/((double)100);
        // Holdings and net purchase go into the same fields as the first constructor's hold and
        // change volumes.
        this.holdVolume = bean.getScmHoldings();
        this.changeVolume = bean.getNetPurchaseAmount();
        this.pctChange = bean.getPctchng()/((double)100);
        this.priceScale = priceScale;
    }

    public EconomicEntry(SellingRatioResponse.ListBean bean,int priceScale){
        double baseScale = DomainModelDataUtil.priceBaseValue(priceScale);
        this.open = bean.getOpen()/baseScale;
        this.close = bean.getClose()/baseScale;
        this.preClose = bean.getPreClose()/baseScale;
        this.date = bean.getDate() + "";
        // Here holdRatio carries the short-share percentage, scaled by 100 as in the other forms.
        this.holdRatio = bean.getShortSharesPct()/((double)100);
        this.volume = bean.getVolume();
        this.shortShares = bean.getShortShares();
        this.pctChange = bean.getPctchng()/((double)100);
        this.priceScale = priceScale;
        this.nasdaqShortShares = bean.getNasdaqShortShares();
        this.nyseShortShares = bean.getNyseShortShares();
    }
}
