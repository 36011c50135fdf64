/*
 * Fragment version of the same WebView screen: views in fragment_base_webview are looked up under
 * mRootView, the JS bridge gets the project's command and get handlers, and title-bar buttons are
 * built from JSTitleBarButton descriptions using white icon variants. Unlike the activity, the
 * close button starts hidden and pull-to-refresh always reloads. A badged button is hidden by
 * hiding its wrapper group. The last button description is kept so that onSkinChanged can rebuild
 * it. A LineColorEvent arriving on the rx bus rebuilds the WebView user agent and reloads the
 * page.
 */
package com.fentalor.stock.base;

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
import com.yx.basic.base.BaseWebViewFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.webview.JSActionBridge;
import com.yx.basic.common.webview.JSActionUtil;
import com.yx.basic.common.webview.handler.bean.JSTitleBarButton;
import com.yx.basic.utils.UIUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import event.LineColorEvent;

import q.rorbin.badgeview.QBadgeView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.message.MessageHandler;

public abstract class YXWebViewFragment extends BaseWebViewFragment {

    protected View titleLayout;
    protected TitleBar titleBar;
    protected ProgressBar progressBar;
    protected SmartRefreshLayout refreshLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_webview;
    }

    /**
     * A badged button is wrapped in a group with exactly two children, the last being the
     * QBadgeView; one child, three children or any other last child all count as no badge.
     */
    protected final boolean hasBadge(TextView tv) {
        final ViewParent parent = tv.getParent();
        if (parent instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) parent;
            final int count = viewGroup.getChildCount();
            if (count == 2) {
                final View v = viewGroup.getChildAt(count - 1);
                return v instanceof QBadgeView;
            }
        }
        return false;
    }

    @Override
    protected void initView() {
        super.initView();

        YXWebViewFragment webViewFragment = YXWebViewFragment.this;

        titleLayout = mRootView.findViewById(R.id.title_layout);
        titleBar = mRootView.findViewById(R.id.title_bar);
        titleBar.getLeftView().setOnClickListener(v -> webViewFragment.onBackClick(v));

        int paddingDpVal = UIUtil.dip2px(8);
        final TextView tvClose = titleBar.getLeftRightView();
        ResourceUtils.setLeftDrawableRes(getContext(), tvClose, R.drawable.ic_titlebar_close,
                UIUtil.dip2px(20), UIUtil.dip2px(20));
        tvClose.setPadding(paddingDpVal, tvClose.getPaddingTop(),
                tvClose.getPaddingRight(), tvClose.getPaddingBottom());
        // The close button starts GONE here; once setCloseBtnVisible is called it switches between
        // VISIBLE and INVISIBLE, never back to GONE.
        tvClose.setVisibility(View.GONE);
        tvClose.setOnClickListener(v -> webViewFragment.onCloseClick(v));


        progressBar = mRootView.findViewById(R.id.progress_bar);

        mWebView = mRootView.findViewById(R.id.web_view);


        refreshLayout = mRootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        // Results are observed on the Android main thread because the handler changes WebView
        // settings and reloads, and WebView must be used from the UI thread.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, LineColorEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver() {
                    @Override
                    public void onNext(Object o) {
                        onLineColorEvent((LineColorEvent) o);
                    }

                    public void onLineColorEvent(LineColorEvent lineColorEvent) {
                        // The user agent is rebuilt from the default string on every event, so
                        // repeated events replace the suffix instead of appending it again.
                        mWebView.getSettings().setUserAgentString(mWebView.getDefaultUserAgent() + " " + mWebView.getUserAgentInfo(mActivity));
                        // The reload makes the page request again with the new user agent.
                        mWebView.reload();
                    }
                });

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
        refreshLayout.closeHeaderOrFooter();
        refreshLayout.setEnableRefresh(enable);
    }


    @Override
    protected void updtateProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.invalidate();
    }


    @Override
    protected void startProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void stopProgress() {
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
        titleBar.getLeftRightView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void setTitleBarVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the last description passed to setTitleBarButton so that onSkinChanged can apply it
     * again; it stays null until a button has been set.
     */
    private JSTitleBarButton titleBarButton;
    @Override
    protected void setTitleBarButton(JSTitleBarButton button) {
        titleBarButton = button;
        final TextView tvButton = button.getPosition() == 1
                ? titleBar.getRightLeftView() : titleBar.getRightView();
        tvButton.setText(null);
        tvButton.setCompoundDrawables(null, null, null, null);


        // 判断按钮类型
        switch (button.getType()) {
            case "icon":
                final int drawableRes;
                switch (button.getIcon()) {

                    case "search":
                        drawableRes = R.drawable.ic_search_white;
                        break;

                    case "service":
                        drawableRes = R.drawable.ic_service_normal;
                        break;

                    case "setting":
                        drawableRes = R.drawable.ic_settings_white;
                        break;

                    case "message":
                        drawableRes = R.drawable.ic_message_white;
                        break;
                    case "more":
                    default:
                        drawableRes = R.drawable.ic_more;
                        break;

                }
                // The icon size depends on the resolved drawable: "message" gets 30dp plus a
                // badge, "search" 25dp, and every other icon, including unknown names mapped to
                // ic_more, 20dp.
                if (drawableRes == R.drawable.ic_message_white) {
                    ResourceUtils.setLeftDrawableRes(mActivity, tvButton, drawableRes, UIUtil.dip2px(30), UIUtil.dip2px(30));
                    MessageHandler.getInstance().showBadge(tvButton, 5, 8);
                } else if (drawableRes == R.drawable.ic_search_white) {
                    ResourceUtils.setLeftDrawableRes(mActivity, tvButton, drawableRes, UIUtil.dip2px(25), UIUtil.dip2px(25));
                } else {

                    ResourceUtils.setLeftDrawableRes(mActivity, tvButton, drawableRes, UIUtil.dip2px(20), UIUtil.dip2px(20));
                }
                break;

            case "custom_icon":
                ResourceUtils.setLeftDrawable(mActivity, tvButton, button.getCustomIconDrawable(), UIUtil.dip2px(20), UIUtil.dip2px(20));
                break;

            // For a badged button the wrapper group is hidden and the text view's own visibility
            // is left alone; returning here skips the padding and listener steps.
            case "hide":
                if (hasBadge(tvButton)) {
                    ((ViewGroup) tvButton.getParent()).setVisibility(View.GONE);
                } else {
                    tvButton.setVisibility(View.GONE);
                }
                return;

            case "text":
                tvButton.setText(button.getText());
                break;

            default:
                return;
        }
        int paddingDpVal = UIUtil.dip2px(8);
        tvButton.setPadding(paddingDpVal, tvButton.getPaddingTop(),
                paddingDpVal, tvButton.getPaddingBottom());
        // Forced visible because an earlier "hide" may have set it, or its badge group, to GONE.
        if (hasBadge(tvButton)) {
            ((ViewGroup) tvButton.getParent()).setVisibility(View.VISIBLE);
        }
        // The view itself is also set visible, covering an earlier "hide" on a button without a
        // badge.
        tvButton.setVisibility(View.VISIBLE);

        YXWebViewFragment webViewFragment = YXWebViewFragment.this;
        tvButton.setOnClickListener(v -> webViewFragment.onTitleBarButtonClick(button, v));
    }

    /**
     * Replays the stored button so that its icon, size and padding are applied again after the
     * skin change; nothing happens if no button was ever set.
     */
    @Override
    protected void onSkinChanged(boolean secondSkin) {
        super.onSkinChanged(secondSkin);
        if (titleBarButton != null) {
            setTitleBarButton(titleBarButton);
        }
    }

    /**
     * Pull-to-refresh always does a full reload and closes the header immediately afterwards.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        mWebView.reload();
        this.refreshLayout.finishRefresh();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onCloseClick(View v) {
        closePage();
    }

    private void onTitleBarButtonClick(JSTitleBarButton button, View actionView) {
        // Runs the JS function named by the button's clickCallback without a result handler.
        JSActionUtil.invokeJSFunc(mWebView, "", button.getClickCallback(), null);
    }
}
