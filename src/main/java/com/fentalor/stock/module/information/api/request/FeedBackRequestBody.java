/*
 * Request payload pairing one news id with a list of feedback strings, both stored by reference.
 */
package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FeedBackRequestBody {

    private List<String> feedbacks;

    /**
     * The field is named newsid while the accessors say NewsId; a reflective serializer such as
     * Gson uses the field name, so renaming the field changes the key that is sent.
     */
    private String newsid;

    public FeedBackRequestBody(String id, List<String> list) {
        newsid = id;
        feedbacks = list;
    }

    public List<String> getFeedbacks() {
        return feedbacks;
    }

    public String getNewsId() {
        return newsid;
    }

    public void setFeedbacks(List<String> list) {
        feedbacks = list;
    }

    public void setNewsId(String id) {
        newsid = id;
    }

    /**
     * Leaves both fields null.
     */
    public FeedBackRequestBody() {
    }

}
