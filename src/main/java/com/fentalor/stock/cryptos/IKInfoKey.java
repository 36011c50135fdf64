/*
 * Field keys for the K-line info strip; each is an Android string resource ID, so one int
 * identifies a field and also names its label.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.R;

public interface IKInfoKey {
    int OPEN = R.string.open_price;
    int CLOSE = R.string.close_price;
    int CHANGE = R.string.optionalStockManager_change;
    int ChANGE_RATE = R.string.optionalStockManager_roc;

    /**
     * VOL_TRADE and SUM_TRADE use the same resource IDs as in IPankouKey, so those keys compare
     * equal across both sets.
     */
    int VOL_TRADE = R.string.stock_detail_vol;
    int SUM_TRADE = R.string.stock_detail_sum_trade;

    int POST_AMOUNT = R.string.stockdetail_post_anount;
    int POST_VOLUME = R.string.stockdetail_post_volume;
    int HIGH =  R.string.stock_detail_high;
    int LOW = R.string.stock_detail_low;


    //加密占了

    int CRYPTOS_HIGH = R.string.cryptos_high; // 24最高
    int CRYPTOS_LOW = R.string.cryptos_low; // 24最低
    int CRYPTOS_OPEN = R.string.cryptos_open; // 开
    int CRYPTOS_VOLUME = R.string.cryptos_volume;
    int CRYPTOS_AMOUNT = R.string.stock_detail_24_amount;
}
