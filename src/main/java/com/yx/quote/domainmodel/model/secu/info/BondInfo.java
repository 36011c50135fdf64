/*
 * Bond info that adds a single credit flag to the base fields and parcels it after them.
 */
package com.yx.quote.domainmodel.model.secu.info;

import android.os.Parcel;

/**
 * 债券
 */
@SuppressWarnings("WeakerAccess")
public class BondInfo extends BaseInfo {

    protected boolean credit = false;

    public BondInfo() {

    }

    public boolean isCredit() {
        return credit;
    }

    public void setCredit(boolean credit) {
        this.credit = credit;
    }

    //region Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The boolean is written as one byte, 1 for true and 0 for false, and the Parcel
        // constructor turns any nonzero byte back into true.
        dest.writeByte(this.credit ? (byte) 1 : (byte) 0);
    }

    protected BondInfo(Parcel in) {
        super(in);
        this.credit = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Has its own CREATOR so unparcelling builds a BondInfo rather than a BaseInfo.
     */
    public static final Creator<BondInfo> CREATOR = new Creator<BondInfo>() {
        @Override
        public BondInfo createFromParcel(Parcel source) {
            return new BondInfo(source);
        }

        @Override
        public BondInfo[] newArray(int size) {
            return new BondInfo[size];
        }
    };
    //endregion
}
