/*
 * Edits the user's profile introduction against a 30-character counter and submits it to the
 * server. A text watcher keeps three things in step: the latest text in profile, the enabled state
 * of the submit button and the counter. refreshProfileCount pre-fills the editor from cached user
 * info. submitProfile sends the current text and, on success, returns RESULT_OK and closes.
 * launchForResult opens the screen through BaseActivity with a result listener.
 */
package com.fentalor.stock.module.user

import android.content.Intent
import android.text.Editable
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityUpdateProfileBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.SimpleTextWatcher
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.base.OnActivityResultListener
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.request.UpdateBaseUserInfoRequestBody
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.log.YXLog
import observer.ResponseObserver
import java.util.Locale

class UpdateProfileActivity : BaseBindActivity<ActivityUpdateProfileBinding>() {

    private val userLoader by lazy { UserLoader() }

    /**
     * One request object is reused across submissions; only its profile is set before each send.
     */
    private val requestBody: UpdateBaseUserInfoRequestBody
            by lazy { UpdateBaseUserInfoRequestBody() }


    /**
     * Latest editor text, null until the watcher first fires; submitProfile sends whatever is
     * stored here.
     */
    private var profile: String? = null


    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.titleBar.rightView.setTextColor(
            ResourceUtils.getColorStateList(
                this,
                R.color.selector_send_comment_text_color
            )
        )
        // The counter starts at 0/30; refreshProfileCount may overwrite it.
        mViewBinding.tvInputNum.text = String.format(Locale.CHINA, "0/%d", 30)
        mViewBinding.titleBar.rightView.setOnClickListener {
            submitProfile()
        }
        mViewBinding.evIntroduce.addTextChangedListener(
            object : SimpleTextWatcher() {

                override fun afterTextChanged(s: Editable?) {
                    profile = s.toString()
                    // Submitting is enabled only for non-empty text, so clearing the field
                    // disables saving.
                    mViewBinding.titleBar.rightView.isEnabled = !(s.isNullOrEmpty())
                    if (!s.isNullOrEmpty()) {
                        // For example, 12 characters show "12/30".
                        mViewBinding.tvInputNum.text =
                            String.format(Locale.CHINA, "%d/%d", s.length, 30)
                    } else {
                        mViewBinding.tvInputNum.text = String.format(Locale.CHINA, "0/%d", 30)
                    }
                }
            }
        )
        // This runs after the watcher is attached, so setText with the stored profile passes
        // through the watcher and sets profile and the button state.
        refreshProfileCount()
    }

    private fun submitProfile() {
        requestBody.profile = profile
        // The call is bound to this activity's lifecycle and wrapped in WithLoading before
        // subscribing.
        userLoader.updateBaseUserInfo(requestBody)
            .compose(bindToLifecycle())
            .compose(WithLoading(this))
            .subscribe(object : ResponseObserver<BaseResponse<*>>() {
                public override fun onError(e: Throwable) {
                    super.onError(e)
                    YXLog.e(TAG, "修改简介错误", e)
                }

                public override fun onNext(response: BaseResponse<*>) {
                    super.onNext(response)
                    // On success the screen shows a toast, reports RESULT_OK and closes. Otherwise
                    // the server's message is shown and the screen stays open for another attempt.
                    if (response.isSuccess) {
                        Tip.showShortToast(getString(R.string.save_success))
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        Tip.showShortToast(response.msg)
                    }
                }
            })
    }

    override fun finish() {
        super.finish()
        // The keyboard is hidden on every exit that goes through finish, not only after saving.
        hideKeyboard(mViewBinding.evIntroduce)
    }

    private fun refreshProfileCount() {
        val userProfile = SingleManager.getUserInfo().profile
        // A cached profile pre-fills the editor; the cursor is placed at the end of the text, at
        // most at position 30.
        if (!userProfile.isNullOrEmpty()) {
            mViewBinding.tvInputNum.text =
                String.format(Locale.CHINA, "%d/%d", userProfile.length, 30)
            mViewBinding.evIntroduce.setText(userProfile)
            mViewBinding.evIntroduce.setSelection(if (userProfile.length > 30) 30 else userProfile.length)
        } else {
            // With no stored profile the submit button starts disabled until text is typed.
            mViewBinding.titleBar.rightView?.isEnabled = false
        }
        mViewBinding.evIntroduce.requestFocus()
    }

    companion object {
        @JvmStatic
        fun launchForResult(activity: BaseActivity, listener: OnActivityResultListener<*>?) {
            // Uses BaseActivity's overload that takes a listener; submitProfile returns RESULT_OK
            // to it.
            activity.startActivityForResult(
                Intent(
                    activity,
                    UpdateProfileActivity::class.java
                ), listener
            )
        }
    }
}
