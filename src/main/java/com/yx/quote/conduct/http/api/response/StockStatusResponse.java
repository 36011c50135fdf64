/*
 * Converts a JSON reply of per-security trading status into StatusData objects. Gson fills list
 * with StatusBean entries, and toStatusInfos walks them in order, calling toStatusInfo on each.
 * That call builds a Stock from the raw market and symbol, then copies the zone name, time,
 * status, grey status and one chosen prompt.
 */
package com.yx.quote.conduct.http.api.response;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.StatusData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class StockStatusResponse {

    @SerializedName("list")
    private List<StatusBean> list;

    public List<StatusBean> getList() {
        return list;
    }

    public void setList(List<StatusBean> list) {
        this.list = list;
    }

    /**
     * Always returns a new list: empty when the reply had no list, otherwise one StatusData per
     * bean in the same order. A reply of three beans gives three entries.
     */
    public List<StatusData> toStatusInfos() {
        List<StatusData> datas = new ArrayList<>();
        if (list != null) {
            for (StatusBean bean : list) {
                datas.add(bean.toStatusInfo());
            }
        }
        return datas;
    }

    /**
     * Package-private, so only this package can name the type, although getList hands instances
     * out.
     */
    @Keep
    static class StatusBean {

        @SerializedName("symbol")
        private String code;

        @SerializedName("grey_status")
        private String greyStatus;

        @SerializedName("market")
        private String market;

        @SerializedName("prompt")
        private String prompt;

        @SerializedName("prompt_ch")
        private String promptCh;

        @SerializedName("prompt_eng")
        private String promptEng;

        @SerializedName("status")
        private String mStatus;

        /**
         * A primitive, so a missing time key leaves 0.
         */
        @SerializedName("time")
        private long time;

        @SerializedName("zone_name")
        private String zoneName;

        public String getCode() {
            return code;
        }

        public String getGreyStatus() {
            return greyStatus;
        }

        public String getMarket() {
            return market;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getPromptCh() {
            return promptCh;
        }

        public String getPromptEng() {
            return promptEng;
        }

        public String getStatus() {
            return mStatus;
        }

        public long getTime() {
            return time;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setGreyStatus(String greyStatus) {
            this.greyStatus = greyStatus;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setPromptCh(String promptCh) {
            this.promptCh = promptCh;
        }

        public void setPromptEng(String promptEng) {
            this.promptEng = promptEng;
        }

        public void setStatus(String status) {
            this.mStatus = status;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public StatusData toStatusInfo() {
            StatusData data = new StatusData();
            // Unlike StockBean.toStock, this passes the market without lower-casing it. Whatever
            // newStock returns, null included, is stored as the stock.
            data.setStock(Stock.newStock(market, code));
            data.setZone_name(zoneName);
            data.setTime(time);
            // 默认使用中文提示，若有通用提示则优先使用
            data.setPrompt(promptCh);
            // Example: prompt "" with promptCh "A" keeps "A"; prompt "B" replaces it with "B"; if
            // both are null, the prompt stays null.
            if (!TextUtils.isEmpty(prompt)) {
                data.setPrompt(prompt);
            }
            data.setStatus(mStatus);
            data.setGrey_status(greyStatus);
            return data;
        }
    }
}
