package com.fentalor.stock.module.quote.monitor.api.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Push settings of the monitor: one block per type (0 watchlist, 1 industry, 2 smart, 3 new stock,
 * 4 WeChat, 5 hold), each holding one status per identifier (1 on, 0 off).
 */
@Keep
public class PushSettingListResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Keep
    public static class ListBean {

        private int type;
        private List<ListSubBean> list;

        public int getType() {
            return type;
        }

        public List<ListSubBean> getList() {
            return list;
        }

        /**
         * One switch; name is not sent by the server, the settings page fills it from the
         * identifier.
         */
        @Keep
        public static class ListSubBean {

            private String identifier;
            private int status;
            private String name;

            public String getIdentifier() {
                return identifier;
            }

            public int getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
