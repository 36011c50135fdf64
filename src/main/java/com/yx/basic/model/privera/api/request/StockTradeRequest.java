/*
 * Mutable order request holding price, quantity, request id, side and symbol, filled in through
 * setters after the implicit no-argument constructor.
 */
package com.yx.basic.model.privera.api.request;

import androidx.annotation.Keep;

@Keep
public class StockTradeRequest {


    /**
     * 委托方向： 1-买入 2-卖出
     */
    public static final int ORDER_SIDE_BUY = 1;
    /**
     * side is expected to hold ORDER_SIDE_BUY or ORDER_SIDE_SELL; setSide stores whatever int it
     * is given.
     */
    public static final int ORDER_SIDE_SELL = 2;

    private double price;

    /**
     * qty is a whole count held as a long, while price is a double.
     */
    private long qty;

    private String requestId;

    /**
     * Defaults to 0, which matches neither side constant until setSide is called.
     */
    private int side;

    private String symbol;


    public double getPrice() {
        return price;
    }

    public long getQty() {
        return qty;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getSide() {
        return side;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQty(long qty) {
        this.qty = qty;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
