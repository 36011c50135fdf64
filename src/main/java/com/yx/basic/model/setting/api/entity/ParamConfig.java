/*
 * Holds client tuning values, mostly refresh frequencies and 0/1 switches, each with a built-in
 * default. None of the fields has @SerializedName, so JSON keys must match the field names
 * exactly, case included. GlobalSetting.readDefaultSetting creates one with these defaults, and
 * mergeData swaps in the server's object as a whole. Apart from beerich_share_domain, the fields
 * are read-only through this class.
 */
package com.yx.basic.model.setting.api.entity;

import androidx.annotation.Keep;

@Keep
public class ParamConfig {

    /**
     * opt_stocks_maxNum : Integer 自选股最大数量
     * rank_freq : Integer
     * quotes_resend_freq : Integer
     * holding_freq : Integer
     * account_Freq : Integer
     * market_rank_freq : Integer 盘面概览更新频率
     * market_stock_king_freq : Integer 盘面概览更新频率：超级成交（默认10秒）
     * delay_quote_realtime_freq : Integer
     * delay_timesharing_freq : Integer
     * discuss_tab_visible : Integer
     * delay_kline_freq : Integer
     * timesharing_freq : Integer
     * kline_freq : Integer
     * currency_freq : Integer
     * market_status_freq : Integer
     * trend_freq : Integer
     * selfstock_freq : Integer
     * new_stock_news_visible : Integer
     * finance_calendar_news_visible : Integer
     * stock_realquote_refresh_freq : Integer
     * low_adr_trade_enable : Integer
     * app_upgrade_from_googleplay : Integer
     * stock_value_visible : Integer
     * webview_cache_enable : Integer 是否可开启webview 缓存；0 不可，1 可以
     * usquote_statement_mode : Integer 美股行情状态
     * httpdns_enable : Integer 是否可开启httpdns；0：不可,1: 可以
     * main_page_tab_default : String 默认首页Tab
     * grey_trade_futu : Integer 灰度开关
     * android_h5_cache_on : Integer Android H5页面的service worker特性开关，默认关闭
     * beerich_share_domain : String 二维码分享后缀
     * config_esop_value : Integer
     * config_sg_open_value : Integer  是否可开户： 0 不可 ，1 可开
     * quotes_bmp_upgrade_price : String
     * warrant_ad_ubs : Integer
     */

    private int opt_stocks_maxNum = 300;
    /**
     * The existing comments give the unit of market_stock_king_freq as seconds, with a default of
     * 10; they state no unit for the other frequency fields.
     */
    private int rank_freq = 3;
    private int quotes_resend_freq = 120;
    private int holding_freq = 3;
    /**
     * The key is "account_Freq" with a capital F, unlike the other frequency keys.
     */
    private int account_Freq = 30;
    private int market_rank_freq = 3;
    private int market_stock_king_freq = 10;
    private int delay_quote_realtime_freq = 3;
    private int delay_timesharing_freq = 5;
    private int discuss_tab_visible = 0;
    private int delay_kline_freq = 60;
    private int timesharing_freq = 5;
    private int kline_freq = 60;
    private int currency_freq = 15;
    private int market_status_freq = 3;
    private int trend_freq = 60;
    private int selfstock_freq = 30;
    private int new_stock_news_visible = 1;
    private int finance_calendar_news_visible = 1;
    private int stock_realquote_refresh_freq = 300;
    private int low_adr_trade_enable = 0;
    private int app_upgrade_from_googleplay = 0;
    /**
     * Per the field comment, this controls whether US stock market value is shown; 0 keeps it
     * hidden by default.
     */
    private int stock_value_visible = 0;//美股市值展示
    /**
     * The list above documents 0 as not allowed and 1 as allowed for webview_cache_enable and
     * httpdns_enable, so webview caching is on by default and httpdns is off.
     */
    private int webview_cache_enable = 1;
    private int usquote_statement_mode = 0;
    private int httpdns_enable = 0;
    /**
     * Has no initializer and does not appear in the key list above, so it reads 0 unless the
     * server sends "isDynamicShow".
     */
    private int isDynamicShow;
    /**
     * The default home tab is used when the server sends no value.
     */
    private String main_page_tab_default = "ustrategy";
    private int grey_trade_futu = 0;
    /**
     * Defaults to 0, which keeps the Android H5 service-worker switch off as the list above
     * documents.
     */
    private int android_h5_cache_on = 0;
    /**
     * These two strings default to null rather than "", so callers must check for null before
     * using them.
     */
    private String beerich_share_domain = null;
    private int config_esop_value = 1;
    /**
     * 1 means account opening is allowed, which is the default here.
     */
    private int config_sg_open_value = 1;
    private String quotes_bmp_upgrade_price = null;
    private int warrant_ad_ubs = 1;

    public int getAccount_Freq() {
        return account_Freq;
    }

    public int getAndroid_h5_cache_on() {
        return android_h5_cache_on;
    }

    public int getApp_upgrade_from_googleplay() {
        return app_upgrade_from_googleplay;
    }

    public String getBeerich_share_domain() {
        return beerich_share_domain;
    }

    public int getConfig_esop_value() {
        return config_esop_value;
    }

    public int getConfig_sg_open_value() {
        return config_sg_open_value;
    }

    public int getCurrency_freq() {
        return currency_freq;
    }

    public int getDelay_kline_freq() {
        return delay_kline_freq;
    }

    public int getDelay_quote_realtime_freq() {
        return delay_quote_realtime_freq;
    }

    public int getDelay_timesharing_freq() {
        return delay_timesharing_freq;
    }

    /**
     * 是否显示讨论的底栏
     *
     * @return 1:显示 0 :不显示
     */
    public int getDiscuss_tab_visible() {
        // Per the doc above, 1 shows the discussion bottom bar and 0 hides it; the field default
        // is 0.
        return discuss_tab_visible;
    }

    public int getGrey_trade_futu() {
        return grey_trade_futu;
    }

    public int getHolding_freq() {
        return holding_freq;
    }

    public int getHttpdns_enable() {
        return httpdns_enable;
    }

    public int getIsDynamicShow() {
        return isDynamicShow;
    }

    public int getKline_freq() {
        return kline_freq;
    }

    public int getLow_adr_trade_enable() {
        return low_adr_trade_enable;
    }

    public String getMain_page_tab_default() {
        return main_page_tab_default;
    }

    public int getMarket_rank_freq() {
        return market_rank_freq;
    }

    public int getMarket_status_freq() {
        return market_status_freq;
    }

    public int getMarket_stock_king_freq() {
        return market_stock_king_freq;
    }

    public int getNew_stock_news_visible() {
        return new_stock_news_visible;
    }

    public int getOpt_stocks_maxNum() {
        return opt_stocks_maxNum;
    }

    public String getQuotes_bmp_upgrade_price() {
        return quotes_bmp_upgrade_price;
    }

    public int getQuotes_resend_freq() {
        return quotes_resend_freq;
    }

    public int getRank_freq() {
        return rank_freq;
    }

    public int getSelfstock_freq() {
        return selfstock_freq;
    }

    public int getStock_realquote_refresh_freq() {
        return stock_realquote_refresh_freq;
    }

    public int getStock_value_visible() {
        return stock_value_visible;
    }

    public int getTimesharing_freq() {
        return timesharing_freq;
    }

    public int getTrend_freq() {
        return trend_freq;
    }

    public int getUsquote_statement_mode() {
        return usquote_statement_mode;
    }

    public int getWarrant_ad_ubs() {
        return warrant_ad_ubs;
    }

    public int getWebview_cache_enable() {
        return webview_cache_enable;
    }

    /**
     * The only setter in this class, so this is the only value that can change after construction
     * without replacing the whole object.
     */
    public void setBeerich_share_domain(String beerich_share_domain) {
        this.beerich_share_domain = beerich_share_domain;
    }

}
