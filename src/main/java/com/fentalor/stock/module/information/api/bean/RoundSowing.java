/*
 * Carries a Gson-bound column and classify_type string on top of BaseInfo, with plain getters and
 * setters.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RoundSowing extends BaseInfo {

    @SerializedName("column")
    private String mColumn;
    @SerializedName("classify_type")
    private String mType;

    public String getColumn() {
        return mColumn;
    }

    public String getType() {
        return mType;
    }


    public void setColumn(String column) {
        mColumn = column;
    }

    public void setType(String type) {
        mType = type;
    }
}
