/*
 * Entry screen for adding stocks from a photo. The upload button opens a camera-or-album picker,
 * and whichever image comes back is wrapped as a one-element AlbumFile list and passed to
 * PhotoReviewActivity. Button clicks are throttled and bound to the activity's lifetime, and
 * Global.init runs before each picker is shown. Album results are copied through SystemAPI under a
 * loading dialog, while camera results are read from the file path chosen before the capture was
 * launched. This activity is not finished, so it stays beneath the review screen.
 */
package com.fentalor.stock.module.quote.search;

import ui.clicks.RxViewClicks;
import com.trello.rxlifecycle4.android.ActivityEvent;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.Global;
import com.yx.basic.common.SystemAPI;
import com.yx.basic.common.album.data.AlbumFile;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PictureToLoadStockActivity extends BaseActivity {

    /**
     * Launches the screen with no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,PictureToLoadStockActivity.class));
    }

    private TitleBar titleBar;
    /**
     * Holds the path given to the capture intent. onActivityResult requires that it exists before
     * opening the review.
     */
    private File cameraFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_to_add_stock;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(ResourceUtils.getString(R.string.addstock_photo_upload_title));
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens one picker. The subscription ends on DESTROY.
        RxViewClicks.clicks(findViewById(R.id.btn_upload))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit clickEvent) {
                        super.onNext(clickEvent);
                        Global.init(getApplicationContext());
                        showPicker();
                    }
                });
    }

    private void showPicker() {
        List<String> list = Arrays.asList(getString(R.string.addstock_photo_take_photo),
                getString(R.string.addstock_photo_album),
                getString(R.string.common_cancel));
        Tip.showBottomListDialog(this, list, this::onPickerOptionSelected, false, null);
    }


    private void onPickerOptionSelected(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        // Index 0 opens the camera with request code 101, and 1 the album with 100, matching
        // onActivityResult. Index 2, cancel, is ignored.
        switch (i) {
            case 0:
                launchCamera();
                break;
            case 1:
                SystemAPI.pickImage(this, 100);
                break;
        }
    }

    private void launchCamera() {
        //Trigger the camera
        final File imageFile = new File(Global.NATIVE_CAMERA_CACHE, createFileName());
        cameraFile = imageFile;
        Intent intent = AppUtils.buildImageCaptureIntent(this, imageFile);
        startActivityForResult(intent, 101);
    }

    private String createFileName() {
        // The name is the current time in milliseconds with a ".jpeg" extension.
        return System.currentTimeMillis() + ".jpeg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // A result without a URI returns before any loading dialog is shown. The dialog opened
            // next is dismissed in both save callbacks.
            if (data.getData() == null) {
                return;
            }
            Tip.createLoadingDialog(this, true);
            SystemAPI.getFilesFormIntent(this, data, new ImageUtils.OnSaveImagesListener() {
                @Override
                public void onFailed(String errorMessage) {
                    Tip.dismissLoading();
                }

                @Override
                public void onSuccess(List<File> files) {
                    // Only the first saved file is passed on, as a new single-item list.
                    ArrayList<AlbumFile> selectedFiles = new ArrayList<>();
                    AlbumFile albumFile = new AlbumFile();
                    albumFile.setPath(files.get(0).getPath());
                    selectedFiles.add(albumFile);
                    startActivity(PhotoReviewActivity.createIntent(PictureToLoadStockActivity.this, selectedFiles));
                    Tip.dismissLoading();
                }
            });
        } else if (requestCode == 101 && resultCode == RESULT_OK) {//相机
            // A camera result is used only if the expected file was written. Otherwise nothing
            // happens.
            if (cameraFile == null || !cameraFile.exists()) {
                return;
            }
            ArrayList<AlbumFile> selectedFiles = new ArrayList<>();
            AlbumFile file = new AlbumFile();
            file.setPath(cameraFile.getPath());
            selectedFiles.add(file);
            startActivity(PhotoReviewActivity.createIntent(PictureToLoadStockActivity.this, selectedFiles));
        }
    }
}
