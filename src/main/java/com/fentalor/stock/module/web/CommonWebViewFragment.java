/*
 * Fragment form of the generic web page. init reads title and url from the arguments when there
 * are any, initView sets a non-empty title, and loadUrl opens url in mWebView.
 */
package com.fentalor.stock.module.web;

import android.os.Bundle;
import android.text.TextUtils;

import com.fentalor.stock.base.YXWebViewFragment;

/**
 * 通用H5页面Fragment：子类在 init() 里给出 url，也可由参数 key_url / key_title 传入。
 */
public class CommonWebViewFragment extends YXWebViewFragment {

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_URL = "key_url";

    protected String title;
    protected String url;

    @Override
    protected void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString(KEY_TITLE);
            url = arguments.getString(KEY_URL);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(title)) {
            setTitleStr(title);
        }
    }

    @Override
    protected void loadUrl() {
        // Unlike the activity, an empty address leaves the fragment open and simply loads nothing.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }
}
