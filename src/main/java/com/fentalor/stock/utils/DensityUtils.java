/*
 * Most methods here are aliases. Each dp form without a Context hands on to UIUtil.dip2px, and
 * each dp form with one goes through dip2px(Context, float). The sp forms split the same way
 * between UIUtil.sp2px and sp2px(Context, float). Screen width and height come from the context's
 * display metrics.
 */
package com.fentalor.stock.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import com.yx.basic.utils.UIUtil;

/**
 * Converts dp and sp to pixels and reads screen sizes. The forms without a Context use the
 * application's display metrics, as UIUtil does.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp(float dp) {
        return UIUtil.dip2px(dp);
    }

    public static int dp(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(float dp) {
        return UIUtil.dip2px(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return UIUtil.dip2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int toPixels(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dip2px(float dp) {
        return UIUtil.dip2px(dp);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. If
        // getDensity gives 2.75, then 10 dp is 27.5 + 0.5, returned as 28. For negative dp the
        // cast truncates toward zero, so -10 dp gives -27.
        return (int) (dp * UIUtil.getDensity(context) + 0.5f);
    }

    public static float sp(float sp) {
        // Declared float, but the value is the int result of UIUtil.sp2px widened, so it never
        // carries a fraction.
        return UIUtil.sp2px(sp);
    }

    public static float sp(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static int sp2px(float sp) {
        return UIUtil.sp2px(sp);
    }

    public static int sp2px(Context context, float sp) {
        // Here the value is cast without the 0.5 used by dip2px, so it is truncated. 13 sp at a
        // scaled density of 2.75 is 35.75, returned as 35.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return UIUtil.getStatusBarHeight(context);
    }

    public static int getNavigationBarHeight(Activity activity) {
        return UIUtil.getNavigationBarHeight(activity);
    }

    public static void setBackgroundAlpha(Activity activity, float alpha) {
        UIUtil.setBackgroundAlpha(activity, alpha);
    }
}
