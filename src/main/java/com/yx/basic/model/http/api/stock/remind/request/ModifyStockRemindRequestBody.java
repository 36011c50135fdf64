package com.yx.basic.model.http.api.stock.remind.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of an alert change: an added alert's fields plus the id of the alert to change.
 */
@Keep
public class ModifyStockRemindRequestBody extends AddStockRemindRequestBody {

    @SerializedName("id")
    private String mId;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }
}
