/*
 * Gson maps the server's k-line JSON onto the market, symbol, price_base and list fields, and
 * toKLineDatas turns each candle into a KLineData. Price-like values are divided by a factor
 * derived from priceBase, volume is copied as is, and time and the ratio fields are scaled by
 * fixed divisors.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.quote.data.KLineData;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块名：k线响应实体（港股、A股、外汇），candles as in USKLineResponse
 */
@Keep
public class KLineResponse {
    @SerializedName("market")
    public String market;   //	市场
    @SerializedName("symbol")
    public String code;   //	股票代码
    @SerializedName("price_base")
    public int priceBase;   //	价格因子
    @SerializedName("list")
    public List<USKLineResponse.ListBean> list;   //K线列表

    /**
     * Null when the list is absent; prices and amounts are divided by the price base.
     */
    public List<KLineData> toKLineDatas() {
        if (list == null) return null;
        List<KLineData> kLineData = new ArrayList<>();
        // Computed once outside the loop, since every candle in the response shares the same price
        // base.
        double priceBaseValue = DomainModelDataUtil.priceBaseValue(priceBase);
        for (USKLineResponse.ListBean bean : list) {
            KLineData data = new KLineData();
            data.setPclose(bean.getPclose() / priceBaseValue);
            data.setClose(bean.getClose() / priceBaseValue);
            data.setLow(bean.getLow() / priceBaseValue);
            data.setAvg(bean.getAvg() / priceBaseValue);
            data.setOpen(bean.getOpen() / priceBaseValue);
            data.setHigh(bean.getHigh() / priceBaseValue);
            data.setChange(bean.getChange() / priceBaseValue);
            data.setAmount(bean.getAmount() / priceBaseValue);
            data.setVolume(bean.getVolume());
            // Long integer division drops the last five digits, e.g. 1234567890 becomes 12345.
            data.setTime(bean.getTime() / 100000L);
            // Floating-point division keeps the fraction, e.g. 250 becomes 2.5.
            data.setRoc(bean.getRoc() / 100.0);
            data.setTurnover_rate(bean.getTurnoverRate() / 100.0);
            data.setImpliedVolatility(bean.impliedVolatility / 100.0);
            kLineData.add(data);
        }
        return kLineData;
    }
}
