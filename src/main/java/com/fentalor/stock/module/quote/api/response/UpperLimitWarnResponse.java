/*
 * Holds stock records with code, market, name, trade day, ratio and hold volume, raw integers
 * sharing one priceBase.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

// 股票上限预警
@Keep
public class UpperLimitWarnResponse {
    public int priceBase;
    public List<RecordsBean> records;

    /**
     * UpperLimitRecord only renames RecordsBean and adds no fields.
     */
    public static class UpperLimitRecord extends RecordsBean{}

    @Keep
    public static class RecordsBean {
        public String code;
        public String market;
        public String name;
        public String tradeDay;
        public long ratio;
        public long holdVolume;
    }
}
