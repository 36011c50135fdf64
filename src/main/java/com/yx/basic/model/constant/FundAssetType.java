/*
 * Numeric codes 1 to 7 for account fund asset types, shared as interface constants. Code 5 carries
 * its name only.
 */
package com.yx.basic.model.constant;

/**
 * 账户资金资产类型
 */
public interface FundAssetType {

    /**
     * 股票资产
     */
    int ASSET_STOCK = 1;

    /**
     * 商品资产
     */
    int ASSET_COMMODITY = 2;

    /**
     * 外汇资产
     */
    int ASSET_CURRENCY = 3;

    /**
     * 期货资产
     */
    int ASSET_FUTURE = 4;

    int ASSET_CDS = 5;

    /**
     * 多资产
     */
    int ASSET_MULTI_ASSET = 6;

    /**
     * 固定收益
     */
    int ASSET_FIXED = 7;
}
