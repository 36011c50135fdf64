/*
 * Contract that lets business-breakdown rows be read and edited through six accessors for major
 * business, proportion and income, whatever fields back them.
 */
package com.yx.basic.model.http.api.ashare.response;

public abstract class BaseMainBusiness {
    public abstract String getMajorBusiness();

    public abstract void setMajorBusiness(String majorBusiness);

    public abstract float getProportion();

    public abstract void setProportion(float proportion);

    public abstract double getBusinessIncome();

    public abstract void setBusinessIncome(double businessIncome);
}
