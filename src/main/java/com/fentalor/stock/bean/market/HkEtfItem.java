/*
 * MarketItem preset to tag MKTETF_ALL, so getTitle returns the hk_etf string.
 */
package com.fentalor.stock.bean.market;

public class HkEtfItem extends MarketItem {

    public HkEtfItem() {
        setTag("MKTETF_ALL");
    }
}
