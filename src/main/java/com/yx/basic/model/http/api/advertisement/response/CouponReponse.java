/*
 * Response model for the coupon-banner query: a top-level status and text plus a list of coupon
 * entries. @Keep stops code shrinking from removing or renaming the fields, so JSON keys still
 * match them.
 */
package com.yx.basic.model.http.api.advertisement.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CouponReponse {

    public long id;
    public int status;
    public String type;
    public String text;
    public List<ListDTO> list;

    @Keep
    public static class ListDTO {

        public String imgurl;
        public long couponIconCfg;
        public String couponBannerText;
        public int couponType;
        public long couponId;
        public String couponText;
    }
}
