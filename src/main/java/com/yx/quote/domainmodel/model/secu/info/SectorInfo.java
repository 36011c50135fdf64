/*
 * Sector info that adds issued_share and float_share to the base fields and parcels them as two
 * longs after the three base ints.
 */
package com.yx.quote.domainmodel.model.secu.info;

import android.os.Parcel;

/**
 * 板块
 */
@SuppressWarnings("WeakerAccess")
public class SectorInfo extends BaseInfo {

    protected long issued_share;
    protected long float_share;

    public SectorInfo() {

    }

    public long getFloat_share() {
        return float_share;
    }

    public long getIssued_share() {
        return issued_share;
    }

    public void setFloat_share(long float_share) {
        this.float_share = float_share;
    }

    public void setIssued_share(long issued_share) {
        this.issued_share = issued_share;
    }
    //region Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base ints go first through super, so SectorInfo(Parcel) can call super(in) and then
        // read these two longs. issued_share comes before float_share in both methods. Since both
        // are longs, swapping one side would quietly exchange the two values.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.issued_share);
        dest.writeLong(this.float_share);
    }

    protected SectorInfo(Parcel in) {
        super(in);
        this.issued_share = in.readLong();
        this.float_share = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A separate CREATOR returns SectorInfo so unparcelling keeps the subclass.
     */
    public static final Creator<SectorInfo> CREATOR = new Creator<SectorInfo>() {
        @Override
        public SectorInfo createFromParcel(Parcel source) {
            return new SectorInfo(source);
        }

        @Override
        public SectorInfo[] newArray(int size) {
            return new SectorInfo[size];
        }
    };
    //endregion
}
