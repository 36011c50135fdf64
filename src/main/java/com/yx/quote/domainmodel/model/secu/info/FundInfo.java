/*
 * Fund info that keeps issued_share, float_share, nav_ps, assetType, totalAsset, lever, credit,
 * the upper and lower price limits and dividend on top of the base fields. Callers set values one
 * at a time through the setters. The whole set travels through a Parcel with the base ints first,
 * followed by these ten fields in declaration order.
 */
package com.yx.quote.domainmodel.model.secu.info;

import android.os.Parcel;

/**
 * 基金
 */
@SuppressWarnings("WeakerAccess")
public class FundInfo extends BaseInfo {

    /**
     * Share counts are longs, so totals beyond the int range (about 2.1 billion) fit. They are
     * parcelled with writeLong to keep that width.
     */
    protected long issued_share;
    protected long float_share;
    protected double nav_ps;
    protected int assetType;
    protected double totalAsset;
    protected int lever;
    /**
     * Defaults to false, and a newly constructed fund reports false until setCredit is called.
     */
    protected boolean credit = false;
    protected double price_upper_limit;
    protected double price_low_limit;
    protected double dividend;

    public FundInfo() {
    }

    public int getAssetType() {
        return assetType;
    }

    public double getDividend() {
        return dividend;
    }

    public long getFloat_share() {
        return float_share;
    }

    public long getIssued_share() {
        return issued_share;
    }

    public int getLever() {
        return lever;
    }

    public double getNav_ps() {
        return nav_ps;
    }

    public double getPrice_low_limit() {
        return price_low_limit;
    }

    public double getPrice_upper_limit() {
        return price_upper_limit;
    }

    public double getTotalAsset() {
        return totalAsset;
    }

    public boolean isCredit() {
        return credit;
    }

    public void setAssetType(int assetType) {
        this.assetType = assetType;
    }

    public void setCredit(boolean credit) {
        this.credit = credit;
    }

    public void setDividend(double dividend) {
        this.dividend = dividend;
    }

    public void setFloat_share(long float_share) {
        this.float_share = float_share;
    }

    public void setIssued_share(long issued_share) {
        this.issued_share = issued_share;
    }

    public void setLever(int lever) {
        this.lever = lever;
    }

    public void setNav_ps(double nav_ps) {
        this.nav_ps = nav_ps;
    }

    public void setPrice_low_limit(double price_low_limit) {
        this.price_low_limit = price_low_limit;
    }

    public void setPrice_upper_limit(double price_upper_limit) {
        this.price_upper_limit = price_upper_limit;
    }

    public void setTotalAsset(double totalAsset) {
        this.totalAsset = totalAsset;
    }

    //region Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the base ints the layout is two longs, a double, an int, a double, an int, one
        // byte for credit, then three doubles. The Parcel constructor must read the same types in
        // exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.issued_share);
        dest.writeLong(this.float_share);
        dest.writeDouble(this.nav_ps);
        dest.writeInt(this.assetType);
        dest.writeDouble(this.totalAsset);
        dest.writeInt(this.lever);
        dest.writeByte(this.credit ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.price_upper_limit);
        dest.writeDouble(this.price_low_limit);
        dest.writeDouble(this.dividend);
    }

    protected FundInfo(Parcel in) {
        super(in);
        this.issued_share = in.readLong();
        this.float_share = in.readLong();
        this.nav_ps = in.readDouble();
        this.assetType = in.readInt();
        this.totalAsset = in.readDouble();
        this.lever = in.readInt();
        // Any nonzero byte reads as true, so the 1 or 0 written for credit comes back unchanged.
        this.credit = in.readByte() != 0;
        this.price_upper_limit = in.readDouble();
        this.price_low_limit = in.readDouble();
        this.dividend = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each subclass needs its own CREATOR because Android unparcels through the static field of
     * the concrete class.
     */
    public static final Creator<FundInfo> CREATOR = new Creator<FundInfo>() {
        @Override
        public FundInfo createFromParcel(Parcel source) {
            return new FundInfo(source);
        }

        @Override
        public FundInfo[] newArray(int size) {
            return new FundInfo[size];
        }
    };
    //endregion
}
