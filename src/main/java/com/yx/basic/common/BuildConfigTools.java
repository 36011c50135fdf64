/*
 * Declares a source for the build-number string, with DefaultImpls returning a fixed "#1"
 * fallback.
 */
package com.yx.basic.common;

/**
 * 获取因打包模式而无法直接获取的BuildConfig参数
 */
public interface BuildConfigTools {

    String getBuildConfigJenkinsBuildNum();

    final class DefaultImpls {
        public static String getBuildConfigJenkinsBuildNum(BuildConfigTools tools) {
            return "#1";
        }
    }

}
