/*
 * Response listing course topics, each a CourseTopicBean with an int area, a special_topic_id
 * string and a title whose type is VideoConfigResponse.StrBean rather than String. It holds the
 * same three fields as CourseTopicDetailResponse.SpecialTopicVideoInfoBean, without pay_status or
 * top.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CourseTopicResponse {
    /**
     * Null until set; there is no empty-list default.
     */
    private List<CourseTopicBean> list;

    @Keep
    public static class CourseTopicBean {
        private int area;
        private String special_topic_id;
        /**
         * The title is an object typed as StrBean, not a plain string, so callers read text
         * through StrBean.
         */
        private VideoConfigResponse.StrBean title;

        public int getArea() {
            return this.area;
        }

        public String getSpecial_topic_id() {
            return this.special_topic_id;
        }

        public VideoConfigResponse.StrBean getTitle() {
            return this.title;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public void setSpecial_topic_id(String specialTopicId) {
            this.special_topic_id = specialTopicId;
        }

        public void setTitle(VideoConfigResponse.StrBean strBean) {
            this.title = strBean;
        }
    }

    public List<CourseTopicBean> getList() {
        return this.list;
    }

    public void setList(List<CourseTopicBean> list) {
        this.list = list;
    }
}
