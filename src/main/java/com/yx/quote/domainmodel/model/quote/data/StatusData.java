/*
 * Holds one market status snapshot that is filled through setters: trading status, zone name,
 * prompt text, a time value, a grey status string and an attached Stock. The boolean helpers
 * compare the stored status strings case-insensitively and never change state.
 */
package com.yx.quote.domainmodel.model.quote.data;

import com.yx.quote.domainmodel.model.Stock;

public class StatusData {

    /**
     * 市场交易状态
     */
    private String status;
    private String zone_name; //市场信息，如"香港市场"
    private String prompt; //开市、盘中时间提示
    private long time; //通讯时间
    /**
     * isGreyClosed and isGreyNoOpen compare this without regard to letter case. A null value makes
     * both return false rather than throw, because the literal is the receiver of
     * equalsIgnoreCase.
     */
    private String grey_status;//[Open、Close、No-Open]
    private Stock mStock;

    public String getGrey_status() {
        return grey_status;
    }

    public String getPrompt() {
        return prompt;
    }


    /**
     * Returns the same value as getPrompt, because no separate field backs it.
     */
    public String getPrompt_ch() {
        return getPrompt();
    }

    public String getStatus() {
        return status;
    }

    public Stock getStock() {
        return mStock;
    }

    public long getTime() {
        return time;
    }

    public String getZone_name() {
        return zone_name;
    }

    /**
     * 是否灰盘已收盘
     */
    public boolean isGreyClosed() {
        return "Close".equalsIgnoreCase(grey_status);
    }

    /**
     * 是否灰盘未开盘
     */
    public boolean isGreyNoOpen() {
        return "No-Open".equalsIgnoreCase(grey_status);
    }

    /**
     * True only for "open" in any letter case, such as "OPEN" or "Open". Null or any other text
     * gives false.
     */
    public boolean isOpened() {
        return "open".equalsIgnoreCase(status);
    }

    public void setGrey_status(String grey_status) {
        this.grey_status = grey_status;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStock(Stock stock) {
        this.mStock = stock;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }
}
