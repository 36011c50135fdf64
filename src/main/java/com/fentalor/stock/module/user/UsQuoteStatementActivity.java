/*
 * Shows a statement web page, built from a fixed path, inside the shared web-view screen, and
 * pull-to-refresh reloads it. The title-bar back button and system back both run one exit routine.
 * That routine fires a quote-auth update through UserLoader without waiting for it, writes 1024
 * into the cached user's extend status, and returns RESULT_OK. The screen also closes itself when
 * the cached user is logged out, checked on every resume and on each UserChangeEvent from the Rx
 * bus.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.OnActivityResultListener;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.UserLoader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class UsQuoteStatementActivity extends CommonWebViewActivity {

    public static void start(Activity context) {
        context.startActivity(new Intent(context,UsQuoteStatementActivity.class));
    }

    /**
     * The result listener is used only when the context is a BaseActivity; any other context
     * starts the screen plainly, so the listener is never called.
     */
    public static void startForResult(Context context, OnActivityResultListener listener) {
        Intent intent = new Intent(context, UsQuoteStatementActivity.class);
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.startActivityForResult(intent, listener);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void init() {
        super.init();
        // Assigned after super.init(), so this URL replaces any value the base init left in url.
        url = HttpDomainPath.buildWebUrl("/webapp/statement/statement-fentalor.html");
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        setCloseBtnVisible(false);
        // Rebinding the left view sends a title-bar tap through the same exit steps as system
        // back.
        titleBar.getLeftView().setOnClickListener(this::onBackClick2);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this::refreshWebView);
    }

    private void refreshWebView(RefreshLayout refreshLayout) {
        mWebView.reload();
        // The spinner is finished right after reload is requested, not when the page finishes
        // loading.
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onBackPressed() {
        // The request is only started here; the screen closes immediately whatever its outcome.
        new UserLoader().updateQuoteAuthJump(true)
                .subscribe();
        SingleManager.getUserInfo().setExtendStatus(1024);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only an event whose user is logged out closes the screen, and unlike onResume this path
        // sets no result.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserManager.UserChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<UserManager.UserChangeEvent>() {

                    @Override
                    public void onNext(UserManager.UserChangeEvent arg) {
                        if(!arg.getUserInfo().isLogin()){
                            finish();
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Catches a logout that happened while this screen was paused.
        if (!SingleManager.getUserInfo().isLogin()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void onBackClick2(View v){
        onBackPressed();
    }
}
