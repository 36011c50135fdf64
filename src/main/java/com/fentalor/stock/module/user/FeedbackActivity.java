/*
 * Collects user feedback: free text, an optional contact phone and optional images picked from the
 * gallery or taken with the camera. A throttled submit button sends the feedback directly when no
 * image is selected. Otherwise it first uploads every selected path through CosManager, with this
 * activity as the transfer listener. Upload callbacks move to the UI thread, count successes in
 * uploadCount and collect access URLs in uploadedUrls. When the count reaches the number of
 * selected images, submitFeedback sends the text, phone and URLs. A successful submit shows a
 * dialog and finishes the activity three seconds later. onDestroy dismisses the dialog, stops the
 * timer and empties the camera cache on a worker thread.
 */
package com.fentalor.stock.module.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.Global;
import com.yx.basic.common.LogUploadService;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.SystemAPI;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.FeedbackRequestBody;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.ImageUtils;
import com.yx.basic.utils.cos.CosManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import observer.ResponseObserver;

import kotlin.Unit;

import com.trello.rxlifecycle4.android.ActivityEvent;

import ui.clicks.RxViewClicks;

public class FeedbackActivity extends BaseActivity implements CosManager.TransferListener {
    /**
     * Set by openCamera just before the capture intent starts; read back when request 101 returns.
     */
    private File cameraFile;

    private CountDownTimer finishTimer;

    private CosManager cosManager;

    private PhoneInputView contactInput;

    private EditText adviseEditText;

    private Button submitButton;

    /**
     * True only while the contact field shows the account's masked number. The first edit clears
     * it, and while it is set submitFeedback sends the unmasked account number instead of the
     * field text.
     */
    private boolean useAccountPhone;

    private TextView contactUsText;

    /**
     * The same list instance is given to ImageAdapter, so adding a path and calling
     * notifyDataSetChanged shows the new image in the grid.
     */
    private final ArrayList selectedImagePaths = new ArrayList();

    private ImageAdapter imageAdapter;

    /**
     * Access URLs from the current upload round; emptied before each upload and after every submit
     * outcome or failure.
     */
    private final List uploadedUrls = new ArrayList();

    private TextView inputNumText;

    private final UserLoader userLoader = new UserLoader();

    private Dialog successDialog;

    /**
     * Counts successful uploads in the current round; reset to zero in uploadImages.
     */
    private AtomicInteger uploadCount = new AtomicInteger(0);

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    private void initViews() {
        adviseEditText = findViewById(R.id.advise_et);
        contactInput = findViewById(R.id.contact_et);
        RecyclerView imgRecyclerView = findViewById(R.id.img_recycler_view);
        inputNumText = findViewById(R.id.input_num_tv);
        submitButton = findViewById(R.id.submit_btn);
        contactUsText = findViewById(R.id.text_contact_us);

        // The counter starts at 0 of a 500-character limit.
        inputNumText.setText(String.format(Locale.CHINA, "0/%d", 500));

        // Area code precedence: the logged-in user's code first, then the stored history code,
        // otherwise the view's default.
        String areaCode = SingleManager.getUserInfo().getAreaCode();
        if (!TextUtils.isEmpty(areaCode)) {
            contactInput.setAreaCode(areaCode);
        } else {
            areaCode = UserUtil.getHistoryAreaCode();
            if (!TextUtils.isEmpty(areaCode)) {
                contactInput.setAreaCode(areaCode);
            }
        }
        String phoneNumber = SingleManager.getUserInfo().getEncryptPhoneNumber();
        if (!TextUtils.isEmpty(phoneNumber)) {
            // A masked number contains '*', so the key listener must also accept '*' or the
            // prefilled text could not be shown.
            if (phoneNumber.contains("*")) {
                contactInput.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890*"));
                useAccountPhone = true;
            }
        }
        contactInput.getEditText().setText(phoneNumber);
        contactInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // On the first change to a masked number, the field drops the account flag, goes
                // back to plain digits and clears itself, so a masked value is never submitted as
                // typed input.
                if(useAccountPhone){
                    useAccountPhone = false;
                    contactInput.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                    contactInput.getEditText().setText(null);
                }
            }
        });

        adviseEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable s) {
                // Submit is enabled only when the feedback text is non-empty. The counter turns to
                // the warning colour once the length reaches 500, for example at "500/500".
                submitButton.setEnabled(!TextUtils.isEmpty(s));
                if (s != null) {
                    inputNumText.setText(String.format(Locale.CHINA, "%d/%d", s.length(), 500));
                    if (s.length() >= 500) {
                        inputNumText.setTextColor(getResources().getColor(R.color.textColorWarring));
                    } else {
                        inputNumText.setTextColor(getResources().getColor(R.color.dark_third_text_color));
                    }
                }
            }
        });

        // throttleFirst lets one tap through per 500 ms, so a double tap cannot submit twice. The
        // no-image path shows its own loading dialog; the image path relies on onTransStart to
        // show it.
        RxViewClicks.clicks(submitButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit clickEvent) {
                        if (selectedImagePaths.isEmpty()) {
                            Tip.createLoadingDialog(FeedbackActivity.this, false);
                            submitFeedback();
                        } else {
                            uploadImages();
                        }
                    }
                });

        // Selected images are laid out in a four-column grid.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 4);
        imgRecyclerView.setLayoutManager(layoutManager);
        imageAdapter = new ImageAdapter(this, selectedImagePaths);
        imgRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setAddListener(this::initAndShowPicker);
        adviseEditText.setOnTouchListener(this::onAdviseTouch);

        String text = contactUsText.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        String helpService = ResourceUtils.getString(R.string.help_service);
        // Finds the help-service phrase case-insensitively so it can be highlighted and made
        // clickable in place.
        int start = text.toLowerCase().indexOf(helpService.toLowerCase());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.textColorPrimary)), start, start + helpService.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpan, and the transparent
        // highlight hides the pressed-text background.
        contactUsText.setMovementMethod(LinkMovementMethod.getInstance());
        contactUsText.setHighlightColor(ResourceUtils.getColor(R.color.transparent));
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserUtil.showBrokerTipForActivity(FeedbackActivity.this);
            }
        }, start, start + helpService.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactUsText.setText(spannableStringBuilder);

    }

    /**
     * While the feedback box can scroll, the parent is told not to intercept touches so a drag
     * scrolls the text rather than the page. The parent gets them back on ACTION_UP. Returning
     * false leaves normal EditText handling in place.
     */
    private boolean onAdviseTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.advise_et) {
            if (isEditTextScrollable(adviseEditText)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * The scroll range is the text layout height minus the visible content height. For example, a
     * 600 px layout in a 300 px view with 20 px top and bottom padding gives 600 - 260 = 340, and
     * scrollY 0 < 339 counts as scrollable. Short text gives zero or a negative range, which
     * returns false.
     */
    private boolean isEditTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        } else {
            return scrollY > 0 || scrollY < scrollRange - 1;
        }
    }


    private void initAndShowPicker() {
        Global.init(getApplicationContext());
        showPickerDialog();
    }

    private void showPickerDialog() {
        Tip.showBottomListDialog(this, Arrays.asList(
                        getString(R.string.select_from_gallery),
                        getString(R.string.capture),
                        getString(R.string.cancel)
                ),
                this::onPickerItemClick, false, null);
    }

    /**
     * Position 0 opens the gallery with request 100 and position 1 the camera with request 101.
     * Cancel, at position 2, matches no case and only the dialog's own handling applies.
     */
    private void onPickerItemClick(MaterialDialog materialDialog, View view, int position, CharSequence charSequence) {
        switch (position) {
            case 0:
                SystemAPI.pickImage(this, 100);
                break;
            case 1:
                openCamera();
                break;
        }
    }

    private void openCamera() {
        // The capture goes into the camera cache directory that onDestroy later empties.
        cameraFile = new File(Global.NATIVE_CAMERA_CACHE, buildCameraFileName());
        Intent captureIntent = AppUtils.buildImageCaptureIntent(this, cameraFile);
        startActivityForResult(captureIntent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first compressed file from a gallery result is added. The loading dialog is
        // dismissed on both success and failure.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Tip.createLoadingDialog(this, true);
            SystemAPI.getFilesFormIntent(this, data, new ImageUtils.OnSaveImagesListener() {
                @Override
                public void onFailed(String err) {
                    Tip.dismissLoading();
                }

                @Override
                public void onSuccess(List compressFiles) {
                    selectedImagePaths.add(((File) compressFiles.get(0)).getAbsolutePath());
                    imageAdapter.notifyDataSetChanged();
                    Tip.dismissLoading();
                }
            });
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            // The path is added only if the camera actually wrote the file.
            if (cameraFile != null && cameraFile.exists()) {
                selectedImagePaths.add(cameraFile.getAbsolutePath());
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A millisecond timestamp keeps file names distinct across repeated captures.
     */
    private String buildCameraFileName() {
        return "pic_" + System.currentTimeMillis() + ".jpeg";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initViews();
    }

    /**
     * The CosManager is created on first use and reused afterwards. The counter and URL list are
     * reset so a retry starts a fresh round. Every selected path is uploaded under "/feedback/".
     */
    private void uploadImages() {
        if (cosManager == null) {
            cosManager = new CosManager(CosManager.getUserServerBucket(), "get");
        }
        uploadCount.set(0);
        uploadedUrls.clear();
        cosManager.uploadFiles("/config-manager/api/get-cred-app/v1", (String[]) selectedImagePaths.toArray(new String[selectedImagePaths.size()]), "/feedback/", this);
    }

    @Override
    public void onTransStart() {
        // Each transfer callback is posted to the UI thread, so the shared counters, lists and
        // dialogs are only touched there.
        runOnUiThread(this::onUploadStart);
    }

    @Override
    public void onTransSuccess(CosXmlResult result) {
        runOnUiThread(() -> onUploadSuccess(result));
    }

    @Override
    public void onTransProgress(long progress, long max) {
    }

    @Override
    public void onTransFail(String key, CosXmlClientException exception, CosXmlServiceException serviceException, String message) {
        runOnUiThread(this::onUploadFail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (successDialog != null) {
            successDialog.dismiss();
        }
        if(finishTimer != null){
            finishTimer.cancel();
        }
        // The static helper runs on the shared thread pool and holds no reference to this
        // activity.
        SingleManager.getThreadPool().execute(FeedbackActivity::clearCameraCache);
    }

    /**
     * Deletes only files directly inside the camera cache directory; subdirectories are not
     * walked.
     */
    private static void clearCameraCache() {
        File file = new File(Global.NATIVE_CAMERA_CACHE);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

    private void onUploadStart() {
        Tip.createLoadingDialog(this, false);
    }

    /**
     * With three images, successes bring the count to 1, 2 and 3, and only the third submits with
     * all three URLs. A failed transfer does not increase the count, so that round never submits.
     */
    private void onUploadSuccess(CosXmlResult result) {
        uploadedUrls.add(result.accessUrl);
        // Submit once every selected image has reported back
        if (uploadCount.incrementAndGet() == selectedImagePaths.size()) {
            if (uploadedUrls.size() != selectedImagePaths.size()) {
                Tip.showShortToast(getString(R.string.feedback_fail));
                Tip.dismissLoading();
                uploadedUrls.clear();
            } else {
                submitFeedback();
            }
        }

    }

    @SuppressLint("CheckResult")
    private void submitFeedback() {
        FeedbackRequestBody body = new FeedbackRequestBody();
        body.setContent(adviseEditText.getText().toString());
        String phoneNumber = contactInput.getInputString();
        // While the masked account number is still shown, the real number from user info is sent
        // instead of the field's masked text.
        if(useAccountPhone){
            phoneNumber = SingleManager.getUserInfo().getPhoneNumber();
        }
        // The area code is attached only when a phone number is present.
        if (!TextUtils.isEmpty(phoneNumber)) {
            body.setAreaCode(contactInput.getAreaCode());
        }
        body.setPhoneNumber(phoneNumber);
        body.setFilePath(uploadedUrls);
        // The request is disposed when the activity stops, so no result handling runs after that.
        userLoader.feedback(body).compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Tip.dismissLoading();
                        uploadedUrls.clear();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            successDialog = Tip.showFullDialogWithClose(
                                    FeedbackActivity.this,
                                    ResourceUtils.getString(R.string.submit_success),
                                    ResourceUtils.getString(R.string.feedback_success_info),
                                    "",
                                    null,
                                    "",
                                    null,
                                    0,
                                    false,
                                    Gravity.CENTER,
                                    true);
                            // The timer is created once and restarted on later successes. Its
                            // single 3000 ms interval finishes the activity three seconds after
                            // the success dialog appears.
                            if(finishTimer == null){
                                finishTimer = new CountDownTimer(3000, 3000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        finish();
                                    }
                                };
                            }
                            finishTimer.start();
                        } else {
                            Tip.showShortToast(baseResponse.getMsg());
                        }
                        Tip.dismissLoading();
                        // URLs are cleared whatever the result, so the next submit uploads its
                        // images again.
                        uploadedUrls.clear();
                    }
                });
        // Both log uploads start as soon as the request is sent, without waiting for its result.
        LogUploadService.startUpload(1);
        LogUploadService.startUpload(0);
    }

    /**
     * One failed transfer ends the round: loading is dismissed, a failure toast appears and
     * collected URLs are discarded.
     */
    private void onUploadFail() {
        Tip.dismissLoading();
        Tip.showShortToast(getString(R.string.feedback_fail));
        uploadedUrls.clear();
    }
    @Override
    protected boolean isHideKeyboardOnOutEdit() {
        return true;
    }
}
