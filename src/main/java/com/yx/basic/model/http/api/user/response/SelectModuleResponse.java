/*
 * Home-page featured modules. Each module supplies a display name and an icon chosen at read time.
 * getIcon picks between two icon URLs by the current theme mode, and getModuleName picks a
 * language variant by Global.getAppLangType(). Both methods return "" instead of null, so views
 * can bind them directly. The jump address, jump method and red-dot timestamp pass through
 * unchanged.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import theme.ThemeManager;

import com.yx.basic.common.Global;

import java.util.List;

/**
 * 首页精选模块
 */
@Keep
public class SelectModuleResponse {

    private List<AppModuleVOS> appModuleVOS;

    public List<AppModuleVOS> getAppModuleVOS() {
        return appModuleVOS;
    }

    public void setAppModuleVOS(List<AppModuleVOS> appModuleVOS) {
        this.appModuleVOS = appModuleVOS;
    }

    @Keep
    public static class AppModuleVOS {

        private String moduleName;
        private String moduleNameHk;
        private String moduleNameUs;
        private String icon;
        /**
         * Icon used when the theme manager reports normal mode; icon is used otherwise.
         */
        private String blackIcon;
        private String jumpAddress;
        private int jumpMethod;
        /**
         * Boxed Long, so it stays null when absent. Unboxing the getter's result without a null
         * check would then throw.
         */
        private Long redPointTimestamp;

        public String getBlackIcon() {
            return blackIcon;
        }

        public void setBlackIcon(String blackIcon) {
            this.blackIcon = blackIcon;
        }


        /**
         * Consults ThemeManager on every call, so the icon follows theme changes. When
         * isNormalMode is true it returns blackIcon, otherwise icon, and a null choice becomes "".
         */
        public String getIcon() {
            String icon ;
            if (!ThemeManager.getInstance().isNormalMode()){
                icon = this.icon;
            }else {
                icon = this.blackIcon;
            }
            return icon == null ?"":icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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

        public Long getRedPointTimestamp() {
            return redPointTimestamp;
        }

        public void setRedPointTimestamp(Long redPointTimestamp) {
            this.redPointTimestamp = redPointTimestamp;
        }

        /**
         * Type 2 gives the HK name and type 3 the US name. Type 1 and any other value keep the
         * base moduleName, unlike NavigationResponse, where unknown types select US. A null
         * variant becomes "" and does not fall back to moduleName.
         */
        public String getModuleName() {
            String moduleName = this.moduleName;
            switch (Global.getAppLangType()) {
                case 2:
                    moduleName = this.moduleNameHk;
                    break;
                case 3:
                    moduleName = this.moduleNameUs;
                    break;
            }
            return moduleName == null ?"":moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getModuleNameHk() {
            return moduleNameHk;
        }

        public void setModuleNameHk(String moduleNameHk) {
            this.moduleNameHk = moduleNameHk;
        }

        public String getModuleNameUs() {
            return moduleNameUs;
        }

        public void setModuleNameUs(String moduleNameUs) {
            this.moduleNameUs = moduleNameUs;
        }
    }
}
