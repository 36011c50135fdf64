/*
 * Summarises a fund's time-sharing points into their highest, lowest and last pointData values,
 * and getRange gives the spread between the highest and lowest.
 */
package com.yx.basic.model.privera.quote;

import com.yx.basic.model.privera.api.response.FundTimeSharingResponse;
import com.yx.basic.utils.Check;

import java.util.List;

public class FundTrendData {
    public List<FundTimeSharingResponse.ListDTO.FundPointVOSDTO> list;
    public float max;
    public float min;
    public float change;

    private FundTrendData() {
    }

    public float getRange() {
        return max - min;
    }

    /**
     * If Check.isNotEmpty rejects the list, max, min and change all stay 0, so getRange returns 0.
     * Otherwise one pass tracks both extremes and keeps the last point as change. For example,
     * points 1.2, 0.8 and 1.0 give max 1.2, min 0.8, change 1.0 and a range of 0.4.
     */
    public static FundTrendData instance(FundTimeSharingResponse.ListDTO listDTO) {
        FundTrendData data = new FundTrendData();
        data.list = listDTO.fundPointVOList;
        if (Check.isNotEmpty(data.list)) {
            float max = data.list.get(0).pointData;
            float min = data.list.get(0).pointData;
            for (int i = 0; i < data.list.size(); i++) {
                max = Math.max(max, data.list.get(i).pointData);
                min = Math.min(min, data.list.get(i).pointData);
                if (i == data.list.size() - 1) {
                    data.change = data.list.get(i).pointData;
                }
            }
            data.max = max;
            data.min = min;
        }

        return data;
    }
}
