package com.fentalor.stock.module.information.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The batch course-topic request sends each topic id as its own object, in the given order. */
public class CourseBatchTopicDetailRequestBodyTest {

    @Test
    public void eachTopicIdIsWrappedInOrder() {
        CourseBatchTopicDetailRequestBody body =
                new CourseBatchTopicDetailRequestBody(3, 1, Arrays.asList("t2", "t1", "t2"));

        List<CourseBatchTopicDetailRequestBody.TopicIdRequestBean> ids = body.getSpecial_topic_ids();
        assertEquals(3, ids.size());
        assertEquals("t2", ids.get(0).getId());
        assertEquals("t1", ids.get(1).getId());
        assertEquals("t2", ids.get(2).getId());
    }

    @Test
    public void noTopicListSendsAnEmptyList() {
        CourseBatchTopicDetailRequestBody body =
                new CourseBatchTopicDetailRequestBody(3, 1, (List<String>) null);

        assertTrue(body.getSpecial_topic_ids().isEmpty());
    }
}
