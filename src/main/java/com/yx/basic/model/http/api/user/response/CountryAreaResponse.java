/*
 * Builds the list of phone area codes used to pick a country or region. The constructor seeds a
 * short common list and a longer other list. It then calls handleData(), which merges both into
 * allCountry, sorts the result by the pinyin of each entry's language-dependent index name and
 * takes the first common entry as the default. allCountry is derived state: it matches the two
 * source lists only as of the last handleData() call.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import com.yx.basic.common.Global;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@Keep
public class CountryAreaResponse {

    private int version;
    /**
     * Created here because handleData() clears and refills this same list instead of replacing it.
     */
    private List<CountryArea> allCountry = new ArrayList<>();
    private List<CountryArea> commonCountry;
    private List<CountryArea> othersCountry;
    private CountryArea mDefaultCountry;

    // 默认的常用与其他国家/地区列表
    public CountryAreaResponse() {
        // Order matters here: the first entry added becomes the default country in handleData().
        commonCountry = new ArrayList<>(8);
        commonCountry.add(new CountryArea("+852", "\u9999\u6e2f", "HongKong", "\u9999\u6e2f"));
        commonCountry.add(new CountryArea("+86", "\u4e2d\u56fd\u5185\u5730", "China", "\u4e2d\u570b\u5167\u5730"));
        commonCountry.add(new CountryArea("+853", "\u6fb3\u95e8", "Macao", "\u6fb3\u9580"));
        commonCountry.add(new CountryArea("+886", "\u53f0\u6e7e", "Taiwan", "\u53f0\u7063"));
        commonCountry.add(new CountryArea("+65", "\u65b0\u52a0\u5761", "Singapore", "\u65b0\u52a0\u5761"));
        commonCountry.add(new CountryArea("+1", "\u7f8e\u56fd", "United States", "\u7f8e\u570b"));
        commonCountry.add(new CountryArea("+1", "\u52a0\u62ff\u5927", "Canada", "\u52a0\u62ff\u5927"));
        // Arrays.asList gives a fixed-size list, so adding to or removing from othersCountry
        // throws UnsupportedOperationException unless a setter has replaced it.
        othersCountry = Arrays.asList(
                new CountryArea("+353", "\u7231\u5c14\u5170", "Ireland", "\u611b\u723e\u862d"),
                new CountryArea("+61", "\u6fb3\u5927\u5229\u4e9a", "Australia", "\u6fb3\u5927\u5229\u4e9e"),
                new CountryArea("+43", "\u5965\u5730\u5229", "Austria", "\u5967\u5730\u5229"),
                new CountryArea("+32", "\u6bd4\u5229\u65f6", "Belgium", "\u6bd4\u5229\u6642"),
                new CountryArea("+60", "\u9a6c\u6765\u897f\u4e9a", "Malaysia", "\u99ac\u4f86\u897f\u4e9e"),
                new CountryArea("+47", "\u632a\u5a01", "Norway", "\u632a\u5a01"),
                new CountryArea("+351", "\u8461\u8404\u7259", "Portugal", "\u8461\u8404\u7259"),
                new CountryArea("+46", "\u745e\u5178", "Sweden", "\u745e\u5178"),
                new CountryArea("+41", "\u745e\u58eb", "Switzerland", "\u745e\u58eb"),
                new CountryArea("+34", "\u897f\u73ed\u7259", "Spain", "\u897f\u73ed\u7259"),
                new CountryArea("+39", "\u610f\u5927\u5229", "Italy", "\u7fa9\u5927\u5229"),
                new CountryArea("+44", "\u82f1\u56fd", "United Kingdom", "\u82f1\u570b"),
                new CountryArea("+972", "\u4ee5\u8272\u5217", "Israel", "\u4ee5\u8272\u5217"));
        // Must run after both lists are filled; otherwise allCountry and the default stay empty.
        handleData();
    }

    public List<CountryArea> getAllCountry() {
        return allCountry;
    }

    public List<CountryArea> getCommonCountry() {
        return commonCountry;
    }

    public CountryArea getDefaultCountry() {
        return mDefaultCountry;
    }

    public List<CountryArea> getOthersCountry() {
        return othersCountry;
    }

    public int getVersion() {
        return version;
    }

    public void handleData() {
        allCountry.clear();
        allCountry.addAll(commonCountry);
        allCountry.addAll(othersCountry);
        // Collections.sort is stable, so entries with equal keys keep their merged order, common
        // entries first. A null element compares as equal to everything instead of throwing.
        Collections.sort(allCountry, (o1, o2) -> {
            if (null == o1 || null == o2) {
                return 0;
            }
            // Both keys come from getIndexName(), so changing the app language and calling
            // handleData() again can change the order. Uppercasing followed by compareToIgnoreCase
            // makes the comparison ignore case.
            String pinyin1 = PinyinUtils.getPingYin(o1.getIndexName()).toUpperCase(Locale.getDefault());
            String pinyin2 = PinyinUtils.getPingYin(o2.getIndexName()).toUpperCase(Locale.getDefault());
            return pinyin1.compareToIgnoreCase(pinyin2);
        });
        // With an empty common list, the earlier default is left in place rather than cleared.
        if(Check.isNotEmpty(commonCountry)) {
            mDefaultCountry = commonCountry.get(0);
        }
    }


    /**
     * Neither setter rebuilds allCountry or the default; call handleData() afterwards so they
     * match the new lists.
     */
    public void setCommonCountry(List<CountryArea> commonCountry) {
        this.commonCountry = commonCountry;
    }

    public void setOthersCountry(List<CountryArea> othersCountry) {
        this.othersCountry = othersCountry;
    }

    public void setVersion(int version) {
        this.version = version;
    }


    /**
     * area : +86
     * cn : 中国内地
     * en : China
     * hk : 中國內地
     */
    @Keep
    public class CountryArea {

        private String area;
        private String cn;
        private String en;
        /**
         * groupName is never set by either constructor; it stays null until setGroupName() is
         * called.
         */
        private String groupName;
        private String hk;

        public CountryArea() {
        }

        /**
         * Used by the outer constructor. Because CountryArea is an inner non-static class,
         * creating one anywhere else needs an enclosing CountryAreaResponse instance.
         */
        public CountryArea(String area, String cn, String en, String hk) {
            this.area = area;
            this.cn = cn;
            this.en = en;
            this.hk = hk;
        }

        public String getArea() {
            return area;
        }

        public String getCn() {
            return cn;
        }

        /**
         * Language type 1 returns cn, type 3 returns en, and any other value falls back to hk.
         */
        public String getCountryName() {
            if (Global.getAppLangType() == 1) {
                return this.cn;
            } else if (Global.getAppLangType() == 3) {
                return this.en;
            } else {
                return this.hk;
            }
        }

        public String getEn() {
            return en;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getHk() {
            return hk;
        }

        /**
         * Unlike getCountryName(), there is no hk branch: type 1 sorts by cn, and every other
         * type, including 3, sorts by en.
         */
        public String getIndexName() {
            if (Global.getAppLangType() == 1) {
                return this.cn;
            } else {
                return this.en;
            }
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setHk(String hk) {
            this.hk = hk;
        }
    }
}
