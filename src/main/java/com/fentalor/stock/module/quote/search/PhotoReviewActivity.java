/*
 * Uploads a chosen photo to a recognition service and shows the stocks found, swapping state views
 * inside one content layout. initBaseView copies the "images" extra into selectedFiles, shows the
 * image state and uploads the first file after scaling it to a 2 MB limit. A successful response
 * with entries shows the result list. An empty list or a known no-stock code shows the empty view,
 * and any other failure shows the network-error view. Both fallback views retry by reopening a
 * camera-or-album picker, whose result replaces selectedFiles and uploads again.
 */
package com.fentalor.stock.module.quote.search;

import com.trello.rxlifecycle4.android.ActivityEvent;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.view.BaseStateView;
import com.fentalor.stock.module.quote.search.view.EmptyResultView;
import com.fentalor.stock.module.quote.search.view.NetErrorView;
import com.fentalor.stock.module.quote.search.view.PictureRecognitionView;
import com.fentalor.stock.module.quote.search.view.StockSelectionView;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.SystemAPI;
import com.yx.basic.common.album.data.AlbumFile;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.PhotoToStockRequest;
import com.yx.basic.model.http.api.user.response.PhotoToStockResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.ImageUtils;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Displays the stocks recognized from a photo.
 */
public class PhotoReviewActivity extends BaseActivity {

    private TitleBar titleBar;
    private ViewGroup contentLayout;
    /**
     * Each state view is built on first use over contentLayout and reused afterwards.
     */
    private BaseStateView imageView;
    private StockSelectionView resultView;
    private BaseStateView noResultView;
    private BaseStateView permissionView;

    /**
     * Only the first entry is ever uploaded. Picker results clear this list and put in a single
     * file.
     */
    private ArrayList<AlbumFile> selectedFiles = new ArrayList<>();
    private Disposable uploadDisposable;
    /**
     * Records the path handed to the camera so onActivityResult can check that a file was actually
     * written.
     */
    private File cameraFile;

    /**
     * Server codes that mean no stock was recognised, rather than a failure. isNoStockError checks
     * against them.
     */
    private final int[] noStockCodes = {910001, 910002, 910003, 910005};

    public static Intent createIntent(Context context, ArrayList<AlbumFile> selectedFiles) {
        Intent intent = new Intent(context, PhotoReviewActivity.class);
        intent.putExtra("images", selectedFiles);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_review;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        final ArrayList<AlbumFile> files = getIntent().getParcelableArrayListExtra("images");
        // A missing extra leaves the list empty. uploadSelectedImage then returns without
        // uploading, and the image view stays shown.
        if (null != files) {
            selectedFiles.addAll(files);
        }
        titleBar = findViewById(R.id.layout_title);
        titleBar.setTitle(ResourceUtils.getString(R.string.addstock_photo_result));

        contentLayout = findViewById(R.id.layout_content);
        showImageView();
        uploadSelectedImage();
    }

    private void showImageView() {
        if (null == imageView) {
            imageView = new PictureRecognitionView(contentLayout);
        }
        imageView.show();
    }

    private void showResults(List<PhotoToStockResponse.ArrListBean> options) {
        //无美国市场权限的情况下，移除美股。
        if(!SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_US)){
            Iterator<PhotoToStockResponse.ArrListBean> iterator=options.iterator();
            while (iterator.hasNext()){
                PhotoToStockResponse.ArrListBean arrListBean=iterator.next();
                if("us".equalsIgnoreCase(arrListBean.market)){
                    iterator.remove();
                }
            }
        }
        if (null == resultView) {
            resultView = new StockSelectionView(contentLayout);
        }
        resultView.show();
        resultView.showPhotoResults(options);
    }

    private void showNoResultView() {
        if (null == noResultView) {
            noResultView = new EmptyResultView(contentLayout, retryAction);
        }
        noResultView.show();
    }

    private void showPermissionView() {
        if (null == permissionView) {
            permissionView = new NetErrorView(contentLayout, retryAction);
        }
        permissionView.show();
    }

    public void uploadSelectedImage() {
        // Any earlier upload is disposed first, so a retry's result cannot be followed by a stale
        // callback from the previous request.
        if (null != uploadDisposable && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
        if (null == selectedFiles || selectedFiles.size() == 0) {
            return;
        }
        // scaleImage is given a limit of 2 * 1024 * 1024 = 2,097,152 bytes and emits a path, which
        // flatMap turns into the upload call. The chain is bound to DESTROY, and errors from
        // either step go to onUploadError.
        final String path = selectedFiles.get(0).getPath();
        //Ensure the picture sizes less than 2 MB
        uploadDisposable = ImageUtils.scaleImage(path, 2 * 1024 * 1024L)
                .flatMap(p -> uploadPhoto(p))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::onUploadResponse, this::onUploadError);
    }

    private static ObservableSource<BaseResponse<PhotoToStockResponse>> uploadPhoto(String p) {
        final File file = new File(p);
        final boolean exists = file.exists();
        if (exists) {
            // The request sent with the file is built from the literal "ALL".
            PhotoToStockRequest request = new PhotoToStockRequest("ALL");
            return new UserLoader().getStockFromPhoto(file, request);
        }
        return null;
    }

    /**
     * Every scaling or upload error lands here and shows the network-error view, whose retry opens
     * the picker.
     */
    private void onUploadError(Throwable throwable) {
        YXLog.e(TAG, throwable.getMessage());
        YXLog.e(TAG, throwable);
        showPermissionView();
    }

    private void onUploadResponse(BaseResponse<PhotoToStockResponse> photoToStockResponseBaseResponse) {
        // Results need both the success flag and non-null data. arr_list then decides between the
        // result list and the empty view.
        final boolean available = photoToStockResponseBaseResponse.isSuccess() && null != photoToStockResponseBaseResponse.getData();
        if (available) {
            if (Check.isNotEmpty(photoToStockResponseBaseResponse.getData().arr_list)) {
                showResults(photoToStockResponseBaseResponse.getData().arr_list);
            } else {
                showNoResultView();
            }
        } else {
            // For example, code 910002 is in noStockCodes and shows the empty view, while a code
            // such as 500 shows the network-error view.
            final int code = photoToStockResponseBaseResponse.getCode();
            if (isNoStockError(code)) {
                showNoResultView();
            } else {
                showPermissionView();
            }
        }
    }

    /**
     * Determine if is needed to show "no result view"
     */
    private boolean isNoStockError(int code) {
        // Linear scan over the four codes. The loop returns false when nothing matches.
        for (int i = 0; i < noStockCodes.length; i++) {
            if (noStockCodes[i] == code) {
                return true;
            }
        }
        return false;
    }


    /**
     * Shared by the empty and network-error views, each built once with this instance.
     */
    public Runnable retryAction = () -> retryInit();

    private void retryInit() {
        Global.init(getApplicationContext());
        showPicker();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the album pick started by SystemAPI.pickImage. A result without a URI
        // returns before the loading dialog opens, and the dialog is dismissed in both callbacks.
        if (requestCode == 100 && resultCode == RESULT_OK) {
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
                    // Only the first saved file is used. The static helpers reach the outer
                    // instance, and getSelectedFiles returns the live list, so clearing it clears
                    // selectedFiles itself.
                    AlbumFile file = new AlbumFile();
                    file.setPath(files.get(0).getPath());
                    getSelectedFiles(PhotoReviewActivity.this).clear();
                    getSelectedFiles(PhotoReviewActivity.this).add(file);
                    refreshPreview(PhotoReviewActivity.this);
                    uploadSelectedImage();
                    Tip.dismissLoading();
                }
            });
        }else if (requestCode == 101 && resultCode == RESULT_OK) {//相机
            // Code 101 is the camera. If no file was written nothing happens; otherwise the
            // selection is replaced by the captured file and uploaded.
            if (cameraFile == null || !cameraFile.exists()) {
                return;
            }
            AlbumFile file = new AlbumFile();
            file.setPath(cameraFile.getPath());
            selectedFiles.clear();
            selectedFiles.add(file);
            showImageView();
            uploadSelectedImage();
        }
    }

    private void showPicker() {
        List<String> list = Arrays.asList(getString(R.string.addstock_photo_take_photo),
                getString(R.string.addstock_photo_album),
                getString(R.string.common_cancel));
        Tip.showBottomListDialog(this, list, this::onPickerOptionSelected, false, null);
    }

    private void onPickerOptionSelected(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        // Index 0 opens the camera and 1 the album. Index 2, cancel, matches no case and does
        // nothing here.
        switch (i) {
            case 0:
                Global.init(getApplicationContext());
                launchCamera();
                break;
            case 1:
                SystemAPI.pickImage(this, 100);
                break;
        }
    }

    private void launchCamera() {
        //Trigger the camera
        final File imageFile = new File(Global.NATIVE_CAMERA_CACHE, System.currentTimeMillis() + ".jpg");
        cameraFile = imageFile;
        Intent intent = AppUtils.buildImageCaptureIntent(this, imageFile);
        startActivityForResult(intent, 101);
    }

    /**
     * refreshPreview and getSelectedFiles let the anonymous save listener in onActivityResult
     * reach this instance's view and list.
     */
    static void refreshPreview(PhotoReviewActivity photoReviewActivity) {
        photoReviewActivity.showImageView();
        return;
    }

    static ArrayList<AlbumFile> getSelectedFiles(PhotoReviewActivity photoReviewActivity) {
        return photoReviewActivity.selectedFiles;
    }
}
