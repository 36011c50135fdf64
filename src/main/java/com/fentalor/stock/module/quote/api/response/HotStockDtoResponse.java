/*
 * Holds self-stock categories, each with an id, title, subtitle, type and content list. Each
 * content item gives a code, name, logo URL, annual return as a string, and two integer fields,
 * version and selected, which this class does not interpret.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class HotStockDtoResponse {

    public List<SelfStockCategoryListBean> self_stock_category_list;

    @Keep
    public static class SelfStockCategoryListBean {
        public int category_id;
        public String category_title;
        public String category_subtitle;
        public int category_type;
        public List<ContentListBean> content_list;

        @Keep
        public static class ContentListBean {
            public String code;
            public String name;
            public String logo_url;
            public String annual_return;
            public int version;
            public int selected;
        }
    }


}
