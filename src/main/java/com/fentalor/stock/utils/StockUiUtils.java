/*
 * Static helpers for stock screens in three groups: navigation, market and currency labels, and
 * price colouring. The navigation helpers turn a type code plus a target string into an Intent, a
 * GotoRouter URL or a CommonWebViewActivity page; jumpByType can first detour through
 * LoginActivity and resume via onLoginResult. Every colour and icon helper reads getLineColorHk
 * from SingleManager's user info on each call, so the rise/fall pairing follows the current user
 * setting and nothing is cached here.
 */
package com.fentalor.stock.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.Global;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.response.UserUIConfigResponse;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.log.YXLog;

import java.util.List;

import src.GotoRouter;

public abstract class StockUiUtils {

    /**
     * Banner entry tagged with source "ad_banner"; linkAdName is what link types 1 and 2 pass to
     * InfoDetailActivity.
     */
    public static void jumpBanner(Context context, int linkType, String callTarget,String linkAdName) {
        handleBannerJump(context, linkType, callTarget, linkAdName, "ad_banner");
    }

    /**
     * Uses callTarget both as the jump target and as the ad name.
     */
    public static void jumpBannerSimple(Context context, int linkType, String callTarget) {
        jumpBanner(context, linkType, callTarget, callTarget);
    }

    /**
     * Maps a price change sign to a background drawable. With lineColor 1 the pairing is inverted:
     * -0.5 gives bg_stock_price_rise and 1.2 gives bg_stock_price_fall; any other lineColor gives
     * fall for negatives and rise for positives. Exactly 0 is flat, and NaN fails both tests and
     * lands in the positive branch.
     */
    public static int getPriceBackgroundRes(double price) {

        var userInfo = SingleManager.getUserInfo();
        int lineColor = userInfo.getLineColorHk();

        if (price < 0) {
            return lineColor == 1 ? R.drawable.bg_stock_price_rise : R.drawable.bg_stock_price_fall;
        } else if (price == 0) {
            return R.drawable.bg_stock_price_flat;
        } else {
            return lineColor == 1 ? R.drawable.bg_stock_price_fall : R.drawable.bg_stock_price_rise;
        }
    }

    /**
     * Label for a market-list code; unknown codes yield an empty string. A null stockCode throws
     * NullPointerException, as any string switch does.
     */
    public static String getMarketName(String marketName, String stockCode) {

        switch (stockCode) {
            case "HK_ALL" -> {
                return ColorUtils2.getString(R.string.hk_all);
            }
            case "HS_ALL" -> {
                return ColorUtils2.getString(R.string.hs_all);
            }
            case "MAIN_ALL" -> {
                return ColorUtils2.getString(R.string.mainboard_all);
            }
            case "GEM_ALL" -> {
                return ColorUtils2.getString(R.string.gem_all);
            }
            case "NEW_ALL" -> {
                return ColorUtils2.getString(R.string.ipo_center);
            }
            case "STAR_ALL" -> {
                return ColorUtils2.getString(R.string.star_all);
            }
            case "CONNECT_ALL" -> {
                return ColorUtils2.getString(R.string.hs_shares_all);
            }
            // Only this code looks at marketName: "hs" picks the panel concept label, any other
            // value, null included, the general one.
            case "CONCEPT_ALL" -> {
                if (TextUtils.equals(marketName, "hs")) {
                    return ColorUtils2.getString(R.string.panel_concept);
                } else {
                    return ColorUtils2.getString(R.string.concept_all);
                }
            }
            case "INDUSTRY_ALL" -> {
                return ColorUtils2.getString(R.string.hot_industry);
            }
            case "DAILYFUNDING_ALL" -> {
                return ColorUtils2.getString(R.string.margin_daily);
            }
            case "US_ALL" -> {
                return ColorUtils2.getString(R.string.us_all);
            }
            case "MKTETF_ALL" -> {
                return ColorUtils2.getString(R.string.hk_etf);
            }
            case "HOTETFSECOND_EBK001" -> {
                return ColorUtils2.getString(R.string.hot_etf);
            }
            default -> {
                return "";
            }
        }
    }

    /**
     * Dispatches on linkType: 0 only logs, 1 and 2 open InfoDetailActivity with that type, 3 an
     * in-app web page, 4 the system viewer, 5 a GotoRouter URL; other values log an error. Types 3
     * to 5 do nothing when callTarget is null or empty, and a null context ends the call at once.
     */
    public static void handleBannerJump(Context context, int linkType, String callTarget, String linkAdName, String source) {
        if (context == null) {
            return;
        }
        if (linkType == 0) {
            YXLog.w("YXUtils", "默认Banner类型");
        } else if (linkType == 1) {
            InfoDetailActivity.start(context, "", 1, linkAdName, null, source);
        } else if (linkType == 2) {
            InfoDetailActivity.start(context, "", 2, linkAdName, null, source);
        } else if (linkType == 5) {
            YXLog.i("YXUtils", "banner类型为跳转原生:" + callTarget);
            if (!TextUtils.isEmpty(callTarget)) {
                GotoRouter.openGotoUrl(context, callTarget);
            }
        } else if (linkType == 3) {
            YXLog.i("YXUtils", "banner类型为内部H5页:" + callTarget);
            if (!TextUtils.isEmpty(callTarget)) {
                CommonWebViewActivity.start(context, "", callTarget);
            }
        } else if (linkType == 4) {
            YXLog.i("YXUtils", "banner类型为外部H5页:" + callTarget);
            if (!TextUtils.isEmpty(callTarget)) {
                // If no app handles the URI, the ActivityNotFoundException from startActivity is
                // not caught here.
                Intent intent = new Intent();
                intent.setData(Uri.parse(callTarget));
                intent.setAction(Intent.ACTION_VIEW);
                context.startActivity(intent);
            }
        } else {
            YXLog.e("YXUtils", "其他未知的banner类型");
        }
    }

    /**
     * Acts only for BaseActivity contexts; other contexts return silently. Types other than the
     * three UserUIConfigResponse jump codes do nothing.
     */
    public static void jumpByType(Context context, int type, String url, boolean needLogin) {
        if (!(context instanceof BaseActivity activity)) {
            return;
        }


        // When login is required and missing, opens LoginActivity and stops; its result callback
        // re-enters this method with the same arguments, which then passes this check once the
        // user is logged in.
        if (needLogin && !SingleManager.getUserInfo().isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            activity.startActivityForResult(intent, (activity1, requestCode, resultCode, data) ->
                    onLoginResult(context, type, url, needLogin, activity1, requestCode, resultCode, data));
            return;
        }

        if (type == UserUIConfigResponse.JUMP_EXPLORER) {
            YXLog.i("YXUtils", "setting类型为外部浏览器页：" + url);
            if (!TextUtils.isEmpty(url)) {
                openExplorer(activity, url);
            }
        } else if (type == UserUIConfigResponse.JUMP_APP) {
            YXLog.i("YXUtils", "setting类型为跳转原生:" + url);
            if (!TextUtils.isEmpty(url)) {
                GotoRouter.openGotoUrl(context, url);
            }
        } else if (type == UserUIConfigResponse.JUMP_H5) {
            YXLog.i("YXUtils", "setting类型为内部H5页:" + url);
            if (!TextUtils.isEmpty(url)) {
                CommonWebViewActivity.start(context, "", url);
            }
        }
    }

    /**
     * Requires login only for the IPO center goto URL; a null url throws inside isIpoCenterUrl.
     */
    public static void jumpWithCheck(Context context, int type, String url) {
        jumpByType(context, type, url, isIpoCenterUrl(url));
    }


    public static void openMarketDetail(Context context, String url, Runnable run) {
        try {
            if (Check.isEmpty(url)) {
                run.run();
            } else {
                Uri uri = Uri.parse("market://details?id=" + url);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.setPackage("com.huawei.appmarket");
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(goToMarket);
            }
        } catch (Throwable e) {
            run.run();
        }
    }

    /**
     * Exact string match; null throws NullPointerException from the switch.
     */
    public static boolean isIpoCenterUrl(String callTarget) {
        switch (callTarget) {
            case "fentaLor-goto://ipo_center" -> {
                return true;
            }
            default -> {
                return false;
            }
        }
    }

    public static boolean isHuaweiChannel () {
        return TextUtils.equals(Global.getChannel(), "huaweiplay");
    }

    public static boolean isHuaweiMarketInstalled(Context context) {
        return isPackageInstalled(context, "com.huawei.appmarket");
    }

    public static boolean isGooglePlayAvailable() {
        return isPackageInstalled(BaseApplication.get(), "com.android.vending");
    }

    /**
     * Linear scan of the package list returned by getInstalledPackages, comparing names exactly;
     * false when none match.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> infos = packageManager.getInstalledPackages(0);
        for (PackageInfo info : infos) {
            if (TextUtils.equals(info.packageName, packageName)) {
                return true;
            }
        }
        return false;
    }




    /**
     * Login screen callback: the jump resumes only on RESULT_OK with a logged-in user, otherwise
     * it is dropped.
     */
    private static void onLoginResult(Context context,
                                      int type,
                                      String url,
                                      boolean needLogin,
                                      BaseActivity baseActivity,
                                      int requestCode,
                                      int resultCode,
                                      Intent data) {
        if (resultCode == Activity.RESULT_OK && SingleManager.getUserInfo().isLogin()) {
            jumpByType(context, type, url, needLogin);
        }
    }

    /**
     * Any Exception from startActivity, such as no app for the URL, is logged and swallowed.
     */
    public static void openUrlInBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            YXLog.e("YXUtils", e);
        }
    }

    /**
     * Currency codes: 0 yuan, 1 US dollar, 2 Hong Kong dollar; any other value gives "--".
     */
    public static String getCurrencyName(Context context, int currency) {
        switch (currency) {
            case 0:
                return ColorUtils2.getString(context, R.string.chinese_yuan);
            case 1:
                return ColorUtils2.getString(context, R.string.us_dollar);
            case 2:
                return ColorUtils2.getString(context, R.string.hk_dollar);
            default:
                return "--";
        }
    }


    /**
     * Here lineColor 2 selects the red fall icon; any other value, 1 included, the green one.
     */
    public static Drawable getPriceFallIcon() {
        var userInfo = SingleManager.getUserInfo();
        int lineColor = userInfo.getLineColorHk();
        return lineColor == 2 ? ColorUtils2.getDrawable(R.drawable.ic_price_fall_red) : ColorUtils2.getDrawable(R.drawable.ic_price_fall_green);

    }

    /**
     * lineColor 2 selects the green rise icon; any other value the red one.
     */
    public static Drawable getPriceRiseIcon() {
        var userInfo = SingleManager.getUserInfo();
        int lineColor = userInfo.getLineColorHk();
        return lineColor == 2 ? ColorUtils2.getDrawable(R.drawable.ic_price_rise_green) : ColorUtils2.getDrawable(R.drawable.ic_price_rise_red);
    }

    public static void launchBerich(Activity activity) {
        // Skips activities that are finishing or destroyed, so startActivity is not called on a
        // dying screen.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            Intent intent = new Intent();
            // The intent carries only a data URI and no action; anything thrown is logged, and
            // ActivityNotFoundException is also handed to onActivityNotFound.
            intent.setData(Uri.parse("fentaLor-goto://berich.stock.app/main?tag=course"));
            activity.startActivity(intent);
        } catch (Throwable ex) {
            YXLog.e("launch Beerich Error", ex);
            if (ex instanceof ActivityNotFoundException) {
                onActivityNotFound(activity);

            }
        }
    }

    private static void onActivityNotFound(Activity activity) {
    }

    public static boolean openGooglePlay(Activity context) {
        return openGooglePlayDetail(context, context.getPackageName());
    }

    /**
     * Sends a web details URL to the Play Store package; returns false instead of throwing when
     * the intent cannot start, for example when that package is absent.
     */
    public static boolean openGooglePlayDetail(Activity context, String pckName) {
        String url = "https://play.google.com/store/apps/details?id=" + pckName;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setPackage("com.android.vending");
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            YXLog.e("GOOGLEAPI", e);
            return false;
        }
    }

    // 查看行情
    public static void openQuotesPage(Activity activity) {
        String title = "";
        String url = HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index");
        CommonWebViewActivity.start(activity, title, url);
    }

    public static void openQuotesPageWithMarket(Activity activity, String market) {
        String title = "";
        // market is appended after the hash route, so for "hk" the URL ends with
        // quotes.html#/index?market=hk and the value sits inside the fragment.
        String url = HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") + "?market=" + market;
        CommonWebViewActivity.start(activity, title, url);
    }

    public static void openExplorer(Activity activity, String url) {
        // Same guards as launchBerich plus an empty-url check; failures are logged and never
        // thrown.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            activity.startActivity(intent);
        } catch (Throwable ex) {
            YXLog.e("open explorer Error", ex);
        }
    }

    public static void setPriceTextColor(double price, TextView view) {
        int color = getPriceTextColor(price);
        view.setTextColor(color);
    }

    /**
     * Resolves against the application context, so callers need no Context of their own.
     */
    public static int getPriceTextColor( double price) {
        return getPriceColorInContext(BaseApplication.get(), price);
    }

    public static boolean isFeatureOff() {
        return false;
    }


    public static boolean isEnabled() {
        return true;
    }

    /**
     * Same sign rule as getPriceBackgroundRes but returns a colour int: with lineColor 1, -2.0
     * maps to R.color.rise and 3.1 to R.color.fall; other settings swap them, and zero maps to
     * R.color.flat.
     */
    public static int getPriceColorInContext(Context context, double price) {
        var userInfo = SingleManager.getUserInfo();
        int lineColor = userInfo.getLineColorHk();

        int resId;
        if (price < 0) {
            resId = (lineColor == 1) ? R.color.rise : R.color.fall;
        } else if (price == 0) {
            resId = R.color.flat;
        } else {
            resId = (lineColor == 1) ? R.color.fall : R.color.rise;
        }

        return ColorUtils2.getColorInt(context, resId);
    }

    /**
     * lineColor 1 gives the red rise tick, any other value the green one.
     */
    public static int getTickRiseIcon() {
        var userInfo = SingleManager.getUserInfo();
        int lineColor = userInfo.getLineColorHk();
        return lineColor == 1 ? R.drawable.ic_tick_rise_red : R.drawable.ic_tick_rise_green;
    }

    /**
     * lineColor 1 gives the green fall tick, any other value the red one.
     */
    public static int getTickFallIcon() {
        var userInfo = SingleManager.getUserInfo();
        int lineColor = userInfo.getLineColorHk();
        return lineColor == 1 ? R.drawable.ic_tick_fall_green : R.drawable.ic_tick_fall_red;
    }

    /**
     * Returns defaultValue for null or empty source; whitespace-only text counts as content.
     */
    public static String defaultIfEmpty(String source, String defaultValue) {
        if (TextUtils.isEmpty(source)) {
            return defaultValue;
        }
        return source;
    }

    public static String getStringOrDefault(String source, int defaultRes) {
        return defaultIfEmpty(source, ColorUtils2.getString(defaultRes));
    }

    /**
     * Drawable form of getPriceBackgroundRes using the shape_ backgrounds, with the same sign and
     * lineColor rule.
     */
    public static Drawable getPriceBackground(double price) {
        var userInfo = SingleManager.getUserInfo();
        int lineColor = userInfo.getLineColorHk();

        int resId;
        if (price < 0) {
            resId = (lineColor == 1) ? R.drawable.shape_bg_stock_price_rise : R.drawable.shape_bg_stock_price_fall;
        } else if (price == 0) {
            resId = R.drawable.shape_bg_stock_price_flat;
        } else {
            resId = (lineColor == 1) ? R.drawable.shape_bg_stock_price_fall : R.drawable.shape_bg_stock_price_rise;
        }

        return ColorUtils2.getDrawable(BaseApplication.get(), resId);
    }

    // 港股
    public static int getFallRiseColor() {
        // Colour used for negative prices under the current setting: R.color.rise when lineColor
        // is 1, R.color.fall otherwise.
        var userInfo = SingleManager.getUserInfo();
        int lineColor = userInfo.getLineColorHk();
        return ColorUtils2.getColorInt(BaseApplication.get(), (lineColor == 1) ? R.color.rise : R.color.fall);
    }

    /**
     * Colour used for positive prices: R.color.fall when lineColor is 1, R.color.rise otherwise.
     */
    public static int getPriceColorDefault() {
        var userInfo = SingleManager.getUserInfo();
        int lineColor = userInfo.getLineColorHk();

        int resId = (lineColor == 1) ? R.color.fall : R.color.rise;
        return ColorUtils2.getColorInt(BaseApplication.get(), resId);
    }

    /**
     * Resource id, not a colour int, matching the positive-price colour of getPriceColorInContext.
     */
    public static int getFallColorRes() {
        var userInfo = SingleManager.getUserInfo();
        int lineColor = userInfo.getLineColorHk();
        return (lineColor == 1) ? R.color.fall : R.color.rise;
    }

    /**
     * Resource id matching the negative-price colour of getPriceColorInContext.
     */
    public static int getRiseColorRes() {
        var userInfo = SingleManager.getUserInfo();
        int lineColor = userInfo.getLineColorHk();
        return (lineColor == 1) ? R.color.rise : R.color.fall;
    }
}
