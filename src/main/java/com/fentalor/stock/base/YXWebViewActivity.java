/*
 * Connects a WebView screen's title bar, progress bar and pull-to-refresh layout to the hooks of
 * the base web-view activity. initView looks up the views in activity_base_webview and binds the
 * back, close and refresh listeners; initWebView installs the project's command and get handlers
 * on the WebView's JS bridge. The base class then calls the remaining overrides to show loading
 * progress, set the title and close-button state, and build title-bar buttons from
 * JSTitleBarButton descriptions whose clicks call back into page JavaScript. A pull-to-refresh
 * first asks the page to refresh itself and reloads it when it can't or doesn't.
 */
package com.fentalor.stock.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.common.jshandler.YXCommandJSActionHandler;
import com.fentalor.stock.common.jshandler.YXGetJSActionHandler;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseWebViewActivity;
import com.yx.basic.common.webview.JSActionBridge;
import com.yx.basic.common.webview.JSActionUtil;
import com.yx.basic.common.webview.handler.bean.JSTitleBarButton;
import com.yx.basic.utils.UIUtil;

import q.rorbin.badgeview.QBadgeView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.message.MessageHandler;

public abstract class YXWebViewActivity extends BaseWebViewActivity {

    protected TitleBar titleBar;
    protected ProgressBar progressBar;
    protected SmartRefreshLayout refreshLayout;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // titleBar is still null if the activity is destroyed before initView ran; otherwise this
        // detaches any badge that setTitleBarButton attached to the right view for a "message"
        // icon.
        if(titleBar != null){
            MessageHandler.getInstance().removeBadge(titleBar.getRightView());
        }
    }


    @Override
    protected void initView() {
        super.initView();

        YXWebViewActivity activityRef = YXWebViewActivity.this;
        titleBar = findViewById(R.id.title_bar);
        titleBar.getLeftView().setOnClickListener(v -> activityRef.onBackClick(v));

        // Only the left padding is replaced (8dp), which spaces the close icon away from the back
        // button; the other three sides keep their current values.
        int paddingDpVal = UIUtil.dip2px(8);
        final TextView tvClose = titleBar.getLeftRightView();
        ResourceUtils.setLeftDrawableRes(YXWebViewActivity.this, tvClose, R.drawable.ic_close,
                UIUtil.dip2px(20), UIUtil.dip2px(20));
        tvClose.setPadding(paddingDpVal, tvClose.getPaddingTop(),
                tvClose.getPaddingRight(), tvClose.getPaddingBottom());
        // Here the close button is shown from the start; setCloseBtnVisible can later switch it
        // between VISIBLE and INVISIBLE.
        tvClose.setVisibility(View.VISIBLE);
        tvClose.setOnClickListener(v -> activityRef.onCloseClick(v));


        progressBar = findViewById(R.id.progress_bar);

        mWebView = findViewById(R.id.web_view);



        refreshLayout = findViewById(R.id.refresh_layout);
        // The lambda parameter shadows the field of the same name, which is why onRefresh calls
        // finishRefresh through this.refreshLayout.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            activityRef.onRefresh(refreshLayout);
        });
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_base_webview;
    }

    @Override
    protected void initWebView() {
        super.initWebView();

        final JSActionBridge jsActionBridge = mWebView.getJSActionBridge();
        jsActionBridge.setCommonJSActionHandler(new YXCommandJSActionHandler(mWebView));
        jsActionBridge.setGetJSActionHandler(new YXGetJSActionHandler(mWebView));
    }

    @Override
    protected void enablePullRefresh(boolean enable) {
        // Collapses any open header or footer before toggling, so turning refresh off does not
        // leave a header showing.
        refreshLayout.closeHeaderOrFooter();
        refreshLayout.setEnableRefresh(enable);
    }


    @Override
    protected void updateProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.invalidate();
    }


    @Override
    protected void startProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void stopProgress() {
        // Both progress values go back to zero so the next load starts from an empty bar; any
        // loading tip is dismissed at the same time.
        progressBar.setSecondaryProgress(0);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.INVISIBLE);
        Tip.dismissLoading();
    }

    @Override
    protected void setTitleStr(String text) {
        titleBar.setTitle(text);
    }



    @Override
    protected void setCloseBtnVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's layout space, so the title does not shift
        // when it is hidden.
        titleBar.getLeftRightView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void setTitleBarVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setTitleBarButton(JSTitleBarButton button) {

        // Position 1 targets the inner right slot; any other position value targets the outermost
        // right view.
        final TextView tvButton = button.getPosition() == 1
                ? titleBar.getRightLeftView() : titleBar.getRightView();
        // Text and drawables are cleared first so that content from the previous button type does
        // not carry over, for example text left behind when switching to an icon.
        tvButton.setText(null);
        tvButton.setCompoundDrawables(null, null, null, null);


        // 判断按钮类型
        switch (button.getType()) {
            case "icon":
                setActionViewVisible(tvButton, View.VISIBLE);
                final int drawableRes;
                // Icon names that are not listed, as well as "more", fall through to ic_more.
                switch (button.getIcon()) {
                    case "search":
                        drawableRes = R.drawable.ic_search;
                        break;

                    case "service":
                        drawableRes = R.drawable.ic_service_normal;
                        break;

                    case "setting":
                        drawableRes = R.drawable.ic_settings;
                        break;

                    case "message":
                        drawableRes = R.drawable.ic_message_black;
                        break;


                    case "more":
                    default:
                        drawableRes = R.drawable.ic_more;
                        break;

                }
                if (TextUtils.equals(button.getIcon(), "message")) {
                    ResourceUtils.setLeftDrawableRes(YXWebViewActivity.this, tvButton, drawableRes, UIUtil.dip2px(30), UIUtil.dip2px(30));
                    // setActionViewVisible just hid the badge view, and showBadge is called after
                    // it, so the message badge can show again.
                    MessageHandler.getInstance().showBadge(tvButton, 5, 8);
                } else {
                    ResourceUtils.setLeftDrawableRes(YXWebViewActivity.this, tvButton, drawableRes, UIUtil.dip2px(20), UIUtil.dip2px(20));
                }
                break;

            case "custom_icon":
                setActionViewVisible(tvButton, View.VISIBLE);
                ResourceUtils.setLeftDrawable(YXWebViewActivity.this, tvButton, button.getCustomIconDrawable(), UIUtil.dip2px(20), UIUtil.dip2px(20));
                break;

            // Returns before the padding and click-listener steps, so the listener from an earlier
            // call stays attached to the hidden view.
            case "hide":
                setActionViewVisible(tvButton, View.GONE);
                return;

            case "text":
                setActionViewVisible(tvButton, View.VISIBLE);
                tvButton.setText(button.getText());
                break;

            // With an unknown type the button stays cleared, but its visibility and listener are
            // left unchanged.
            default:
                return;
        }
        int paddingDpVal = UIUtil.dip2px(8);
        tvButton.setPadding(paddingDpVal, tvButton.getPaddingTop(),
                paddingDpVal, tvButton.getPaddingBottom());
        tvButton.setVisibility(View.VISIBLE);

        YXWebViewActivity activityRef = YXWebViewActivity.this;
        tvButton.setOnClickListener(v -> {
            activityRef.onTitleBarButtonClick(button, v);
        });
    }

    /**
     * When the view sits in a two-child group whose last child is a QBadgeView, the group takes
     * the requested visibility and the badge itself is set to GONE. The view's own visibility is
     * set in every case; without this, hiding a badged button would leave its wrapper and badge
     * visible.
     */
    protected void setActionViewVisible(TextView actionView, int visble) {
        final boolean hasBadge;
        final ViewParent parent = actionView.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            int childCount = viewGroup.getChildCount();
            if (childCount == 2) {
                hasBadge = viewGroup.getChildAt(childCount - 1) instanceof QBadgeView;
                if (hasBadge) {
                    viewGroup.setVisibility(visble);
                    viewGroup.getChildAt(childCount - 1).setVisibility(View.GONE);
                }
            }
        }
        actionView.setVisibility(visble);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Asks the page to refresh itself only once it has finished loading without error; a
        // failed or still-loading page is reloaded outright.
        if (mWebView.isWebFinished() && !mWebView.isWebError()) {
            YXWebViewActivity activityRef = YXWebViewActivity.this;
            JSActionUtil.invokeJSFunc(mWebView, "", "window.h5Refresh", value ->  {
                    activityRef.onRefreshCallback(value);
                }
            );
        } else {
            mWebView.reload();
        }
        // This runs right away rather than in the JS callback, so the header closes before the
        // page answers.
        this.refreshLayout.finishRefresh();
    }

    private void onRefreshCallback(String value) {
        // Any answer other than a case-insensitive "true", including null, falls back to a full
        // reload.
        if (!"true".equalsIgnoreCase(value)) {
            mWebView.reload();
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onCloseClick(View v) {
        closePage();
    }

    private void onTitleBarButtonClick(JSTitleBarButton button, View actionView) {
        // Runs the JS function named by the button's clickCallback and ignores its return value.
        JSActionUtil.invokeJSFunc(mWebView, "", button.getClickCallback(), null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
