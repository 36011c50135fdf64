/*
 * One screener filter item, with a key, a name, a query type, a unit type and a list of query
 * values. Gson fills it from JSON. It is Parcelable, writing key, name, queryType, unitType and
 * then the value list. The Parcel constructor reads in that order, and each value is rebuilt
 * through QueryValueListBean.CREATOR.
 */
package com.yx.basic.model.http.api.stock.picker.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ItemsBean implements Parcelable{

    /**
     * Stays 0 when Gson finds no "queryType" field, because Gson then leaves the default from the
     * no-arg constructor. That value equals QUERY_TYPE_EXACT.
     */
    @SerializedName("queryType")
    private int mQueryType;

    /**
     * Several of these share a value: NUM and MULTI are both 2, and RANGE and PERCENT are both 1.
     * A unitType of 2 therefore matches both NUM and MULTI, and comparing against the constants
     * cannot tell them apart.
     */
    public static int UNIT_TYPE_NUM = 2;
    public static int UNIT_TYPE_MULTI  = 2;
    public static int UNIT_TYPE_RANGE  = 1;
    public static int UNIT_TYPE_PERCENT = 1;
    /**
     * 无单位
     */
    public static int UNIT_TYPE_NONE   = 0;

    /**
     * Holds one of the UNIT_TYPE values from the JSON "unitType" field. It is 0, which equals
     * UNIT_TYPE_NONE, when the field is absent.
     */
    @SerializedName("unitType")
    private int mUnitType;

    /**
     * Matches the default of mQueryType, so an item without a query type compares as exact.
     */
    public static int QUERY_TYPE_EXACT = 0;

    @SerializedName("queryValueList")
    private List<QueryValueListBean> mQueryValueList;
    @SerializedName("key")
    private String mKey;
    @SerializedName("name")
    private String mName;


    public ItemsBean(){

    }

    public void setQueryType(int queryType) {
        mQueryType = queryType;
    }

    public void setUnitType(int unitType) {
        mUnitType = unitType;
    }

    public void setQueryValueList(List<QueryValueListBean> queryValueList) {
        mQueryValueList = queryValueList;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setName(String name) {
        mName = name;
    }


    public int getQueryType() {
        return mQueryType;
    }

    public int getUnitType() {
        return mUnitType;
    }

    public List<QueryValueListBean> getQueryValueList() {
        return mQueryValueList;
    }

    public String getKey() {
        return mKey;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is key, name, queryType, unitType, list. The Parcel constructor reads in the
        // same sequence, so a change to one side must be mirrored in the other.
        dest.writeString(this.mKey);
        dest.writeString(this.mName);
        dest.writeInt(this.mQueryType);
        dest.writeInt(this.mUnitType);
        dest.writeTypedList(this.mQueryValueList);
    }

    /**
     * Only key and name are set. The query and unit types stay 0, and the value list stays null.
     */
    public ItemsBean(String key,String name) {
        mKey = key;
        mName = name;
    }

    protected ItemsBean(Parcel in) {
        this.mKey = in.readString();
        this.mName = in.readString();
        this.mQueryType = in.readInt();
        this.mUnitType = in.readInt();
        // createTypedArrayList gives back a new ArrayList built through
        // QueryValueListBean.CREATOR.
        this.mQueryValueList = in.createTypedArrayList(QueryValueListBean.CREATOR);
    }

    /**
     * Android looks this field up by name to unparcel ItemsBean values, including those inside
     * GroupsBean's item list.
     */
    public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
        @Override
        public ItemsBean createFromParcel(Parcel source) {
            return new ItemsBean(source);
        }

        @Override
        public ItemsBean[] newArray(int size) {
            return new ItemsBean[size];
        }
    };
}
