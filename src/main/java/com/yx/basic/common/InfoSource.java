/*
 * Holds public string constants that name info sources, each a fixed literal. The class has no
 * logic and reads none of them itself.
 */
package com.yx.basic.common;

public final class InfoSource {
    public static final String EVENING_PAPER = "evening_paper";
    public static final String MORNING_PAPER = "morning_paper";
    public static final String NOON_PAPER = "noon_paper";
    /**
     * Comparisons use the string values, not the constant names. Renaming a constant is harmless,
     * but editing a literal changes what it matches.
     */
    public static final String MARQUEEN = "7x24_marquee";
    public static final String AD_BANNER = "ad_banner";
    public static final String BANNER = "info_banner";
    public static final String INFO_RECOMMEND = "info_recommend";
    public static final String US_OUTLOOK = "us_outlook";
    public static final String INFO_OPTIONAL = "info_optional";
    public static final String INFO_IMPORTANT = "info_important";
    public static final String TODAY_FOCUS = "today_focus";
    public static final String INFO_FOCUS_STOCK = "info_focus_stock";
    // 个股新闻
    public static final String INFO_STOCK = "info_stock";
    public static final String MINE_COLLECT = "mine_collect";
}
