/*
 * Wraps the Gson-parsed list of QueryValueItemBean values so the whole list can travel in a
 * Parcel, written and read as a typed list through the item's CREATOR.
 */
package com.yx.basic.model.http.api.stock.picker.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class QueryValueListBean implements Parcelable {
    @SerializedName("list")
    private List<QueryValueItemBean> mList;

    public List<QueryValueItemBean> getList() {
        return mList;
    }

    public void setList(List<QueryValueItemBean> list) {
        mList = list;
    }

    public QueryValueListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a length before the items, or -1 for a null list, so
        // createTypedArrayList restores null for null and an empty list for an empty one.
        dest.writeTypedList(this.mList);
    }

    protected QueryValueListBean(Parcel in) {
        this.mList = in.createTypedArrayList(QueryValueItemBean.CREATOR);
    }

    public static final Parcelable.Creator<QueryValueListBean> CREATOR = new Parcelable.Creator<QueryValueListBean>() {
        @Override
        public QueryValueListBean createFromParcel(Parcel source) {
            return new QueryValueListBean(source);
        }

        @Override
        public QueryValueListBean[] newArray(int size) {
            return new QueryValueListBean[size];
        }
    };
}
