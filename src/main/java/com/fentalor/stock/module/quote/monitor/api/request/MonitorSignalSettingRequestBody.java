/*
 * Request body that carries a list of groups, each pairing one group id with a list of signal ids.
 */
package com.fentalor.stock.module.quote.monitor.api.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MonitorSignalSettingRequestBody {

    private List<SignalSettingListBean> list;

    public List<SignalSettingListBean> getList() {
        return list;
    }

    public void setList(List<SignalSettingListBean> list) {
        this.list = list;
    }

    @Keep
    public static class SignalSettingListBean {

        private int groupId;
        /**
         * Holds several ids for one groupId; the reference is stored as set, not copied.
         */
        private List<Integer> signalId;

        public int getGroupId() {
            return groupId;
        }

        public List<Integer> getSignalId() {
            return signalId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setSignalId(List<Integer> signalId) {
            this.signalId = signalId;
        }
    }
}
