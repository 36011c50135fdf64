/*
 * Navigation menu data with a version number, a modified flag and a list of categories, each
 * holding labels. Category and label text are each stored in three language variants. Each class's
 * getText picks one variant from Global.getAppLangType(): 2 selects HK, 1 selects the base name,
 * and any other value selects US. No fallback applies when the chosen variant is null. Labels also
 * carry a red-dot flag with a timestamp and a jump target with a jump method.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import com.yx.basic.common.Global;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class NavigationResponse {

    /**
     * Plain values taken from the response. Nothing in this class compares or derives from them.
     */
    private int version;
    private boolean modified;
    @SerializedName(value = "list")
    private List<NavigationType> navigationTypeList;

    /**
     * Jump kinds 1, 2 and 3. They are static but not final, so they are mutable shared values
     * rather than compile-time constants and cannot serve as switch case labels.
     */
    public static int JUMP_H5 = 1;
    public static int JUMP_APP = 2;
    public static int JUMP_NONE = 3;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public List<NavigationType> getNavigationTypeList() {
        return navigationTypeList;
    }

    public void setNavigationTypeList(List<NavigationType> navigationTypeList) {
        this.navigationTypeList = navigationTypeList;
    }

    @Keep
    public static class NavigationType {

        private String icon;
        /**
         * Plain flag with its own setter, so it can change after parsing.
         */
        private boolean fold;
        private String sortName;
        private String sortNameHK;
        private String sortNameUS;
        @SerializedName(value = "labelList")
        private List<Label> labelList;

        public String getIcon() {
            return icon;
        }

        public boolean isFold() {
            return fold;
        }

        public void setFold(boolean fold) {
            this.fold = fold;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public String getSortNameHK() {
            return sortNameHK;
        }

        public void setSortNameHK(String sortNameHK) {
            this.sortNameHK = sortNameHK;
        }

        public String getSortNameUS() {
            return sortNameUS;
        }

        public void setSortNameUS(String sortNameUS) {
            this.sortNameUS = sortNameUS;
        }

        public List<Label> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<Label> labelList) {
            this.labelList = labelList;
        }

        /**
         * Reads the language type on every call, so the text follows a language switch without
         * reparsing. Example: type 2 gives sortNameHK, type 1 gives sortName, and type 3 or 0
         * gives sortNameUS. The result may be null.
         */
        public String getText() {
            if (Global.getAppLangType() == 2) {
                return getSortNameHK();
            } else if (Global.getAppLangType() == 1) {
                return getSortName();
            } else {
                return getSortNameUS();
            }
        }
    }

    @Keep
    public static class Label {

        /**
         * Boxed Long, so it stays null when absent; unboxing it then throws.
         */
        private Long id;
        private String labelName;
        private String labelNameHK;
        private String labelNameUS;
        /**
         * Red-dot flag, paired with the millisecond-style long timestamp below. The timestamp
         * defaults to 0 when never set.
         */
        private boolean redPoint;
        private long redPointTimeStamp;
        private String jumpAddress;
        private int jumpMethod;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelNameHK() {
            return labelNameHK;
        }

        public void setLabelNameHK(String labelNameHK) {
            this.labelNameHK = labelNameHK;
        }

        public String getLabelNameUS() {
            return labelNameUS;
        }

        public void setLabelNameUS(String labelNameUS) {
            this.labelNameUS = labelNameUS;
        }

        public boolean isRedPoint() {
            return redPoint;
        }

        public void setRedPoint(boolean redPoint) {
            this.redPoint = redPoint;
        }

        public long getRedPointTimeStamp() {
            return redPointTimeStamp;
        }

        public void setRedPointTimeStamp(long redPointTimeStamp) {
            this.redPointTimeStamp = redPointTimeStamp;
        }

        public String getJumpAddress() {
            return jumpAddress;
        }

        public void setJumpAddress(String jumpAddress) {
            this.jumpAddress = jumpAddress;
        }

        public int getJumpMethod() {
            return jumpMethod;
        }

        public void setJumpMethod(int jumpMethod) {
            this.jumpMethod = jumpMethod;
        }

        /**
         * Uses the same language mapping as NavigationType.getText: 2 gives labelNameHK, 1 gives
         * labelName, and anything else gives labelNameUS.
         */
        public String getText() {
            if (Global.getAppLangType() == 2) {
                return getLabelNameHK();
            } else if (Global.getAppLangType() == 1) {
                return getLabelName();
            } else {
                return getLabelNameUS();
            }
        }
    }
}
