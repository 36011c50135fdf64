/*
 * Holds a list of condition entries, each with a highest price, a sync id and a trigger price, all
 * kept as strings mapped from explicit JSON keys.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class QueryConditionInfoResp {

    @SerializedName("condInfoList")
    private List<CondInfoListDTO> condInfoList;

    public List<CondInfoListDTO> getCondInfoList() {
        return condInfoList;
    }

    public void setCondInfoList(List<CondInfoListDTO> condInfoList) {
        this.condInfoList = condInfoList;
    }

    @Keep
    public static class CondInfoListDTO {
        /**
         * Prices stay strings that callers must parse, and each is null when its key is missing.
         */
        @SerializedName("highestPrice")
        private String highestPrice;
        @SerializedName("syncId")
        private String syncId;
        /**
         * The JSON key is all lower case, "triggerprice", so a payload sending "triggerPrice"
         * would not fill this field, since Gson matches names exactly.
         */
        @SerializedName("triggerprice")
        private String triggerprice;

        public String getHighestPrice() {
            return highestPrice;
        }

        public String getSyncId() {
            return syncId;
        }

        public String getTriggerprice() {
            return triggerprice;
        }

        public void setHighestPrice(String highestPrice) {
            this.highestPrice = highestPrice;
        }

        public void setSyncId(String syncId) {
            this.syncId = syncId;
        }

        public void setTriggerprice(String triggerprice) {
            this.triggerprice = triggerprice;
        }
    }
}
