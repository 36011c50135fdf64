/*
 * Body for a screener edit call. It carries the operation type, the market, the screen's id and
 * name, and the filter groups.
 */
package com.yx.basic.model.http.api.stock.picker.request;

import androidx.annotation.Keep;

import com.yx.basic.model.http.api.stock.picker.response.GroupsBean;

import java.util.List;

@Keep
public class EditStockPickRequest {
    /**
     * Parameters come in a different order from the fields, with optType first and market second.
     * Callers must follow this signature.
     */
    public EditStockPickRequest(int optType, String market, int id, String name, List<GroupsBean> groups) {
        this.market = market;
        this.optType = optType;
        this.id = id;
        this.name = name;
        this.groups = groups;
    }

    public String market;
    public int optType;
    public int id;
    public String name;
    public List<GroupsBean> groups;
}
