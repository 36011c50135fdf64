/*
 * Request body that adds a list of topic ids to CourseTopicRequestBody, wrapping each id in a
 * TopicIdRequestBean so that it nests as an object with an id field rather than a bare string. The
 * varargs constructor forwards to the list constructor, which passes the two ints to the
 * superclass constructor and builds the wrapped list.
 */
package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Keep
public class CourseBatchTopicDetailRequestBody extends CourseTopicRequestBody {
    private List<TopicIdRequestBean> special_topic_ids;

    @Keep
    public static class TopicIdRequestBean {
        private String id;

        public TopicIdRequestBean(String id) {
            this.id = id;
        }

        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Leaves special_topic_ids null, whereas the other two constructors always create a list.
     */
    public CourseBatchTopicDetailRequestBody() {
    }

    public CourseBatchTopicDetailRequestBody(int first, int second, String... topicIds) {
        // Arrays.asList only provides a view to iterate, and the stored list is a fresh ArrayList;
        // passing no ids gives an empty list.
        this(first, second, Arrays.asList(topicIds));
    }

    public CourseBatchTopicDetailRequestBody(int first, int second, List<String> list) {
        super(first, second);
        this.special_topic_ids = new ArrayList<>();
        // A null list gives an empty list rather than null. For example, ids "a" and "b" become
        // two beans whose ids are "a" and "b", and a null entry becomes a bean with a null id.
        if (list != null) {
            for (String topicId : list) {
                this.special_topic_ids.add(new TopicIdRequestBean(topicId));
            }
        }
    }

    public List<TopicIdRequestBean> getSpecial_topic_ids() {
        return this.special_topic_ids;
    }

    public void setSpecial_topic_ids(List<TopicIdRequestBean> list) {
        this.special_topic_ids = list;
    }
}
