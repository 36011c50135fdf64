/*
 * Carries the code and event id that closeEventTip posts as its body. It has no serialized-name
 * annotations, so under Gson's default naming the JSON keys are the field names code and eventId.
 */
package com.yx.basic.model.http.api.event.request;

import androidx.annotation.Keep;

/**
 * desc   :关闭事件弹窗请求参数实体
 */
@Keep
public class EventCLoseRequest {

    private String code;
    private String eventId;

    public EventCLoseRequest(String code, String eventId) {
        this.code = code;
        this.eventId = eventId;
    }

    public String getCode() {
        return code;
    }

    public String getEventId() {
        return eventId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
