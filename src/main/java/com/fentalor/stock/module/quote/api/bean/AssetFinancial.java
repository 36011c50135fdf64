/*
 * Adds to the AssetBase fields the publish date of the latest financial report, kept as the raw
 * string received with no parsing.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

@Keep
public class AssetFinancial extends AssetBase{

    // 最近发布财报的股票的发布时间
    private String publishDate;

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }
}
