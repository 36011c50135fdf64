/*
 * Batch response holding a list of CourseTopicDetailResponse entries; the list is null until set.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CourseBatchTopicDetailResponse {
    private List<CourseTopicDetailResponse> list;

    public List<CourseTopicDetailResponse> getList() {
        return this.list;
    }

    public void setList(List<CourseTopicDetailResponse> list) {
        this.list = list;
    }
}
