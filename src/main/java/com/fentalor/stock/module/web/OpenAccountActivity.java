/*
 * Account-opening web page. The three public starters pass a type to one private start, which
 * stores it in the Intent. init maps that type through buildUrl to one of three addresses under
 * OPEN_ACCOUNT_PATH, replacing any url the parent read. A null context is ignored, and a
 * non-Activity context gets a new-task flag.
 */
package com.fentalor.stock.module.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yx.basic.common.HttpDomainPath;

/**
 * 开户页（H5）：默认开证券账户，也可开保证金账户或追加账户（美股卖空、期权）。
 */
public class OpenAccountActivity extends CommonWebViewActivity {

    public static final String KEY_OPEN_TYPE = "key_open_type";

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_MARGIN = 1;
    public static final int TYPE_ADDITIONAL = 2;

    // 开户网页
    private static final String OPEN_ACCOUNT_PATH = "/acct/open-account-hk/apply.html#/";

    public static void startDefault(Context context) {
        start(context, TYPE_DEFAULT);
    }

    public static void startMarginAccount(Context context) {
        start(context, TYPE_MARGIN);
    }

    public static void startAdditional(Context context) {
        start(context, TYPE_ADDITIONAL);
    }

    private static void start(Context context, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OpenAccountActivity.class);
        intent.putExtra(KEY_OPEN_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        url = buildUrl(getIntent().getIntExtra(KEY_OPEN_TYPE, TYPE_DEFAULT));
    }

    /**
     * TYPE_MARGIN appends "margin" to the route after "#/", and TYPE_ADDITIONAL appends
     * "additional". Any other value, TYPE_DEFAULT or an unknown number alike, opens the bare "#/"
     * route.
     */
    static String buildUrl(int type) {
        switch (type) {
            case TYPE_MARGIN:
                return HttpDomainPath.buildWebUrl(OPEN_ACCOUNT_PATH + "margin");
            case TYPE_ADDITIONAL:
                return HttpDomainPath.buildWebUrl(OPEN_ACCOUNT_PATH + "additional");
            default:
                return HttpDomainPath.buildWebUrl(OPEN_ACCOUNT_PATH);
        }
    }
}
