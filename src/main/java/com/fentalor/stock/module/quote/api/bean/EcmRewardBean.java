/*
 * Holds one coupon-style reward: its name and an integer type code, with plain accessors and Java
 * serialization support.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class EcmRewardBean implements Serializable {

    /**
     * 优惠券名称
     */
    private String couponName;
    /**
     * 优惠券类型 1:抽奖红包, 2:抽奖抽双周卡, 3: 实物, 4: 区域化现金,5:无门槛现金,6:无
     */
    private int couponType;



    public String getCouponName() {
        return couponName;
    }

    /**
     * Returns 0 when unset, which is not among the listed types 1 to 6.
     */
    public int getCouponType() {
        return couponType;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }
}
