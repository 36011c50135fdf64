/*
 * Request body for LogLoader.uploadLogJson, wrapping a batch of ElkLog records.
 */
package com.yx.basic.utils.log;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ElkLogRequest {
    private List<ElkLog> list;

    public List<ElkLog> getList() {
        return list;
    }

    public void setList(List<ElkLog> list) {
        this.list = list;
    }
}
