/*
 * Screener query parameters sent as a POST body. The class is also Parcelable, so it can travel
 * between Android components. writeToParcel and the Parcel constructor write and read the fields
 * in one fixed order, and CREATOR rebuilds instances from that stream.
 */
package com.yx.basic.model.http.api.stock.picker.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.yx.basic.model.http.api.stock.picker.response.GroupsBean;

import java.util.ArrayList;

@Keep
public class StockPickerQueryRequest implements Parcelable {

    /**
     * Leaves every field at its Java default: null strings and groups, false flags, and 0 for from
     * and size.
     */
    public StockPickerQueryRequest() {

    }

    public String market ;
    public String sortKey;
    public boolean asc ;
    public boolean justCount ;
    public int from ;
    public int size ;

    public ArrayList<GroupsBean> groups;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.market);
        dest.writeString(this.sortKey);
        // Parcel has no boolean writer, so each flag is stored as a byte of 1 or 0. The
        // constructor turns any nonzero byte back into true.
        dest.writeByte(this.asc ? (byte) 1 : (byte) 0);
        dest.writeByte(this.justCount ? (byte) 1 : (byte) 0);
        dest.writeInt(this.from);
        dest.writeInt(this.size);
        // Must stay last and match createTypedArrayList in the constructor. Adding or reordering a
        // write without the matching read shifts every value that follows.
        dest.writeTypedList(this.groups);
    }

    protected StockPickerQueryRequest(Parcel in) {
        this.market = in.readString();
        this.sortKey = in.readString();
        this.asc = in.readByte() != 0;
        this.justCount = in.readByte() != 0;
        this.from = in.readInt();
        this.size = in.readInt();
        // Each group is rebuilt through GroupsBean.CREATOR, so GroupsBean must keep its own write
        // and read order consistent.
        this.groups = in.createTypedArrayList(GroupsBean.CREATOR);
    }

    /**
     * Android finds this field by name through reflection to unparcel the class. It must stay
     * public, static and named CREATOR.
     */
    public static final Creator<StockPickerQueryRequest> CREATOR = new Creator<StockPickerQueryRequest>() {
        @Override
        public StockPickerQueryRequest createFromParcel(Parcel source) {
            return new StockPickerQueryRequest(source);
        }

        @Override
        public StockPickerQueryRequest[] newArray(int size) {
            return new StockPickerQueryRequest[size];
        }
    };
}
