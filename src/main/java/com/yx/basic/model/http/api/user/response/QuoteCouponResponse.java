/*
 * Holds a list of quote coupons and answers whether any coupon currently counts as usable.
 * hasQuoteCoupon scans the list for an entry with status 1 and activated 2.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class QuoteCouponResponse {

    /**
     * May be null when absent, and hasQuoteCoupon treats that the same as empty.
     */
    private List<QuoteCouponBean> list;

    public List<QuoteCouponBean> getList() {
        return list;
    }
    /**
     * Returns on the first match. Null entries are skipped, and a null or empty list gives false.
     * For example, entries (status 1, activated 1) and (status 1, activated 2) give true at the
     * second entry.
     */
    public boolean hasQuoteCoupon(){
        if (list != null){
            for (QuoteCouponBean couponBean : list) {
                if (couponBean != null && couponBean.status == 1 && couponBean.activated == 2){
                    return true;
                }
            }
        }
        return false;
    }

    public void setList(List<QuoteCouponBean> list) {
        this.list = list;
    }

    @Keep
    public static class QuoteCouponBean {

        /**
         * Package-private so that hasQuoteCoupon can read status and activated directly, without
         * the getters.
         */
        int activated;
        int couponType;
        int expireDays;
        int status;

        public int getActivated() {
            return activated;
        }

        public void setActivated(int activated) {
            this.activated = activated;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public int getExpireDays() {
            return expireDays;
        }

        public void setExpireDays(int expireDays) {
            this.expireDays = expireDays;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
