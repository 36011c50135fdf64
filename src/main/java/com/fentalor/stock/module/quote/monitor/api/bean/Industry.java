/*
 * Holds one industry category from the server: name, code, stock count and pinyin, filled by Gson,
 * plus pinyinFirst, which IndustryMarket sets from the map key the industry sits under. It can be
 * passed between Android components as a Parcelable, which carries four of the five fields.
 */
package com.fentalor.stock.module.quote.monitor.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Serialized names come from the @SerializedName annotations. Equality and hashing go by code
 * alone, so two entries with the same code count as duplicates.
 */
@Keep
public class Industry implements Parcelable {

    @SerializedName("industry_name")
    private String name;

    @SerializedName("industry_code_yx")
    private String code;

    @SerializedName("stock_num")
    private int num;

    @SerializedName("industry_pinyin")
    private String pinyin;

    private String pinyinFirst;

    public void setPinyinFirst(String pinyinFirst) {
        this.pinyinFirst = pinyinFirst;
    }

    public Industry() {
    }

    public String getPinyinFirst() {
        return pinyinFirst;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getNum() {
        return num;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public int hashCode() {
        int hashCode = 17;
        // code must be non-null here: a null code makes hashCode throw, while equals simply
        // returns false.
        hashCode = 31 * hashCode + code.hashCode();
        return hashCode;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // An Industry with a null code equals nothing. Any other type, and null, goes to the
        // Object check, which returns false here.
        if (obj instanceof Industry) {
            if (code != null) {
                return code.equals(((Industry) obj).code);
            } else {
                return false;
            }
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order name, code, pinyin, num must match the read order in the Parcel
        // constructor. pinyinFirst is left out, so a copy read back from a Parcel has it null.
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(pinyin);
        dest.writeInt(num);
    }

    protected Industry(Parcel in) {
        name = in.readString();
        code = in.readString();
        pinyin = in.readString();
        num = in.readInt();
    }

    /**
     * Parcelable requires this to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Industry> CREATOR = new Parcelable.Creator<Industry>() {
        @Override
        public Industry createFromParcel(Parcel in) {
            return new Industry(in);
        }

        @Override
        public Industry[] newArray(int size) {
            return new Industry[size];
        }
    };
}
