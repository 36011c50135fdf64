/*
 * Lets the user choose one of two quote display styles. The choice is stored as a boolean under
 * "key_user_quote_type", where true means traditional and false means standard. On setup it reads
 * the stored value and shows only the matching view. Tapping either option saves its value and
 * closes the screen.
 */
package com.fentalor.stock.module.user

import android.content.Context
import android.content.Intent
import android.view.View
import com.fentalor.stock.databinding.ActivityQuoteSettingBinding
import com.fentalor.stock.utils.setSafeClickListener
import com.yx.basic.Organization
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.Global
import com.yx.basic.utils.SharedPrefsUtils

class QuoteSettingActivity : BaseBindActivity<ActivityQuoteSettingBinding>() {
    override fun initBaseView() {
        super.initBaseView()
        // Defaults to true except for the FUCHANG apps
        val showTraIcon = SharedPrefsUtils.getTools().getBoolean(
            "key_user_quote_type", arrayOf(
                Organization.FUCHANG.appType,
                Organization.FUCHANG_HS.appType
            ).contains(Global.getAppType()).not()
        )

        // Exactly one of the two views is visible. true shows viewTraditional and hides
        // viewStandard, and false does the reverse.
        if (showTraIcon) {
            mViewBinding.viewTraditional.visibility = View.VISIBLE
            mViewBinding.viewStandard.visibility = View.GONE
        } else {
            mViewBinding.viewTraditional.visibility = View.GONE
            mViewBinding.viewStandard.visibility = View.VISIBLE
        }

        // The screen does not refresh itself. It saves the choice and finishes, so the new value
        // takes effect wherever the key is read next.
        mViewBinding.icQuoteStandard.setSafeClickListener {
            SharedPrefsUtils.getTools().saveBoolean("key_user_quote_type", false)
            finish()
        }

        mViewBinding.ivQuoteTraditional.setSafeClickListener {
            SharedPrefsUtils.getTools().saveBoolean("key_user_quote_type", true)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, QuoteSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
