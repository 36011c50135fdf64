/*
 * Holds a list of pick entries in public fields. Each ListBeanX entry, with an id, name, market
 * and a list of GroupsBean groups, can also be written to and rebuilt from a Parcel.
 */
package com.yx.basic.model.http.api.stock.picker.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class UserStockPickResponse {

    public List<ListBeanX> list;


    @Keep
    public static class ListBeanX implements Parcelable {

        public int Id;
        public String name;
        public String market;
        public List<GroupsBean> group;

        public ListBeanX() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (Id, name, market, group) must match the read order in the Parcel
            // constructor. group is written as a typed list and read back through
            // GroupsBean.CREATOR, which requires GroupsBean to be Parcelable.
            dest.writeInt(this.Id);
            dest.writeString(this.name);
            dest.writeString(this.market);
            dest.writeTypedList(this.group);
        }

        protected ListBeanX(Parcel in) {
            this.Id = in.readInt();
            this.name = in.readString();
            this.market = in.readString();
            this.group = in.createTypedArrayList(GroupsBean.CREATOR);
        }

        public static final Creator<ListBeanX> CREATOR = new Creator<ListBeanX>() {
            @Override
            public ListBeanX createFromParcel(Parcel source) {
                return new ListBeanX(source);
            }

            @Override
            public ListBeanX[] newArray(int size) {
                return new ListBeanX[size];
            }
        };
    }
}
