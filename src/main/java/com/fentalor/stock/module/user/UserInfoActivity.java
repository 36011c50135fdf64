/*
 * Profile screen that shows the avatar, nickname, bio and invitation codes from the cached user
 * info and lets the user change them. An avatar change runs as a chain of activity results. A
 * gallery pick (100) or camera shot (101) feeds a square crop (10001 or 10002). A cancelled crop
 * reopens the same source, while a finished crop file is uploaded with CosManager; its access URL
 * is then sent to the server and the profile is fetched again. Nickname and bio edits open
 * separate screens whose OK result also triggers fetchUserInfo, which saves the response into
 * SingleManager's user info and rebinds the views. On destroy, a pool thread empties the native
 * camera cache directory.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.ProfileEditView;
import com.fentalor.stock.views.TitleBar;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.OnActivityResultListener;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.SystemAPI;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.UpdateBaseUserInfoRequestBody;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.ImageUtils;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.cos.CosManager;
import com.yx.basic.utils.log.YXLog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import com.trello.rxlifecycle4.android.ActivityEvent;
import observer.ResponseObserver;

import app.feature.FeatureGate;

public class UserInfoActivity extends BaseActivity {

    private TitleBar titleBar;
    private ImageView avatarView;
    private CommonNextItemView nicknameView;
    private ProfileEditView profileView;
    private View inviteCodeLayout;
    private ProfileEditView parentInviteCodeView;
    private ProfileEditView myInviteCodeView;

    /**
     * Target of the latest crop: set by startCrop, then read or replaced by handleCropResult, so a
     * crop result always refers to the most recent startCrop call.
     */
    private File avatarFile;
    /**
     * Set anew by each openCamera; the camera result (101) carries no file, so this field is the
     * only link to the photo.
     */
    private File cameraOutputFile;
    private UserLoader userLoader = new UserLoader();
    /**
     * Created lazily on the first upload and reused for later ones.
     */
    private CosManager cosManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initBaseView() {
        titleBar = findViewById(R.id.title_bar);
        avatarView = findViewById(R.id.iv_avatar);
        nicknameView = findViewById(R.id.nickname_view);
        profileView = findViewById(R.id.profile_view);
        inviteCodeLayout = findViewById(R.id.layout_invite_code);
        parentInviteCodeView = findViewById(R.id.parent_invite_code);
        myInviteCodeView = findViewById(R.id.my_invite_code);
        // Only the own code gets a copy button and bold default-coloured text; the parent code
        // keeps the view's normal style.
        myInviteCodeView.showCopyView(true);
        myInviteCodeView.getCopyView().setOnClickListener(this::copyInviteCode);
        myInviteCodeView.getRemarkView().setTextColor(ResourceUtils.getColor(R.color.textColorDefault));
        myInviteCodeView.getRemarkView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        bindUserInfo();
    }

    private void showLoading(){
        Tip.createLoadingDialog(UserInfoActivity.this, false);
    }



    private void copyInviteCode(View v) {
        // Copies the code from the cached user info at click time, not the text currently
        // displayed.
        Utils.CopyToClipboard(this, SingleManager.getUserInfo().getInviteCode());
        Tip.showMessageRes(R.string.already_copy_invite_code, true);
    }

    private void bindUserInfo() {
        String avatarUrl = SingleManager.getUserInfo().getAvatar();
        String nickname = SingleManager.getUserInfo().getNickname();
        String profile = SingleManager.getUserInfo().getProfile();
        String parentInviteCode = SingleManager.getUserInfo().getParentInvitationCode();
        String inviteCode = SingleManager.getUserInfo().getInviteCode();
        // A null or empty URL loads the default drawable directly; otherwise the URL is loaded
        // with the default as fallback.
        if (TextUtils.isEmpty(avatarUrl)) {
            GlideUtil.loadResourceId(this, R.drawable.ic_avatar_default, avatarView);
        } else
        GlideUtil.loadUrlOrDefault(this, avatarUrl, avatarView, R.drawable.ic_avatar_default);
        nicknameView.getMessageTv().setText(nickname);
        profileView.getMessageTV().setText(profile);
        // The whole invitation section is hidden when the feature gate is off.
        inviteCodeLayout.setVisibility(FeatureGate.isEnabled(Feature.INVITATION_CODE_SHOW) ? View.VISIBLE : View.GONE);
        // With no parent code the arrow and "none" text are shown, and onClick opens the invite
        // dialog; once a code exists the arrow is hidden and taps do nothing.
        if (TextUtils.isEmpty(parentInviteCode)) {
            parentInviteCodeView.getRightIcon().setVisibility(View.VISIBLE);
            parentInviteCodeView.setRemark(getString(R.string.none));
        } else {
            parentInviteCodeView.getRightIcon().setVisibility(View.GONE);
            parentInviteCodeView.setRemark(parentInviteCode);
        }

        myInviteCodeView.getRightIcon().setVisibility(View.GONE);
        myInviteCodeView.setRemark(inviteCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {//图库选择结果
            Uri uri = data.getData();
            YXLog.d(TAG, "从相册选择图片去裁剪：uri=" + uri);
            // Below Android N the picked URI is cropped directly, and a null URI ends the flow.
            // From N up, the image is first copied to a private file named by the current millis,
            // and that file's URI is cropped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (uri != null) {
                    startCrop(uri, 10001);
                }
                return;
            }
            ImageUtils.savePictureToLocal(this, System.currentTimeMillis() + ".jpeg", uri, new ImageUtils.OnSaveImageListener() {
                @Override
                public void onFailed(String message) {
                    YXLog.d(TAG, "从相册选择图片保存到私有目录 失败：" + message);
                }

                @Override
                public void onSuccess(File file) {
                    YXLog.d(TAG, "从相册选择图片保存到私有目录 成功：file=" + file.getAbsolutePath());
                    Uri outputUri = SystemAPI.toUri(file, UserInfoActivity.this, false);
                    startCrop(outputUri, 10001);
                }
            }, false);
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {//拍照完成
            // This log line runs before the null check below, so it logs cameraOutputFile
            // without dereferencing it.
            YXLog.d(TAG, "从拍照完成去裁剪：outputFile=" + cameraOutputFile);
            // When the photo file is missing, nothing follows: no crop and no message.
            if (cameraOutputFile != null && cameraOutputFile.exists()) {
                Uri outputUri = SystemAPI.toUri(cameraOutputFile, UserInfoActivity.this, false);
                YXLog.d(TAG, "从拍照完成去裁剪：outputUri=" + outputUri);
                startCrop(outputUri, 10002);
            }
        } else if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                handleCropResult(data);
            } else {
                SystemAPI.pickImage(this, 100);
            }
        } else if (requestCode == 10002) {
            if (resultCode == Activity.RESULT_OK) {
                handleCropResult(data);
            } else {
                openCamera();
            }
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.avatar_layout) {
            showAvatarPicker();
        } else if (id == R.id.nickname_view) {
            // Static method references take the activity as their first argument, so the listener
            // captures no activity instance.
            UpdateNicknameActivity.launch(this, (OnActivityResultListener<UserInfoActivity>) UserInfoActivity::onNicknameResult);
        } else if (id == R.id.profile_view) {
            UpdateProfileActivity.launchForResult(this, (OnActivityResultListener<UserInfoActivity>) UserInfoActivity::onProfileResult);
        } else if (id == R.id.parent_invite_code) {
            if (TextUtils.isEmpty(SingleManager.getUserInfo().getParentInvitationCode())) {
                // The dialog's callback rebinds the views from the cached user info.
                Tip.showInviteCodeDialog(this, this::bindUserInfo);
            }
        }
    }

    private static void onNicknameResult(UserInfoActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            activity.fetchUserInfo();
        }
    }

    private static void onProfileResult(UserInfoActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            activity.fetchUserInfo();
        }
    }

    private void showAvatarPicker() {
        String avatar = SingleManager.getUserInfo().getAvatar();
        List<String> titles;
        // Without an avatar the list has three items, so position 2 is Cancel. The avatar check in
        // case 2 keeps that tap from opening the viewer.
        if (avatar == null || avatar.isEmpty()) {
            titles = Arrays.asList(getString(R.string.select_from_gallery), getString(R.string.capture), getString(R.string.cancel));
        } else {
            titles = Arrays.asList(getString(R.string.select_from_gallery), getString(R.string.capture), getString(R.string.watch_avatar), getString(R.string.cancel));
        }
        Tip.showBottomListDialog(this, titles, (dialog, itemView, position, text) -> {
            switch (position) {
                case 0://图库
                    SystemAPI.pickImage(this, 100);
                    break;
                case 1://拍照
                    openCamera();
                    break;
                case 2://查看大图
                    if (avatar != null && !avatar.isEmpty()) {
                        AvatarViewActivity.start(UserInfoActivity.this);
                    }
                    break;
                default:
                    break;
            }
        }, false, null);
    }

    private void openCamera(){
        // The file name is the current millis plus ".jpeg", inside Global.PICTURE_DIR.
        cameraOutputFile = new File(Global.PICTURE_DIR, System.currentTimeMillis() + ".jpeg");
        Intent cameraIntent = AppUtils.buildImageCaptureIntent(this, cameraOutputFile);
        startActivityForResult(cameraIntent, 101);
    }

    private void handleCropResult(Intent data) {
        if (data == null) {
            // With no result intent, the crop is taken to have written avatarFile, and the upload
            // shows its own loading dialog because none is up yet.
            uploadAvatar(avatarFile, true);
        } else if (data.getParcelableExtra("data") != null) {
            runOnUiThread(this::showLoading);
            ImageUtils.savePictureToLocal(UserInfoActivity.this, (Bitmap) data.getParcelableExtra("data"), avatarFile.getName(), new ImageUtils.OnSaveImageListener() {
                @Override
                public void onFailed(String message) {
                    runOnUiThread(UserInfoActivity.this::showSaveError);
                }

                @Override
                public void onSuccess(File file) {
                    avatarFile = file;
                    uploadAvatar(file, false);
                }
            }, false);
        } else if (!avatarFile.exists()) {
            Tip.dismissLoading();
            Tip.showShortToast(getString(R.string.update_avatar_fail));
        } else {
            uploadAvatar(avatarFile, false);
        }
    }

    private void showSaveError(){
        Tip.dismissLoading();
        Tip.showShortToast(getString(R.string.update_avatar_fail));
    }

    private void startCrop(Uri sourceUri, int requestCode) {
        // Each crop gets a fresh file such as "123_avatar.jpeg" from the current millis. The crop
        // asks for a 1:1 ratio at 300 by 300.
        String fileName = System.currentTimeMillis() + "_avatar.jpeg";
        avatarFile = new File(Global.PICTURE_DIR, fileName);
        Uri outputUri = SystemAPI.toUri(avatarFile, this, false);
        Intent cropIntent = SystemAPI.cropImageIntent(sourceUri, this, outputUri, 1, 1, 300, 300);
        if (cropIntent.resolveActivity(getPackageManager()) == null) {
            try {
                startActivityForResult(cropIntent, requestCode);
            } catch (Exception e) {
                Tip.showShortToast(getString(R.string.open_crop_fail));
            }
        } else {
            startActivityForResult(cropIntent, requestCode);
        }
    }

    private void fetchUserInfo() {
        // Bound to the activity lifecycle. Only a successful response updates the cache and views;
        // otherwise the screen keeps its current values.
        userLoader.getUserInfoAggregation()
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<UserInfoResponse>>() {
                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            SingleManager.getUserInfo().saveUserInfo(response.getData());
                            bindUserInfo();
                        }
                    }
                });
    }

    private void uploadAvatar(File file, boolean showLoading) {
        // A null or missing file makes the call do nothing: no upload, no dialog change, no toast.
        if (file != null && file.exists()) {
            if (cosManager == null) {
                cosManager = new CosManager(CosManager.getCommonBucket(), "get");
            }
            // The key is "/avatar/" followed directly by the uuid and file name, e.g. uuid "u1"
            // with "123_avatar.jpeg" gives "/avatar/u1123_avatar.jpeg".
            String path = "/avatar/" + SingleManager.getUserInfo().getUuid() + file.getName();
            // Every callback that touches the UI posts its work through runOnUiThread; progress is
            // ignored.
            cosManager.uploadFile("/config-manager/api/get-cred-app/v1", path, file.getPath(), null, new CosManager.TransferListener() {
                @Override
                public void onTransStart() {
                    if (showLoading) {
                        runOnUiThread(this::showLoadingDialog);
                    }
                }

                @Override
                public void onTransProgress(long current, long all) {

                }

                @Override
                public void onTransSuccess(CosXmlResult result) {
                    runOnUiThread(() -> this.onUploadSuccess(result));
                }

                @Override
                public void onTransFail(String key, CosXmlClientException clientException, CosXmlServiceException serviceException, String message) {
                    runOnUiThread(this::onUploadFailed);
                }

                private void showLoadingDialog() {
                    Tip.createLoadingDialog(UserInfoActivity.this, false);
                }

                private void onUploadSuccess(CosXmlResult result) {
                    String avatarUrl = result.accessUrl;
                    // The storage access URL becomes the new avatar value; updateAvatar shows its
                    // own loading through WithLoading after this dialog is dismissed.
                    updateAvatar(avatarUrl);
                    Tip.dismissLoading();
                }

                private void onUploadFailed() {
                    Tip.dismissLoading();
                    Tip.showShortToast(getString(R.string.update_avatar_fail));
                }
            });
        }
    }

    private void updateAvatar(String avatarUrl) {
        UpdateBaseUserInfoRequestBody body = new UpdateBaseUserInfoRequestBody();
        body.setAvatar(avatarUrl);
        // Bound until DESTROY. Success triggers a re-fetch so the new avatar is shown from saved
        // data; a failed response shows the server's message instead.
        userLoader.updateBaseUserInfo(body)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(new WithLoading<>(this))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            fetchUserInfo();
                        } else {
                            Tip.showShortToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YXLog.e(TAG, "修改头像错误", e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy on SingleManager's thread pool, so file deletion stays off
        // the main thread.
        SingleManager.getThreadPool().execute(UserInfoActivity::clearCameraCache);
    }

    /**
     * Deletes only the direct entries of the cache directory and ignores each delete result;
     * listFiles returns null when the path is not a readable directory, which the null check
     * covers.
     */
    private static void clearCameraCache(){
        File cacheDir = new File(Global.NATIVE_CAMERA_CACHE);
        if (cacheDir.exists()) {
            File[] files = cacheDir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
