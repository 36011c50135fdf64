/*
 * Dialog-style screen that shows an available update and drives its download and install. start
 * puts the CheckUpdateResponse and a page mode in the intent, and initBaseView reads them to show
 * either the tip page or the download page, finishing at once when no response arrived. The tip
 * page's update button opens Google Play on that channel or else switches to the download page,
 * which builds a DownloadCallback and asks UpdateManager to download straight away. The callback
 * updates downloadState and redraws the views on the UI thread, and downloadState decides what the
 * main and confirm buttons do next. updateMode 1 marks a forced update with no way to close or
 * defer.
 */
package com.fentalor.stock.module.update.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.update.api.CheckUpdateResponse;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.ElkLog;
import com.yx.basic.utils.log.ElkLogDao;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

import update.DownloadCallback;
import update.InstallIntentFactory;
import update.UpdateManager;

/**
 * 版本更新Activity
 */
public class UpdateDialogActivity extends BaseActivity {

    /**
     * Set true in onResume and cleared in onStop only when another activity is on top.
     */
    public static boolean isActivityVisible;

    /**
     * Static, so it outlives any one dialog; finish disposes it whenever it has been set.
     */
    public static Disposable downloadDisposable;
    /**
     * initBaseView compares the pageMode extra only with tipPageMode, so any other value, not just
     * downloadPageMode, opens the download page.
     */
    public static int tipPageMode = 0;
    public static int downloadPageMode = 1;

    private final int STATE_IDLE = 0;
    private final int STATE_DOWNLOADING = 1;
    private final int STATE_INSTALLABLE = 2;
    private final int STATE_RETRY = 3;
    /**
     * Moves IDLE to DOWNLOADING on the first progress report with a nonzero total, then to
     * INSTALLABLE on success or RETRY on failure. It is written on the callback's thread before
     * the matching view update is posted.
     */
    private int downloadState = STATE_IDLE;

    private CheckUpdateResponse updateInfo;
    private int pageMode = 0;

    /**
     * Stays null until a download succeeds, and the factory may still return null, hence the
     * checks before each use.
     */
    private Intent installIntent;
    private ViewGroup contentLayout;

    private ImageView downloadLogo;
    private TextView progressText;
    private ProgressBar progressBar;
    /**
     * Present on every download page; in non-forced mode it is hidden but still gets its listener.
     */
    private TextView updateButton;
    /**
     * Only the non-forced layout has this button, so it is null in forced mode and every use is
     * null-checked.
     */
    private TextView confirmButton;
    /**
     * Built in showDownloadView; the click handlers that use it are only wired on the download
     * page, so it exists before they can run.
     */
    public DownloadCallback downloadCallback;

    private void onMainButtonClick(View view) {
        switch (downloadState) {
            case STATE_IDLE:
                downloadCallback.onStart();
                startDownload();
                break;
            // Clicks during a download are ignored; the progress handler also disables the button.
            case STATE_DOWNLOADING:
                break;
            case STATE_INSTALLABLE:
                if (installIntent != null) {
                    startActivity(installIntent);
                }
                break;
            case STATE_RETRY:
                // Reporting 0 of 100 through the callback sets the state to DOWNLOADING and
                // redraws the bar at 0% before the retry begins.
                downloadCallback.onProgress(0, 100);
                startDownload();
                break;
        }
    }

    private void onCloseClick(View view) {
        // UpdateManager is cancelled before the page closes.
        UpdateManager.getInstance().cancel();
        finish();
    }

    private void onUpdateClick(View view) {
        // On the Google Play channel the update goes through the store and the download page is
        // never shown.
        if (TextUtils.equals(Global.getApkChannel(), "googleplay")) {
            StockUiUtils.openGooglePlay(UpdateDialogActivity.this);
            return;
        }

        showDownloadView();
    }

    private void onConfirmClick(View view) {
        if (downloadState == STATE_INSTALLABLE) {
            if (installIntent != null) {
                startActivity(installIntent);
            }
        } else if (downloadState == STATE_RETRY) {
            downloadCallback.onProgress(0, 100);
            startDownload();
        } else {
            UpdateManager.getInstance().downloadInBackground();
            finish();
        }
    }

    private void onCancelClick(View view) {
        UpdateManager.getInstance().cancel();
        finish();
    }

    private void showUpdateTip() {
        contentLayout.removeAllViews();
        // Inflated with no parent, so the root attributes in the layout XML get no parent layout
        // params.
        ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_update_tip, null);

        TextView title = view.findViewById(R.id.tv_title);
        TextView tips = view.findViewById(R.id.tv_tips);
        TextView contentTv = view.findViewById(R.id.tv_content);

        title.setText(updateInfo.title);
        tips.setText(getString(R.string.find_new_version, updateInfo.versionNo));
        contentTv.setText(updateInfo.getContentSpan());

        View close = view.findViewById(R.id.ic_close);
        close.setOnClickListener(this::onCloseClick);
        // Forced updates hide the close icon, leaving update as the only action on the tip page.
        close.setVisibility(updateInfo.updateMode == 1 ? View.GONE : View.VISIBLE);
        View update = view.findViewById(R.id.tv_update);
        update.setOnClickListener(this::onUpdateClick);
        contentLayout.addView(view);

    }

    private void showDownloadView() {
        // Repeated here because initBaseView can open this page directly with a non-tip page mode.
        if (TextUtils.equals(Global.getApkChannel(), "googleplay")) {
            return;
        }

        contentLayout.removeAllViews();
        ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_update_download, null);
        downloadLogo = view.findViewById(R.id.iv_download_logo);
        progressText = view.findViewById(R.id.tv_progress);
        progressBar = view.findViewById(R.id.pb_progressbar);
        progressBar.setMax(100);
        updateButton = view.findViewById(R.id.tv_update);
        if (updateInfo.updateMode != 1) {
            updateButton.setVisibility(View.GONE);
            // Inflated against the page to keep its layout params but attached by addView, so
            // tv_confirm can be found from the page afterwards.
            view.addView(LayoutInflater.from(this).inflate(R.layout.layout_download_choice, view, false));
            confirmButton = view.findViewById(R.id.tv_confirm);
            TextView cancelButton = view.findViewById(R.id.tv_cancel);
            cancelButton.setOnClickListener(this::onCancelClick);
            confirmButton.setOnClickListener(this::onConfirmClick);
        }
        // Must run before startDownload, which hands this callback to UpdateManager.
        createDownloadCallback();
        updateButton.setOnClickListener(this::onMainButtonClick);
        contentLayout.addView(view);

        // The download starts as soon as the page is shown, without waiting for a click.
        startDownload();
    }


    private void setupWindow() {
        // 点击对话框之外不关闭
        setFinishOnTouchOutside(false);
        Window window = getWindow();
        android.view.WindowManager.LayoutParams wl = window.getAttributes();

        int sw = UIUtil.getWindowScreenWidth(this);
        // 32 dp margin on each side. At density 3 on a 1080 px screen that is 96 px per side,
        // leaving a width of 888 px.
        int kResHMargin = UIUtil.dip2px(32.0F) * 2;
        //设置窗口属性
        wl.width = sw - kResHMargin;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
    }


    private void startDownload() {
        UpdateManager.getInstance().download(updateInfo, downloadCallback);
    }

    private void logUpgradeError(String filePath, Throwable error, String message) {
        // The report runs on the shared thread pool, off the thread that reported the failure.
        SingleManager.getThreadPool().execute(() -> {
                    reportUpgradeError(filePath, error, message);
                }
        );
    }


    @Override
    public void finish() {
        super.finish();
        // The shared download subscription is disposed after finishing, so leaving the dialog also
        // ends it.
        if (downloadDisposable != null) downloadDisposable.dispose();
        overridePendingTransition(0, 0);
    }

    private void createDownloadCallback() {
        // Callbacks may arrive off the main thread, so each one sets downloadState directly and
        // posts all view changes through runOnUiThread.
        downloadCallback = new DownloadCallback() {

            // 下载完成
            @Override
            public void onSuccess(File file) {
                downloadState = STATE_INSTALLABLE;
                runOnUiThread(() -> showDownloadSuccess(file));
            }

            private void showDownloadSuccess(File file) {
                progressText.setText(R.string.update_download_success);
                downloadLogo.setImageDrawable(ResourceUtils.getDrawable(BaseApplication.get(), R.drawable.ic_done));

                if (confirmButton != null) {
                    confirmButton.setBackground(ResourceUtils.getDrawable(BaseApplication.get(), R.drawable.shape_bg_download_able));
                    confirmButton.setTextColor(ResourceUtils.getColorInt(BaseApplication.get(), R.color.white));
                    confirmButton.setText(R.string.install);
                }

                progressBar.setVisibility(View.GONE);
                updateButton.setEnabled(true);
                updateButton.setText(R.string.click_install);
                // The installer opens immediately on success; the buttons only relaunch it later.
                installIntent = InstallIntentFactory.INSTANCE.getInstallIntent(file);
                if (installIntent != null) {
                    startActivity(installIntent);
                }

            }

            @Override
            public void onProgress(long current, long total) {
                // A zero total is dropped to avoid dividing by zero, and the state is left as it
                // was.
                if (total == 0) {
                    return;
                }
                downloadState = STATE_DOWNLOADING;
                runOnUiThread(() -> this.showDownloadProgress(current, total));
            }

            private void showDownloadProgress(long current, long total) {
                // current*100 is computed in long, so large files cannot overflow; 512 of 2048
                // bytes gives 51200/2048 = 25%.
                int progress = (int) ((current * 100) / total);
                downloadLogo.setImageDrawable(ResourceUtils.getDrawable(BaseApplication.get(), R.drawable.ic_download));
                progressText.setText(String.format(BaseApplication.get().getString(R.string.update_process), progress));
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                updateButton.setEnabled(false);
                updateButton.setText(R.string.download_new_version_tip);

                if (confirmButton != null) {
                    confirmButton.setBackground(ResourceUtils.getDrawable(BaseApplication.get(), R.drawable.shape_bg_download_stroke));
                    confirmButton.setTextColor(ResourceUtils.getColorInt(BaseApplication.get(), R.color.dialogOkBtnTextColor));
                    confirmButton.setText(R.string.background_download);
                }
            }

            @Override
            public void onStart() {
                runOnUiThread(() -> showDownloadStart());
            }

            // 下载开始
            private void showDownloadStart() {
                // Only resets the views to 0% and does not change downloadState.
                progressText.setText(String.format(BaseApplication.get().getString(R.string.update_process), 0));
                progressBar.setVisibility(View.VISIBLE);
                updateButton.setEnabled(false);
                updateButton.setText(R.string.download_new_version_tip);
            }


            // 下载失败
            @Override
            public void onFailure(String filePath, Throwable error, String message) {
                downloadState = STATE_RETRY;
                runOnUiThread(() -> showDownloadFailed(message));
                logUpgradeError(filePath, error, message);
            }

            private void showDownloadFailed(String message) {
                if (confirmButton != null) {
                    confirmButton.setBackground(ResourceUtils.getDrawable(BaseApplication.get(), R.drawable.shape_bg_download_able));
                    confirmButton.setTextColor(ResourceUtils.getColorInt(BaseApplication.get(), R.color.white));
                    confirmButton.setText(R.string.retry_download);
                }

                downloadLogo.setImageDrawable(ResourceUtils.getDrawable(BaseApplication.get(), R.drawable.ic_download_wrong));
                progressBar.setVisibility(View.GONE);
                // The failure text is followed by the raw message in brackets, such as "<fail
                // text> [timeout]".
                progressText.setText(String.format("%s [%s]", ResourceUtils.getString(R.string.download_fail), message));
                updateButton.setEnabled(true);
                updateButton.setText(R.string.retry_download);
            }
        };
    }

    /**
     * 升级错误信息上报
     */
    private static void reportUpgradeError(String filePath, Throwable error, String message) {
        ElkLog elkLog = new ElkLog();
        elkLog.setUrl(filePath);
        elkLog.setType("UpgradeError");
        if (error != null) {
            elkLog.setCode("-1");
            elkLog.setDesc(message);
        } else {
            elkLog.setCode(null);
            elkLog.setDesc(message);
        }
        ElkLogDao.insert(elkLog);
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();

        contentLayout = findViewById(R.id.content_layout);
        // A missing pageMode extra defaults to 0, the tip page.
        pageMode = getIntent().getIntExtra("pageMode", 0);
        updateInfo = (CheckUpdateResponse) getIntent().getSerializableExtra("data");
        // Without the response there is nothing to show, so the dialog closes before any page is
        // built.
        if (updateInfo == null) {
            finish();
            return;
        } else if (pageMode == tipPageMode) {
            showUpdateTip();
        } else {
            showDownloadView();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Throwable throwable) {
            YXLog.e(TAG, throwable);
        }
        setupWindow();
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // 强制更新不允许用户返回
        if (updateInfo.updateMode != 1) {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean showZaldaVex() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityVisible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag stays true when there is no top activity or this dialog is still on top.
        if (BaseApplication.getTopActivity() != null && BaseApplication.getTopActivity() != this) {
            isActivityVisible = false;
        }
    }

    /**
     * The context only names the component; the start goes through the top activity, and any
     * exception, for example a null top activity, is logged rather than thrown.
     */
    public static void start(Context context, CheckUpdateResponse response, int pageMode) {
        try {
            Intent intent = new Intent(context, UpdateDialogActivity.class);
            intent.putExtra("data", response);
            intent.putExtra("pageMode", pageMode);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            BaseApplication.getTopActivity().startActivity(intent);
        } catch (Exception e) {
            YXLog.e("UpdateDialogActivity", e);
        }
    }
}
