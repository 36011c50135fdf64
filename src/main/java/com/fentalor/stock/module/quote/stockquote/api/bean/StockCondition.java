/*
 * Holds one alert condition, an int type and a float value, read from JSON through Gson keys. It
 * can also be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must agree on field order, and CREATOR rebuilds instances from a Parcel.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Describe: 股票告警条件
 */
@Keep
public class StockCondition implements Parcelable {
    @SerializedName("condition_type")
    private int mType;
    @SerializedName("condition_value")
    private float mValue;

    public int getType() {
        return mType;
    }

    public float getValue() {
        return mValue;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public void setValue(float mValue) {
        this.mValue = mValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the int first, then the float. The Parcel constructor reads them back in this
        // same order, so reordering one side without the other corrupts both values.
        dest.writeInt(this.mType);
        dest.writeFloat(this.mValue);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public StockCondition() {
    }

    protected StockCondition(Parcel in) {
        this.mType = in.readInt();
        this.mValue = in.readFloat();
    }

    /**
     * Android looks up this public static field by name to unparcel instances. Removing or
     * renaming it breaks reading StockCondition from a Parcel.
     */
    public static final Creator<StockCondition> CREATOR = new Creator<StockCondition>() {
        @Override
        public StockCondition createFromParcel(Parcel source) {
            return new StockCondition(source);
        }

        @Override
        public StockCondition[] newArray(int size) {
            return new StockCondition[size];
        }
    };
}
