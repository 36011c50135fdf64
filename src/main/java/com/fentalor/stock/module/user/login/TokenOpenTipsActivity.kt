/*
 * Shows a tips screen that leads the user into setting a security code for a given account.
 * Tapping next opens SecurityCodeSettingActivity with the account passed in through createIntent.
 * When that screen returns RESULT_OK, this one also sets RESULT_OK and closes, passing the success
 * back to whoever launched it.
 */
package com.fentalor.stock.module.user.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentalor.stock.databinding.ActivityTokenOpenTipsBinding
import com.fentalor.stock.module.user.SecurityCodeSettingActivity
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.rx.NextObserver
import ui.clicks.RxViewClicks
import java.util.concurrent.TimeUnit

class TokenOpenTipsActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityTokenOpenTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTokenOpenTipsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        val account = intent?.getStringExtra(KEY_ACCOUNT)
        // throttleFirst keeps only the first tap in each 500ms window, so a double tap does not
        // open the code screen twice.
        RxViewClicks.clicks(viewBinding.tvNext)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<Unit>() {
                override fun onNext(unit: Unit) {
                    SecurityCodeSettingActivity.start(
                        this@TokenOpenTipsActivity,
                        account
                    ) { _, _, resultCode, _ ->
                        if (resultCode == Activity.RESULT_OK) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
            })
    }

    companion object {
        private const val KEY_ACCOUNT = "key_account"

        /**
         * The account may be null; onCreate then reads null and passes it on unchanged.
         */
        fun createIntent(context: Context, account: String?): Intent {
            return Intent(context, TokenOpenTipsActivity::class.java)
                .apply {
                    putExtra(KEY_ACCOUNT, account)
                }
        }
    }
}
