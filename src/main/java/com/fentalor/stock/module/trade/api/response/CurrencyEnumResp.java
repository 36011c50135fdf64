/*
 * Holds a list of currency dictionary entries, each with a key and names in three scripts.
 * CurrencyEnum.getName picks one of those names using the app language type, which it reads from
 * Global on every call. Because of that, the result follows a language change without rebuilding
 * the object.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

import com.yx.basic.common.Global;

import java.util.List;

@Keep
public class CurrencyEnumResp {

    /**
     * Null until set; the getter hands back this same list.
     */
    private List<CurrencyEnum> list;

    public List<CurrencyEnum> getList() {
        return list;
    }

    public void setList(List<CurrencyEnum> list) {
        this.list = list;
    }

    @Keep
    public static class CurrencyEnum {

        private String dictKey;
        private String nameGb;
        private String nameBig5;
        private String nameEng;

        public String getDictKey() {
            return dictKey;
        }


        // language type 2 selects the Big5 name, 1 the GB name, anything else English
        public String getName() {
            // Global.getAppLangType() is read up to twice per call. For a language type of 3, say,
            // both tests fail and nameEng is returned.
            if (Global.getAppLangType() == 2) {
                return nameBig5;
            } else if (Global.getAppLangType() == 1) {
                return nameGb;
            }
            return nameEng;
        }

        public String getNameBig5() {
            return nameBig5;
        }

        public String getNameEng() {
            return nameEng;
        }

        public String getNameGb() {
            return nameGb;
        }

        public void setDictKey(String dictKey) {
            this.dictKey = dictKey;
        }

        public void setNameBig5(String nameBig5) {
            this.nameBig5 = nameBig5;
        }

        public void setNameEng(String nameEng) {
            this.nameEng = nameEng;
        }

        public void setNameGb(String nameGb) {
            this.nameGb = nameGb;
        }

    }
}
