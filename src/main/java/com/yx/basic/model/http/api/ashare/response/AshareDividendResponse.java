/*
 * Parses a dividend list response into DividendBean items, and the three overrides map the
 * BaseDividend accessors onto this response's own keys. Callers working with BaseDividend can read
 * the payout date, ex date and description without knowing the JSON names. A missing list key
 * leaves getList null rather than empty.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import com.yx.basic.utils.DateUtil;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AshareDividendResponse {
    @SerializedName("list")
    private List<DividendBean> mList;

    public List<DividendBean> getList() {
        return mList;
    }

    public void setList(List<DividendBean> listBean) {
        mList = listBean;
    }

    /**
     * Both date getters pass the raw string to DateUtil.changeDateFormat with yyyy-MM-dd as both
     * source and target pattern, so what they return depends on that helper and not only on the
     * stored text.
     */
    @Keep
    public static class DividendBean  extends BaseDividend {
        @SerializedName("div_payout_date")
        private String mDivPayoutDate;
        @SerializedName("ex_date")
        private String mExDate;
        @SerializedName("ex_desc")
        private String mExDesc;
        @SerializedName("ex_type")
        private String mExType;
        @SerializedName("secu_code")
        private String mSecuCode;
        @SerializedName("unique_secu_code")
        private String mUniqueSecuCode;


        @Override
        public String getDivPayableDate() {
            return getDivPayoutDate();
        }

        public String getDivPayoutDate() {
            return DateUtil.changeDateFormat(mDivPayoutDate,"yyyy-MM-dd","yyyy-MM-dd");
        }

        public String getExDesc() {
            return mExDesc;
        }

        public String getExType() {
            return mExType;
        }

        /**
         * This is the only read path for ex_date, exposed under BaseDividend's getExdate name;
         * setExDate is the matching writer.
         */
        @Override
        public String getExdate() {
            return DateUtil.changeDateFormat(mExDate,"yyyy-MM-dd","yyyy-MM-dd");
        }

        public String getSecuCode() {
            return mSecuCode;
        }

        /**
         * Reuses ex_desc as the statement text, so a change to getExDesc changes this result too.
         */
        @Override
        public String getStatements() {
            return getExDesc();
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public void setDivPayoutDate(String divPayoutDate) {
            mDivPayoutDate = divPayoutDate;
        }

        public void setExDate(String exDate) {
            mExDate = exDate;
        }

        public void setExDesc(String exDesc) {
            mExDesc = exDesc;
        }

        public void setExType(String exType) {
            mExType = exType;
        }

        public void setSecuCode(String secuCode) {
            mSecuCode = secuCode;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            mUniqueSecuCode = uniqueSecuCode;
        }
    }
}
