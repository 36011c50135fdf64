/*
 * Maps fund time-sharing data: for each fund, an isin, a fund id and a list of chart points, each
 * a float value with its belongDay string.
 */
package com.yx.basic.model.privera.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FundTimeSharingResponse {

    public List<ListDTO> list;

    @Keep
    public static class ListDTO {
        public String isin;
        public String fundId;
        public List<FundPointVOSDTO> fundPointVOList;

        @Keep
        public static class FundPointVOSDTO {
            public float pointData;
            public String belongDay;
        }
    }
}
