/*
 * Static helpers for Android screens: dp, sp and px conversion from display density, bitmap
 * loading with power-of-two downsampling, system bar styling through system UI visibility flags
 * and window colors, screen and bar size queries, notch checks, and layout workarounds for the
 * soft keyboard and scroll views. Methods without a Context parameter read resources through
 * BaseApplication.get(), so the application object must be available before they run. Each screen
 * width or height query first refreshes two volatile cache fields under a lock, then picks one by
 * the current orientation. hideNavigationBar applies full screen once and then re-applies it from
 * a listener on every system UI visibility change.
 */
package com.yx.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.yx.basic.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.log.YXLog;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Android 界面布局的相关工具
 */
public class UIUtil {


    private static final String TAG = "UIUtil";


    public static final int LOAD_IMG_TRY_TIMES = 2;


    /**
     * Called from the listener that hideNavigationBar installs, so each system UI visibility
     * change re-applies the full-screen flags.
     */
    static void reapplyFullScreen(Activity activity) {
        setFullScreen(activity);
    }

    /**
     * 计算合适的图片大小
     *
     * @param options   配置
     * @param reqWidth  指定宽度
     * @param reqHeight 指定高度
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Reads the bounds a decode with inJustDecodeBounds filled in; after a failed bounds
        // decode both are -1, which never exceeds a non-negative request, so 1 is returned.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // Halves both sides per pass until neither exceeds its limit, so the factor is a power of
        // two: 4000x3000 into 1000x1000 gives 2000x1500 (2), then 1000x750 (4), returning 4.
        while (height > reqHeight || width > reqWidth) {
            height >>= 1;
            width >>= 1;
            inSampleSize <<= 1;
        }
        return inSampleSize;
    }

    /**
     * 先清除选中状态，再选中指定的RadioButton。
     *
     * @param radioGroup 子View只能是RadioButton
     */
    public static void checkRadio(RadioGroup radioGroup, int resId) {

        // Clearing first means that when resId is invalid or not in the group, the group is left
        // with nothing checked.
        if (radioGroup.getCheckedRadioButtonId() != -1) {
            radioGroup.clearCheck();

        }
        // A non-positive id means no selection is wanted.
        if (resId <= 0) return;
        // Searches this group's subtree only; an id belonging to another view tree is not found,
        // so nothing gets checked.
        RadioButton childButton = radioGroup.findViewById(resId);
        if (childButton == null) return;
        childButton.setChecked(true);
    }

    /**
     * No light-bar flag is added, so the bar icons stay light; because setSystemUiVisibility
     * replaces the whole flag set, this also drops the light flags that lightMode sets.
     */
    private static int darkMode(boolean isUseDarkIcon) {
        int visibility =
                (isUseDarkIcon ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : 0) | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        return visibility;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(float dip) {
        final float density = getDensity(BaseApplication.get());
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dip * density + 0.5f);
    }

    public static Bitmap getBitmap(@DrawableRes int resId) {
        // Works for vector and other drawables alike, since the drawable is rasterised rather than
        // decoded from a file; null is returned when the resource yields no drawable.
        Drawable vectorDrawable = ContextCompat.getDrawable(BaseApplication.get(), resId);
        if (vectorDrawable == null) {
            return null;
        }
        Bitmap bitmap = null;
        Canvas canvas = new Canvas();
        // The bitmap takes the drawable's intrinsic size in pixels, so the drawable must report a
        // positive width and height or createBitmap throws.
        bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // A drawable paints only inside its bounds, which start empty, so without this the canvas
        // would stay blank.
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }


    /**
     * dpi：dot per inch， 指每英寸的像素点个数，其宗旨是单位英寸内像素点密度越大，则图形质量就越高。
     * 例如同样尺寸的一张图片，放在6英寸的手机上，分辨率比放在40英寸的电视上更高，看起来更清晰、细腻。
     * dpi/dp = 160。
     */
    public static float getDensity(Context context) {
        // The scale factor is dpi divided by 160, e.g. 3.0 on a 480 dpi screen.
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取view的显示区域：left-top-right-bottom
     */
    public static int[] getLocation(View view) {
        // Filled as {left, top, right, bottom} in screen pixels.
        int[] location = new int[4];
        int[] elocation = new int[2];
        view.getLocationOnScreen(elocation);// 获取当前控件在屏幕中的绝对位置
        location[0] = elocation[0];
        location[1] = elocation[1];
        // The laid-out size is used, so right and bottom match what is on screen; the view's
        // measured size is left as it is.
        location[2] = location[0] + view.getWidth();// 显示范围的最右边
        location[3] = location[1] + view.getHeight();// 显示范围的最底部
        return location;
    }

    public static int getNavigationBarHeight(Activity activity) {
        // A hidden bar, as judged by isNavigationBarShow, counts as zero height.
        if (!isNavigationBarShow(activity)) {
            return 0;
        }
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        // Unlike getStatusBarHeight, a missing identifier (0) is passed straight on, and
        // getDimensionPixelSize then throws Resources.NotFoundException.
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文对象
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        //获取status_bar_height_资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, so 0 is returned as the
        // height.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获取当前屏幕方向下手机屏幕的实际高度
     *
     * @param context 上下文对象
     * @return 实际手机屏幕的高度(像素)
     */
    public static int getWindowScreenHeight(Context context) {
        // Refreshes the cache on every call, so a rotation since the last query is picked up.
        getWindowScreenSize(context);
        //是否横屏 true横屏模式
        boolean isLand = (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        // The cache holds the landscape view of the screen: on a 1080x2400 portrait display the
        // width field is 2400 and the height field is 1080, so portrait height is the width field,
        // 2400.
        return isLand ? WINDOW_SCREEN_HEIGHT_LAND : WINDOW_SCREEN_WIDTH_LAND;
    }

    /**
     * 手机屏幕实际分辨率的缓存
     */
    private static volatile int WINDOW_SCREEN_HEIGHT_LAND = -1, WINDOW_SCREEN_WIDTH_LAND = -1;
    /**
     * Serialises refreshes so that both fields are written from a single getRealSize reading.
     */
    private final static Object SCREEN_SIZE_LOCK = new Object();

    private static void getWindowScreenSize(Context context) {

        synchronized (SCREEN_SIZE_LOCK) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            boolean isLand = (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
            int width, height;
            Point point = new Point();
            // getRealSize covers the whole display including system bars, unlike getSize.
            wm.getDefaultDisplay().getRealSize(point);
            // Mapping by orientation stores the size as seen in landscape, whatever the current
            // rotation is.
            width = isLand ? point.x : point.y;
            height = isLand ? point.y : point.x;
            WINDOW_SCREEN_WIDTH_LAND = width;
            WINDOW_SCREEN_HEIGHT_LAND = height;
            YXLog.d(TAG, "Get ScreenSize(lw=" + WINDOW_SCREEN_WIDTH_LAND + ", lh=" + WINDOW_SCREEN_HEIGHT_LAND + ")");
        }
    }

    /**
     * 获取当前屏幕方向下手机屏幕的实际宽度。
     *
     * @param context 上下文对象
     * @return 实际手机屏幕的宽度(像素)
     */
    public static int getWindowScreenWidth(Context context) {
        getWindowScreenSize(context);
        //是否横屏 true横屏模式
        boolean isLand = (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        return isLand ? WINDOW_SCREEN_WIDTH_LAND : WINDOW_SCREEN_HEIGHT_LAND;
    }

    /**
     * 判断华为是否有凹凸区域
     */
    private static boolean hasNotchHw(Activity activity) {
        // Looked up by reflection because the class exists only on some system builds; any
        // failure, including a missing class or method, reports no notch.
        try {
            ClassLoader classLoader = activity.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The method is static, so the receiver passed to invoke is ignored.
            return (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断OPPO是否有凹凸区域
     */
    private static boolean hasNotchOPPO(Activity activity) {
        // Answered by a system feature flag, so no reflection is needed.
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 判断VIVO是否有凹凸区域
     */
    private static boolean hasNotchVIVO(Activity activity) {
        boolean isSupport = false;
        try {
            Class<?> ftFeature = Class.forName("android.util.FtFeature");
            Method _MI = ftFeature.getMethod("isFeatureSupport", int.class);
            // Any reflective failure is printed and the method falls back to false.
            isSupport = (boolean) _MI.invoke(ftFeature, 0x00000020);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSupport;
    }

    /**
     * 判断小米是否有凹凸区域
     */
    private static boolean hasNotchXiaoMi(Activity activity) {
        boolean ret = false;
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("getInt", String.class, int.class);
            // Reads a system property through the hidden SystemProperties class with a default of
            // 0; only the value 1 counts as a notch.
            int hasNotch = (int) get.invoke(c, "ro.miui.notch", 0);
            ret = hasNotch == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 因为刘海屏的原因
     * 对需要适配的界面进行屏幕判断，
     *
     * @return 返回屏幕是否有刘海，和刘海的rects。
     */
    public static Pair<Boolean, List<Rect>> hasNotchInScreen(Activity activity) {
        // DisplayCutout exists only from API 28, so earlier versions always get false with a null
        // list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets is null until the decor view is attached to a window, so call
            // this after the window is attached.
            DisplayCutout displayCutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            if (displayCutout != null) {
                List<Rect> boundingRects = displayCutout.getBoundingRects();
                return new Pair<Boolean, List<Rect>>(true, boundingRects);
            }
        }
        // Callers must null-check the list, since it is null whenever the flag is false.
        return new Pair<Boolean, List<Rect>>(false, null);
    }

    /**
     * 隐藏底部导航栏
     * <p>
     * 系统UI可见性变化时会重新设置全屏。
     */
    public static void hideNavigationBar(Activity activity) {
        if (activity == null) {
            return;
        }
        setFullScreen(activity);
        // A view holds one such listener, so this replaces any listener set on the decor view
        // before.
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                reapplyFullScreen(activity);
            }
        });


    }

    public static boolean isDarkMode(Context context) {
        int uiMode = context.getResources().getConfiguration().uiMode;
        // Only the night bits of uiMode are compared; the mode type bits are masked out.
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 是否显示底部导航栏
     */
    public static boolean isNavigationBarShow(Activity activity) {
        Display display = activity.getWindow().getWindowManager()
                .getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        View decorView = activity.getWindow().getDecorView();
        int orientation = activity.getResources().getConfiguration().orientation;
        boolean isLand = Configuration.ORIENTATION_LANDSCAPE == orientation;
        boolean isShow = false;
        // In landscape the bar usually sits at the side, so the content is narrower than the real
        // display; before layout the content width is 0, which also reads as shown.
        if (isLand) {
            final View contentView = decorView.findViewById(android.R.id.content);
            isShow = size.x != contentView.getWidth();
        } else {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            // In portrait the visible frame ends above the bar; an open soft keyboard also shrinks
            // this frame, which likewise makes the bottom differ.
            isShow = rect.bottom != size.y;
        }
        return isShow;
    }

    /**
     * 设置浅色主题
     */
    public static void lightMode(Activity activity) {
        lightMode(activity, true);
    }

    /**
     * 设置浅色主题
     */
    public static void lightNavigationMode(Activity activity) {
        lightNavigationMode(activity, true);
    }

    /**
     * 设置导航栏在白色背景下的样式。即深色主题下的图标。
     */
    private static int lightNavigationVisibility() {
        int mVisibility = 0;
        // The light navigation bar flag exists from API 26, so older versions get no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVisibility = mVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        return mVisibility;
    }

    private static int lightStatusVisibility() {
        int mVisibility = 0;
        // The light status bar flag exists from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mVisibility = mVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return mVisibility;
    }

    public static float px2dip(Context context, float pxValue) {
        final float scale = getDensity(context);
        // The returned float is not rounded; e.g. 30px at density 3 returns 10.
        return pxValue / scale;
    }


    /**
     * 设置背景透明度
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // Written as a negated range check so that NaN is rejected as well as values outside 0 to
        // 1.
        if (!(bgAlpha >= 0 && bgAlpha <= 1.0f))
            return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // The same value drives both window transparency and the dim behind it.
        lp.dimAmount = bgAlpha;
        // At full opacity the dim flag is cleared so nothing behind is darkened.
        if (bgAlpha == 1.0f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 设置全屏显示
     */
    private static void setFullScreen(Activity activity) {
        if (activity == null) return;
        //仅在 API 35 以下设置
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            try {
                // Hides the navigation bar, keeps it hidden after a swipe reveals it briefly, and
                // lays content out behind the status bar without it shifting as the bars change.
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } catch (Exception e) {
                // Failures are logged and swallowed so a styling error does not stop the caller.
                YXLog.e(TAG, e);
            }
        }

    }

    /**
     * 设置导航栏颜色
     */
    public static void setNavigationBarColor(Activity activity, @ColorInt int color) {
        activity.getWindow().setNavigationBarColor(color);
    }

    /**
     * 设置状态栏颜色（仅在 API 35 以下生效）
     */

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // This replaces the whole flag set with LAYOUT_FULLSCREEN alone, clearing any
            // hide-navigation or light-bar flags set earlier.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 软键盘弹出时，view被挤压问题
     */
    public static void softKeyboardAdjust(Activity activity) {

        // A one-element array lets the listener keep the last seen height, since a lambda cannot
        // reassign a captured local.
        final int[] usableHeightPrevious = {0};

        final FrameLayout contentView = activity.findViewById(android.R.id.content);

        final View childView = contentView.getChildAt(0);
        // The first child of the content frame must use FrameLayout.LayoutParams, or this cast
        // throws.
        final FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
        // Runs on every global layout of the child for the rest of its life, since the listener is
        // never removed.
        childView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            childView.getWindowVisibleDisplayFrame(r);
            int usableHeightNow = r.bottom - r.top;
            // Acting only when the visible height changes stops the requestLayout below from
            // re-triggering the work in a loop.
            if (usableHeightNow != usableHeightPrevious[0]) {
                int usableHeightSansKeyboard = contentView.getHeight() - contentView.getPaddingTop() - contentView.getPaddingBottom();
                int heightDifference = usableHeightSansKeyboard - usableHeightNow;
                // A drop of more than a quarter of the usable height counts as a keyboard: usable
                // 2000px and visible 1200px give a difference of 800, above 500, so the child is
                // set to 1200.
                if (heightDifference > (usableHeightSansKeyboard / 4)) {
                    // keyboard probably just became visible
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                } else {
                    // keyboard probably just become hidden
                    frameLayoutParams.height = usableHeightSansKeyboard;
                }
                // The new height only takes effect on the next layout pass.
                childView.requestLayout();
                usableHeightPrevious[0] = usableHeightNow;
            }
        });

    }

    public static int sp2px(float spValue) {
        DisplayMetrics metrics = BaseApplication.get().getResources().getDisplayMetrics();
        // SP uses the scaled density, so the user's font size setting applies; the cast truncates,
        // so 14sp at scaled density 3 gives 42.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, metrics);
    }


    /**
     * view（scrollview）滚动到底部
     * 用于解决在界面加载完成后，直接调用vs.fullscroll()无效的bug
     */
    public static void viewScrollToBottom(final View view) {
        // Any other view type is ignored.
        if (view instanceof ScrollView) {
            final ScrollView scrollView = (ScrollView) view;//强转
            // Posting defers the scroll until after pending layout, so the full child height is
            // known when it runs.
            view.post(new Runnable() {
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * 设置深色主题
     */
    public static void darkMode(Activity activity) {
        darkMode(activity, true);
    }

    public static void lightMode(Activity activity, boolean isUseDarkIcon) {
        // Does nothing below API 23, where a light status bar flag does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.getWindow().setNavigationBarColor(Color.WHITE);
            }
            // The flags come from the private lightMode(boolean), which adds the light bar flags
            // this API level supports.
            activity.getWindow().getDecorView().setSystemUiVisibility(lightMode(isUseDarkIcon));
        }
    }

    public static void lightNavigationMode(Activity activity, boolean isUseDarkIcon) {
        // Does nothing below API 26, where a light navigation bar flag does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.getWindow().setNavigationBarColor(Color.WHITE);
            int visibility =
                    lightNavigationVisibility();
            if (isUseDarkIcon) {
                visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            // This replaces the whole flag set, so any light status bar flag set earlier is
            // dropped.
            activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
        }
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 dp
     */
    public static float px2dip(float pxValue) {
        final float scale = getDensity(BaseApplication.get());
        return pxValue / scale;
    }

    public static void darkMode(Activity activity, boolean isUseDarkIcon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The night navigation bar color comes from the library's own color resource.
                activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.statusBarColorNight));
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(darkMode(isUseDarkIcon));
        }
    }

    private static int lightMode(boolean isUseDarkIcon) {
        int visibility =
                lightStatusVisibility() |
                        lightNavigationVisibility();
        // A true flag only lets the layout extend behind the status bar; the light icons come from
        // the flags above.
        if (isUseDarkIcon) {
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        return visibility;
    }

    public static Bitmap getBitmap(@DrawableRes int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        Resources res = BaseApplication.get().getResources();
        // The first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        // 4000x3000 into 1000x1000 gives a factor of 4, so the decode is about 1000x750 and needs
        // one sixteenth of the memory.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be reset, or the second decode would again return only bounds and no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);

    }
}
