package com.yx.basic.model.privera.api;

import androidx.annotation.Keep;

@Keep
public class HoldingResponse {
    /**
     * All numeric values arrive as strings, so callers must parse them and handle null or
     * non-numeric text.
     */
    public String stockName;//股票名字
    public String stockCode; // 股票代码
    /**
     * 67 is a combined Shanghai and Shenzhen value that the request side never sends, so responses
     * can carry values requests don't.
     */
    public int exchangeType;//0：香港；5：美国；6：沪股；7：深股；67: 沪深股
    public String costPrice; // 成本价
    public String currentAmount; // 当前数量
    public String marketValue; // 当前市值
    public String lastPrice; // 最新价格
    public String holdingBalance;//持有盈亏
    public String holdingBalancePercent;  //持有盈亏比例
    public String dailyBalance;//当日盈亏
    public String dailyBalancePercent;//当日盈亏比例

    /**
     * 市场：
     *
     * @return sh 上证
     * sz 深圳
     * hs 沪深
     * hk 港股
     * us 美股
     */
    public String getMarket() {
        // Unknown exchange types give an empty string, not null, so callers can concatenate
        // without a null check. Example: 67 gives "hs", 3 gives "".
        if (exchangeType == 0) {
            return "hk";
        } else if (exchangeType == 5) {
            return "us";
        } else if (exchangeType == 6) {
            return "sh";
        } else if (exchangeType == 7) {
            return "sz";
        } else if (exchangeType == 67) {
            return "hs";
        } else {
            return "";
        }
    }
}
