/*
 * Holds a count and a list of VideoConfigResponse video entries, both exposed as public fields
 * without accessors.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class HotVideoResponse {
    public int count;
    public List<VideoConfigResponse.ListBean.HomeManagerBean.HomeManagerListStuBean.SpecialTopicVideoListBean.VideoInfoBean> List;
}
