/*
 * Shows the signed-in user's avatar from SingleManager. Tapping the image closes the screen, and a
 * download button appears only when an avatar URL exists. A download loads the bitmap through
 * Glide on the shared thread pool and writes it as a quality-100 JPEG with a timestamped name into
 * Global.DOWNLOAD_DIR. It then asks the media scanner to index the file and shows a toast with the
 * outcome.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.YXLog;

import java.io.File;
import java.io.FileOutputStream;

public class AvatarViewActivity extends BaseActivity {
    private ImageView avatarView;
    private TextView downloadButton;

    private void onBackClick(View v) {
        this.finish();
    }

    private void onDownloadClick(String avatarUrl, View v) {
        // Global.init runs with the application context just before saveAvatar, which reads
        // Global.DOWNLOAD_DIR.
        Global.init(getApplicationContext());
        saveAvatar(avatarUrl);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AvatarViewActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_avatar_view;
    }

    private void saveAvatar(String avatarUrl) {
        // An empty URL does nothing; initBaseView hides the button in that case.
        if (TextUtils.isEmpty(avatarUrl)) {
            return;
        }
        // The millisecond timestamp gives each save a new file name, so earlier downloads are not
        // overwritten.
        File file = new File(Global.DOWNLOAD_DIR, "avatar_download_" + System.currentTimeMillis() + ".jpg");
        SingleManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Loads on the pool thread, not the main thread. A null bitmap ends in the "save
                // failed" toast.
                Bitmap bitmap = GlideUtil.loadBitmap(AvatarViewActivity.this, avatarUrl);
                if (bitmap != null) {
                    try {
                        // try-with-resources closes the stream before the scan request, so the
                        // scanner sees the finished file.
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.flush();
                        }
                        MediaScannerConnection.scanFile(AvatarViewActivity.this,
                                new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"},
                                (path, uri) -> onMediaScanned(path, uri));
                        // Success is judged only by whether the file exists after writing.
                        if (file.exists()) {
                            Tip.showShortToast(String.format(AvatarViewActivity.this.getString(R.string.save_success_path), Global.DOWNLOAD_DIR));
                        } else {
                            Tip.showShortToastRes(R.string.save_fail);
                        }
                    } catch (Exception e) {
                        YXLog.e(TAG, e);
                        Tip.showShortToastRes(R.string.save_fail);
                    }

                } else {
                    Tip.showShortToastRes(R.string.save_fail);
                }
            }

            private void onMediaScanned(String path, Uri uri) {
                YXLog.i(AvatarViewActivity.this.TAG, "MediaScannerConnection " + path);
            }
        });
    }

    @Override
    protected void initBaseView() {
        avatarView = (ImageView) findViewById(R.id.avatar_iv);
        downloadButton = (TextView) findViewById(R.id.download_tv);

        String avatar = SingleManager.getUserInfo().getAvatar();

        if (TextUtils.isEmpty(avatar)) {
            downloadButton.setVisibility(View.GONE);
            GlideUtil.loadResourceId(this, R.drawable.ic_avatar_default, avatarView);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            GlideUtil.loadUrl(this, avatar, avatarView);
        }

        avatarView.setOnClickListener(this::onBackClick);
        // The URL captured at setup is saved, so the download matches the image that was shown.
        downloadButton.setOnClickListener(view -> this.onDownloadClick(avatar, view));
    }
}
