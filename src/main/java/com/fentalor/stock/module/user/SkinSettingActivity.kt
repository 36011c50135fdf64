/*
 * Lets the user choose between following the system, a night skin and the default skin, then saves
 * that mode and shows it as a highlighted icon. Each click first resets all three icons to their
 * plain drawables. applySkinChoice then sends the mode to selectNightSkin or selectDefaultSkin.
 * Depending on ThemeManager's normal mode, these either just save and highlight the mode or start
 * an asynchronous skin load through loadSkin. A successful load saves the mode and posts a
 * SkinChangedEvent, and a failed load re-highlights the mode that was saved before.
 */
package com.fentalor.stock.module.user

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import skinlistener.SkinLoadCallback
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivitySkinSettingBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClick
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.bean.SkinChangedEvent
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.SkinUtil
import com.yx.basic.utils.log.YXLog
import skinloader.SkinManager
import theme.ThemeManager

class SkinSettingActivity : BaseBindActivity<ActivitySkinSettingBinding>() {
    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, SkinSettingActivity::class.java))
        }
    }

    /**
     * When the theme is in normal mode, the night skin package is loaded and the mode is saved
     * only after that load succeeds. Otherwise no load is requested, and the mode is saved and
     * highlighted at once.
     */
    private fun selectNightSkin(targetMode: Int) {
        val skinManager = ThemeManager.getInstance()
        if (skinManager.isNormalMode()) {
            loadSkin("night.skin", 0, 0, targetMode)
        } else {
            SkinUtil.saveSkinMode(targetMode)
            highlightSkin(targetMode)
        }
    }

    /**
     * This mirrors selectNightSkin with the cases swapped: in normal mode nothing is loaded, and
     * in the other mode loadSkin is called with an empty path.
     */
    private fun selectDefaultSkin(targetMode: Int) {
        val skinManager = ThemeManager.getInstance()
        if (skinManager.isNormalMode()) {
            SkinUtil.saveSkinMode(targetMode)
            highlightSkin(targetMode)
        } else {
            loadSkin("", 1, -1, targetMode)
        }
    }

    /**
     * Mode 0 and any value other than 1 or 2 fall through to the default skin.
     */
    private fun applySkinChoice(skinMode: Int) {
        when (skinMode) {
            1 -> selectNightSkin(skinMode)
            // Mode 2 resolves to night or default from the current system setting, but the saved
            // mode stays 2 so the choice keeps following the system. The system's setting is the
            // system resources': this screen's own resources are in the skin's mode.
            2 -> if (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) selectNightSkin(skinMode) else selectDefaultSkin(skinMode)
            else -> selectDefaultSkin(skinMode)
        }
    }

    /**
     * changeSkinMode is the value carried by the posted SkinChangedEvent, saveSkinMode is handed
     * straight to SkinManager, and targetSkinMode is the mode that gets persisted. For example,
     * choosing follow-system at night while in normal mode calls loadSkin("night.skin", 0, 0, 2),
     * so 2 is saved rather than 1.
     */
    private fun loadSkin(
        skinPath: String,
        changeSkinMode: Int,
        saveSkinMode: Int,
        targetSkinMode: Int,
    ) {
        SkinManager.getInstance().loadSkin(
            skinPath,
            object : SkinLoadCallback {
                override fun onStart() {
                    YXLog.i(TAG, "load skin start.")
                }

                override fun onSuccess() {
                    YXLog.i(TAG, "load skin success.")
                    // Saving only on success keeps the stored mode from changing when the load
                    // fails.
                    SkinUtil.saveSkinMode(targetSkinMode)
                    SingleManager.getRxBus().post(SkinChangedEvent(changeSkinMode))
                }

                override fun onFailed(errMsg: String) {
                    YXLog.e(TAG, "load skin failed: $errMsg")
                    // The view is changed through runOnUiThread from this callback.
                    // Re-highlighting the saved mode restores the selection that the click cleared
                    // with updateSkinIcons.
                    runOnUiThread { highlightSkin(SkinUtil.getSkinMode()) }
                }
            },
            saveSkinMode
        )
    }

    /**
     * This clears every selection, so after highlightSkin runs only the chosen icon shows a
     * selected drawable.
     */
    private fun updateSkinIcons() {
        mViewBinding.followSysSkinIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_follow_sys_skin))
        mViewBinding.nightSkinIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_night_skin))
        mViewBinding.whiteSkinIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_white_skin))
    }

    /**
     * Only the icon for skinMode is marked and the others are left as they are, which is why each
     * click calls updateSkinIcons first.
     */
    private fun highlightSkin(skinMode: Int) {
        when (skinMode) {
            1 -> mViewBinding.nightSkinIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_night_skin_selected))
            2 -> mViewBinding.followSysSkinIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_follow_sys_skin_selected))
            else -> mViewBinding.whiteSkinIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_white_skin_selected))
        }
    }

    override fun initBaseView() {
        super.initBaseView()
        // The stored mode is shown as soon as the views are set up.
        highlightSkin(SkinUtil.getSkinMode())
        mViewBinding.followSysSkinIcon.setSafeClick {
            updateSkinIcons()
            applySkinChoice(2)
        }
        mViewBinding.nightSkinIcon.setSafeClick {
            updateSkinIcons()
            applySkinChoice(1)
        }
        mViewBinding.whiteSkinIcon.setSafeClick {
            updateSkinIcons()
            applySkinChoice(0)
        }
    }

    /**
     * After a skin change the highlight is redrawn from the saved mode.
     */
    override fun onSkinChanged(isChanged: Boolean) {
        super.onSkinChanged(isChanged)
        highlightSkin(SkinUtil.getSkinMode())
    }
}
