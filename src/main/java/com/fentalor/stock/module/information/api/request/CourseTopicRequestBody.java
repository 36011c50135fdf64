package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

/**
 * Topic list request body: industry id and page, sent as JSON.
 */
@Keep
public class CourseTopicRequestBody {
    private int industry_id;
    private int page;

    public CourseTopicRequestBody() {
    }

    public CourseTopicRequestBody(int industryId, int page) {
        this.industry_id = industryId;
        this.page = page;
    }
}
