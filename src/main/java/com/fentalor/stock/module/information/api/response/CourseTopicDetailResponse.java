/*
 * Response model with public fields and no accessors: a count, a SpecialTopicVideoInfoBean for the
 * topic, and a list of SpecialTopicVideoJsonInfoBean entries. Several field types are nested
 * classes of VideoConfigResponse, so changes there also change this model.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CourseTopicDetailResponse {
    public long count;
    public SpecialTopicVideoInfoBean special_topic_video_info;
    public List<SpecialTopicVideoJsonInfoBean> special_topic_video_json_info;

    @Keep
    public static class SpecialTopicVideoInfoBean {
        public int area;
        public int pay_status;
        public String special_topic_id;
        public VideoConfigResponse.StrBean title;
        public int top;
    }

    @Keep
    public static class SpecialTopicVideoJsonInfoBean {
        public String biz_id;
        public SetVideoInfoBean set_video_info;
        public int type;
        /**
         * Reuses VideoConfigResponse's VideoInfoBean, so both models share one video shape.
         */
        public VideoConfigResponse.ListBean.HomeManagerBean.HomeManagerListStuBean.SpecialTopicVideoListBean.VideoInfoBean video_info;

        /**
         * Inherits every field of VideoConfigResponse's SetVideoInfoBean and adds a video_list of
         * the same VideoInfoBean type.
         */
        @Keep
        public static class SetVideoInfoBean
                extends VideoConfigResponse.ListBean.HomeManagerBean.HomeManagerListStuBean.SpecialTopicVideoListBean.SetVideoInfoBean {
            public List<VideoConfigResponse.ListBean.HomeManagerBean.HomeManagerListStuBean.SpecialTopicVideoListBean.VideoInfoBean> video_list;
        }
    }
}
