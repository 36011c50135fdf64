/*
 * Holds a list of group orders and turns each order's status code into a tip line and a button
 * label taken from string resources. Statuses 1 and 2 are buyable and get the invite button, while
 * 3 gets the full button. Any other status gives empty text from getDesc and getBtnText and false
 * from isCanBuy. getDesc embeds a fee sentence built by getFeeDesc from fee_info's handling and
 * sale service discounts, punctuated by the app language.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.Global;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class GroupBuyResponse {

    public List<OrderListBean> order_list;

    @Keep
    public static class OrderListBean {
        public int order_count;
        public int status;
        public String biz_id_str;
        public String order_id_str;
        public int app_type;
        public int group_id;
        public boolean head_flag;
        public int most_count;
        public FeeInfoBean fee_info;

        /**
         * Status 1 formats the joined count, the open slots most_count - order_count (for example
         * 5 and 3 give 2) and the fee text; statuses 2 and 3 pass only the count and the fee text;
         * any other status returns "".
         */
        public String getDesc() {
            String tip = "";
            switch (status) {
                case 1:
                    tip = ResourceUtils.getFormattedString(R.string.record_group_info_tip_not_full, order_count, most_count - order_count, getFeeDesc());
                    break;
                case 2:
                    tip = ResourceUtils.getFormattedString(R.string.record_group_info_tip_has_cloud, order_count, getFeeDesc());
                    break;
                case 3:
                    tip = ResourceUtils.getFormattedString(R.string.record_group_info_tip_has_full, order_count, getFeeDesc());
                    break;
            }
            return tip;
        }

        public boolean isCanBuy() {
            // True only for statuses 1 and 2; zero, negative, and 3 or higher give false.
            return status < 3 && status > 0;
        }

        /**
         * Returns "" when fee_info is null or both of its used parts are null; mFundServiceFee is
         * never read here.
         */
        private String getFeeDesc() {
            List<String> list = new ArrayList<>();
            if (fee_info != null) {
                if (fee_info.mHandlingFee != null) {
                    // Integer division runs first and the result is then joined with "%": discount
                    // 2500 gives 100 - 25 = 75, so "75%", and 2550 also gives "75%".
                    list.add(ResourceUtils.getFormattedString(R.string.record_group_info_fee_ecm, 100 - fee_info.mHandlingFee.discount / 100 + "%"));
                }
                if (fee_info.mSaleServiceFee != null) {
                    list.add(ResourceUtils.getFormattedString(R.string.record_group_info_fee_ecm_service, 100 - fee_info.mSaleServiceFee.discount / 100 + "%"));
                }
            }
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < list.size(); ++i) {
                // Language type 3 uses "," between items and "." at the end; any other type uses
                // "、" and "。", so two items A and B become "A、B。".
                if (Global.getAppLangType() == 3) {
                    buffer.append(list.get(i))
                            .append(i < list.size() - 1 ? "," : ".");
                } else {
                    buffer.append(list.get(i))
                            .append(i < list.size() - 1 ? "、" : "。");
                }
            }
            return buffer.toString();
        }

        public String getBtnText() {
            String tip = "";
            switch (status) {
                case 1:
                case 2:
                    tip = ResourceUtils.getString(R.string.record_group_info_btn_invite);
                    break;
                case 3:
                    tip = ResourceUtils.getString(R.string.record_group_info_btn_full);
                    break;
            }
            return tip;
        }

        @Keep
        public static class FeeInfoBean {
            /**
             * Gson maps the numeric JSON keys "1", "2" and "3" onto these three named fields.
             */
            @SerializedName("1")
            public FeeInfoBean.Bean mFundServiceFee;
            @SerializedName("2")
            public FeeInfoBean.Bean mHandlingFee;
            @SerializedName("3")
            public FeeInfoBean.Bean mSaleServiceFee;

            @Keep
            public static class Bean {
                public int discount;
                public int fee;

            }
        }

    }
}
