/*
 * Shows whether the system allows this app to post notifications and sends the user to the app's
 * system settings page to change that. The state is read again in every onResume, so a change made
 * in system settings shows up when the user returns. The title bar's right icon opens the message
 * center and carries a badge that is registered with MessageHandler in onCreate and removed in
 * onDestroy.
 */
package com.fentalor.stock.module.user

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.message.MessageHandler
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityMessageSettingBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseBindActivity

class MessageSettingActivity : BaseBindActivity<ActivityMessageSettingBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageSettingActivity::class.java))
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 配置标题栏
        mViewBinding.titleBar.setRightImg(R.drawable.ic_message_black)
        // Paired with removeBadge in onDestroy, which uses the same rightView.
        MessageHandler.getInstance().addBadge(mViewBinding.titleBar.rightView)
        mViewBinding.titleBar.rightView.setOnClickListener(this::openMessageCenter)
        
        // 配置通知设置项
        mViewBinding.systemNotification.rightIcon.visibility = View.GONE
        mViewBinding.systemNotification.messageTv.setTextColor(resources.getColor(R.color.textColorThird))
        mViewBinding.systemNotification.messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        mViewBinding.newsNotification.rightIcon.visibility = View.GONE
        mViewBinding.newsNotification.messageTv.setTextColor(resources.getColor(R.color.textColorThird))
        mViewBinding.newsNotification.messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than only in onCreate picks up a permission the user just changed
        // in system settings.
        refreshNotificationState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the badge view added in onCreate so MessageHandler stops updating a
        // destroyed view.
        MessageHandler.getInstance().removeBadge(mViewBinding.titleBar!!.rightView)
    }

    private fun openMessageCenter(view: View) {
        MessageCenterActivity.openMessageCenter(this)
    }

    /**
     * 刷新通知权限状态显示
     */
    private fun refreshNotificationState() {
        // When enabled, the open message and the settings container show and the tip is hidden;
        // when disabled, the tip shows and the container is hidden.
        if (isNotificationEnabled()) {
            with(mViewBinding) {
                switchMessage.rightIcon.visibility = View.VISIBLE
                switchMessage.setMessage(getString(R.string.message_open))
                switchMessage.setMessageTextColor(ResourceUtils.getColor(R.color.textColorPrimary))
                closeTipText.visibility = View.GONE
                layoutContainer.visibility = View.VISIBLE
            }
        } else {
            with(mViewBinding) {
                switchMessage.rightIcon.visibility = View.VISIBLE
                switchMessage.setMessageTextColor(ResourceUtils.getColor(R.color.textColorPrimary))
                switchMessage.setMessage(getString(R.string.go_to_open))
                closeTipText.visibility = View.VISIBLE
                layoutContainer.visibility = View.GONE
            }
        }
    }

    private fun isNotificationEnabled() = NotificationManagerCompat.from(this).areNotificationsEnabled()

    fun onClick(view: View) {
        // When notifications are off, a confirmation dialog explains why before settings open;
        // when they are on, settings open directly.
        if (!isNotificationEnabled()) {
            Tip.showConfirmWithTitle(this, getString(R.string.no_notification_permission_tip), getString(R.string.go_to_open), this::openAppSettingsFromDialog, getString(R.string.cancel), null)
        } else {
            openAppSettings()
        }
    }

    /**
     * A no-argument wrapper, so it fits the dialog's confirm callback as a method reference.
     */
    private fun openAppSettingsFromDialog() {
        openAppSettings()
    }

    private fun openAppSettings() {
        val intent = Intent().apply {
            // NEW_TASK lets the system settings screen start in its own task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A package URI for this app's own name makes the settings screen open on this app's
            // detail page.
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }
}
