/*
 * Plain data holder for a list of coupon advertisement entries. Each entry carries an id, a name
 * in a base form and three language variants, counts for remaining stock and weight, a status, a
 * market and page string, and a user status. All of these are exposed through getter and setter
 * pairs that neither copy nor validate anything.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class CouponAdResponse {
    /**
     * Left null until set, so getList() can return null and callers need to check it before
     * iterating.
     */
    private List<CouponAdBean> list;

    /**
     * CouponAdBean is an inner non-static class, so building one directly needs an enclosing
     * CouponAdResponse instance.
     */
    @Keep
    public final class CouponAdBean{
        /**
         * Numeric fields are boxed Integers so that a missing value stays null instead of
         * defaulting to 0. Unboxing one that is null throws NullPointerException.
         */
        private Integer kupon_id;
        /**
         * kupon_name_cn, kupon_name_ct and kupon_name_en sit beside kupon_name; nothing here
         * chooses one by language.
         */
        private String kupon_name;
        private String kupon_name_cn;
        private String kupon_name_ct;
        private String kupon_name_en;
        private Integer kupon_remain;
        private Integer kupon_status;
        private Integer kupon_weight;
        private String market;
        private String show_page;
        private Integer user_status;

        /**
         * Explicit no-argument constructor; the object starts with every field null.
         */
        public CouponAdBean() {
            super();
        }

        public final Integer getKupon_id() {
            return this.kupon_id;
        }

        public final void setKupon_id(Integer kupon_id) {
            this.kupon_id = kupon_id;
        }

        public final String getKupon_name() {
            return this.kupon_name;
        }

        public final void setKupon_name(String kupon_name) {
            this.kupon_name = kupon_name;
        }

        public final String getKupon_name_cn() {
            return this.kupon_name_cn;
        }

        public final void setKupon_name_cn(String kupon_name_cn) {
            this.kupon_name_cn = kupon_name_cn;
        }

        public final String getKupon_name_ct() {
            return this.kupon_name_ct;
        }

        public final void setKupon_name_ct(String kupon_name_ct) {
            this.kupon_name_ct = kupon_name_ct;
        }

        public final String getKupon_name_en() {
            return this.kupon_name_en;
        }

        public final void setKupon_name_en(String kupon_name_en) {
            this.kupon_name_en = kupon_name_en;
        }

        public final Integer getKupon_remain() {
            return this.kupon_remain;
        }

        public final void setKupon_remain(Integer kupon_remain) {
            this.kupon_remain = kupon_remain;
        }

        public final Integer getKupon_status() {
            return this.kupon_status;
        }

        public final void setKupon_status(Integer kupon_status) {
            this.kupon_status = kupon_status;
        }

        public final Integer getKupon_weight() {
            return this.kupon_weight;
        }

        public final void setKupon_weight(Integer kupon_weight) {
            this.kupon_weight = kupon_weight;
        }

        public final String getMarket() {
            return this.market;
        }

        public final void setMarket(String market) {
            this.market = market;
        }

        public final String getShow_page() {
            return this.show_page;
        }

        public final void setShow_page(String show_page) {
            this.show_page = show_page;
        }

        public final Integer getUser_status() {
            return this.user_status;
        }

        public final void setUser_status(Integer user_status) {
            this.user_status = user_status;
        }
    }

    /**
     * Returns the stored list itself, so changes made through it affect this response.
     */
    public final List<CouponAdBean> getList() {
        return this.list;
    }

    public final void setList(List<CouponAdBean> list) {
        this.list = list;
    }

    public CouponAdResponse() {
        super();
    }

}
