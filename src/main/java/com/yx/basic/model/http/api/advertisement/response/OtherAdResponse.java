/*
 * Response model for the other-advertisement query. It holds a list of ads, each with its page,
 * names, titles, images, button style, weight and jump target, plus an optional list of
 * recommended stocks. @Keep keeps field names intact for JSON mapping.
 */
package com.yx.basic.model.http.api.advertisement.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
/**
 * @Description: 其他广告
 */
public class OtherAdResponse {

    /**
     * Null when the reply has no ad_list key, so check it before iterating.
     */
    public List<AdListBean> ad_list;

    @Keep
    /**
     * @Description: 单条广告
     */
    public static class AdListBean {
        /**
         * Primitive fields stay 0 when their key is absent from the JSON.
         */
        public int ad_id;

        /**
         * 显示界面
         */
        public int show_page;

        /**
         * 广告名称
         */
        public String ad_name;
        /**
         * 广告类型
         */
        public int ad_type;

        public int topping;

        /**
         * 跳转路由
         */
        public String jump_url;

        /**
         * 广告标题
         */
        public String title_main;
        /**
         * 副标题
         */
        public String title_vice;
        /**
         * 添加时间
         */
        public long date;
        /**
         * 跳转页面类型
         */
        public int jump_type;
        /**
         * 外链图片
         */
        public String picture_url;
        /**
         * 外链黑色logo
         */
        public String logo_url_black;
        /**
         * 外链白色logo
         */
        public String logo_url_white;
        /**
         * 文案
         */
        public String copywriting;
        /**
         * 按钮背景色
         */
        public String color;
        /**
         * 按钮文案
         */
        public String buttonwriting;
        /**
         * 权重
         */
        public int weight;

        /**
         * Null when the key is absent, like every list here.
         */
        public List<RecommendStockBean> pop_recommend_stock_list;

        @Keep
        public static class RecommendStockBean {
            /**
             * The three introduction fields differ only by suffix; callers choose which one to
             * show.
             */
            public String introduction_cn;
            public String stock_name;
            public String introduction_tc;
            public String symbol;
            public String introduction_en;
        }
    }
}
