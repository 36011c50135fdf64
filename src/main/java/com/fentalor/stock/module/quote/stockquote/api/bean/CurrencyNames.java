/*
 * Maps numeric currency codes to display text in two separate ways: a label stored on each enum
 * constant, and a unit string chosen by switch. The codes are not contiguous (NZD is 34, FRF is
 * 25), so lookups go by matching the code, never by ordinal.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;

/**
 * @Describe 货币对应的名称
 */
public enum CurrencyNames {
    /**
     * Labels that come from ResourceUtils are resolved once, when the enum class is first loaded.
     * The others are fixed literals, so only the resource-backed ones follow the app's string
     * resources.
     */
    CNY("人民币", 1),
    USD(ResourceUtils.getString(R.string.us_dollar), 2),
    HKD(ResourceUtils.getString(R.string.hk_dollar), 3),
    CNH(ResourceUtils.getString(R.string.chinese_yuan), 4),
    SGD("新加坡元", 5),
    JPY("日元", 6),
    GBP("英鎊", 7),
    EUR("欧元", 8),
    CAD("加元", 9),
    AUD("澳元", 10),
    NZD("新西兰元", 34),
    FRF("法郎", 25);

    private String label;
    private int code;

    CurrencyNames(String label, int code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Covers the same twelve codes as the constants, but fetches a fresh resource string on every
     * call. Any other code returns the empty string, never null.
     */
    public static String getUnitString(int currency) {
        switch (currency) {
            case 1://人民币
                return ResourceUtils.getString(R.string.stock_unit_cny);
            case 2://美元
                return ResourceUtils.getString(R.string.us_dollar);
            case 3://港币
                return ResourceUtils.getString(R.string.hk_dollar);
            case 4://离岸元
                return ResourceUtils.getString(R.string.chinese_yuan);
            case 5://新加坡币
                return ResourceUtils.getString(R.string.stock_unit_sgd);
            case 6://日元
                return ResourceUtils.getString(R.string.stock_unit_jpy);
            case 7: //英镑
                return ResourceUtils.getString(R.string.stock_unit_gbp);
            case 8: //欧元
                return ResourceUtils.getString(R.string.stock_unit_eur);
            case 9: //加拿大币
                return ResourceUtils.getString(R.string.stock_unit_cad);
            case 10: //澳大利亚币
                return ResourceUtils.getString(R.string.stock_unit_aud);
            case 25: //法郎
                return ResourceUtils.getString(R.string.stock_stock_frf);
            case 34: //新西兰元
                return ResourceUtils.getString(R.string.stock_unit_nzd);
            default: //其他汇率无数据
                return "";
        }
    }

    /**
     * Scans the constants in declaration order and returns the first matching code's label. For
     * example, 34 yields NZD's label, while 11 returns null, unlike getUnitString, which returns
     * "" for it.
     */
    public static String getLabelByCode(int code) {
        CurrencyNames[] currencies = CurrencyNames.values();
        for (CurrencyNames currency : currencies) {
            if (currency.code == code) {
                return currency.label;
            }
        }
        return null;
    }
}
