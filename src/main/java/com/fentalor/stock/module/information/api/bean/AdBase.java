/*
 * Ad slot data that Gson fills from the JSON keys named in @SerializedName and that Android
 * components can pass around as a Parcelable. writeToParcel and the Parcel constructor move the
 * nine fields in one fixed order, and CREATOR is the entry point Android uses to rebuild instances
 * through that constructor. @Keep stops shrinking from removing or renaming the class and its
 * members, which the reflection-based mapping relies on.
 */
package com.fentalor.stock.module.information.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AdBase implements Parcelable {
    // 广告位ID
    @SerializedName("ad_pos") private int adPos;
    // 广告名称
    @SerializedName("ad_name") private String name;
    // 跳转地址
    @SerializedName("jump_url") private String jumpUrl;
    // 广告图片地址
    @SerializedName("picture_url") private String imageUrl;
    // 广告图缓存路径
    private String cachePath;


    // 广告ID
    @SerializedName("Id") private int id;

    // 广告类型
    @SerializedName("ad_type") private int adType;
    // 跳转类型
    @SerializedName("jump_type") private int jumpType;
    // 失效时间
    @SerializedName("invalid_time") private long invalidTime;

    public AdBase(int adPos, String name, String jumpUrl, String imageUrl, String cachePath, int id, int adType, int jumpType, long invalidTime) {
        this.adPos = adPos;
        this.name = name;
        this.jumpUrl = jumpUrl;
        this.imageUrl = imageUrl;
        this.cachePath = cachePath;
        this.id = id;
        this.adType = adType;
        this.jumpType = jumpType;
        this.invalidTime = invalidTime;
    }

    public int getAdPos() {
        return adPos;
    }

    public int getAdType() {
        return adType;
    }

    public String getCachePath() {
        return cachePath;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getInvalidTime() {
        return invalidTime;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getName() {
        return name;
    }

    public void setAdPos(int adPos) {
        this.adPos = adPos;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInvalidTime(long invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Includes adPos, name, jumpUrl, jumpType, invalidTime and imageUrl; cachePath, id and adType
     * are not printed.
     */
    @Override
    public String toString() {
        return "AdBase{" +
                "adPos=" + adPos +
                ", name='" + name +
                ", jumpUrl='" + jumpUrl +
                ", jumpType='" + jumpType +
                ", invalidTime='" + invalidTime +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here (adPos, name, jumpUrl, imageUrl, cachePath, id, adType, jumpType,
     * invalidTime) must match the reads in AdBase(Parcel); adding or moving a field on only one
     * side shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.adPos);
        dest.writeString(this.name);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.imageUrl);
        dest.writeString(this.cachePath);
        dest.writeInt(this.id);
        dest.writeInt(this.adType);
        dest.writeInt(this.jumpType);
        dest.writeLong(this.invalidTime);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a string written as null is read
     * back as null.
     */
    protected AdBase(Parcel in) {
        this.adPos = in.readInt();
        this.name = in.readString();
        this.jumpUrl = in.readString();
        this.imageUrl = in.readString();
        this.cachePath = in.readString();
        this.id = in.readInt();
        this.adType = in.readInt();
        this.jumpType = in.readInt();
        this.invalidTime = in.readLong();
    }

    /**
     * Required static field for Parcelable; newArray only allocates, leaving every slot null.
     */
    public static final Creator<AdBase> CREATOR = new Creator<AdBase>() {
        @Override
        public AdBase createFromParcel(Parcel source) {
            return new AdBase(source);
        }

        @Override
        public AdBase[] newArray(int size) {
            return new AdBase[size];
        }
    };
}
