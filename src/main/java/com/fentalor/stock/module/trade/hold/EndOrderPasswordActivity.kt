/*
 * Shows and changes the language used for end-order statements. When data is first set up, it asks
 * the server for the current language and shows its name. If the response fails or an error is
 * thrown, it falls back to the app's own language. Tapping the setting opens a bottom list dialog,
 * and the chosen item must be confirmed in a second dialog before the change is sent. The label
 * and languageText update only after the server reports success, and languageText passes the
 * current name into the list adapter.
 */
package com.fentalor.stock.module.trade.hold

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityEndOrderPasswordBinding
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.hold.adapter.LanguageAdapter
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.utils.StockAccountUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.Global
import com.yx.basic.utils.log.YXLog

class EndOrderPasswordActivity : BaseBindActivity<ActivityEndOrderPasswordBinding>(),
    View.OnClickListener {
    private var languageDialog: YXDialog? = null
    /**
     * Holds the display name of the current language, which is passed to LanguageAdapter when the
     * dialog opens; it stays null until the query or the fallback sets it.
     */
    private var languageText: String? = null

    /**
     * The loader is created on first use rather than when the activity is constructed.
     */
    private val tradeLoaderLazy = lazy {
        TradeLoader.get()
    }

    private fun showLanguageDialog() {

        // Each call builds a new dialog and overwrites the reference, so onLanguageSelected
        // dismisses only the latest one. The order of this list fixes the indices that
        // confirmLanguageChange maps.
        languageDialog = Tip.showAdapterDialogDefault(
            this,
            "",
            LanguageAdapter(
                this, languageText,
                arrayOf<CharSequence>(
                    getString(R.string.traditional_chinese),
                    getString(R.string.simplified_chinese),
                    getString(R.string.english)
                )
            ) { which: Int -> this.onLanguageSelected(which) },
            1,
            Gravity.BOTTOM,
            true
        )
    }

    private fun getTradeLoader(): TradeLoader {
        return tradeLoaderLazy.value
    }

    private fun loadEndOrderLanguage() {
        getTradeLoader().queryEndOrderLangu()
            .compose(bindToLifecycle())
            .subscribe({ resp ->
                if (resp.isSuccess) {
                    // If the response succeeds but its data is null, the label stays unchanged and
                    // no fallback runs.
                    val languageResp = resp.data
                    languageResp?.apply {
                        mViewBinding.languageSettings.text =
                            StockAccountUtils.getLanguageName(languageStatement)
                        languageText = StockAccountUtils.getLanguageName(languageStatement)
                    }
                } else {
                    initLanguageFromAppLang()
                }
            }) { initLanguageFromAppLang() }
    }


    private fun onLanguageSelected(which: Int) {
        // Picking an item changes nothing yet; the change waits for the confirm dialog.
        confirmLanguageChange(which)
        languageDialog?.dismiss()
    }

    private fun confirmLanguageChange(languageIndex: Int) {
        // Maps the selected list item to the language type sent to the server.
        val languageType = when (languageIndex) {
            // Example: item 1 (simplified Chinese) sends 1, and item 2 (English) falls through to
            // 3. These values match the app language numbers tested in initLanguageFromAppLang.
            0 -> 2
            1 -> 1
            else -> 3
        }
        // Only the OK button calls modifyLanguage; cancel passes null, so the setting stays as it
        // is.
        Tip.showConfirmDialog(
            this,
            ColorUtils2.getString(R.string.language_dialog_confirm_text),
            String.format(
                getString(
                    R.string.password_settings_dialog_confirm,
                    StockAccountUtils.getLanguageName(languageType)
                )
            ),
            getString(R.string.common_ok),
            { modifyLanguage(languageType) },
            getString(R.string.cancel),
            null,
            true
        )
    }


    private fun modifyLanguage(languageType: Int) {
        getTradeLoader().modifyEndOrderLangu(languageType)
            .compose(bindToLifecycle())
            .subscribe({ response ->
                if (response.isSuccess) {
                    val languageName = StockAccountUtils.getLanguageName(languageType)
                    mViewBinding.languageSettings.text = languageName
                    languageText = StockAccountUtils.getLanguageName(
                        languageType
                    )
                } else {
                    // A rejection from the server shows its message, while a thrown error is only
                    // logged. In both cases the label keeps the old language.
                    Tip.showShortToast(response.msg)
                }
            }) { throwable ->
                YXLog.e(
                    TAG,
                    throwable.message
                )
            }
    }

    private fun initLanguageFromAppLang() {
        // Runs when the server value is unavailable: app language 2 shows traditional Chinese, 1
        // shows simplified Chinese, and any other value shows English.
        if (Global.getAppLangType() == 2) {
            mViewBinding.languageSettings.text = getString(R.string.traditional_chinese)
            languageText = getString(R.string.traditional_chinese)
        } else if (Global.getAppLangType() == 1) {
            mViewBinding.languageSettings.text = getString(R.string.simplified_chinese)
            languageText = getString(R.string.simplified_chinese)
        } else {
            mViewBinding.languageSettings.text = getString(R.string.english)
            languageText = getString(R.string.english)
        }
    }

    override fun initBaseData() {
        super.initBaseData()
        loadEndOrderLanguage()
    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.languageSettings.setOnClickListener(this)
        mViewBinding.languageTip.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        // Both views share this listener, so clicks are routed by view id, and any other id is
        // ignored.
        if (id == R.id.language_settings) {
            showLanguageDialog()
        } else if (id == R.id.language_tip) {
            Tip.showConfirmDialog(
                this,
                ColorUtils2.getString(R.string.language_dialog_title_text),
                getString(R.string.password_settings_dialog_tip),
                getString(R.string.common_ok),
                null,
                null,
                null,
                true
            )
        }
    }

    companion object {
        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, EndOrderPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
