package com.yx.quote.domainmodel.model.quote.data.secu;

/**
 * Fund quote fields: the stock fields plus the premium in percent.
 */
public class FundData extends StockData {
    protected double premium;

    public double getPremium() {
        return premium;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }
}
