/*
 * Holds the currency, trading_unit and hkSecuFlag values that every security info subclass shares,
 * and writes them to an Android Parcel. Each subclass writes these three ints first through
 * super.writeToParcel and reads them first through this protected Parcel constructor, so their
 * order here sets the start of every subclass's parcel layout.
 */
package com.yx.quote.domainmodel.model.secu.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.yx.quote.domainmodel.base.DomainModelObject;

@SuppressWarnings("WeakerAccess")
public class BaseInfo extends DomainModelObject implements Parcelable {

    protected int currency;
    protected int trading_unit;
    protected int hkSecuFlag;          // 香港证券纳入港股通标准的标识

    public BaseInfo() {

    }

    public int getCurrency() {
        return currency;
    }

    public int getHkSecuFlag() {
        return hkSecuFlag;
    }

    /**
     * Returns the stored int widened to double, while the setter takes an int.
     */
    public double getTrading_unit() {
        return trading_unit;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setHkSecuFlag(int hkSecuFlag) {
        this.hkSecuFlag = hkSecuFlag;
    }

    public void setTrading_unit(int trading_unit) {
        this.trading_unit = trading_unit;
    }
    //region Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currency);
        dest.writeInt(this.trading_unit);
        dest.writeInt(this.hkSecuFlag);
    }

    /**
     * Reads the three ints in the order writeToParcel wrote them. Subclass constructors call this
     * before reading their own fields, so changing this order shifts every later value.
     */
    protected BaseInfo(Parcel in) {
        this.currency = in.readInt();
        this.trading_unit = in.readInt();
        this.hkSecuFlag = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseInfo> CREATOR = new Creator<BaseInfo>() {
        @Override
        public BaseInfo createFromParcel(Parcel source) {
            return new BaseInfo(source);
        }

        @Override
        public BaseInfo[] newArray(int size) {
            return new BaseInfo[size];
        }
    };
    //endregion
}
