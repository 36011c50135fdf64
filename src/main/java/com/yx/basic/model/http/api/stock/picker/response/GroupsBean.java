/*
 * A named, keyed group of screener items. Gson fills it from the JSON fields "items", "key" and
 * "name". It is Parcelable, writing key, then name, then the items list. The Parcel constructor
 * reads the same order back, and each item is rebuilt through ItemsBean.CREATOR.
 */
package com.yx.basic.model.http.api.stock.picker.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class GroupsBean implements Parcelable{
    @SerializedName("items")
    private List<ItemsBean> mItems;
    @SerializedName("key")
    private String mKey;
    @SerializedName("name")
    private String mName;

    public GroupsBean(){

    }

    public void setItems(List<ItemsBean> items) {
        mItems = items;
    }
    public void setKey(String key) {
        mKey = key;
    }
    public void setName(String name) {
        mName = name;
    }
    public List<ItemsBean> getItems() {
        return mItems;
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
        // This order is key, name, items, not the declaration order. The Parcel constructor below
        // must read in exactly this sequence.
        dest.writeString(this.mKey);
        dest.writeString(this.mName);
        dest.writeTypedList(this.mItems);
    }

    /**
     * Sets only the key and name. mItems stays null until setItems is called.
     */
    public GroupsBean(String key, String name) {
        mKey = key;
        mName = name;
    }

    protected GroupsBean(Parcel in) {
        this.mKey = in.readString();
        this.mName = in.readString();
        this.mItems = in.createTypedArrayList(ItemsBean.CREATOR);
    }

    /**
     * Android uses this to unparcel GroupsBean values, including the list inside
     * StockPickerQueryRequest.
     */
    public static final Creator<GroupsBean> CREATOR = new Creator<GroupsBean>() {
        @Override
        public GroupsBean createFromParcel(Parcel source) {
            return new GroupsBean(source);
        }

        @Override
        public GroupsBean[] newArray(int size) {
            return new GroupsBean[size];
        }
    };
}
