/*
 * Response wrapping a news_list of CorrelationRecommendBean items; the list is null when unset and
 * is returned and replaced by reference.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.information.api.bean.CorrelationRecommendBean;

import java.util.List;

@Keep
public final class CorrelationRecommendResponse {
    private List<CorrelationRecommendBean> news_list;

    public final List<CorrelationRecommendBean> getNews_list() {
        return this.news_list;
    }

    public final void setNews_list(List<CorrelationRecommendBean> list) {
        this.news_list = list;
    }
}
