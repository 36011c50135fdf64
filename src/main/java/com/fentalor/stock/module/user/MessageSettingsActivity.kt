/*
 * Holds two switches for security push notices, seeded from the cached user info, and sends each
 * change to the server. A switch change calls updateConfig with type 1 or 2; on success the cached
 * user info is updated, and on a failed response or an error the switch is flipped back.
 * suppressListener makes that flip-back skip the listener's request, so a revert does not start
 * another update.
 */
package com.fentalor.stock.module.user

import android.content.Context
import android.content.Intent
import android.view.View
import com.fentalor.stock.databinding.ActivityMessageSettingsBinding
import com.fentalor.stock.views.CommonSettingItemSwitchView
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.request.UserConfigRequest
import com.yx.basic.model.http.engine.base.BaseResponse
import observer.ResponseObserver

/**
 * 安全相关消息推送设置页面
 * 允许用户开关交易密码/解锁交易密码相关的推送
 */
class MessageSettingsActivity : BaseBindActivity<ActivityMessageSettingsBinding>() {
    
    /**
     * Set to true just before a programmatic revert; the next check-change callback skips its
     * request and clears the flag.
     */
    private var suppressListener = false

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageSettingsActivity::class.java))
        }
    }

    override fun initBaseView() {
        super.initBaseView()
        
        with(mViewBinding) {
            // A value of 1 means on. The states are set before the listeners are attached, so this
            // initial seeding sends no request.
            resetTradePwdSwitch.setChecked(SingleManager.getUserInfo().resetTradePasswordNotice == 1)
            tradeUnlockSwitch.setChecked(SingleManager.getUserInfo().unlockTradePasswordNotice == 1)
            
            // 设置开关选中状态变化监听
            resetTradePwdSwitch.setOnCheckChangeListener { _, isChecked ->
                if (!suppressListener) {
                    updateConfig(1, isChecked)
                }
                // Cleared after every callback, so only the one change right after a revert is
                // suppressed.
                suppressListener = false
            }
            
            tradeUnlockSwitch.setOnCheckChangeListener { _, isChecked ->
                if (!suppressListener) {
                    updateConfig(2, isChecked)
                }
                suppressListener = false
            }
            
            // 设置点击切换开关状态
            listOf(resetTradePwdSwitch, tradeUnlockSwitch).forEach { switchView ->
                switchView.setOnClickListener { onSwitchItemClick(switchView, it) }
            }
        }
    }

    /**
     * 切换开关状态
     */
    private fun onSwitchItemClick(switchView: CommonSettingItemSwitchView, view: View) {
        // Toggles through setChecked, so a click goes through the same check-change listener and
        // request path.
        switchView.setChecked(!switchView.isChecked)
    }

    /**
     * 更新消息推送配置
     * @param type 1-重置交易密码 2-解锁交易密码
     * @param isOn 开关状态 true-开启 false-关闭
     */
    private fun updateConfig(type: Int, isOn: Boolean) {
        // Only the field for the given type is set. The else branch returns from updateConfig
        // itself, because apply is inline, so no request is sent.
        val request = UserConfigRequest().apply {
            when (type) {
                1 -> {
                    // 重置交易密码
                    resetTradePasswordNotice = if (isOn) 1 else 0
                }
                2 -> {
                    // 解锁交易密码
                    unlockTradePasswordNotice = if (isOn) 1 else 0
                }
                else -> return
            }
        }
        
        // The request is tied to the activity lifecycle and shows a loading indicator while it
        // runs.
        UserLoader().modifyUserConfig(request)
            .compose(bindToLifecycle())
            .compose(WithLoading(this))
            .subscribe(object : ResponseObserver<BaseResponse<*>>() {
                override fun onNext(response: BaseResponse<*>) {
                    if (response.isSuccess) {
                        // 修改状态后存储开关状态
                        when (type) {
                            // The cache is updated only after the server accepts the change, so
                            // reopening the page shows the saved value.
                            1 -> SingleManager.getUserInfo().resetTradePasswordNotice = if (isOn) 1 else 0
                            2 -> SingleManager.getUserInfo().unlockTradePasswordNotice = if (isOn) 1 else 0
                        }
                    } else {
                        // 修改失败，提示并还原开关状态
                        Tip.showShortToast(response.msg)
                        // Setting the flag first keeps the revert below from sending a request to
                        // undo the failed one.
                        suppressListener = true
                        when (type) {
                            1 -> mViewBinding.resetTradePwdSwitch.setChecked(!isOn)
                            2 -> mViewBinding.tradeUnlockSwitch.setChecked(!isOn)
                        }
                    }
                }

                override fun onError(error: Throwable) {
                    super.onError(error)
                    // A network error reverts the switch just like a rejected response, and the
                    // cached user info stays unchanged.
                    suppressListener = true
                    when (type) {
                        1 -> mViewBinding.resetTradePwdSwitch.setChecked(!isOn)
                        2 -> mViewBinding.tradeUnlockSwitch.setChecked(!isOn)
                    }
                }
            })
    }
}
