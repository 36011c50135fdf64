/*
 * Holds one listed company's disclosure notice as Gson reads it from JSON, with each field bound
 * to the key named in its SerializedName annotation. It has no logic of its own: callers read and
 * write the event type, market code, temporary code, text and trade type through plain getters and
 * setters. The two int fields stay 0 when their keys are missing from the reply, and the three
 * String fields stay null.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * @Description:上市公司披露公告
 */
@Keep
public class StockNotificationResponse {
    /**
     * 事件类型
     */
    @SerializedName("eventType")
    private int eventType;
    /**
     * 股票市场代码
     */
    @SerializedName("originCode")
    private String originCode;
    /**
     * 临时股票code
     */
    @SerializedName("tempCode")
    private String tempCode;
    /**
     * 描述
     */
    @SerializedName("text")
    private String text;
    /**
     * 交易状态
     */
    @SerializedName("tradeType")
    private int tradeType;

    public int getEventType() {
        return eventType;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getTempCode() {
        return tempCode;
    }

    public String getText() {
        return text;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public void setTempCode(String tempCode) {
        this.tempCode = tempCode;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }
}
