/*
 * Shows four consent checkboxes (phone, message, email, mail), all ticked at first. On confirm it
 * writes an agree or not-agree message into a text view supplied by the caller. Builder.create
 * returns this dialog. The caller must hand in the agreement TextView and the check ImageView
 * through the setters before confirm is tapped, because the confirm handler uses both. Cancel only
 * dismisses.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.dialog.YXDialog;

public class PrivacySelectDialog extends YXDialog {

    private CheckBox mPhoneCb, mMessageCb, mEmailCb, mMailCb;
    private TextView mConfirmTv, mCancelTv,mAgreementTv;
    private ImageView mCheckIv;

    private PrivacyCallBack mIPrivacyCallBackView;

    public PrivacySelectDialog(@NonNull Builder builder) {
        super(builder);
        initView();
    }

    private void initView() {

        mPhoneCb = findViewById(R.id.mPhoneCb);
        mMessageCb = findViewById(R.id.mMessageCb);
        mEmailCb = findViewById(R.id.mEmailCb);
        mMailCb = findViewById(R.id.mMailCb);
        mConfirmTv = findViewById(R.id.tv_confirm);
        mCancelTv = findViewById(R.id.tv_cancel);
        mCancelTv.setOnClickListener(view -> dismiss());

        mConfirmTv.setOnClickListener(view -> {
            // The not-agree text appears only when all four boxes are unticked; a single tick
            // counts as agreement and also hides the check image.
            if(!mPhoneCb.isChecked() &&!mMessageCb.isChecked() && !mEmailCb.isChecked()&& !mMailCb.isChecked()){
                //都不同意
                mCheckIv.setSelected(true);
                // Both messages are format patterns filled in with the app name.
                mAgreementTv.setText(getContext().getResources().getString(R.string.privacy_not_agree_tips_pattern, ResourceUtils.getAppName()));
            }else {
                mCheckIv.setSelected(false);
                mCheckIv.setVisibility(View.GONE);
                mAgreementTv.setText(getContext().getResources().getString(R.string.privacy_agree_tips_pattern, ResourceUtils.getAppName()));
            }
            // The dialog closes after either branch, so the result is seen only in the caller's
            // views.
            dismiss();
        });

        // No checkbox listeners are registered, so ticking these here triggers nothing.
        mPhoneCb.setChecked(true);
        mMessageCb.setChecked(true);
        mEmailCb.setChecked(true);
        mMailCb.setChecked(true);
    }

    public static Builder newBuilder(Activity activity) {
        return new Builder(activity);
    }


    public static class Builder extends YXDialog.Builder {

        public Builder(Activity activity) {
            super(activity);
        }

        @Override
        public YXDialog create() {
            // Lets the base Builder's flow produce this subclass instead of a plain YXDialog.
            return new PrivacySelectDialog(this);
        }
    }

    public interface PrivacyCallBack {
    }

    public void setmIPrivacyCallBackView(PrivacyCallBack iPrivacyCallBackView) {
    }

    public void setmAgreementTv(TextView agreementTv) {
        this.mAgreementTv = agreementTv;
    }

    public void setmCheckIv(ImageView checkIv) {
        this.mCheckIv = checkIv;
    }
}
