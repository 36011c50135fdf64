/*
 * Turns market keys, account type codes, currency codes, period codes and order status codes into
 * display labels, colors, drawables and numeric ids. Most methods are plain switches or if-chains
 * that look up strings or colors through ColorUtils2 and have a fallback branch for input they do
 * not list. Two static fields hold shared state. setMarketType writes marketType, and
 * setPageFilter also calls it. setPageFilter stores currentFilter for three known page tags, and
 * takePageFilter reads and clears it, so each stored filter is handed out once.
 */
package com.fentalor.stock.utils;

import currency.CurrencyFormatter;
import android.text.TextUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.hold.model.AccountTypes;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.model.privera.utils.StockUtils;

public abstract class StockAccountUtils {
    /**
     * Pending filter for the next takePageFilter call. It is null after that call, or when no
     * known tag has been set.
     */
    private static PageFilter currentFilter;
    /**
     * -1 means no recognized market. setMarketType stores 0 for hk, 1 for us, 3 for usoption and 2
     * for hs.
     */
    private static int marketType = -1;

    /**
     * Only codes 2, 3 and 4 have their own label. Every other code, including 1 or an unknown
     * value, gets the financial account label.
     */
    public static String getAccountTypeName(int accountType) {
        switch (accountType) {
            case 2:
                return ColorUtils2.getString(R.string.intraday_financial_account_text);
            case 3:
                return ColorUtils2.getString(R.string.option_account_text);
            case 4:
                return ColorUtils2.getString(R.string.fully_authorize_account_text);
                
            default:
                return ColorUtils2.getString(R.string.financial_account_text);
        }
    }

    /**
     * Converts between two numbering schemes: 9 gives 0, 2 gives 1, 0 gives 6, and any other value
     * gives 3 (for example 5 gives 3).
     */
    public static int mapAccountCode(int accountType) {
        switch (accountType) {
            case 9:
                return 0;
            case 2:
                return 1;
            case 0:
                return 6;
                
            default:
                return 3;
        }
    }

    /**
     * The order of checks matters. The exact hk, us and usoption keys are tested first, then
     * StockUtils' HS test, then its crypto test. A market that matches none of these gets the HK
     * icon.
     */
    public static int getMarketAccountType(String currentMarket) {
        if ("hk".equalsIgnoreCase(currentMarket)) {
            return AccountTypes.getHk().getIcon();
        } else if ("us".equalsIgnoreCase(currentMarket)) {
            return AccountTypes.getUs().getIcon();
        } else if ("usoption".equalsIgnoreCase(currentMarket)) {
            return AccountTypes.getUsOption().getIcon();
        } else if (StockUtils.isHSMarket(currentMarket)) {
            return AccountTypes.getCn().getIcon();
        } else if (StockUtils.isCryptosMarket(currentMarket)) {
            // Inside the crypto branch, only cryptohash has its own icon. cryptoosl and any other
            // crypto key share the OSL icon.
            if ("cryptoosl".equalsIgnoreCase(currentMarket)) {
                return AccountTypes.getCryptoOsl().getIcon();
            } else if ("cryptohash".equalsIgnoreCase(currentMarket)) {
                return AccountTypes.getCryptoHash().getIcon();
            } else {
                return AccountTypes.getCryptoOsl().getIcon();
            }
        } else {
            return AccountTypes.getHk().getIcon();
        }
    }

    public static void setMarketType(String market) {
        // TextUtils.isEmpty catches both null and "", which resets to -1 before toLowerCase could
        // be called on null.
        if (TextUtils.isEmpty(market)) {
            marketType = -1;
            return;
        }
        String it = market.toLowerCase();
        // Matching is case-insensitive because the key is lowercased first, so "HK" and "hk" both
        // give 0.
        switch (it) {
            case "hk":
                marketType = 0;
                break;
            case "us":
                marketType = 1;
                break;
            case "usoption":
                marketType = 3;
                break;
            case "hs":
                marketType = 2;
                break;
            default:
                marketType = -1;
                break;
        }
    }

    public static String getMarketName(String marketStr) {
        return CurrencyFormatter.shared.getDisplayName(marketStr);
    }

    /**
     * Only ids 0 and 5 have a key, and null or any other id gives "". This reverses getMarketId
     * for hk and us only: usoption maps to 5 and comes back as "us".
     */
    public static String getMarketKey(Integer market) {
        if (market == null) {
            return "";
        } else if (market == 0) {
            return "hk";
        } else if (market == 5) {
            return "us";
        } else {
            return "";
        }
    }

    /**
     * Case-insensitive. Both us and usoption give 5, so the id cannot tell them apart. Anything
     * else, including null, gives -1.
     */
    public static int getMarketId(String key) {
        if ("hk".equalsIgnoreCase(key)) {
            return 0;
        } else if ("us".equalsIgnoreCase(key) || "usoption".equalsIgnoreCase(key)) {
            return 5;
        }

        return -1;
    }

    /**
     * marketStr must not be null because toLowerCase runs on it directly. Any unlisted market,
     * such as "hs", falls to "rmb".
     */
    public static String getCurrencyCode(String marketStr) {
        String it = marketStr.toLowerCase();
        switch (it) {
            case "hk":
                return "hkd";
            case "usoption":
            case "cryptobn":
            case "us":
            case "cryptoosl":
            case "cryptohash":
                return "usd";
            default:
                return "rmb";
        }
    }

    /**
     * Builds a title from the accountType code. For type 2 with a currency other than USD, HKD or
     * CNY, no later check matches, so the result is "", the same as for any unlisted type. For
     * example, (\"EUR\", 2) returns "".
     */
    public static String getAssetTitle(String currency, int accountType) {
        String currencyName = CurrencyFormatter.shared.getDisplayName(currency);
        if (accountType == 1) {
            // Language type 3 is the code getLanguageName labels as English. It puts a space
            // between the currency name and the cash label; every other language joins them
            // directly.
            if (Global.getAppLangType() == 3) {
                return String.format("%s %s", currencyName, ColorUtils2.getString(R.string.cash));
            } else {
                return String.format("%s%s", currencyName, ColorUtils2.getString(R.string.cash));
            }
        }
        if (accountType == 2) {
            // Currency codes are compared ignoring case, so "usd" and "USD" give the same title.
            if ("USD".equalsIgnoreCase(currency)) {
                return String.format("%s(%s)", ColorUtils2.getString(R.string.us_stock_asset), ColorUtils2.getString(R.string.us_dollar));
            } else if ("HKD".equalsIgnoreCase(currency)) {
                return String.format("%s(%s)", ColorUtils2.getString(R.string.hk_stock_asset), ColorUtils2.getString(R.string.hk_dollar));
            } else if ("CNY".equalsIgnoreCase(currency)) {
                return String.format("%s(%s)", ColorUtils2.getString(R.string.cn_shares_all_asset), ColorUtils2.getString(R.string.chinese_yuan));
            }
        }
        if (accountType == 3) {
            return String.format("%s(%s)", ColorUtils2.getString(R.string.us_option), ColorUtils2.getString(R.string.us_dollar));
        }
        if (accountType == 4) {
            // When the checked feature is supported, a fixed brand label is returned; otherwise
            // the generic virtual-asset string.
            if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.TRADE_ACCOUNT_HASHKEY))
                return "OSL";
            else
                return ColorUtils2.getString(R.string.virtual_asset);
        }
        if (accountType == 41) {
            if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.TRADE_ACCOUNT_OSL))
                return "HashKey";
            else
                return ColorUtils2.getString(R.string.virtual_asset);
        }
        // Types 5 to 9 each put the currency display name in parentheses after a product label.
        // For example, type 6 gives the bond label followed by "(name)".
        if (accountType == 5) {
            return String.format("%s(%s)", ColorUtils2.getString(R.string.foundation), currencyName);
        }
        if (accountType == 6) {
            return String.format("%s(%s)", ColorUtils2.getString(R.string.bond), currencyName);
        }
        if (accountType == 8) {
            return String.format("%s(%s)", ColorUtils2.getString(R.string.b_stock_account), currencyName);
        }
        if (accountType == 7) {
            return String.format("%s(%s)", ColorUtils2.getString(R.string.other_marker), currencyName);
        }
        if (accountType == 9) {
            return String.format("%s(%s)", ColorUtils2.getString(R.string.structured_product), currencyName);
        }

        return "";
    }

    /**
     * Any type other than 2 or 3 is shown as simplified Chinese.
     */
    public static String getLanguageName(int type) {
        switch (type) {
            case 2:
                return ColorUtils2.getString(R.string.traditional_chinese);
            case 3:
                return ColorUtils2.getString(R.string.english);
            default:
                return ColorUtils2.getString(R.string.simplified_chinese);
        }
    }

    /**
     * Code 0 and any unknown code both give the yuan label.
     */
    public static String getCurrencyName(int rr) {
        switch (rr) {
            case 0:
                return ColorUtils2.getString(R.string.chinese_yuan);
            case 1:
                return ColorUtils2.getString(R.string.us_dollar);
            case 2:
                return ColorUtils2.getString(R.string.hk_dollar);
            default:
                return ColorUtils2.getString(R.string.chinese_yuan);
        }
    }

    public static void setPageFilter(String defaultMarket, String tag) {
        // marketType is updated even when the tag matches none of the three below.
        setMarketType(defaultMarket);
        // Tags map to filter type 0 (hold), 1 (today) or 2 (conditional). An unlisted tag leaves
        // any earlier pending filter in place for takePageFilter.
        if (TextUtils.equals("frag_hold", tag)) {
            currentFilter = new PageFilter(defaultMarket, 0);
        } else if (TextUtils.equals("frag_today", tag)) {
            currentFilter = new PageFilter(defaultMarket, 1);
        } else if (TextUtils.equals("frag_conditional", tag)) {
            currentFilter = new PageFilter(defaultMarket, 2);
        }
    }

    /**
     * The filter the last setPageFilter wrote, handed out once: the next call gives null until a
     * link sets another.
     */
    public static PageFilter takePageFilter() {
        PageFilter filter = currentFilter;
        currentFilter = null;
        return filter;
    }

    /**
     * Uses the same codes as getAccountTypeName: 2, 3 and 4 get their own icon, and every other
     * code gets the stock icon.
     */
    public static int getEndOrderIcon(int accountType) {
        switch (accountType) {
            case 2:
                return R.drawable.icon_end_order_daily_margin;
            case 3:
                return R.drawable.icon_end_order_option;
            case 4:
                return R.drawable.icon_end_order_authorize_account;
                
            default:
                return R.drawable.icon_end_order_stock;
        }
    }

    /**
     * Returns a color resource id, not a resolved color. States 2, 3 and 4 rise in severity, and
     * any other state, including 0 or 1, is treated as safe.
     */
    public static int getRiskColor(int state) {
        switch (state) {
            case 2:
                return R.color.risk_warning;
            case 3:
                return R.color.risk_danger;
            case 4:
                return R.color.risk_close;

            default:
                return R.color.risk_safe;
        }
    }

    /**
     * Returns a resolved color int. For types 1 and 2, a currency outside USD, HKD and CNY falls
     * through every later branch and ends at colorPrimary.
     */
    public static int getAssetColor(String currency, int accountType) {

        if (accountType == 1) {
            if ("USD".equalsIgnoreCase(currency)) {
                return ColorUtils2.getColor(R.color.usd_cash);
            } else if ("HKD".equalsIgnoreCase(currency)) {
                return ColorUtils2.getColor(R.color.hkd_cash);
            } else if ("CNY".equalsIgnoreCase(currency)) {
                return ColorUtils2.getColor(R.color.cny_cash);
            }
        }
        if (accountType == 2) {
            if ("USD".equalsIgnoreCase(currency)) {
                return ColorUtils2.getColor(R.color.usd_stock);
            } else if ("HKD".equalsIgnoreCase(currency)) {
                return ColorUtils2.getColor(R.color.hkd_stock);
            } else if ("CNY".equalsIgnoreCase(currency)) {
                return ColorUtils2.getColor(R.color.cny_stock);
            }
        }
        if (accountType == 3) {
            return ColorUtils2.getColor(R.color.usd_option);
        } else if (accountType == 4) {
            return ColorUtils2.getColor(R.color.usd_crypto);
        } else if (accountType == 41) {
            return ColorUtils2.getColor(R.color.usd_crypto_hash);
        } else if (accountType == 5) {
            return ColorUtils2.getColor(R.color.hkd_fund);
        } else if (accountType == 6) {
            return ColorUtils2.getColor(R.color.usd_bond);
        } else if (accountType == 8) {
            return ColorUtils2.getColor(R.color.usd_b_stock);
        } else if (accountType == 7) {
            return ColorUtils2.getColor(R.color.usd_other);
        } else if (accountType == 9) {
            return ColorUtils2.getColor(R.color.structured_product);
        }
        return ColorUtils2.getColor(R.color.colorPrimary);
    }

    /**
     * The codes run from the longest period at 0 down to one month at 2; any other code gives "".
     */
    public static String getPeriodLabel(int period) {
        switch (period) {
            case 0:
                return ColorUtils2.getString(R.string.nearly_six_months);
            case 1:
                return ColorUtils2.getString(R.string.nearly_three_months);
            case 2:
                return ColorUtils2.getString(R.string.nearly_one_month);
            
            default:
                return "";
        }
    }

    /**
     * Codes 0 to 5 and 7 have labels. Code 6 or any other value gives "". Strings come straight
     * from the application context.
     */
    public static String getTimeRangeLabel(int period) {
        switch (period) {
            case 7:
                return BaseApplication.get().getString(R.string.all);
            case 5:
                return BaseApplication.get().getString(R.string.in_this_year);
            case 4:
                return BaseApplication.get().getString(R.string.nearly_one_year);
            case 3:
                return BaseApplication.get().getString(R.string.nearly_three_months);
            case 2:
                return BaseApplication.get().getString(R.string.nearly_one_month);
            case 1:
                return BaseApplication.get().getString(R.string.nearly_one_week);
            case 0:
                return BaseApplication.get().getString(R.string.today);

            default:
                return "";
        }
    }

    public static String getOrderStatusText(String statusValue) {
        // A switch on a null String throws NullPointerException, so null is first mapped to "". ""
        // then falls to the all-orders label, as does any unknown code; for example "3" gives the
        // partly-traded label.
        if (statusValue == null) statusValue = "";
        switch (statusValue) {
            case "0":
                return ColorUtils2.getString(R.string.traded_all);
            case "2":
                return ColorUtils2.getString(R.string.waiting_traded);
            case "3":
                return ColorUtils2.getString(R.string.part_traded);
            case "8":
                return ColorUtils2.getString(R.string.traded_scrap);
            case "7":
                return ColorUtils2.getString(R.string.part_removed);
            case "6":
                return ColorUtils2.getString(R.string.had_removed);
            case "-1":
                return ColorUtils2.getString(R.string.place_order_fail);
            default:
                return ColorUtils2.getString(R.string.all_order2);
        }
    }

    /**
     * Same mapping as getMarketKey, but it takes a primitive int, so there is no null case.
     */
    public static String getMarketByCode(int code) {
        if (code == 0) {
            return "hk";
        } else if (code == 5) {
            return "us";
        }
        return "";
    }

    /**
     * Mutable holder for a market key and a page type of 0 to 2, as set by setPageFilter.
     */
    public static class PageFilter {
        public String market;
        public int type;

        public PageFilter(String market, int type) {
            this.market = market;
            this.type = type;
        }
    }
}
