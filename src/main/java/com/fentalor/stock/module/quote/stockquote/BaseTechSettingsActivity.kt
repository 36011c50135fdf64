/*
 * Base screen for one chart indicator's settings: it reads the indicator type from the intent,
 * titles the page with it, and lets subclasses fill two layouts with setting and line views. The
 * title bar's right action resets the config and rebuilds the setting views, and finishing saves
 * only once every setting view is correct.
 */
package com.fentalor.stock.module.quote.stockquote

import android.widget.LinearLayout
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.views.core.BaseTechSettingView
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.BaseCoreConfig
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.TitleBar
import com.yx.basic.base.BaseActivity
import java.util.Locale

abstract class BaseTechSettingsActivity : BaseActivity() {
    companion object

    protected val techSetTextView by lazy { findViewById<TextView>(R.id.tech_set_tv) }
    protected val techSetLayout by lazy { findViewById<LinearLayout>(R.id.ll_tech_set) }
    private val techLineTextView by lazy { findViewById<TextView>(R.id.tech_line_tv) }
    protected val techLineLayout by lazy { findViewById<LinearLayout>(R.id.ll_tech_line) }
    protected val techDescTextView by lazy { findViewById<TextView>(R.id.tech_desc_tv) }
    protected val settingViews = mutableListOf<Any>()
    protected val lineViews = mutableListOf<Any>()
    val titleBar by lazy { findViewById<TitleBar>(R.id.title_bar) }
    /**
     * Replaced in initBaseView by the intent extra, or by an empty string when the extra is
     * missing.
     */
    protected var techType = "ma"
        private set
    protected var coreConfig: BaseCoreConfig? = null

    override fun getLayoutId(): Int = R.layout.activity_tech_settings

    override fun initBaseView() {
        techType = intent.getStringExtra("key_tech_type") ?: ""

        titleBar.setTitle(
            ResourceUtils.getFormattedString(
                R.string.tech_settings,
                techType.uppercase(Locale.getDefault())
            )
        )
        titleBar.setRightViewOnClickListener { restoreDefaults() }

        // The views are built before refreshSettingViews fills them in.
        initSettingViews()
        refreshSettingViews()
        initLineViews()
    }

    abstract fun refreshSettingViews()

    // 重置
    private fun restoreDefaults() {
        coreConfig?.reset()
        // Keeps child 0 and removes the settingViews.size children after it, matching one added
        // child per tracked view.
        techSetLayout.removeViewsInLayout(1, settingViews.size)
        settingViews.clear()
        techLineLayout.removeViewsInLayout(1, lineViews.size)
        lineViews.clear()
        initSettingViews()
        refreshSettingViews()

        Tip.showLongToastRes(R.string.kline_setting_restore_success)
    }

    abstract fun initSettingViews()

    abstract fun initLineViews()

    abstract fun saveSettings()

    private fun allSettingsCorrect(): Boolean {
        // Each entry must be a BaseTechSettingView or the cast throws; the first incorrect view
        // returns false, and an empty list passes.
        settingViews.forEach { (it as BaseTechSettingView<*, *>).let { tv -> if (!tv.isSettingCorrect()) return false } }
        return true
    }

    private fun applyIfAllCorrect(): Boolean = allSettingsCorrect().also {
        if (it) {
            saveSettings()
            coreConfig?.saveIfChanged()
        }
    }

    override fun finish() {
        // While any setting is invalid, finish does nothing and the screen stays open.
        if (applyIfAllCorrect()) super.finish()
    }
}
