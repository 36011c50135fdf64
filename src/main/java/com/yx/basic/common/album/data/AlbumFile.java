package com.yx.basic.common.album.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image on the device: its path and whether it is checked in the picker. Parcelable, so a
 * selection can be handed to the next screen in an Intent.
 */
public class AlbumFile implements Parcelable {

    private String mPath;
    private boolean mChecked;

    public AlbumFile() {
    }

    protected AlbumFile(Parcel in) {
        mPath = in.readString();
        mChecked = in.readByte() != 0;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeByte((byte) (mChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumFile> CREATOR = new Creator<AlbumFile>() {
        @Override
        public AlbumFile createFromParcel(Parcel in) {
            return new AlbumFile(in);
        }

        @Override
        public AlbumFile[] newArray(int size) {
            return new AlbumFile[size];
        }
    };
}
