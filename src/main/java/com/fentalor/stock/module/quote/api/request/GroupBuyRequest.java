/*
 * Request listing business orders, each an order_id string paired with an int biz_type.
 */
package com.fentalor.stock.module.quote.api.request;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class GroupBuyRequest {

    /**
     * Initialised empty so entries can be added without a null check first.
     */
    public List<BizOrderListBean> biz_order_list = new ArrayList<>();

    @Keep
    public static class BizOrderListBean {

        public String order_id;
        public int biz_type;

        public BizOrderListBean(String order_id, int biz_type) {
            this.order_id = order_id;
            this.biz_type = biz_type;
        }
    }
}
