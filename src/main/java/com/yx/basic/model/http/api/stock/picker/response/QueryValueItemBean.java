/*
 * Holds one selectable query value: a key, display name, string value and optional min and max
 * bounds. Gson fills it, and it is also passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same order (key, name, value, min, max,
 * selected), because a Parcel is read back strictly in sequence.
 */
package com.yx.basic.model.http.api.stock.picker.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class QueryValueItemBean implements Parcelable {

    @SerializedName("key")
    private String mKey;
    @SerializedName("name")
    private String mName;
    @SerializedName("value")
    private String mValue;
    /**
     * Boxed Double, so a bound missing from the JSON stays null rather than 0.0, and callers can
     * tell a missing bound from a zero one.
     */
    @SerializedName("min")
    private Double mMin;
    @SerializedName("max")
    private Double mMax;
    private boolean isSelected;


    public Double getMax() {
        return mMax;
    }

    public void setMax(Double max) {
        mMax = max;
    }

    public Double getMin() {
        return mMin;
    }

    public void setMin(Double min) {
        mMin = min;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public QueryValueItemBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKey);
        dest.writeString(mName);
        // writeValue tags each value with its type and accepts null, so unset mValue, mMin and
        // mMax round-trip as null; the boolean is boxed to Boolean here.
        dest.writeValue(mValue);
        dest.writeValue(mMin);
        dest.writeValue(mMax);
        dest.writeValue(isSelected);
    }

    protected QueryValueItemBean(Parcel in) {
        this.mKey = in.readString();
        this.mName = in.readString();
        Object value = in.readValue(in.getClass().getClassLoader());
        // Each instanceof check leaves the field at its default when the read value is null or of
        // another type, so a null min comes back null and selected falls back to false.
        if (value instanceof String) {
            this.mValue = (String) value;
        }
        Object min = in.readValue(in.getClass().getClassLoader());
        if (min instanceof Double) {
            this.mMin = (Double) min;
        }
        Object max = in.readValue(in.getClass().getClassLoader());
        if (max instanceof Double) {
            this.mMax = (Double) max;
        }
        Object selected = in.readValue(in.getClass().getClassLoader());
        if (selected instanceof Boolean) {
            this.isSelected = (Boolean) selected;
        }
    }

    /**
     * QueryValueListBean rebuilds its list of items through this creator.
     */
    public static final Parcelable.Creator<QueryValueItemBean> CREATOR = new Parcelable.Creator<QueryValueItemBean>() {
        @Override
        public QueryValueItemBean createFromParcel(Parcel source) {
            return new QueryValueItemBean(source);
        }

        @Override
        public QueryValueItemBean[] newArray(int size) {
            return new QueryValueItemBean[size];
        }
    };

}
