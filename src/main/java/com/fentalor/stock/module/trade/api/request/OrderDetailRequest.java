/*
 * Wraps a single order id, given once through the constructor, for an order detail lookup.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

/**
 * 订单详情请求
 */
@Keep
public class OrderDetailRequest {

    public String orderId;


    public OrderDetailRequest(String orderId) {
        this.orderId = orderId;
    }
}
