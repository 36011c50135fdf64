/*
 * Holds stocks recognised from a picture, each with a market, name, symbol and a UI check flag.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 图片转股票
 */
@Keep
public class PhotoToStockResponse {
    /**
     * Public snake_case field names act directly as the JSON keys.
     */
    public List<ArrListBean> arr_list;

    @Keep
    public static class ArrListBean {
        public boolean mChecked; //ui选中
        public String market;
        public String stock_name;
        public String symbol;
    }
}
