/*
 * Models a phone check reply: a broker id kept as a string, plus a list of per-user entries whose
 * status and user type arrive as strings and are turned into ints when read. Every parse falls
 * back instead of throwing, so callers get null or 0 rather than an exception.
 */
package com.yx.basic.model.http.api.user.response;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CheckPhoneResp {

    /**
     * Compared against getUserType(); a missing or non-numeric userType also parses to 0, so it
     * reads as personal.
     */
    public static final int USER_TYPE_PERSONAL = 0;//personal
    public static final int USER_TYPE_ORG = 1;//organization

    private String brokerId;
    private List<CheckPhoneBean> list;

    /**
     * Returns null for a null, empty or non-numeric id; for example "12a" gives null while "12"
     * gives 12.
     */
    public Integer brokerId2Int() {
        if (TextUtils.isEmpty(brokerId)) {
            return null;
        }
        try {
            return Integer.valueOf(brokerId);
        } catch (Exception e) {
            return null;
        }
    }

    public String getBrokerId() {
        return brokerId;
    }

    public List<CheckPhoneBean> getList() {
        return list;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public void setList(List<CheckPhoneBean> list) {
        this.list = list;
    }

    @Keep
    public static class CheckPhoneBean {
        /**
         * 是否是正式用户
         */
        private Boolean registered;
        private String status;
        //0个人，1机构
        private String userType;

        private int safeParseInt(String str) {
            try {
                return Integer.parseInt(str);
            } catch (Exception e) {
                return 0;
            }
        }

        public int getStatus() {
            return safeParseInt(status);
        }

        public int getUserType() {
            return safeParseInt(userType);
        }

        /**
         * A null registered flag, as when the field was never set, reads as false.
         */
        public boolean isRegistered() {
            return registered != null ? registered : false;
        }

        public void setRegistered(boolean registered) {
            this.registered = registered;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
