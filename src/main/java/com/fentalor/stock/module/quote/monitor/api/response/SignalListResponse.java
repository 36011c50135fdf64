/*
 * Response wrapper holding a list of SignalNotification records; the list stays null until set.
 */
package com.fentalor.stock.module.quote.monitor.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.monitor.api.bean.SignalNotification;

import java.util.List;

@Keep
public class SignalListResponse {
    private List<SignalNotification> list;

    public List<SignalNotification> getList() {
        return list;
    }

    public void setList(List<SignalNotification> list) {
        this.list = list;
    }
}
