/*
 * Single-topic form of the batch request: the two ints go to the CourseTopicRequestBody superclass
 * constructor and one special_topic_id is stored as a plain string.
 */
package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

@Keep
public class CourseTopicDetailRequestBody extends CourseTopicRequestBody {
    private String special_topic_id;

    /**
     * Leaves special_topic_id null and uses the superclass no-arg constructor.
     */
    public CourseTopicDetailRequestBody() {
    }

    public CourseTopicDetailRequestBody(int first, int second, String specialTopicId) {
        super(first, second);
        this.special_topic_id = specialTopicId;
    }

    public String getSpecial_topic_id() {
        return this.special_topic_id;
    }

    public void setSpecial_topic_id(String specialTopicId) {
        this.special_topic_id = specialTopicId;
    }
}
