/*
 * Holds a list of copy texts, each keyed by position_id, and looks up the text for a given
 * position.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import com.yx.basic.utils.Check;

import java.util.List;

@Keep
public class CopyWritingResponse {

    public List<DataListBean> data_list;

    @Keep
    public static class DataListBean {

        public String copy_desc;
        public int copy_id;
        public int position_id;
    }

    /**
     * Linear scan that returns the first match's copy_desc, so among duplicate position_id values
     * the earliest wins; null is returned when Check.isNotEmpty rejects the list or no entry
     * matches.
     */
    public String getDescById(int positionId) {
        if (Check.isNotEmpty(data_list)) {
            for (DataListBean item : data_list) {
                if (item.position_id == positionId) {
                    return item.copy_desc;
                }
            }
        }
        return null;
    }
}
