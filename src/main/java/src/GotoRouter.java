/*
 * Turns in-app goto URLs into Android Intents for the app's screens. The two static helpers hand
 * the URL to the GotoNativeTools instance held by SingleManager, which either starts the screen or
 * only builds its Intent. The class overrides three hooks of GotoNativeTools. parser maps a parsed
 * URL's base to a target screen and copies its query parameters into extras. needToLogin flags the
 * URLs that require a signed-in user, and createLoginIntent supplies the login screen. Some
 * branches also read login and account state from SingleManager's user info, or set market and
 * page filters in StockAccountUtils before opening the trade tab.
 */
package src;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.base.PdfActivity;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.option.OptionChainActivity;
import com.fentalor.stock.module.option.OptionSearchActivity;
import com.fentalor.stock.module.quote.market.AHRankActivity;
import com.fentalor.stock.module.quote.market.AdrRankActivity;
import com.fentalor.stock.module.quote.market.DailyMarginStockActivity;
import com.fentalor.stock.module.quote.market.ETFRankActivity;
import com.fentalor.stock.module.quote.market.EtfMainActivity;
import com.fentalor.stock.module.quote.market.HotPlateRankActivity;
import com.fentalor.stock.module.quote.market.NewStockCenterActivity;
import com.fentalor.stock.module.quote.market.NewStockSubscribeRecordDetailActivity;
import com.fentalor.stock.module.quote.market.PreAfterStockActivity;
import com.fentalor.stock.module.quote.market.RangeRankActivity;
import com.fentalor.stock.module.quote.market.StockRankListActivity;
import com.fentalor.stock.module.quote.market.UsSubscribeConfirmActivity;
import com.fentalor.stock.module.quote.market.margin.MarginStockActivity;
import com.fentalor.stock.module.quote.monitor.MonitorElfActivity;
import com.fentalor.stock.module.quote.optional.OptIntradayStockActivity;
import com.fentalor.stock.module.quote.search.SearchActivity;
import com.fentalor.stock.module.quote.stockpicker.MyStockPickActivity;
import com.fentalor.stock.module.quote.stockquote.EconomicDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockWarningActivity;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse;
import com.fentalor.stock.module.quote.warrant.WarrantActivity;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.exchange.CurrencyExchangeActivity;
import com.fentalor.stock.module.trade.hold.model.AccountTypes;
import com.fentalor.stock.module.trade.hold.model.AssetAccount;
import com.fentalor.stock.module.trade.order.AllOrderActivity;
import com.fentalor.stock.module.trade.order.OrderDetailActivity;
import com.fentalor.stock.module.user.AboutActivity;
import com.fentalor.stock.module.user.FeedbackActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.module.user.MessageSettingActivity;
import com.fentalor.stock.module.user.MineCenterActivity;
import com.fentalor.stock.module.user.SettingsActivity;
import com.fentalor.stock.module.user.fund.FundPwdLoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.web.ConversionStockLogActivity;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.module.web.OpenAccountActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockAccountUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.bean.KeyValue;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.goto_native.GotoNativeTools;
import com.yx.basic.common.goto_native.GotoNativeUrlParser;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.ArrayList;

import scheme.UriBuilders;

import org.json.JSONArray;
import org.json.JSONObject;

import app.subscription.IpoUrlBuilder;

/**
 * 全局跳转
 */
public class GotoRouter extends GotoNativeTools {

    /**
     * Goes through the tools instance registered in SingleManager rather than through any state of
     * this class, so the result depends on which GotoNativeTools is registered there. Returns that
     * instance's boolean result for starting the screen.
     */
    public static boolean openGotoUrl(Context context, String url) {
        return SingleManager.getGotoNativeTools().startActivity(context, url);
    }

    /**
     * Uses the same SingleManager-held tools instance, but only builds the Intent and does not
     * launch it. Callers can inspect it or add extras before starting it themselves.
     */
    public static Intent buildGotoIntent(Context context, String url) {
        return SingleManager.getGotoNativeTools().createGotoIntent(context, url);
    }

    /**
     * A plain explicit Intent with no extras. Several branches of parser also open LoginActivity
     * directly when the user is not signed in.
     */
    @Override
    public Intent createLoginIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Returns true only when StockUiUtils recognises the URL as the IPO center URL. Every other
     * URL reports false here, which is why branches such as currency_exchange, smart_monitor,
     * mine_collect and message_center check SingleManager's login state themselves.
     */
    @Override
    public boolean needToLogin(String url) {
        return StockUiUtils.isIpoCenterUrl(url);
    }

    /**
     * Switches on the parsed base URL (scheme and host) and reads query values through
     * analysis.getParameter. Most branches assign intent and break to the shared return at the
     * end. Others return at once, because they build the Intent with a factory method or must stop
     * early. baseUrl must not be null, since a switch on a null String throws
     * NullPointerException. A base that matches no case leaves intent null.
     */
    @Override
    protected Intent parser(Context context, GotoNativeUrlParser analysis) {
        // Stays null unless a branch assigns it. Returning null is how this method reports that no
        // screen should open.
        Intent intent = null;
        String baseUrl = analysis.getBaseUrl();
        switch (baseUrl) {
            case "fentaLor-goto://ah_rank":
                intent = new Intent(context, AHRankActivity.class);
                break;
            // Opens the ETF screen with the market fixed to "hk" and a localized title. This
            // differs from etf_category, which takes both the market and the title from the URL.
            case "fentaLor-goto://hk_etf":

                String market2 = "hk";

                intent = new Intent(context, EtfMainActivity.class);
                intent.putExtra("key_intent_market", market2);
                intent.putExtra("key_title", ResourceUtils.getString(R.string.hk_etf));
                break;
            // MainActivity gets its target tab from a data URI on the path "/main" with a "tag"
            // query value. All the main_* branches below work this way and differ only in the tag
            // they pass.
            case "fentaLor-goto://flash_news":
                intent = new Intent(context, MainActivity.class);
                intent.setData(UriBuilders.buildUri("/main",
                        new KeyValue<>("tag", "seven_days_info")));
                break;
            case "fentaLor-goto://message_notice_settings":
                intent = new Intent(context, MessageSettingActivity.class);
                break;
            case "fentaLor-goto://app_settings":
                intent = new Intent(context, SettingsActivity.class);
                break;
            // Falls back to "hk" when the market is missing or empty. entrustId is passed through
            // unchecked, even when it is null, so OrderDetailActivity.createIntent decides how to
            // handle an absent order id.
            case "fentaLor-goto://order_detail":
                String market_ship = analysis.getParameter("market");
                String entrustId = analysis.getParameter("entrustId");
                if (TextUtils.isEmpty(market_ship)) {
                    market_ship = "hk";
                }
                return OrderDetailActivity.createIntent(context, market_ship, entrustId);
            // Opens the new-stock center on the page at index 2. ipo_center opens the same screen
            // without defaultIndex.
            case "fentaLor-goto://ipo_waiting":
                intent = new Intent(context, NewStockCenterActivity.class);
                intent.putExtra("defaultIndex", 2);
                break;
            // Reads the market parameter twice and uses "hk" when it is null or empty. For
            // example, "?market=us" gives key_market "us", and no market gives "hk".
            case "fentaLor-goto://stock_screener": // 软件选股
                return new Intent(context, MyStockPickActivity.class).putExtra("key_market", TextUtils.isEmpty(analysis.getParameter("market")) ? "hk" : analysis.getParameter("market"));

            // Both bases fall through to the same square-market tab, so home and square open the
            // same screen.
            case "fentaLor-goto://home":
            case "fentaLor-goto://square":
                intent = new Intent(context, MainActivity.class);
                intent.setData(UriBuilders.buildUri("/main", new KeyValue<>("tag", "squaremarket")));
                break;
            case "fentaLor-goto://market_rank":

                // The market defaults to "hk" before the check at 156. As a result, only a missing
                // or empty rankType reaches the else branch and returns null.
                String rankType = analysis.getParameter("rankType");
                String market3 = analysis.getParameter("market");

                market3 = TextUtils.isEmpty(market3) ? "hk" : market3;
                String rankCode = analysis.getParameter("rankCode");

                if (!TextUtils.isEmpty(rankType) && !TextUtils.isEmpty(market3)) {
                    // commonRank uses rankCode as its plate code and in its title, so without
                    // rankCode there is no screen and null is returned. An unknown rankType
                    // matches no inner case and leaves intent null, so the outer break also
                    // returns null.
                    if ("commonRank".equals(rankType) && TextUtils.isEmpty(rankCode)) {
                        return null;
                    }
                    switch (rankType) {
                        case "hotIndustry":
                            // hotIndustry and concept open the same plate rank screen with an
                            // all-industry or an all-concept plate code. The title comes from
                            // StockUiUtils.getMarketName(market, plate). For example,
                            // market=us&rankType=concept gives platecode "CONCEPT_ALL" for "us".
                            String defaultPlate = "INDUSTRY_ALL";
                            intent = new Intent(context, HotPlateRankActivity.class);
                            intent.putExtra("market", market3);
                            intent.putExtra("platecode", defaultPlate);
                            intent.putExtra("title", StockUiUtils.getMarketName(market3, defaultPlate));
                            break;
                        case "concept":
                            String defaultConcept = "CONCEPT_ALL";
                            intent = new Intent(context, HotPlateRankActivity.class);
                            intent.putExtra("market", market3);
                            intent.putExtra("platecode", defaultConcept);
                            intent.putExtra("title", StockUiUtils.getMarketName(market3, defaultConcept));
                            break;
                        case "commonRank": // 板块排行榜
                            intent = new Intent(context, StockRankListActivity.class);
                            intent.putExtra("market", market3);
                            // Sort type 1 with SORT_ASC false asks the rank list for descending
                            // order. The list is filtered to the plate given by rankCode.
                            intent.putExtra("SORT_TYPE", 1);
                            intent.putExtra("SORT_ASC", false);
                            intent.putExtra("platecode", rankCode);
                            intent.putExtra("title", StockUiUtils.getMarketName(market3, rankCode));

                            break;
                        case "marginableList":
                            // Returns at once with the market in key_market. dayMarginList below
                            // instead assigns intent and leaves the inner switch with break.
                            return new Intent(context, MarginStockActivity.class).putExtra("key_market", market3);

                        case "dayMarginList":
                            intent = new Intent(context, DailyMarginStockActivity.class);
                            intent.putExtra("key_market", market3);
                            break;
                    }

                } else {
                    return null;
                }
                break;


            case "fentaLor-goto://funds_account_login":
                intent = new Intent(context, FundPwdLoginActivity.class);
                break;


            case "fentaLor-goto://option_search":
                // The option permission check runs before any Intent is built. When it fails, null
                // is returned and no screen opens. option_chain below uses the same guard.
                if (!OptionSearchActivity.checkOptionPermission(context)) {
                    return null;
                }
                intent = new Intent(context, OptionSearchActivity.class);
                intent.putExtra("key_search_type", 3);
                break;

            case "fentaLor-goto://option_chain":
                if (!OptionSearchActivity.checkOptionPermission(context)) {
                    return null;
                }
                // The underlying stock is built from the market and code parameters and passed
                // whole as a parcelable extra under key_stock.
                Stock stock = Stock.newStock(analysis.getParameter("market"),
                        analysis.getParameter("code"));
                intent = new Intent(context, OptionChainActivity.class);
                intent.putExtra("key_stock", stock);
                break;
            case "fentaLor-goto://conversion_record":// 兑换记录列表
                intent = new Intent(context, ConversionStockLogActivity.class);
                break;


            case "fentaLor-goto://stock_quote": // 股票信息
                String market1 = analysis.getParameter("market");
                String code1 = analysis.getParameter("code");
                // Both market and code must be non-empty, otherwise null is returned. They are
                // passed as separate KEY_MARKET and KEY_CODE extras, not as a Stock.
                if (!TextUtils.isEmpty(market1) && !TextUtils.isEmpty(code1)) {
                    intent = new Intent(context, StockDetailActivity.class);
                    intent.putExtra("KEY_MARKET", market1);
                    intent.putExtra("KEY_CODE", code1);
                } else {
                    return null;
                }
                break;
            case "fentaLor-goto://intraday_stocks": // 涨跌异动股
                String market_intraday = analysis.getParameter("market");
                // Falls back to "hk" when the market is missing or empty, then lets
                // OptIntradayStockActivity.createIntent build the Intent.
                return OptIntradayStockActivity.createIntent(context, TextUtils.isEmpty(market_intraday) ? "hk" : market_intraday);

            case "fentaLor-goto://etf_category":
                String market_etfs = analysis.getParameter("market");
                market_etfs = TextUtils.isEmpty(market_etfs) ? "hk" : market_etfs;
                // The title is copied as given. When it is absent, key_title carries null.
                String caseTitle = analysis.getParameter("title");

                intent = new Intent(context, EtfMainActivity.class);
                intent.putExtra("key_intent_market", market_etfs);
                intent.putExtra("key_title", caseTitle);
                break;
            case "fentaLor-goto://stock_trade": // 股票交易
                String market4 = analysis.getParameter("market");
                String code = analysis.getParameter("code");
                String trade = analysis.getParameter("type");

                // The markets hs and hkfuture, and the three crypto markets listed, are all
                // redirected to "hk" with an empty code. The trade screen then opens on the HK
                // market with no stock preselected. For example, market=cryptobn&code=X becomes
                // Stock("hk", "").
                if ("hs".equals(market4) || "hkfuture".equals(market4) || "cryptoosl".equals(market4) || "cryptohash".equals(market4) || "cryptobn".equals(market4)) {
                    market4 = "hk";
                    code = "";
                }


                Stock buildAttackPrice = Stock.newStock(market4, code);

                // A null result from Stock.newStock is replaced by an HK stock with an empty code,
                // so the trade screen always gets a non-null stock.
                if (buildAttackPrice == null) {
                    buildAttackPrice = Stock.newStock("hk", "");
                }

                // type "1" sets the first flag of createIntent, type "2" sets the second, and any
                // other value, including a missing one, sets neither. Each path returns directly.
                if ("1".equals(trade)) {
                    return TradeOrderActivity.Companion.createIntent(context, buildAttackPrice, true, false);
                } else if ("2".equals(trade)) {
                    return TradeOrderActivity.Companion.createIntent(context, buildAttackPrice, false, true);
                } else {
                    return TradeOrderActivity.Companion.createIntent(context, buildAttackPrice, false, false);
                }
            case "fentaLor-goto://purchase_record_detail": // 新股订单详情


                String applyModeKey = "applyMode";
                String purchaseModeStr = "3";
                String idKey = "applyId";

                String id = analysis.getParameter(idKey);
                // applyId is required. Returning intent here returns null, because no Intent has
                // been assigned yet in this branch.
                if (TextUtils.isEmpty(id)) {
                    return intent;
                }
                intent = new Intent(context, NewStockSubscribeRecordDetailActivity.class);
                intent.putExtra(idKey, id); // applyId
                // The apply mode is always "3" here, whatever the URL holds. Only applyId comes
                // from the URL.
                intent.putExtra(applyModeKey, purchaseModeStr);
                break;
            case "fentaLor-goto://broker_stock_detail": // 经纪队列
                try {

                    String paramKey = "param";
                    String marketKey = "market";
                    String codeKey1 = "symbol";
                    String indexKey = "index";
                    String brokerKey = "brokerInfo";
                    String brokerCodeKey = "code";
                    // The param value must be a JSON object string with market, symbol, an
                    // optional index and a brokerInfo array of objects carrying code. A malformed
                    // value makes the JSONObject constructor throw. The catch below logs it,
                    // intent stays null, and null is returned.
                    String param = analysis.getParameter(paramKey);
                    JSONObject jsonObject = new JSONObject(param);
                    String market5 = jsonObject.optString(marketKey);
                    String code5 = jsonObject.optString(codeKey1);
                    // optInt gives 0 when index is absent or cannot be read as a number.
                    int index = jsonObject.optInt(indexKey, 0);
                    JSONArray brokerArray = jsonObject.optJSONArray(brokerKey);
                    SecuID secuID = Stock.newStock(market5, code5);
                    // Stops with null when no usable security can be built, or when brokerInfo is
                    // missing or is not an array.
                    if (secuID == null || TextUtils.isEmpty(secuID.getId()) || brokerArray == null) {
                        return intent;
                    }
                    ArrayList<EconomicResponse.Economic> mData = new ArrayList<>();
                    // Keeps brokers in array order and skips entries that are not objects or have
                    // an empty code. For example, brokerInfo [{"code":"A"},{},{"code":""}] yields
                    // one Economic with broker code "A".
                    for (int i = 0; i < brokerArray.length(); i++) {
                        JSONObject object = brokerArray.optJSONObject(i);
                        if (object == null) {
                            continue;
                        }
                        String brokerCode1 = object.optString(brokerCodeKey);
                        if (TextUtils.isEmpty(brokerCode1)) {
                            continue;
                        }
                        EconomicResponse.Economic economic = new EconomicResponse.Economic();
                        economic.setBrokerCode(brokerCode1);
                        mData.add(economic);
                    }
                    // When every broker entry was skipped, the branch returns null instead of
                    // opening an empty detail screen.
                    if (mData.isEmpty()) {
                        return intent;
                    }
                    intent = new Intent(context, EconomicDetailActivity.class);
                    // A fresh Stock is built from the same market and code rather than reusing
                    // secuID. KEY_BROKER_INDEX carries the index read from the JSON.
                    intent.putExtra("key_stock", Stock.newStock(market5, code5));
                    intent.putExtra("KEY_BROKER_INDEX", index);
                    intent.putParcelableArrayListExtra("KEY_ECONOMIC_LIST", mData);
                } catch (Exception e) {
                    YXLog.e("YXGotoNativeTools", e);
                }


                break;
            case "fentaLor-goto://all_smart_orders":
                String market_all_smart_orders = analysis.getParameter("market");

                // A market is required here, and a missing one returns null. order_record below
                // instead falls back to the HK account.
                if (TextUtils.isEmpty(market_all_smart_orders)) {
                    return null;
                }

                // Each line overrides the account when its comparison matches, ignoring case, and
                // starts from the HK account. The result is the US account for "us", the CN
                // account for "hs", the US option account for "usoption", and HK otherwise. For
                // example, "USOPTION" gives getUsOption().
                AssetAccount hkAcct_all_smart_orders = "hk".equalsIgnoreCase(market_all_smart_orders) ? AccountTypes.getHk() : AccountTypes.getHk();
                hkAcct_all_smart_orders = "us".equalsIgnoreCase(market_all_smart_orders) ? AccountTypes.getUs() : hkAcct_all_smart_orders;
                hkAcct_all_smart_orders = "hk".equalsIgnoreCase(market_all_smart_orders) ? AccountTypes.getHk() : hkAcct_all_smart_orders;
                hkAcct_all_smart_orders = "hs".equalsIgnoreCase(market_all_smart_orders) ? AccountTypes.getCn() : hkAcct_all_smart_orders;
                hkAcct_all_smart_orders = "usoption".equalsIgnoreCase(market_all_smart_orders) ? AccountTypes.getUsOption() : hkAcct_all_smart_orders;
                intent = new Intent(context, AllOrderActivity.class);
                // The order type is sent as an enum ordinal. AllOrderActivity must decode it with
                // the same OrderType order, so reordering the enum changes which list opens.
                intent.putExtra("key_order_type", AllOrderActivity.OrderType.SMART_ORDER.ordinal());
                intent.putExtra("key_account_type", hkAcct_all_smart_orders.getType());
                break;
            case "fentaLor-goto://search": // 搜索
                intent = new Intent(context, SearchActivity.class);
                break;

            case "fentaLor-goto://main_optstocks": // 自选股

                intent = new Intent(context, MainActivity.class);
                intent.setData(UriBuilders.buildUri("/main",
                        new KeyValue<>("tag", "optstocks")));
                break;
            case "fentaLor-goto://main_hkmarket":
                intent = new Intent(context, MainActivity.class);
                intent.setData(UriBuilders.buildUri("/main", new KeyValue<>("tag", "hkmarket")));
                break;
            case "fentaLor-goto://main_usmarket":
                intent = new Intent(context, MainActivity.class);
                intent.setData(UriBuilders.buildUri("/main", new KeyValue<>("tag", "usmarket")));
                break;
            case "fentaLor-goto://main_hsmarket":
                intent = new Intent(context, MainActivity.class);
                intent.setData(UriBuilders.buildUri("/main", new KeyValue<>("tag", "hsmarket")));
                break;
            case "fentaLor-goto://main_stockking":
                intent = new Intent(context, MainActivity.class);
                intent.setData(UriBuilders.buildUri("/main", new KeyValue<>("tag", "stockking")));
                break;
            case "fentaLor-goto://main_info":
                intent = new Intent(context, MainActivity.class);
                intent.setData(UriBuilders.buildUri("/main", new KeyValue<>("tag", "info")));
                break;
            case "fentaLor-goto://main_trade": // 交易
                // Sets the market type in StockAccountUtils before building the Intent. This side
                // effect happens even if the Intent is never launched, and it runs with a null
                // market when the parameter is absent.
                StockAccountUtils.setMarketType(analysis.getParameter("market"));
                intent = new Intent(context, MainActivity.class);
                intent.setData(UriBuilders.buildUri("/main", new KeyValue<>("tag", "trade")));
                break;
            case "fentaLor-goto://main_trade_cryptos": // 交易 crypto
                // Works like main_trade, but opens the crypto trade tab. The market type is still
                // set first.
                StockAccountUtils.setMarketType(analysis.getParameter("market"));
                intent = new Intent(context, MainActivity.class);
                intent.setData(UriBuilders.buildUri("/main", new KeyValue<>("tag", "trade_cryptos")));
                break;
            case "fentaLor-goto://hold_position": // 持仓
                // Opens the same trade tab as main_trade, but first stores a page filter for the
                // market with the hold page. today_order below does the same with the today-order
                // page.
                StockAccountUtils.setPageFilter(analysis.getParameter("market"), "frag_hold");
                intent = new Intent(context, MainActivity.class);
                intent.setData(UriBuilders.buildUri("/main", new KeyValue<>("tag", "trade")));
                break;
            case "fentaLor-goto://today_order": // 今日委托
                StockAccountUtils.setPageFilter(analysis.getParameter("market"), "frag_today");
                intent = new Intent(context, MainActivity.class);
                intent.setData(UriBuilders.buildUri("/main", new KeyValue<>("tag", "trade")));
                break;
            case "fentaLor-goto://main_fund":
                intent = new Intent(context, MainActivity.class);
                intent.setData(UriBuilders.buildUri("/main", new KeyValue<>("tag", "fund")));
                break;
            case "fentaLor-goto://range_rank":

                String market6 = analysis.getParameter("market");
                // range_rank has no default market: an empty value returns null.
                if (TextUtils.isEmpty(market6)) {
                    return null;
                }
                intent = new Intent(context, RangeRankActivity.class);
                intent.putExtra("key_market", market6);
                break;
            case "fentaLor-goto://currency_exchange":
                // The checks run in order. A user who is not signed in gets the login screen. A
                // signed-in user without an opened account is sent to the trade tab. Only then
                // does the exchange screen open.
                if (!SingleManager.getUserInfo().isLogin()) {
                    intent = new Intent(context, LoginActivity.class);
                    break;
                }
                if (!SingleManager.getUserInfo().isOpenedAccount()) {
                    intent = new Intent(context, MainActivity.class);
                    intent.setData(UriBuilders.buildUri("/main", KeyValue.create("tag", "trade")));
                    break;
                }

                String market_currency = analysis.getParameter("market");
                intent = new Intent(context, CurrencyExchangeActivity.class);

                // The market extra is added only when present, so the exchange screen sees no
                // market extra at all, not a null one, when it is missing.
                if (!TextUtils.isEmpty(market_currency)) {
                    intent.putExtra("market", market_currency);
                }
                break;
            case "fentaLor-goto://adr":
                String market_ADR = analysis.getParameter("market");

                if (TextUtils.isEmpty(market_ADR)) {
                    return null;
                }

                intent = new Intent(context, AdrRankActivity.class);
                // Uses a fixed plate code "ADR_ALL" and a localized title. Only the market comes
                // from the URL, and it is required.
                intent.putExtra("platecode", "ADR_ALL");
                intent.putExtra("market", market_ADR);
                intent.putExtra("title", ResourceUtils.getString(R.string.hk_adrs));
                break;
            case "fentaLor-goto://pre_after_rank":

                // Returns null when PreAfterStockActivity.checkPermission refuses. Otherwise the
                // screen opens with no extras.
                if (!PreAfterStockActivity.checkPermission(context)) {
                    return null;
                }
                intent = new Intent(context, PreAfterStockActivity.class);
                break;
            case "fentaLor-goto://webview":
                String key_title_webview = "title";
                String key_url_webview = "url";
                String key_titleBarVisible = "titleBarVisible";

                String title_webview = analysis.getParameter(key_title_webview);
                String url_webview = analysis.getParameter(key_url_webview);
                String titleBarVisible_webview = analysis.getParameter(key_titleBarVisible);

                // An empty url returns null. A non-empty url that Utils.isValidWebUrl rejects
                // leaves intent null, and the break returns null as well.
                if (Check.isNotEmpty(url_webview)) {
                    if (Utils.isValidWebUrl(url_webview)) {
                        intent = new Intent(context, CommonWebViewActivity.class);
                        intent.putExtra("key_url", url_webview);
                        // The title bar is hidden only for "false" in any case, and then no title
                        // is passed. For example, titleBarVisible=FALSE hides the bar. Any other
                        // value, or none, keeps the bar and passes the title, which may be null.
                        if ("false".equalsIgnoreCase(titleBarVisible_webview)) {
                            intent.putExtra("key_titlebar_visible", false);
                        } else {
                            intent.putExtra("key_title", title_webview);
                        }
                    }
                } else {
                    return null;
                }
                break;
            case "fentaLor-goto://pdf":
                String title_pdf = analysis.getParameter("title");
                String url_pdf = analysis.getParameter("url");
                // The url must be non-empty and pass the same web-URL check as webview, otherwise
                // null is returned. The title is passed even when it is null.
                if (Check.isNotEmpty(url_pdf) && Utils.isValidWebUrl(url_pdf)) {
                    intent = new Intent(context, PdfActivity.class);
                    intent.putExtra("key_url", url_pdf);
                    intent.putExtra("key_title", title_pdf);
                } else {
                    return null;
                }
                break;
            case "fentaLor-goto://ipo_center":  // 新股申购
                intent = new Intent(context, NewStockCenterActivity.class);
                break;
            // The braces scope this branch's locals so their names cannot clash with variables
            // declared in other cases of the same switch.
            case "fentaLor-goto://etf_rank": {
                String market7 = analysis.getParameter("market");
                String title = analysis.getParameter("firstCategoryName");
                String rankCode1 = analysis.getParameter("firstCategoryCode");
                String rankCode2 = analysis.getParameter("secondCategoryCode");

                // The market, first category name and first category code are all required. When
                // any is missing, a short message is shown before null is returned, unlike most
                // branches, which fail silently.
                if (TextUtils.isEmpty(market7) || TextUtils.isEmpty(title) || TextUtils.isEmpty(rankCode1)) {
                    Tip.showShortMessageRes(R.string.no_paras);
                    return null;
                }
                intent = new Intent(context, ETFRankActivity.class);
                intent.putExtra("key_intent_market", market7);
                intent.putExtra("key_intent_first_name", title);
                intent.putExtra("key_intent_first_code", rankCode1);
                // The second category code is optional. Its extra is added only when the code is
                // present.
                if (!TextUtils.isEmpty(rankCode2)) {
                    intent.putExtra("key_intent_second", rankCode2);
                }
                break;
            }

            case "fentaLor-goto://stock_price_remind":
                intent = new Intent(context, StockWarningActivity.class);
                // The URL parameter names are the same StockWarningActivity constants used as
                // extra keys, so each value moves under the same name. Every parameter is
                // optional, and only non-empty ones are copied.
                String market_stockPriceRemind = analysis.getParameter(StockWarningActivity.marketKey);
                String code_stockPriceRemind = analysis.getParameter(StockWarningActivity.codeKey);
                String showHud_stockPriceRemind = analysis.getParameter(StockWarningActivity.showHudKey);
                if (!TextUtils.isEmpty(showHud_stockPriceRemind)) {
                    intent.putExtra(StockWarningActivity.showHudKey, showHud_stockPriceRemind);
                }
                if (!TextUtils.isEmpty(market_stockPriceRemind)) {
                    intent.putExtra(StockWarningActivity.marketKey, market_stockPriceRemind);
                }
                if (!TextUtils.isEmpty(code_stockPriceRemind)) {
                    intent.putExtra(StockWarningActivity.codeKey, code_stockPriceRemind);
                }
                break;
            case "fentaLor-goto://info_detail":
                String title_inf = analysis.getParameter("title");
                String newsId_inf = analysis.getParameter("newsid");
                String type_inf = analysis.getParameter("type");
                // The news id is required, and the type must be all digits. Any other input
                // returns intent, which is still null here.
                if (TextUtils.isEmpty(newsId_inf) || TextUtils.isEmpty(type_inf) || !TextUtils.isDigitsOnly(type_inf)) {
                    return intent;
                }
                int type_int = Integer.parseInt(type_inf);
                // Only types 1 and 2 are accepted. For example, type=2 opens the detail with
                // key_info_type 2, and type=3 returns null.
                if (type_int != 1 && type_int != 2) {
                    return intent;
                }
                intent = new Intent(context, InfoDetailActivity.class);
                intent.putExtra("key_title", title_inf);
                intent.putExtra("key_info_type", type_int);
                intent.putExtra("key_news_id", newsId_inf);
                break;
            case "fentaLor-goto://smart_monitor":
                // A user who is not signed in is sent to login instead of the monitor screen. The
                // original URL is not passed along.
                if (!SingleManager.getUserInfo().isLogin()) {
                    intent = new Intent(context, LoginActivity.class);
                } else {
                    intent = new Intent(context, MonitorElfActivity.class);
                }
                break;
            case "fentaLor-goto://market_warrants":
                intent = new Intent(context, MainActivity.class);
                // 进入主页
                intent.setData(UriBuilders.buildUri("/main",
                        new KeyValue<>("tag", "market_warrants")));
                break;
            case "fentaLor-goto://warrant_all":// 权证列表
                intent = new Intent(context, WarrantActivity.class);
                String market_warrant_all = analysis.getParameter("market");
                String code_warrant_all = analysis.getParameter("code");
                String tabIndex_warrant_all = analysis.getParameter("tabIndex");
                // The market falls back to "hk", and key_symbol is added only when a code is
                // present.
                market_warrant_all = !TextUtils.isEmpty(market_warrant_all) ? market_warrant_all : "hk";
                intent.putExtra("key_market", market_warrant_all);
                if (!TextUtils.isEmpty(code_warrant_all)) {
                    intent.putExtra("key_symbol", code_warrant_all);
                }
                int tabIndex = 0;
                // tabIndex stays 0 unless the parameter is all digits. For example, "2" gives 2,
                // and "abc" or a missing value gives 0.
                if (!TextUtils.isEmpty(tabIndex_warrant_all) && TextUtils.isDigitsOnly(tabIndex_warrant_all)) {
                    tabIndex = Integer.parseInt(tabIndex_warrant_all);
                }
                intent.putExtra("tab_index", tabIndex);
                break;
            case "fentaLor-goto://internal_information": // 内部资讯
                String title_internal = analysis.getParameter("title");
                String newsId_internal = analysis.getParameter("newsid");
                // Builds the news page path with the newsid appended and resolves it through
                // HttpDomainPath.buildWebUrl. The web view Intent is then returned directly with
                // the given title.
                return CommonWebViewActivity.buildIntent(context, title_internal, HttpDomainPath.buildWebUrl("/webapp/market/news-broker.html?newsid=" + newsId_internal));


            case "fentaLor-goto://info_video":// 视频
                intent = new Intent(context, MainActivity.class);
                intent.setData(UriBuilders.buildUri("/main",
                        new KeyValue<>("tag", "info_video")));
                break;
            case "fentaLor-goto://order_record": // 订单记录
                String type_order_record = analysis.getParameter("type");
                if (!TextUtils.isEmpty(type_order_record)) {
                    int converTypeInt = parseIntOrDefault(type_order_record, 0);
                }
                // The account is chosen by the same override chain as all_smart_orders, with
                // cryptoosl added. A missing market fails every equalsIgnoreCase check and leaves
                // the HK account.
                String market_order_record = analysis.getParameter("market");
                AssetAccount hkAcct_order_record = "hk".equalsIgnoreCase(market_order_record) ? AccountTypes.getHk() : AccountTypes.getHk();
                hkAcct_order_record = "us".equalsIgnoreCase(market_order_record) ? AccountTypes.getUs() : hkAcct_order_record;
                hkAcct_order_record = "hk".equalsIgnoreCase(market_order_record) ? AccountTypes.getHk() : hkAcct_order_record;
                hkAcct_order_record = "hs".equalsIgnoreCase(market_order_record) ? AccountTypes.getCn() : hkAcct_order_record;
                hkAcct_order_record = "usoption".equalsIgnoreCase(market_order_record) ? AccountTypes.getUsOption() : hkAcct_order_record;
                hkAcct_order_record = "cryptoosl".equalsIgnoreCase(market_order_record) ? AccountTypes.getCryptoOsl() : hkAcct_order_record;
                intent = new Intent(context, AllOrderActivity.class);
                intent.putExtra("key_order_type", AllOrderActivity.OrderType.ORDER.ordinal());
                // Sends the plain order list type (OrderType.ORDER ordinal) with the chosen
                // account type. This separates it from the smart-order list above.
                intent.putExtra("key_account_type", hkAcct_order_record.getType());
                break;
            case "fentaLor-goto://stock_quote_option_chain": // 股票详情期权tab
                String market_stock_quote_option_chain = analysis.getParameter("market");
                String code_stock_quote_option_chain = analysis.getParameter("code");
                String isPeriod_option_chain = analysis.getParameter("isPeriod");
                String optionType_option_chain = analysis.getParameter("optionType");
                String maturityDate_option_chain = analysis.getParameter("maturityDate");

                // The market is lowercased only when present. The code is copied as given, and
                // KEY_TARGET_TAB_INDEX 1 asks the detail screen to open on that tab.
                market_stock_quote_option_chain = !TextUtils.isEmpty(market_stock_quote_option_chain) ? market_stock_quote_option_chain.toLowerCase() : market_stock_quote_option_chain;
                intent = new Intent(context, StockDetailActivity.class);
                intent.putExtra("KEY_MARKET", market_stock_quote_option_chain);
                intent.putExtra("KEY_CODE", code_stock_quote_option_chain);
                intent.putExtra("KEY_TARGET_TAB_INDEX", 1);

                Bundle mOptionParam = new Bundle();
                if (!TextUtils.isEmpty(optionType_option_chain)) {
                    // A non-numeric optionType is logged and left out of the bundle instead of
                    // aborting the branch. The maturity date below is handled the same way, as a
                    // long.
                    try {
                        mOptionParam.putInt("option_type", Integer.parseInt(optionType_option_chain));
                    } catch (NumberFormatException e) {
                        YXLog.e("YXGotoNativeTools", e);
                    }
                }
                if (!TextUtils.isEmpty(maturityDate_option_chain)) {
                    try {
                        mOptionParam.putLong("target_maturity_date", Long.parseLong(maturityDate_option_chain));
                    } catch (NumberFormatException e) {
                        YXLog.e("YXGotoNativeTools", e);
                    }
                }
                // is_period is true only for the exact text "true". For example, isPeriod=TRUE
                // gives false, unlike the case-insensitive check used for titleBarVisible.
                mOptionParam.putBoolean("is_period", "true".equals(isPeriod_option_chain));
                intent.putExtra("option_param", mOptionParam);
                break;
            case "fentaLor-goto://deposit"://存入资金GOTO
                String deposit_url = HttpDomainPath.buildWebUrl("/transaction/open-account-sg/deposit.html#/");
                String unencodedStockCode = analysis.getParameter("market");
                // The market is added after the "#/" fragment marker, so it becomes part of the
                // fragment, not the page's query string. For example, market=us gives
                // ".../deposit.html#/?market=us". The value is not encoded.
                if (!TextUtils.isEmpty(unencodedStockCode)) {
                    deposit_url = deposit_url + "?market=" + unencodedStockCode;
                }
                intent = new Intent(context, CommonWebViewActivity.class);
                intent.putExtra("key_url", deposit_url);
                break;
            case "fentaLor-goto://withdrawal"://提取资金GOTO
                String withdrawal_url = HttpDomainPath.buildWebUrl("/transaction/open-account-sg/withdraw.html#/");
                String unencodedStockCode_withdrawal = analysis.getParameter("market");
                // Built the same way as deposit, but from the withdraw page path, with the market
                // placed inside the fragment when present.
                if (!TextUtils.isEmpty(unencodedStockCode_withdrawal)) {
                    withdrawal_url = withdrawal_url + "?market=" + unencodedStockCode_withdrawal;
                }
                intent = new Intent(context, CommonWebViewActivity.class);
                intent.putExtra("key_url", withdrawal_url);
                break;
            case "fentaLor-goto://open_account":
                intent = new Intent(context, OpenAccountActivity.class);
                break;
            case "fentaLor-goto://feedback":
                intent = new Intent(context, FeedbackActivity.class);
                break;
            case "fentaLor-goto://main_personal"://个人中心GOTO
                intent = new Intent(context, MineCenterActivity.class);
                break;
            case "fentaLor-goto://user_login":
                intent = new Intent(context, LoginActivity.class);
                break;
            case "fentaLor-goto://login_out":
                // The message is passed to MainActivity as push_login_out, even when it is null.
                String message_login_out = analysis.getParameter("message");
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("push_login_out", message_login_out);
                break;

            case "fentaLor-goto://mine_collect": // 我的收藏
                // Signed-in users get the collection web page. Other users get the login screen.
                if (SingleManager.getUserInfo().isLogin()) {
                    intent = new Intent(context, CommonWebViewActivity.class);
                    intent.putExtra("key_url", HttpDomainPath.buildWebUrl("/hqzx/market/my-collection.html"));
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
                break;

            case "fentaLor-goto://about":
                intent = new Intent(context, AboutActivity.class);
                break;
            case "fentaLor-goto://message_center": // 消息中心
                // Signed-in users get the message center with its web URL and a localized title.
                // Other users get the login screen.
                if (SingleManager.getUserInfo().isLogin()) {
                    intent = new Intent(context, MessageCenterActivity.class);
                    intent.putExtra("key_url", HttpDomainPath.buildWebUrl("/webapp/market/msg-center.html"));
                    intent.putExtra("key_title", ResourceUtils.getString(R.string.message_center));
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
                break;


            case "fentaLor-goto://ipo_purchase_order":
                String exchangeType = analysis.getParameter("exchangeType");
                String stockCode = analysis.getParameter("stockCode");
                String ipoId = analysis.getParameter("ipoId");

                int exchangeTypeInt;
                // exchangeType must parse as an int, otherwise null is returned. A missing value
                // also ends here, because Integer.parseInt throws NumberFormatException for null.
                try {
                    exchangeTypeInt = Integer.parseInt(exchangeType);
                } catch (NumberFormatException e) {
                    return null;
                }

                // Exchange type 5 opens the native confirm screen with ipoID and stockCode. Any
                // other number opens the subscription web page with all three values formatted
                // into its fragment. For example, exchangeType=0 takes the web path.
                if (exchangeTypeInt == 5) {
                    intent = new Intent(context, UsSubscribeConfirmActivity.class);
                    intent.putExtra("ipoID",ipoId);
                    intent.putExtra("stockCode",stockCode);
                } else {
                    intent = new Intent(context, CommonWebViewActivity.class);
                    String url = String.format("/acct/ecm/index.html#/subscription-public?ipoId=%s&stockCode=%s&exchangeType=%s", ipoId, stockCode, exchangeType);
                    intent.putExtra("key_url", HttpDomainPath.buildWebUrl(url));
                }
                break;

            case "fentaLor-goto://ipo_detail":
                String market = analysis.getParameter("market");
                String code_ipo = analysis.getParameter("code");
                String ipoIdParams = analysis.getParameter("ipoId");

                // The market and code are required. ipoId is optional and passed through to
                // IpoUrlBuilder as given.
                if (TextUtils.isEmpty(market) || TextUtils.isEmpty(code_ipo)) {
                    return null;
                }

                intent = new Intent(context, CommonWebViewActivity.class);
                intent.putExtra("key_url", IpoUrlBuilder.buildSubscriptionUrl(market, ipoIdParams, code_ipo));
                break;

            case "fentaLor-goto://tel": // 打电话 (电话号码，联系热线等)
                String phoneNumber = analysis.getParameter("phoneNumber");
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. The number is taken from phoneNumber and prefixed with "tel:".
                intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                break;
        }


        // The single exit for every branch that ends in break. It returns the assigned Intent, or
        // null when the branch assigned none.
        return intent;

    }

    /**
     * Returns defaultValue whenever Integer.parseInt throws NumberFormatException. That covers
     * null, non-numeric text and values outside the int range. For example, "12" gives 12, and "x"
     * or "99999999999" with default 0 gives 0.
     */
    private static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
