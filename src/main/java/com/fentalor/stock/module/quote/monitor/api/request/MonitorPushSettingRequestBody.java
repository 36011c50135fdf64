/*
 * Request body for changing push settings: a type code plus a list of entries, each pairing an
 * identifier with an integer status. The body only holds values for the caller and does no checks
 * of its own.
 */
package com.fentalor.stock.module.quote.monitor.api.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MonitorPushSettingRequestBody {

    private int type;
    private List<PushSettingListBean> list;

    /**
     * Both arguments are stored as given; the list reference is kept, not copied.
     */
    public MonitorPushSettingRequestBody(int type, List<PushSettingListBean> list) {
        this.type = type;
        this.list = list;
    }

    public List<PushSettingListBean> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setList(List<PushSettingListBean> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One entry of the list, holding an identifier and its status; both stay at null and 0 until
     * set.
     */
    @Keep
    public static class PushSettingListBean {

        private String identifier;
        private int status;

        public String getIdentifier() {
            return identifier;
        }

        public int getStatus() {
            return status;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
