/*
 * Holds a main-business breakdown as public fields: each ListBean carries a classification, its
 * report labels and one LstMainbusinessBean per period, and each period holds PartBean rows.
 * PartBean maps its income, rate and mainbusiness fields onto the BaseMainBusiness accessors. The
 * four TYPE_ constants are plain classification strings marked with @Marker.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import com.yx.basic.model.http.api.ashare.response.BaseMainBusiness;

import java.util.List;

import annotation.Marker;

@Keep
public class MainbusinessResponse {

    /**
     * 行业
     */
    @Marker
    public static final String TYPE_INDUSTRY = "Industry";

    /**
     * 地区
     */
    @Marker
    public static final String TYPE_REGION = "Region";

    /**
     * 产品
     */
    @Marker
    public static final String TYPE_PRODUCT = "Product";

    /**
     * 业务
     */
    @Marker
    public static final String TYPE_BUSINESS = "Business";

    public List<ListBean> list;

    @Keep
    public static class ListBean {

        public String classification;

        /**
         * Not part of the server keys; it starts at 0 for each new ListBean unless the JSON
         * carries a key of this exact name.
         */
        @Marker
        public int checkedIndex = 0;

        public List<String> lst_report;

        public List<LstMainbusinessBean> lst_mainbusiness;

        @Keep
        public static class LstMainbusinessBean {

            public String period;

            public List<PartBean> list;

            @Keep
            public static class PartBean extends BaseMainBusiness {

                public double income;

                public String mainbusiness;

                public double rate;

                public String curr_name;

                public double curr_unit;

                /**
                 * Each override reads or writes the same public field that the JSON fills, so both
                 * access paths see one value.
                 */
                @Override
                public void setBusinessIncome(double businessIncome) {
                    this.income = businessIncome;
                }

                @Override
                public double getBusinessIncome() {
                    return income;
                }

                /**
                 * The float proportion is widened into the double rate, while getProportion
                 * narrows it back with a cast, dropping any precision beyond float.
                 */
                @Override
                public void setProportion(float proportion) {
                    this.rate = proportion;
                }

                @Override
                public float getProportion() {
                    return (float) rate;
                }

                @Override
                public void setMajorBusiness(String majorBusiness) {
                    this.mainbusiness = majorBusiness;
                }

                @Override
                public String getMajorBusiness() {
                    return mainbusiness;
                }
            }
        }
    }
}
