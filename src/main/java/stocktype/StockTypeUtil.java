/*
 * Answers yes/no questions about a stock or quote (market, session, permissions, which page
 * sections and tabs apply) and turns quote fields into display texts and colour values. Every
 * member is static. Most treat null input as "not applicable" and return false, VALUE_NONE or the
 * flat colour; the exceptions are noted at canTrade, the landscape and excluded-type checks, and
 * hasTempStock. Many public methods only forward to one core method, so changing a rule such as
 * isSessionSupported, isIpo, priceText or colorOf changes all its aliases at once. Several checks
 * read the current user's settings and permissions through SingleManager on every call, so their
 * answers can change between calls.
 */
package stocktype;

import android.text.TextUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.model.constant.CurrencyType;
import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse;
import com.yx.basic.model.http.api.stock.news.response.StockMarqueeNewsResponse;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.model.quote.data.secu.StockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData;

import java.util.Arrays;
import java.util.Locale;

/**
 * Market and type tests on a stock or its quote, and the texts and colours of the stock pages.
 * The rules are those of cryptos/QuoteExt.kt; several pages ask the same question under different
 * names, so some members below simply call others.
 */
public final class StockTypeUtil {

    /**
     * Placeholder returned by the text methods whenever the source data is missing or empty.
     */
    private static final String VALUE_NONE = "--";

    private StockTypeUtil() {
    }

    // ── market and type ─────────────────────────────────────────────

    public static boolean isUsStock(Stock stock) {
        return stock != null && stock.isUSStock();
    }

    public static boolean isUsStock(QuoteInfo info) {
        return info != null && isUsStock(info.getStock());
    }

    /** The US time-sharing chart has the extra gears (session) tab. */
    public static boolean supportsUsGears(Stock stock) {
        return isUsStock(stock);
    }

    /**
     * Both flags must hold. Together with isOtherIndex below, every non-null index stock falls
     * into exactly one of the two.
     */
    public static boolean isUsIndex(Stock stock) {
        return stock != null && stock.isUSStock() && stock.isIndexStock();
    }

    public static boolean isUSIndex(Stock stock) {
        return isUsIndex(stock);
    }

    public static boolean isUsIndexStock(Stock stock) {
        return isUsIndex(stock);
    }

    public static boolean isIndexStock(Stock stock) {
        return stock != null && stock.isIndexStock();
    }

    /** An index of any market but the US one. */
    public static boolean isOtherIndex(Stock stock) {
        return stock != null && stock.isIndexStock() && !stock.isUSStock();
    }

    public static boolean isGreyMarket(QuoteInfo info) {
        return info != null && info.getStock() != null && info.getStock().isGrey_flag();
    }

    /** The IPO flag or trading status 3 (not listed yet). */
    public static boolean isIpo(QuoteInfo info) {
        // Either condition is enough; a quote without quote data is never treated as IPO.
        QuoteData data = info == null ? null : info.getQuote_data();
        return data != null && (data.isIpo_flag() || data.getTrading_status() == 3);
    }

    public static boolean isUnlisted(QuoteInfo info) {
        return isIpo(info);
    }

    /** A grey-market stock before its grey session opens (market status 57). */
    public static boolean isToBeOpened(QuoteInfo info) {
        return info != null && info.getMarket_status_info() != null
                && info.getMarket_status_info().getStatus() == 57;
    }

    /** The stock is under the volatility control mechanism. */
    public static boolean isVolatility(QuoteInfo info) {
        return info != null && info.getStock() != null && info.getStock().isVcm_flag();
    }

    public static boolean showVolatility(QuoteInfo info) {
        return isVolatility(info);
    }

    /** HK warrant, CBBC or inline warrant, or a US option: the detail reads the underlying of each. */
    public static boolean isWarrant(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        return stock != null && (stock.isHKWarrant() || stock.isHKCbbc() || stock.isInlineWarrant() || stock.isUSStockOpt());
    }

    public static boolean isHsgtStock(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        return stock != null && (stock.isGGT_SZ() || stock.isGGT_SH());
    }

    /** Quotes of stocks outside the southbound connect are delayed in HK. */
    public static boolean isRealtime(QuoteInfo info) {
        // A quote with no stock counts as not realtime.
        return info != null && info.getStock() != null && !info.getStock().isDelay();
    }

    /** Stock types the traditional quote style does not lay out. */
    public static boolean isStockTypeExcluded(Stock stock) {
        // A null stock counts as excluded, so this returns true for null.
        return stock == null || stock.isIndexStock();
    }

    /** The traditional quote page needs room for the warrant lines. */
    public static boolean needsExtendedSpace(QuoteInfo info) {
        return isWarrant(info);
    }

    /** Only HK stocks offer the standard and traditional quote styles. */
    public static boolean supportsQuoteStyle(Stock stock) {
        // Every condition must hold; plates and grey-market stocks are rejected even when they are
        // HK stocks.
        return stock != null && stock.isHKStock() && !isStockTypeExcluded(stock) && !stock.isPlate()
                && !stock.isGrey_flag();
    }

    /**
     * Missing info or stock excludes landscape (returns true), as does a grey-market stock.
     */
    public static boolean isLandscapeExcludedType(QuoteInfo info) {
        return info == null || info.getStock() == null || info.getStock().isGrey_flag();
    }

    public static boolean isLandscapeExcludedStatus(QuoteInfo info) {
        // Null info excludes; otherwise an IPO quote or a grey stock still waiting to open
        // excludes.
        return info == null || isIpo(info) || isToBeOpened(info);
    }

    // ── sessions (1 regular, 2 pre-market, 3 after-hours) ───────────

    private static boolean isPreHours(String market, int status) {
        // Status 31 is pre-market only for US markets; any other market gives false for every
        // status.
        return Stock.isUSStock(market) && status == 31;
    }

    private static boolean isAfterHours(String market, int status) {
        // Statuses 32, 7 and 1 all count as after-hours, but only for US markets.
        return Stock.isUSStock(market) && (status == 32 || status == 7 || status == 1);
    }

    private static boolean isOpenHours(String market, int status) {
        // Open hours are statuses 2 to 6 inclusive. Since 1 and 7 count as after-hours and 31 as
        // pre-market, the three session tests never overlap.
        return Stock.isUSStock(market) && status > 1 && status < 7;
    }

    public static boolean isPreMarket(String market, Integer marketStatus) {
        // A null Integer status returns false before unboxing, so no NullPointerException is
        // thrown.
        return marketStatus != null && isPreHours(market, marketStatus);
    }

    public static boolean isMarketStatusOpen(String market, Integer marketStatus) {
        // Forwards to isPreMarket, so it is true only for a US market at status 31.
        return isPreMarket(market, marketStatus);
    }

    /** Session 2: pre-market. */
    public static boolean priceDecimalDigits(Stock stock, int marketStatus) {
        // Returns a flag, not a count: true only for a US stock at status 31.
        return stock != null && isPreHours(stock.getMarket(), marketStatus);
    }

    /** Session 3: after-hours. */
    public static boolean postVolumeText(Stock stock, int marketStatus) {
        // True only for a US stock at status 1, 7 or 32.
        return stock != null && isAfterHours(stock.getMarket(), marketStatus);
    }

    /** Session 1: regular hours. */
    public static boolean changeColorOf(Stock stock, int marketStatus) {
        // True only for a US stock at a status from 2 through 6.
        return stock != null && isOpenHours(stock.getMarket(), marketStatus);
    }

    public static boolean isRegularSession(QuoteInfo info) {
        // Same open-hours rule as changeColorOf, with the status read from the quote; any missing
        // piece gives false.
        return info != null && info.getStock() != null && info.getMarket_status_info() != null
                && isOpenHours(info.getStock().getMarket(), info.getMarket_status_info().getStatus());
    }

    /** US stocks with pre- and after-hours trading. */
    public static boolean isSessionSupported(Stock stock) {
        // Only plain US securities pass: indexes, grey-market, sector and low-ADR stocks are
        // excluded. isTickProStock, supportsTickPro and supportsDeepLayout all build on this
        // check.
        return stock != null && stock.isUSStock() && !stock.isIndexStock() && !stock.isGrey_flag()
                && !stock.isSector() && !stock.isLowAdr();
    }

    public static boolean isTickProStock(Stock stock) {
        return isSessionSupported(stock);
    }

    public static boolean supportsTickPro(Stock stock) {
        return isSessionSupported(stock);
    }

    /** GEM and STAR stocks trade after the close. */
    public static boolean supportsPost(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        if (stock == null || info.getMarket_status_info() == null) return false;
        int status = info.getMarket_status_info().getStatus();
        // Statuses 7 and above or below 2 pass, so a status from 2 to 6 gives false. Example: a
        // GEM stock at status 7 gives true, at status 4 false. Unlike the session checks, there is
        // no US restriction here.
        return (stock.isGemStock() || stock.isStmStock()) && (status >= 7 || status < 2);
    }

    /** CAS quotation (status 2) for CAS or POS stocks, CAS auction (status 6) for CAS stocks. */
    public static boolean isCasQuote(QuoteInfo info) {
        if (info == null || info.getMarket_status_info() == null || info.getStock() == null) return false;
        int status = info.getMarket_status_info().getStatus();
        Stock stock = info.getStock();
        // && binds tighter than ||, so this reads (status 2 and CAS or POS) or (status 6 and CAS).
        // A POS stock at status 6 therefore gives false.
        return status == 2 && (stock.isHK_CAS() || stock.isHK_POS()) || status == 6 && stock.isHK_CAS();
    }

    // ── permissions ─────────────────────────────────────────────────

    /** The US option quote permission was taken by another device. */
    public static boolean isUsoPermissionTipNeeded() {
        // Independent of any stock; it reads the current user on each call. needRefreshQuote and
        // isUS return this same value.
        return SingleManager.getUserInfo().isPermissionKickOut("usoption");
    }

    public static boolean needRefreshQuote() {
        return isUsoPermissionTipNeeded();
    }

    public static boolean isUS() {
        return isUsoPermissionTipNeeded();
    }

    /** The quote came at level 2, so the order book shows below the user's own HK level. */
    public static boolean isHKStockCI(QuoteInfo info) {
        // Only the quote's own level is compared: 2 or more gives true, 0 or 1 false.
        return info != null && info.getQuote_level() >= 2;
    }

    public static boolean isQuoteAvailable(QuoteInfo info) {
        return isHKStockCI(info);
    }

    /**
     * US books come in the depth the user picked (Nasdaq 2, national 5, refer 6), which the push
     * topic carries (".uscomp", ".refer"); frames of another depth are dropped. HK streams always
     * run at level 4 (RealtimeStream), so they never match a picked depth.
     */
    public static boolean isTracksConstituent(QuoteInfo info) {
        // Only the market is tested here: any US stock gives true; every other stock, or a missing
        // one, gives false. requiresLevelMatch returns the same value.
        return info != null && info.getStock() != null && info.getStock().isUSStock();
    }

    public static boolean requiresLevelMatch(QuoteInfo info) {
        return isTracksConstituent(info);
    }

    /** IPO quotes never get the permission kick-out tip. */
    public static boolean isKickTipExempt(QuoteInfo info) {
        // Same value as isIpo: a flag or trading status 3.
        return isIpo(info);
    }

    // ── trading ─────────────────────────────────────────────────────

    /** HS stocks outside both connect channels and low ADRs without OTC trading cannot be dealt. */
    public static boolean canTrade(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        // Unlike most checks here, a missing stock counts as tradable.
        if (stock == null) return true;
        // An HS stock needs at least one of the two GGT flags; without either it cannot trade.
        if (stock.isHSStock() && !stock.isGGT_SZ() && !stock.isGGT_SH()) return false;
        // A stock that is not a low ADR passes; a low ADR passes only when OTC ADR trading is
        // allowed.
        return !stock.isLowAdr() || stock.canOtcAdrTrade();
    }

    public static String getNoDealMsg(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        // Repeats the first rule of canTrade to pick the message. Every other case, including a
        // null stock, gets the ADR tip, so the text fits only after canTrade has returned false.
        if (stock != null && stock.isHSStock() && !stock.isGGT_SZ() && !stock.isGGT_SH()) {
            return ResourceUtils.getString(R.string.stock_detail_a_nodeal);
        }
        return ResourceUtils.getString(R.string.adr_trade_tips);
    }

    public static boolean supportsFastTrade(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        if (stock == null) return false;
        // Rejections in order: no opened account or an HS stock, then a low ADR without OTC
        // trading, then a US option. Only after these does the stock's own canTradeStock decide.
        if (!SingleManager.getUserInfo().isOpenedAccount() || stock.isHSStock()) return false;
        if (stock.isLowAdr() && !stock.canOtcAdrTrade()) return false;
        if (stock.isUSStockOpt()) return false;
        return stock.canTradeStock();
    }

    /** Crypto coins show the bottom bar to holders of an OSL or HashKey account. */
    public static boolean canShowBottomBar(Stock stock) {
        // All three must hold: a coin, an opened crypto account for the current user, and at least
        // one of the two account features.
        return stock != null && stock.isCryptosCoin() && SingleManager.getUserInfo().isOpenedCryptosAccount()
                && SingleManager.getFeatureStrategy().isSupportFeaturesOr(Feature.TRADE_ACCOUNT_OSL, Feature.TRADE_ACCOUNT_HASHKEY);
    }

    /** Every tradable security shows the bottom bar; indexes, plates and FX pairs do not. */
    public static boolean supportsBottomBar(Stock stock) {
        return stock != null && !stock.isIndexStock() && !stock.isPlate() && !stock.isFXStock();
    }

    // ── page sections ───────────────────────────────────────────────

    public static boolean getDealGrade(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        // Type1 6, low ADRs and plates are excluded. The rest pass when the user's quote
        // permission for the stock's market is above 1, when the stock is grey-market, or when
        // nobody is logged in.
        return stock != null && stock.getInfo() != null && stock.getType1() != 6 && !stock.isLowAdr()
                && !stock.isPlate() && (SingleManager.getUserInfo().getQuotePermission(stock.getMarket()) > 1
                || stock.isGrey_flag() || !SingleManager.getUserInfo().isLogin());
    }

    public static boolean supportsQuoteDetail(QuoteInfo info) {
        // Any quote that has a stock shows the detail unless it is IPO.
        return info != null && info.getStock() != null && !isIpo(info);
    }

    public static boolean supportsBroker(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        // Needs a logged-in user whose HK quote permission is exactly 3, and an HK stock that is
        // not a plate, low ADR, index or grey-market stock.
        return stock != null && SingleManager.getUserInfo().isLogin() && stock.isHKStock() && !stock.isPlate()
                && !stock.isLowAdr() && !stock.isIndexStock() && !stock.isGrey_flag()
                && SingleManager.getUserInfo().getHKQuotePermission() == 3;
    }

    /** The US depth book needs a US quote level of at least 2. */
    public static boolean supportsDeepLayout(Stock stock) {
        // A session-supported US stock, plus a US quote permission of 2 or more for the current
        // user.
        return isSessionSupported(stock) && SingleManager.getUserInfo().getUSQuotePermission() >= 2;
    }

    public static boolean supportsDeeper(QuoteInfo info) {
        return info != null && supportsDeepLayout(info.getStock());
    }

    public static boolean supportsCashFlow(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        return stock != null && stock.getInfo() != null && stock.getType1() != 6 && !stock.isLowAdr()
                && !stock.isGrey_flag() && !stock.isPlate() && !stock.isUSStockOpt();
    }

    public static boolean supportsScore(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        // && binds tighter than ||: a plain stock that is not a low ADR, grey-market or HS stock
        // qualifies, and type3 50202 or type1 4 qualify regardless of those flags.
        return stock != null && (stock.isStandStock() && !stock.isLowAdr() && !stock.isGrey_flag() && !stock.isHSStock()
                || stock.getType3() == 50202 || stock.getType1() == 4);
    }

    public static boolean supportsNotify(Stock stock) {
        return stock != null && !stock.isGrey_flag() && !stock.isUSStockOpt() && !stock.isCryptosCoin() && !stock.isFXStock();
    }

    public static boolean isGgtSupported(Stock stock) {
        // This and the next two checks each require isStandStock plus one market or connect test.
        return stock != null && stock.isStandStock() && (stock.isSH_GGT() || stock.isSZ_GGT());
    }

    public static boolean isHkSellingSupported(Stock stock) {
        return stock != null && stock.isStandStock() && stock.isHKStock();
    }

    public static boolean isUsSellingSupported(Stock stock) {
        return stock != null && stock.isStandStock() && stock.isUSStock();
    }

    private static boolean isEconomicSupported(Stock stock) {
        // As in supportsScore, type1 4 qualifies on its own; otherwise a plain HK stock that is
        // neither a low ADR nor grey-market is needed.
        return stock != null && (stock.isStandStock() && !stock.isLowAdr() && !stock.isGrey_flag() && stock.isHKStock()
                || stock.getType1() == 4);
    }

    public static boolean isValuationSupported(Stock stock) {
        // Only HK, US or SG stocks can pass, and they must be plain and not a low ADR.
        return stock != null && (stock.isHKStock() || stock.isUSStock() || stock.isSGStock()) && stock.isStandStock()
                && !stock.isLowAdr();
    }

    public static boolean isBrokerSupported(Stock stock) {
        // An HK stock with HK permission exactly 3, not grey-market, and a type1 of 2 or less, 4
        // or 5; type1 3 or anything above 5 fails.
        return stock != null && stock.isHKStock() && SingleManager.getUserInfo().getHKQuotePermission() == 3
                && !stock.isGrey_flag() && (stock.getType1() <= 1 || stock.getType1() == 2 || stock.getType1() == 5
                || stock.getType1() == 4);
    }

    /** Score, connect, short-selling, economic or valuation sections. */
    public static boolean supportsAnalyze(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        // Any one of the listed sections is enough, but type3 40200 vetoes all of them, including
        // HK warrants and CBBCs.
        return stock != null && (stock.isHKWarrant() || stock.isHKCbbc() || supportsScore(info) || isGgtSupported(stock)
                || isHkSellingSupported(stock) || isEconomicSupported(stock) || isValuationSupported(stock)
                || stock.getType3() == 20102) && stock.getType3() != 40200;
    }

    /** Financial reports. */
    public static boolean supportsReport(QuoteInfo info) {
        // Reports appear exactly when the finance tab does.
        return supportsBrokerTab(info);
    }

    /** Tab 100: news. */
    public static boolean supportsAnalyzeTab(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        // Needs stock info; plates, US options, coins and FX pairs have no news tab.
        return stock != null && stock.getInfo() != null && !stock.isPlate() && !stock.isUSStockOpt()
                && !stock.isCryptosCoin() && !stock.isFXStock();
    }

    /** Tab 200: notices. */
    public static boolean supportsDarkTab(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        // Only type1 1, 2, 4 or 5 pass, and US options, SG stocks and low ADRs then drop out.
        return stock != null && (stock.getType1() == 1 || stock.getType1() == 2 || stock.getType1() == 5 || stock.getType1() == 4)
                && !stock.isUSStockOpt() && !stock.isSGStock() && !stock.isLowAdr();
    }

    /** Tab 300: finance. */
    public static boolean supportsBrokerTab(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        // Reads as: type1 1 and not a low ADR, or type3 50202, or type1 4 unless type3 is 40200.
        return stock != null && (stock.getType1() == 1 && !stock.isLowAdr() || stock.getType3() == 50202
                || stock.getType1() == 4 && stock.getType3() != 40200);
    }

    /** Tab 400: company profile. */
    public static boolean supportsDeeperTab(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        // Type1 1, type3 50202 or type1 4 qualify; HS stocks, low ADRs and type3 40200 are then
        // removed.
        return stock != null && (stock.getType1() == 1 || stock.getType3() == 50202 || stock.getType1() == 4)
                && !stock.isHSStock() && !stock.isLowAdr() && stock.getType3() != 40200;
    }

    /** Tab 401: A-share profile. */
    public static boolean supportsHStockMetaTab(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        // Splits type1 1 with tab 400: HS stocks get this tab, and the others get tab 400 when
        // they are not low ADRs.
        return stock != null && stock.getType1() == 1 && stock.isHSStock();
    }

    /** Tab 500: warrant profile. */
    public static boolean supportsStockStructTab(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        // Type1 5 is split between tabs 500 and 501 by the inline-warrant flag; tab 500 also drops
        // type3 50202 and US options.
        return stock != null && stock.getType1() == 5 && !stock.isInlineWarrant() && stock.getType3() != 50202
                && !stock.isUSStockOpt();
    }

    /** Tab 501: inline warrant profile. */
    public static boolean supportsAdrStructTab(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        return stock != null && stock.getType1() == 5 && stock.isInlineWarrant();
    }

    /** Tab 503: ETF profile. */
    public static boolean supportsFarmTab(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        // Three type3 codes qualify outside the HS and SG markets. Type3 40200 qualifies here
        // although it is excluded from tabs 300 and 400 and from the analysis section.
        return stock != null && !stock.isHSStock() && !stock.isSGStock()
                && (stock.getType3() == 20102 || stock.getType3() == 40200 || stock.getType3() == 20106);
    }

    /** Tab 504: the warrants on an HK stock, index or fund. */
    public static boolean supportsFutureTab(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        // Needs an HK stock that is neither IPO nor grey-market and is a plain stock, index or
        // fund.
        return stock != null && stock.isHKStock() && !isIpo(info) && !isGreyMarket(info)
                && (stock.isStandStock() || stock.isIndexStock() || stock.isFundStock());
    }

    public static boolean hasWarrant(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        if (stock == null || !stock.isHKStock() || isIpo(info) || isGreyMarket(info)) return false;
        // Same gate as supportsFutureTab, widened to HK warrants, CBBCs and inline warrants, so
        // anything that passes supportsFutureTab also passes here.
        return stock.isStandStock() || stock.isIndexStock() || stock.isFundStock()
                || stock.isHKWarrant() || stock.isHKCbbc() || stock.isInlineWarrant();
    }

    public static boolean isChipSupported(QuoteInfo info) {
        return info != null && supportChip(info.getStock());
    }

    public static boolean supportChip(Stock stock) {
        // A plain stock that is neither a low ADR nor grey-market qualifies, or type3 50202 by
        // itself. isChipSupported and canLoadChip give the same answer.
        return stock != null && (stock.isStandStock() && !stock.isLowAdr() && !stock.isGrey_flag() || stock.getType3() == 50202);
    }

    public static boolean canLoadChip(Stock stock) {
        return supportChip(stock);
    }

    public static boolean hasInsightBrief(StockInsightBriefResponse response) {
        // A null or empty sign-rank list means there is no brief.
        return response != null && response.getSignRankList() != null && !response.getSignRankList().isEmpty();
    }

    /** Hidden for the rest of the day once the user closed the marquee. */
    public static boolean hasMarqueeNews(StockMarqueeNewsResponse response) {
        long lastClose = SettingsPrefs.getSettingsPrefs().getLong("key_news_close", 0L);
        // The stored close time is checked before the response, so a marquee closed today stays
        // hidden even when news is present.
        if (DateUtil.isSameDay(lastClose, System.currentTimeMillis())) {
            return false;
        }
        return response != null && response.getList() != null && !response.getList().isEmpty();
    }

    /** The temporary-code tip shows unless it was closed today. */
    public static boolean hasTempStock(StockTempStore.StockTemp temp) {
        // With no stored record the tip shows; with one, it shows on any day other than the day it
        // was closed.
        return temp == null || !DateUtil.isSameDay(temp.getCloseTime(), System.currentTimeMillis());
    }

    // ── related stocks ──────────────────────────────────────────────

    public static boolean isStockWithRelated(QuoteInfo info) {
        // Only stocks with type1 1 or less can have a related stock under this rule.
        if (info == null || info.getStock() == null || info.getStock().getType1() > 1) return false;
        QuoteData data = info.getQuote_data();
        StockData stockData = data == null ? null : data.getStockData();
        // Every link of the chain must be present, and the related stock's name must not be empty.
        return stockData != null && stockData.getRelative_stock_data() != null
                && stockData.getRelative_stock_data().getStock() != null
                && !TextUtils.isEmpty(stockData.getRelative_stock_data().getStock().getName());
    }

    public static boolean isSpecialQuote(QuoteInfo info) {
        return isStockWithRelated(info);
    }

    public static boolean hasRelatedStock(QuoteInfo info) {
        QuoteData data = info == null ? null : info.getQuote_data();
        // A warrant's underlying counts only with a non-null name and a non-zero price; an
        // option's underlying needs only the name.
        if (data != null && data.getWarrantData() != null && data.getWarrantData().getRelative_stock_data() != null) {
            if (data.getWarrantData().getRelative_stock_data().getStock() != null
                    && data.getWarrantData().getRelative_stock_data().getStock().getName() != null
                    && data.getWarrantData().getRelative_stock_data().getNow() != 0.0) {
                return true;
            }
        }
        if (data != null && data.getOptionData() != null && data.getOptionData().getRelative_stock_data() != null
                && data.getOptionData().getRelative_stock_data().getStock() != null
                && data.getOptionData().getRelative_stock_data().getStock().getName() != null) {
            return true;
        }
        // Falls back to the stock-data rule, which also requires type1 1 or less.
        return isStockWithRelated(info);
    }

    /** The underlying of a US option. */
    public static Stock getRelatedStock(QuoteInfo info) {
        // Any stock that is not a US option gets null, even when option data is present.
        if (info == null || info.getStock() == null || !info.getStock().isUSStockOpt()) return null;
        QuoteData data = info.getQuote_data();
        if (data == null || data.getOptionData() == null || data.getOptionData().getRelative_stock_data() == null) {
            return null;
        }
        return data.getOptionData().getRelative_stock_data().getStock();
    }

    public static boolean hasAhStock(QuoteInfo info) {
        Stock ahStock = info == null || info.getStock() == null || info.getStock().getStockInfo() == null
                ? null : info.getStock().getStockInfo().getAh_stock();
        // The A/H counterpart must itself be in the HK or HS market to count.
        return ahStock != null && (Stock.isHKStock(ahStock.getMarket()) || Stock.isHSStock(ahStock.getMarket()));
    }

    public static boolean hasAdrStock(QuoteInfo info) {
        return info != null && info.getStock() != null && info.getStock().hasAdrStock();
    }

    private static StockData stockData(QuoteInfo info) {
        // instanceof also rejects a null secu_data, so the cast below cannot fail.
        if (info == null || info.getQuote_data() == null || !(info.getQuote_data().getSecu_data() instanceof StockData)) {
            return null;
        }
        return (StockData) info.getQuote_data().getSecu_data();
    }

    /** The A/H counterpart: from the quote first, then from the stock's info. */
    public static Stock getBaseSecuId(QuoteInfo info) {
        // stockData returns null for a null info, so calling it before the null check changes
        // nothing.
        StockData data = stockData(info);
        if (info == null) return null;
        // The quote's counterpart comes first; the one in the stock info is read only when the
        // quote has none.
        Stock stock = data == null || data.getAH_stock_data() == null ? null : data.getAH_stock_data().getStock();
        if (stock == null && info.getStock() != null && info.getStock().getStockInfo() != null) {
            stock = info.getStock().getStockInfo().getAh_stock();
        }
        return stock;
    }

    /** The ADR counterpart: from the quote first, then from the stock's info. */
    public static Stock getAdrStock(QuoteInfo info) {
        StockData data = stockData(info);
        if (info == null) return null;
        // Same order as the A/H lookup: the quote's ADR data first, the stock info's only as a
        // fallback.
        Stock stock = data == null || data.getADRH_stock_data() == null ? null : data.getADRH_stock_data().getStock();
        if (stock == null && info.getStock() != null && info.getStock().getStockInfo() != null) {
            stock = info.getStock().getStockInfo().getAdrh_stock();
        }
        return stock;
    }

    // ── colours ─────────────────────────────────────────────────────

    /** Rise and fall colours follow the user's red/green setting (lineColorHk 1: red rises). */
    private static int colorOf(double change) {
        // With lineColorHk 1, a negative change maps to R.color.rise and a positive one to
        // R.color.fall; any other setting maps negative to fall and positive to rise. Zero is flat
        // under every setting. Example: a change of -0.5 with setting 1 gives the rise colour.
        int lineColor = SingleManager.getUserInfo().getLineColorHk();
        int resId;
        if (change < 0) {
            resId = lineColor == 1 ? R.color.rise : R.color.fall;
        } else if (change == 0) {
            resId = R.color.flat;
        } else {
            resId = lineColor == 1 ? R.color.fall : R.color.rise;
        }
        return ResourceUtils.getColor(resId);
    }

    private static double change(QuoteInfo info) {
        // Missing quote data counts as zero change, so the colour is flat.
        return info == null || info.getQuote_data() == null ? 0.0 : info.getQuote_data().getChange();
    }

    public static int priceColor(QuoteInfo info) {
        return colorOf(change(info));
    }

    public static int getPriceColor(QuoteInfo info) {
        return priceColor(info);
    }

    public static int getQuoteColor(QuoteInfo info) {
        return priceColor(info);
    }

    public static int getChangeColor(QuoteInfo info) {
        return priceColor(info);
    }

    public static int changeColor(QuoteInfo info) {
        return priceColor(info);
    }

    public static int rateColor(QuoteInfo info) {
        return priceColor(info);
    }

    public static int cryptoChangeColor(QuoteInfo info) {
        // The crypto change arrives as a string and is converted by Utils.stringToDoubleWithZero
        // before the colour is chosen.
        return colorOf(info == null || info.getCryptos_quote_data() == null
                ? 0.0 : Utils.stringToDoubleWithZero(info.getCryptos_quote_data().getChange()));
    }

    public static int getAhColor(AHStockData data) {
        return colorOf(data == null ? 0.0 : data.getChange());
    }

    /** Follows rela_netchng. */
    public static int getAdrColor(ADRHStockData data) {
        return colorOf(data == null ? 0.0 : data.getRela_netchng());
    }

    /** Follows the counterpart's own change. */
    public static int getAdrHColor(ADRHStockData data) {
        return colorOf(data == null ? 0.0 : data.getChange());
    }

    /** "S" (short) uses the fall colour, "L" (long) the rise colour, anything else flat. */
    public static int getSignColor(StockInsightBriefResponse.SignRankListBean bean) {
        // Passes -1 and 1 to colorOf, so sign colours follow the same user setting as price
        // changes.
        if (bean != null && "S".equals(bean.getTradeType())) return colorOf(-1);
        if (bean != null && "L".equals(bean.getTradeType())) return colorOf(1);
        return ResourceUtils.getColor(R.color.flat);
    }

    // ── texts ───────────────────────────────────────────────────────

    public static String priceText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) return VALUE_NONE;
        // OTC fund prices always use four decimals.
        int priceBase = info.getStock() != null && info.getStock().isOtcFundStock() ? 4 : info.getPrice_base();
        // With no stock, the quote's own price_base is used.
        return Utils.reBuildNumWithoutZero(priceBase, info.getQuote_data().getNow());
    }

    public static String getPriceText(QuoteInfo info) {
        return priceText(info);
    }

    public static String getPrice(QuoteInfo info) {
        return priceText(info);
    }

    public static String formatPrice(QuoteInfo info) {
        return priceText(info);
    }

    public static String formatCurrentPrice(QuoteInfo info) {
        return priceText(info);
    }

    public static String formatPriceLabel(QuoteInfo info) {
        return priceText(info);
    }

    public static String changeText(QuoteInfo info) {
        // Formatted with the quote's price_base; rocText passes a fixed 2 to the same formatter
        // instead.
        if (info == null || info.getQuote_data() == null) return VALUE_NONE;
        return Utils.reBuildNumWidthSign(info.getPrice_base(), info.getQuote_data().getChange());
    }

    public static String getChangeText(QuoteInfo info) {
        return changeText(info);
    }

    public static String getChange(QuoteInfo info) {
        return changeText(info);
    }

    public static String formatChange(QuoteInfo info) {
        return changeText(info);
    }

    public static String changeValueText(QuoteInfo info) {
        return changeText(info);
    }

    public static String rocText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) return VALUE_NONE;
        // No space before the %, unlike the A/H rate texts, which append " %".
        return Utils.reBuildNumWidthSign(2, info.getQuote_data().getRoc()) + "%";
    }

    public static String getRocText(QuoteInfo info) {
        return rocText(info);
    }

    public static String formatChangeRate(QuoteInfo info) {
        return rocText(info);
    }

    public static String changePercentText(QuoteInfo info) {
        return rocText(info);
    }

    public static String rateText(QuoteInfo info) {
        return rocText(info);
    }

    public static String currencyText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getInfo() == null) return VALUE_NONE;
        // A currency that CurrencyType cannot name falls back to VALUE_NONE.
        String name = CurrencyType.getName(info.getStock().getInfo().getCurrency());
        return name == null ? VALUE_NONE : name;
    }

    public static String getStockName(Stock stock) {
        String name = stock == null ? null : stock.getName();
        // A null or empty name shows VALUE_NONE.
        return TextUtils.isEmpty(name) ? VALUE_NONE : name;
    }

    public static String formatStockName(Stock stock) {
        return getStockName(stock);
    }

    public static String getDisplayName(Stock stock) {
        return getStockName(stock);
    }

    public static String getDisplayName(QuoteInfo info) {
        return getStockName(info == null ? null : info.getStock());
    }

    public static String formatName(QuoteInfo info) {
        return getDisplayName(info);
    }

    /** The crypto display symbol comes before the raw code. */
    public static String getStockCodeText(Stock stock) {
        String code = null;
        if (stock != null) {
            // The displayed symbol wins whenever it is non-null, even if empty; an empty symbol
            // then ends as VALUE_NONE below rather than falling back to the code.
            code = stock.getCryptosInfo() != null && stock.getCryptosInfo().getDisplayedSymbol() != null
                    ? stock.getCryptosInfo().getDisplayedSymbol() : stock.getCode();
        }
        return TextUtils.isEmpty(code) ? VALUE_NONE : code;
    }

    public static String getDisplayCode(QuoteInfo info) {
        return getStockCodeText(info == null ? null : info.getStock());
    }

    /** CODE.MARKET; US options always end in .US, FX pairs and coins show the code alone. */
    public static String formatCode(Stock stock) {
        if (stock == null) return VALUE_NONE;
        // Order matters: options are checked first so they always get .US; FX pairs and coins then
        // skip the suffix. Example: code AAPL in market us gives AAPL.US.
        if (stock.isUSStockOpt()) return getStockCodeText(stock) + ".US";
        if (stock.isFXStock() || stock.isCryptosCoin()) return getStockCodeText(stock);
        String market = stock.getMarket();
        // A missing market still gets a suffix, giving CODE.--; the market is upper-cased with the
        // default locale.
        return getStockCodeText(stock) + "." + (TextUtils.isEmpty(market) ? VALUE_NONE : market.toUpperCase(Locale.getDefault()));
    }

    /** The trading status: suspended, pre/after hours, unlisted, delisted, halted or the market's own. */
    public static String formatOpenTime(QuoteInfo info) {
        QuoteData data = info == null ? null : info.getQuote_data();
        // Missing data gives status 0, which matches none of the branches below and falls through
        // to the market's description.
        int status = data == null ? 0 : data.getTrading_status();
        // Status 1 or 2 can only come from non-null data, so info is non-null inside this branch.
        if (status == 1 || status == 2) {
            // After-hours wins when both simple-quote flags are set; if neither is set, the text
            // is "suspended".
            if (info.isSimpleQuoteAfterHours()) return ResourceUtils.getString(R.string.trade_status_after);
            if (info.isSimpleQuotePreHours()) return ResourceUtils.getString(R.string.trade_status_pre);
            return ResourceUtils.getString(R.string.suspended);
        } else if (status == 3) {
            return ResourceUtils.getString(R.string.unlisted);
        } else if (status == 5) {
            return ResourceUtils.getString(R.string.delisted);
        } else if (status == 4) {
            return ResourceUtils.getString(R.string.zanting);
        }
        // The description is picked for the app's current language; an empty or missing one shows
        // VALUE_NONE.
        String desc = info == null || info.getMarket_status_info() == null
                ? null : info.getMarket_status_info().getStatus_desc(Global.getAppLangType());
        return TextUtils.isEmpty(desc) ? VALUE_NONE : desc;
    }

    /** The quote time; grey stocks show none at status 55 and their fixed close at status 57. */
    public static String formatMiddleHangupTime(QuoteInfo info) {
        if (info == null) return VALUE_NONE;
        int status = info.getMarket_status_info() == null ? 0 : info.getMarket_status_info().getStatus();
        if (isGreyMarket(info)) {
            // Status 55 shows nothing, and status 57 shows a fixed clock time chosen by grey_flag
            // (1 gives 18:30, anything else 16:30). Other statuses fall through to the quote time.
            if (status == 55) return "";
            if (status == 57) return info.getStock().getGrey_flag() == 1 ? "18:30" : "16:30";
        } else if (isIpo(info)) {
            return "";
        }
        long time;
        // The time source depends on the stock: coins use the crypto quote, market "fx" uses the
        // market status, and everything else uses the quote data. Each source gives 0 when
        // missing.
        if (info.getStock() != null && info.getStock().isCryptosCoin()) {
            time = info.getCryptos_quote_data() == null ? 0 : info.getCryptos_quote_data().getTime();
        } else if (info.getStock() != null && TextUtils.equals("fx", info.getStock().getMarket())) {
            time = info.getMarket_status_info() == null ? 0 : info.getMarket_status_info().getTime();
        } else {
            time = info.getQuote_data() == null ? 0 : info.getQuote_data().getTime();
        }
        return DateUtil.formatQuoteTimeToMMDDHHmmss(time);
    }

    /** US quotes carry the Eastern-time note. */
    public static String formatCloseTime(QuoteInfo info) {
        Stock stock = info == null ? null : info.getStock();
        // Any other stock gets an empty string, not VALUE_NONE.
        return stock != null && (stock.isUSStock() || stock.isUSStockOpt()) ? ResourceUtils.getString(R.string.stock_time_us) : "";
    }

    public static String upCountText(QuoteInfo info) {
        QuoteData data = info == null ? null : info.getQuote_data();
        // Only quotes with index data carry these counts; others show VALUE_NONE. The down and
        // flat counts below follow the same rule.
        return data == null || data.getIndexData() == null ? VALUE_NONE : String.valueOf(data.getIndexData().getRise_num());
    }

    public static String downCountText(QuoteInfo info) {
        QuoteData data = info == null ? null : info.getQuote_data();
        return data == null || data.getIndexData() == null ? VALUE_NONE : String.valueOf(data.getIndexData().getFall_num());
    }

    public static String drawCountText(QuoteInfo info) {
        QuoteData data = info == null ? null : info.getQuote_data();
        return data == null || data.getIndexData() == null ? VALUE_NONE : String.valueOf(data.getIndexData().getDraw_num());
    }

    public static String historyHighText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) return VALUE_NONE;
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getHistoryHigh());
    }

    public static String historyLowText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) return VALUE_NONE;
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getHistoryLow());
    }

    public static String averagePriceText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) return VALUE_NONE;
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getAvg());
    }

    // ── A/H and ADR ─────────────────────────────────────────────────

    public static String formatAhPrice(AHStockData data) {
        // The A/H texts format with the counterpart's own price_base, not the quote's.
        return data == null ? VALUE_NONE : Utils.reBuildNumWithoutZero(data.getPrice_base(), data.getNow());
    }

    public static String formatAhChange(AHStockData data) {
        return data == null ? VALUE_NONE : Utils.reBuildNumWidthSign(data.getPrice_base(), data.getChange());
    }

    public static String formatAhChangeRate(AHStockData data) {
        // The A/H rate and premium texts end in " %", with a space, unlike rocText.
        return data == null ? VALUE_NONE : Utils.reBuildNumWidthSign(2, data.getRoc()) + " %";
    }

    public static String formatPremium(AHStockData data) {
        return data == null ? VALUE_NONE : Utils.reBuildNumWidthSign(2, data.getPremium()) + " %";
    }

    /** A US quote keeps its own precision, otherwise the counterpart's. */
    public static String formatConversionPrice(QuoteInfo info, ADRHStockData data) {
        if (info == null || data == null) return VALUE_NONE;
        // A US quote passes its own price_base; any other quote passes the counterpart's.
        // formatAdrChange below chooses the same way.
        int base = isUsStock(info) ? info.getPrice_base() : data.getPrice_base();
        return Utils.reBuildNumWithoutZero(base, data.getConv_price());
    }

    public static String formatAdrChange(QuoteInfo info, ADRHStockData data) {
        if (info == null || data == null) return VALUE_NONE;
        int base = isUsStock(info) ? info.getPrice_base() : data.getPrice_base();
        return Utils.reBuildNumWidthSign(base, data.getRela_netchng());
    }

    public static String formatAdrChangeRate(ADRHStockData data) {
        return data == null ? VALUE_NONE : Utils.reBuildNumWidthSign(2, data.getRela_pctchng()) + "%";
    }

    public static String getAdrHName(ADRHStockData data) {
        if (data == null || data.getStock() == null || TextUtils.isEmpty(data.getStock().getName())) return VALUE_NONE;
        // The counterpart's name fills the single format argument of stock_detail_adr_h.
        return String.format(ResourceUtils.getString(R.string.stock_detail_adr_h), data.getStock().getName());
    }

    public static String formatAdrHPrice(ADRHStockData data) {
        return data == null ? VALUE_NONE : Utils.reBuildNumWithoutZero(data.getPrice_base(), data.getNow());
    }

    public static String formatAdrHChangeRate(ADRHStockData data) {
        return data == null ? VALUE_NONE : Utils.reBuildNumWidthSign(2, data.getRoc()) + "%";
    }

    public static String formatAdrHTime(ADRHStockData data) {
        if (data == null) return VALUE_NONE;
        // The time is formatted as hours, minutes and seconds and placed into the cn_bj_date_time
        // string.
        return ResourceUtils.getFormattedString(R.string.cn_bj_date_time, DateUtil.formatQuoteTimeToHHmmss(data.getTime()));
    }

    // ── chip distribution ───────────────────────────────────────────

    public static String winRate(ChipDistributionData.ListData data) {
        // Chip figures use reBuildNum, which is not the signed formatter used for changes; the
        // rates pass a fixed 2.
        return data == null ? VALUE_NONE : Utils.reBuildNum(2, data.getWinnerRate()) + "%";
    }

    public static String getProfitRatioText(ChipDistributionData.ListData data) {
        return winRate(data);
    }

    public static String getCoincideText(ChipDistributionData.ListData data) {
        return data == null ? VALUE_NONE : Utils.reBuildNum(2, data.getChipCoincidence()) + "%";
    }

    public static String average(ChipDistributionData.ListData data) {
        // Cost figures use the chip data's own price base.
        return data == null ? VALUE_NONE : Utils.reBuildNum(data.getPriceBase(), data.getAvgCost());
    }

    public static String support(ChipDistributionData.ListData data) {
        return data == null ? VALUE_NONE : Utils.reBuildNum(data.getPriceBase(), data.getSupPosition());
    }

    public static String pressure(ChipDistributionData.ListData data) {
        return data == null ? VALUE_NONE : Utils.reBuildNum(data.getPriceBase(), data.getPressPosition());
    }

    /** Start of the 90% cost range. */
    public static String getRangeStartText(ChipDistributionData.ListData data) {
        return data == null || data.getNinetyPer() == null ? VALUE_NONE
                : Utils.reBuildNum(data.getPriceBase(), data.getNinetyPer().getBeginPrice());
    }

    public static String getRangeEndText(ChipDistributionData.ListData data) {
        return data == null || data.getNinetyPer() == null ? VALUE_NONE
                : Utils.reBuildNum(data.getPriceBase(), data.getNinetyPer().getEndPrice());
    }

    public static String getSeventyStartText(ChipDistributionData.ListData data) {
        return data == null || data.getSeventyPer() == null ? VALUE_NONE
                : Utils.reBuildNum(data.getPriceBase(), data.getSeventyPer().getBeginPrice());
    }

    public static String getSeventyEndText(ChipDistributionData.ListData data) {
        return data == null || data.getSeventyPer() == null ? VALUE_NONE
                : Utils.reBuildNum(data.getPriceBase(), data.getSeventyPer().getEndPrice());
    }

    /** "begin-end" of the 90% range. */
    public static String getNinetyText(ChipDistributionData.ListData data) {
        // The range is checked first, so a missing one shows a single VALUE_NONE instead of two
        // placeholders joined by "-".
        return data == null || data.getNinetyPer() == null ? VALUE_NONE : getRangeStartText(data) + "-" + getRangeEndText(data);
    }

    public static String getSeventyText(ChipDistributionData.ListData data) {
        return data == null || data.getSeventyPer() == null ? VALUE_NONE : getSeventyStartText(data) + "-" + getSeventyEndText(data);
    }

    public static String getDateText(ChipDistributionData.ListData data) {
        // The trade day as year, month and day; getSeekMaxLabelText below shows only month and
        // day.
        return data == null ? VALUE_NONE : DateUtil.formatQuoteTimeToYYYYMMDD(data.getTradeDay());
    }

    // The chip detail page: its four figures are the profit ratio, the average cost and the 90%
    // and 70% ranges; its summary line reads profit ratio, average cost and overlap.

    public static String getValue1Text(ChipDistributionData.ListData data) {
        return winRate(data);
    }

    public static String getValue2Text(ChipDistributionData.ListData data) {
        return average(data);
    }

    public static String getValue3Text(ChipDistributionData.ListData data) {
        return getNinetyText(data);
    }

    public static String getValue4Text(ChipDistributionData.ListData data) {
        return getSeventyText(data);
    }

    public static String getSummaryLeftText(ChipDistributionData.ListData data) {
        return winRate(data);
    }

    public static String getSummaryValueText(ChipDistributionData.ListData data) {
        return average(data);
    }

    public static String getSummaryRightText(ChipDistributionData.ListData data) {
        return getCoincideText(data);
    }

    public static String getSeekMaxLabelText(ChipDistributionData.ListData data) {
        return data == null ? VALUE_NONE : DateUtil.formatQuoteTimeToMMDD(data.getTradeDay());
    }

    // ── insight ─────────────────────────────────────────────────────

    /** Horizon (S short, I medium, else long) followed by direction (S fall, L rise, else neutral). */
    public static String getSignDesc(StockInsightBriefResponse.SignRankListBean bean) {
        if (bean == null) return VALUE_NONE;
        // Any horizon other than S or I, including null, reads as long.
        String duration = "S".equals(bean.getTradingHorizon()) ? ResourceUtils.getString(R.string.insight_trade_duration_s)
                : "I".equals(bean.getTradingHorizon()) ? ResourceUtils.getString(R.string.insight_trade_duration_m)
                : ResourceUtils.getString(R.string.insight_trade_duration_l);
        // Any trade type other than S or L, including null, reads as neutral.
        String type = "S".equals(bean.getTradeType()) ? ResourceUtils.getString(R.string.insight_trade_type_f)
                : "L".equals(bean.getTradeType()) ? ResourceUtils.getString(R.string.insight_trade_type_r)
                : ResourceUtils.getString(R.string.deal_neutral);
        return duration + type;
    }

    public static String getSummaryScore(StockInsightBriefResponse.SummaryDataBean bean) {
        if (bean == null) return VALUE_NONE;
        String score = bean.getNormalizedScore();
        // Compared as strings: null, "0" or any unlisted text, such as "5", gives the flat text.
        // "3" and "4" share one text, as do "-3" and "-4".
        if ("1".equals(score)) return ResourceUtils.getString(R.string.insight_score_positive_1);
        if ("2".equals(score)) return ResourceUtils.getString(R.string.insight_score_positive_2);
        if ("3".equals(score) || "4".equals(score)) return ResourceUtils.getString(R.string.insight_score_positive_34);
        if ("-1".equals(score)) return ResourceUtils.getString(R.string.insight_score_negative_1);
        if ("-2".equals(score)) return ResourceUtils.getString(R.string.insight_score_negative_2);
        if ("-3".equals(score) || "-4".equals(score)) return ResourceUtils.getString(R.string.insight_score_negative_34);
        return ResourceUtils.getString(R.string.insight_score_flat);
    }

    /** Four rating slots: score n fills the first |n|, red or green by sign and the colour setting. */
    public static int[] getSummaryColors(StockInsightBriefResponse.SummaryDataBean bean) {
        int[] colors = new int[4];
        // Every slot starts as the flat drawable and is returned unchanged for a null, unparseable
        // or zero score.
        Arrays.fill(colors, R.drawable.bg_insight_flat);
        if (bean == null) return colors;
        int score;
        try {
            score = Integer.parseInt(bean.getNormalizedScore());
        } catch (NumberFormatException e) {
            return colors;
        }
        if (score == 0) return colors;
        // With lineColorHk 1, positive scores are red; with any other setting, negative scores are
        // red.
        boolean red = SingleManager.getUserInfo().getLineColorHk() == 1 ? score > 0 : score < 0;
        int fill = red ? R.drawable.bg_insight_red_fill : R.drawable.bg_insight_green_fill;
        int stroke = red ? R.drawable.bg_insight_red_stroke : R.drawable.bg_insight_green_stroke;
        for (int i = 0; i < 4; i++) {
            // Example: score -2 with setting 1 gives green fill in slots 0 and 1 and green stroke
            // in slots 2 and 3. A score beyond ±4 fills all four slots.
            colors[i] = i < Math.abs(score) ? fill : stroke;
        }
        return colors;
    }
}
