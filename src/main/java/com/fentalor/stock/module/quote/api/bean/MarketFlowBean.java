package com.fentalor.stock.module.quote.api.bean;

/**
 * The market overview's monitor card; its title (the tag) is what the card's type line shows.
 */
public class MarketFlowBean extends AbstractMarketFlowBean {

    public MarketFlowBean(String title) {
        setTag(title);
    }
}
