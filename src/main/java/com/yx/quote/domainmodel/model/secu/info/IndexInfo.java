/*
 * Index info with no fields of its own, so its parcel is just the three base ints. It keeps its
 * own CREATOR so that parcelled entries come back as IndexInfo.
 */
package com.yx.quote.domainmodel.model.secu.info;

import android.os.Parcel;

/**
 * 指数
 */
@SuppressWarnings("WeakerAccess")
public class IndexInfo extends BaseInfo {

    public IndexInfo() {

    }

    //region Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added later must be written here after super and read at the same position in
        // the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    protected IndexInfo(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IndexInfo> CREATOR = new Creator<IndexInfo>() {
        @Override
        public IndexInfo createFromParcel(Parcel source) {
            return new IndexInfo(source);
        }

        @Override
        public IndexInfo[] newArray(int size) {
            return new IndexInfo[size];
        }
    };
    //endregion
}
