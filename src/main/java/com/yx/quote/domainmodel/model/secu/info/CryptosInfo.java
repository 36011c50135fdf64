/*
 * Crypto info that keeps baseAsset, quoteAsset, their two precisions, iconUrl and displayedSymbol
 * alongside the base fields. writeToParcel appends these six fields after the base ones, and the
 * Parcel constructor reads them back in the same sequence. A new field must go at the same
 * position in both methods.
 */
package com.yx.quote.domainmodel.model.secu.info;

import android.os.Parcel;

@SuppressWarnings("WeakerAccess")
public class CryptosInfo extends BaseInfo {

    protected String baseAsset;
    protected String quoteAsset;
    protected int basePrecision;
    protected int quotePrecision;
    protected String iconUrl;
    protected String displayedSymbol;

    public CryptosInfo(){

    }

    public String getBaseAsset() {
        return baseAsset;
    }

    public int getBasePrecision() {
        return basePrecision;
    }

    public String getDisplayedSymbol() {
        return displayedSymbol;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getQuoteAsset() {
        return quoteAsset;
    }

    public int getQuotePrecision() {
        return quotePrecision;
    }

    public void setBaseAsset(String baseAsset) {
        this.baseAsset = baseAsset;
    }

    public void setBasePrecision(int basePrecision) {
        this.basePrecision = basePrecision;
    }

    public void setDisplayedSymbol(String displayedSymbol) {
        this.displayedSymbol = displayedSymbol;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setQuoteAsset(String quoteAsset) {
        this.quoteAsset = quoteAsset;
    }

    public void setQuotePrecision(int quotePrecision) {
        this.quotePrecision = quotePrecision;
    }

    //region Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // These strings may be null, and writeString with readString carries null through, so a
        // null asset comes back as null.
        dest.writeString(this.baseAsset);
        dest.writeString(this.quoteAsset);
        dest.writeInt(this.basePrecision);
        dest.writeInt(this.quotePrecision);
        dest.writeString(this.iconUrl);
        dest.writeString(this.displayedSymbol);
    }

    /**
     * Calls super first so the three base ints are read before these six fields. Reading out of
     * order would shift every later value.
     */
    protected CryptosInfo(Parcel in) {
        super(in);
        this.baseAsset = in.readString();
        this.quoteAsset = in.readString();
        this.basePrecision = in.readInt();
        this.quotePrecision = in.readInt();
        this.iconUrl = in.readString();
        this.displayedSymbol = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declares its own CREATOR so the concrete class is rebuilt when the parcel is read.
     */
    public static final Creator<CryptosInfo> CREATOR = new Creator<CryptosInfo>() {
        @Override
        public CryptosInfo createFromParcel(Parcel source) {
            return new CryptosInfo(source);
        }

        @Override
        public CryptosInfo[] newArray(int size) {
            return new CryptosInfo[size];
        }
    };
    //endregion
}
