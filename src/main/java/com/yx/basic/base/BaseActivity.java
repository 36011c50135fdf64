/*
 * Base activity for the module's screens. onCreate first checks the login and opened-account
 * marker interfaces and, if either check fails, redirects and finishes. Otherwise it sets the
 * content, adjusts status bar padding and color for the theme and platform level, and runs the
 * initBaseData, initBaseView and getBundleData hooks in that order. Bus subscriptions made with
 * this activity react to forced-finish, skin-change and, for INetStateable screens, network
 * events. The class also keeps the app locale and the skin's uiMode in its configuration, follows
 * the system dark mode when the skin setting asks for it, routes activity results to
 * ActivityResultMgr, and pads content by system insets on Android 15 and above.
 */
package com.yx.basic.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import theme.ThemeManager;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yx.basic.R;
import com.yx.basic.base.feature.INeedTradeAccountOpened;
import com.yx.basic.base.feature.INeedUserAccountLogined;
import com.yx.basic.base.feature.INetStateable;
import com.yx.basic.bean.AppForceFinishEvent;
import com.yx.basic.bean.NetStateChangedEvent;
import com.yx.basic.bean.SkinChangedEvent;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.LocalLanguageManage;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.SafetyUtil;
import com.yx.basic.utils.SkinUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.ElkLog;
import com.yx.basic.utils.log.YXLog;

import skinlistener.SkinLoadCallback;
import skinloader.SkinManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class BaseActivity extends RxAppCompatActivity {
    /**
     * Extra key under which onCreate attaches the list of intents to relaunch to the login intent.
     */
    public static final String KEY_PENDING_INTENTS = "key_pending_intents";
    public static final int RESULT_TIME_OUT = 301;
    public static final int RESULT_CODE_CANCEL = -100;
    /**
     * Taken from the runtime class, so log lines carry the concrete subclass name.
     */
    protected String TAG = this.getClass().getSimpleName();
    /**
     * Set in onCreate after initContentView; it stays null when onCreate redirects and returns
     * early.
     */
    protected View mRootContentView;
    /**
     * Reset to false on every onResume.
     */
    protected boolean mIsMRerror = false;
    private View mNotchView;
    private View mImageLogo;
    /**
     * Gates showing the logo in onResume and the notch view in portrait on configuration change.
     */
    protected boolean mNeedShowLogo = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YXLog.v(TAG, "onCreate");
        // The current intent is handed to the login page so that this screen can be started again
        // after login. finish and return skip content setup, the hooks and every bus subscription
        // below.
        if (this instanceof INeedUserAccountLogined && !SingleManager.getUserInfo().isLogin()) {
            Intent gotoIntent = SingleManager.getGotoNativeTools().createGotoIntent(this, SingleManager.getGotoNativeTools().createUrl("user_login"));
            ArrayList<Intent> pendingIntents = new ArrayList<>();// 用作登录跳转之后重新启动
            pendingIntents.add(getIntent());
            gotoIntent.putParcelableArrayListExtra(BaseActivity.KEY_PENDING_INTENTS, pendingIntents);
            startActivity(gotoIntent);
            finish();
            return;
        } else if (this instanceof INeedTradeAccountOpened && !SingleManager.getUserInfo().isOpenedAccount()) {
            SingleManager.getGotoNativeTools().startActivity(this, SingleManager.getGotoNativeTools().createUrl("main_trade"));
            finish();
            return;
        }
        // Subclasses set their content here; on Android 15 and above setContentView also installs
        // the insets listener from fitToAndroid35.
        initContentView();
        mRootContentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Below Android 15, the top padding keeps content out from under the status bar. From
        // Android 15 on, the insets listener sets this padding instead.
        if (isImmersiveStatusBar() && Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {// 沉浸式
            mRootContentView.setPadding(0, UIUtil.getStatusBarHeight(this), 0, 0);
        }
        // Night skin uses the night status bar color on every level. The normal skin below Android
        // 15 uses light-mode status bar icons from M, and a gray bar before M.
        if (!ThemeManager.getInstance().isNormalMode()) {
            setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.statusBarColorNight));// 夜间模式使用夜间状态栏颜色
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                UIUtil.lightMode(this, true);
            } else {
                getWindow().setStatusBarColor(Color.GRAY);// 6.0以下设备不支持浅色状态栏文字，状态栏用灰色
                // Undoes the immersive top padding set above, so content starts at the top edge.
                mRootContentView.setPadding(0, 0, 0, 0);
            }
        }
        // All three hooks are empty here; subclasses rely on them running after the content view
        // exists.
        initBaseData();
        initBaseView();
        getBundleData();
        // The dialog's confirm button posts AppForceFinishEvent. Every activity subscribed below
        // finishes on it, which closes this screen too.
        if (!SafetyUtil.checkSignature()) {
            showAppSingnatureInvalitDialog();
        }
        // A single posted AppForceFinishEvent finishes each activity that reached this point of
        // onCreate.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, AppForceFinishEvent.class).subscribe(event -> {
            YXLog.v(TAG, "force close app， reason:" + event.mReason);
            finish();
        });
        // 换肤监听
        SingleManager.getRxBus().toAutoLifecycleObservable(this, SkinChangedEvent.class)
                .subscribe(skinChangedEvent -> onSkinChanged(skinChangedEvent.getSkinType() == 0));
    }

    /**
     * Day gives a white status bar with light-mode icons; night gives the night color with
     * dark-mode icons. Subclasses can override this to restyle their own views as well.
     */
    protected void onSkinChanged(boolean isNightSkin) {
        if (!isNightSkin) {
            UIUtil.setStatusBarColor(this, Color.WHITE);
            UIUtil.lightMode(this);
        } else {
            UIUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.statusBarColorNight));
            UIUtil.darkMode(this);
        }
    }

    protected void initBaseData() {
    }

    protected void initBaseView() {
    }

    protected void getBundleData() {
    }

    /**
     * Returning false drops the status bar top padding, both below Android 15 and in the Android
     * 15 insets listener.
     */
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        YXLog.v(TAG, "onStart");
        //网络状态变化
        if (this instanceof INetStateable) {
            ((INetStateable) this).onNetStateChanged(NetUtil.isNetWorkConnected(this));
            SingleManager.getRxBus().toAutoLifecycleObservable(this, NetStateChangedEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NextObserver<NetStateChangedEvent>() {
                        @Override
                        public void onNext(NetStateChangedEvent netStateChangedEvent) {
                            ((INetStateable) BaseActivity.this).onNetStateChanged(NetUtil.isNetWorkConnected(BaseActivity.this));
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        YXLog.v(TAG, "onResume");
        mIsMRerror = false;
        // The logo is visible only between onResume and onPause, and only when mNeedShowLogo is
        // true.
        if (mImageLogo != null && mNeedShowLogo) {
            mImageLogo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        YXLog.v(TAG, "onStop");
    }

    @Override
    protected void onPause() {
        super.onPause();
        YXLog.v(TAG, "onPause");
        if (mImageLogo != null) {
            mImageLogo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YXLog.v(TAG, "onDestroy");
    }

    /**
     * This setContentView override and the View overload below both install the Android 15 insets
     * listener after the content is set.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        fitToAndroid35();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        fitToAndroid35();
    }

    protected boolean showZaldaVex() {
        return true;
    }

    /**
     * 是否需要处理状态栏颜色，默认处理
     */
    protected boolean isHandleStatusBar() {
        return true;
    }

    /**
     * A value of -1 means no layout resource, so initContentView does not call setContentView.
     */
    protected int getLayoutId() {
        return -1;
    }

    protected void initContentView() {
        if (getLayoutId() != -1) {
            setContentView(getLayoutId());
        }
    }

    /**
     * Does nothing below M. The translucent flag is cleared and the system bar background flag is
     * set so the color becomes visible. The content foreground is removed, and in night mode the
     * icons switch to dark mode.
     */
    public void setStatusBarColor(Window window, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View contentView = window.findViewById(android.R.id.content);
        if (contentView != null) {
            contentView.setForeground(null);
        }
        if (!ThemeManager.getInstance().isNormalMode()) {
            UIUtil.darkMode(this, isImmersiveStatusBar());
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources of this activity are resolved from the context returned by
        // LocalLanguageManage.setLocal.
        super.attachBaseContext(LocalLanguageManage.setLocal(newBase));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // 保留 uiMode，其余配置沿用 baseContext 的配置
        if (overrideConfiguration != null) {
            // Only uiMode is kept from the override, so the skin's night flag survives. Every
            // other field is taken from the context wrapped in attachBaseContext, so its locale is
            // not replaced.
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // All AppCompat calls of this activity go through the delegate from
        // SkinAppCompatDelegateImpl instead of the default one.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 跟随系统设置自动切换换肤
        if (SkinUtil.isSkinFollowSystemMode()) {// 暗黑模式开关监听
            // Only acts when the skin follows the system and the current theme differs; loading an
            // already active skin is skipped. The system's mode is read from the system's resources:
            // this screen's configuration is in the skin's mode (AppCompat's).
            int currentnightmode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // Example: the system turns dark while the app is in normal mode. night.skin is then
            // loaded with 0, and on success SkinChangedEvent(0) reaches onSkinChanged(true). The
            // system turning light in night mode loads "" with -1 and posts 1. UNDEFINED changes
            // nothing.
            switch (currentnightmode) {
                case Configuration.UI_MODE_NIGHT_NO:
                    if (!ThemeManager.getInstance().isNormalMode()) {
                        SkinManager.getInstance().loadSkin("", new SkinLoadCallback() {
                            @Override
                            public void onStart() {
                                YXLog.i(TAG, "load skin start.");
                            }

                            @Override
                            public void onSuccess() {
                                YXLog.i(TAG, "load skin success.");
                                SingleManager.getRxBus().post(new SkinChangedEvent(1));
                            }

                            @Override
                            public void onFailed(String errMsg) {
                                YXLog.e(TAG, "load skin failed: " + errMsg);
                            }
                        }, -1);
                    }
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    if (ThemeManager.getInstance().isNormalMode()) {
                        SkinManager.getInstance().loadSkin("night.skin", new SkinLoadCallback() {
                            @Override
                            public void onStart() {
                                YXLog.i(TAG, "load skin start.");
                            }

                            @Override
                            public void onSuccess() {
                                YXLog.i(TAG, "load skin success.");
                                SingleManager.getRxBus().post(new SkinChangedEvent(0));
                            }

                            @Override
                            public void onFailed(String errMsg) {
                                YXLog.e(TAG, "load skin failed: " + errMsg);
                            }
                        }, 0);
                    }
                    break;
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    break;
            }
        }
        // Landscape always hides the notch view; portrait shows it only when mNeedShowLogo is set.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mNotchView != null) {
                mNotchView.setVisibility(View.GONE);
            }
        } else {
            if (mNotchView != null && mNeedShowLogo) {
                mNotchView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YXLog.v(TAG, "onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode);
        // super runs first so fragments still receive the result. ActivityResultMgr then calls any
        // listener registered through startActivityForResult(Intent, listener).
        ActivityResultMgr.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * The dialog is built with the last argument false. Confirming it logs the failure to ElkLog
     * and posts AppForceFinishEvent, which finishes every subscribed activity.
     */
    protected void showAppSingnatureInvalitDialog() {
        final String errMsg = getString(R.string.basic_app_singnature_invalid);
        SingleManager.getTipTools().showMessage(this, errMsg,
                getString(R.string.basic_app_singnature_invalid_desc),
                getString(R.string.basic_confirm), () -> {
                    ElkLog.insert("Signature", "-1", "Singnature", errMsg, "");
                    SingleManager.getRxBus().post(new AppForceFinishEvent(errMsg));
                }, null, null, false);
    }

    /**
     * 弹起软键盘
     */
    public void showKeyboard(View view) {
        // A null view is ignored, so a caller can pass getCurrentFocus() directly.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so any view attached to the focused window will do.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Defaults to false, so dispatchTouchEvent leaves the keyboard alone unless a subclass opts
     * in.
     */
    protected boolean isHideKeyboardOnOutEdit() {
        return false;
    }

    /**
     * Any Throwable thrown during dispatch is logged, and the event is reported as unhandled
     * instead of crashing the screen.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /*捕获分发过程中的异常*/
        try {
            // Checked only on ACTION_DOWN, so a gesture is tested once, at its first touch.
            if (ev.getAction() == MotionEvent.ACTION_DOWN && isHideKeyboardOnOutEdit()) {
                View currentFocus = getCurrentFocus();
                if (isShouldHideInput(currentFocus, ev)) {
                    hideKeyboard(currentFocus);
                }
            }
            return super.dispatchTouchEvent(ev);
        } catch (Throwable e) {
            YXLog.e(TAG, e);
        }
        return false;
    }

    /**
     * Returns true only for an EditText touched outside its window bounds; edges count as outside
     * because the comparisons are strict. Example: the field sits at (100,200) with size 300x80,
     * giving x 100..400 and y 200..280. A touch at (50,240) returns true; a touch at (150,240)
     * returns false.
     */
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 点击的是输入框区域，保留点击EditText的事件
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 通过 ActivityResultMgr 启动并回调结果
     *
     * @param intent   intent
     * @param listener listener
     */
    public void startActivityForResult(Intent intent, OnActivityResultListener<? extends BaseActivity> listener) {
        // The result comes back through onActivityResult, which forwards it to ActivityResultMgr.
        ActivityResultMgr.startActivityForResult(this, intent, listener);
    }

    /**
     * Android 15 及以上按系统栏 insets 设置内容区内边距
     */
    private void fitToAndroid35() {
        // The listener goes on the first child of the content frame, falling back to the decor
        // view. It pads left, right and bottom by the stable insets, and the top by the status bar
        // height when immersive or 0 otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View contentView = null;
            try {
                // Before any layout is attached, getChildAt(0) returns null, which leads to the
                // decor fallback.
                contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (contentView == null) {
                contentView = getWindow().getDecorView();
            }
            ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) -> {
                v.setPadding(insets.getStableInsetLeft(), isImmersiveStatusBar() ? UIUtil.getStatusBarHeight(BaseActivity.this) : 0, insets.getStableInsetRight(), insets.getStableInsetBottom());
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            });
        }
    }
}
