/*
 * Generic web page activity. The static helpers pack a title and an address into an Intent. init
 * reads them back, together with the title bar and close button flags, and initView applies those
 * to the base activity's views. loadUrl then opens the address in mWebView, or finishes the page
 * when there is none. Subclasses override init, call super and then replace url, so the loading
 * and closing rules here apply to them as well.
 */
package com.fentalor.stock.module.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fentalor.stock.base.YXWebViewActivity;

/**
 * 通用H5页面：按 key_url 加载网页，key_title 为标题，
 * key_titlebar_visible / key_close_btn_visible 控制标题栏和关闭按钮（默认都显示）。
 */
public class CommonWebViewActivity extends YXWebViewActivity {

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_URL = "key_url";
    public static final String KEY_TITLEBAR_VISIBLE = "key_titlebar_visible";
    public static final String KEY_CLOSE_BTN_VISIBLE = "key_close_btn_visible";

    protected String title;
    protected String url;
    protected boolean titleBarVisible = true;
    protected boolean closeBtnVisible = true;

    public static Intent buildIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    public static void start(Context context, String title, String url) {
        Intent intent = buildIntent(context, title, url);
        // 非Activity的Context需要新任务栈
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        title = intent.getStringExtra(KEY_TITLE);
        url = intent.getStringExtra(KEY_URL);
        // Both flags read as true when absent, so an Intent from buildIntent, which sets neither,
        // shows the title bar and the close button.
        titleBarVisible = intent.getBooleanExtra(KEY_TITLEBAR_VISIBLE, true);
        closeBtnVisible = intent.getBooleanExtra(KEY_CLOSE_BTN_VISIBLE, true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleBarVisible(titleBarVisible);
        setCloseBtnVisible(closeBtnVisible);
        // A null or empty title leaves the title that the base view set unchanged.
        if (!TextUtils.isEmpty(title)) {
            setTitleStr(title);
        }
    }

    @Override
    protected void loadUrl() {
        // 没有地址时直接关闭页面
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mWebView.loadUrl(url);
    }
}
