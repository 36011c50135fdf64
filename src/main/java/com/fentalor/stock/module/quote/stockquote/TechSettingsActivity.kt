/*
 * Builds a settings screen for one chart indicator, chosen by techType, and writes the user's
 * edits back into that indicator's config object. For each indicator type, one method adds
 * parameter rows to techSetLayout and settingViews, and another adds line toggles to
 * techLineLayout and lineViews. A save method later reads those two lists back by position. All of
 * them share the inherited coreConfig field: whichever runs first loads it from ConfigProvider
 * when it is null, and the rest cast and reuse that same object. Because saving addresses views by
 * index, the order in which rows and toggles are appended is a contract between each add method
 * and its save method.
 */
package com.fentalor.stock.module.quote.stockquote

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.views.core.CommonTechSettingView
import com.fentalor.stock.module.quote.stockquote.views.core.CustomerTechSettingView
import com.fentalor.stock.module.quote.stockquote.views.core.EMASettingView
import com.fentalor.stock.module.quote.stockquote.views.core.MASettingView
import com.fentalor.stock.module.quote.stockquote.views.core.TechLineView
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigArbr
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigBoll
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigCR
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigDMA
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigEMA
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigEMV
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigKdj
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigMA
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigMAVol
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigMacd
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigRsi
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigSar
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigWR
import com.fentalor.stock.utils.ResourceUtils
import app.kline.ConfigProvider
import new_.TechDescriptionHelper
import java.util.Locale

/**
 * techType, coreConfig, settingViews, lineViews and the layouts and text views used below are not
 * declared here, so they come from BaseTechSettingsActivity. This class only fills and reads them
 * for each supported indicator name. launch in the companion is the shown way to open it.
 */
class TechSettingsActivity : BaseTechSettingsActivity() {
    // Adds the line toggles for the current indicator
    override fun refreshSettingViews() {
        // The type is lowercased with Locale.ROOT so matching does not depend on the device
        // locale. Under a Turkish default locale, lowercasing "RSI" would give a dotless ı and
        // miss the "rsi" branch. A name that matches no branch adds no toggles.
        when (techType.lowercase(Locale.ROOT)) {
            "ma" -> {
                // MA has no toggle list here. Its per-line on/off state is carried by the
                // MASettingView rows, and saveMaConfig reads it through their isChecked. The line
                // area is therefore hidden and lineViews gets nothing from this class.
                techLineLayout.visibility = View.GONE
            }
            "ema" -> {
                addEmaLines()
            }
            "sar" -> {
                addSarLines()
            }
            "boll" -> {
                addBollLines()
            }
            "mavol" -> {
                // MAVOL is handled like MA. Its rows receive each line's enabled state as the last
                // CustomerTechSettingData argument, and saveMavolConfig reads isChecked from the
                // rows rather than from lineViews.
                techLineLayout.visibility = View.GONE
            }
            "macd" -> {
                addMacdLines()
            }
            "rsi" -> {
                addRsiLines()
            }
            "kdj" -> {
                addKdjLines()
            }
            "dma" -> {
                addDmaLines()
            }
            "wr" -> {
                addWrLines()
            }
            "cr" -> {
                addCrLines()
            }
            "emv" -> {
                addEmvLines()
            }
            "arbr" -> {
                addArbrLines()
            }
        }
    }

    // Adds the parameter inputs for the current indicator
    override fun initSettingViews() {
        // These branches must stay in step with saveSettings. Each save method expects the exact
        // number and order of setting views that its matching add method appended. An unknown type
        // adds nothing here, and saveSettings likewise does nothing for it.
        when (techType.lowercase(Locale.ROOT)) {
            "ma" -> {
                addMaSettings()
            }
            "ema" -> {
                addEmaSettingViews()
            }
            "sar" -> {
                addSarSettings()
            }
            "boll" -> {
                addBollSettings()
            }
            "mavol" -> {
                addMavolSettings()
            }
            "macd" -> {
                addMacdSettings()
            }
            "rsi" -> {
                addRsiSettings()
            }
            "kdj" -> {
                addKdjSettings()
            }
            "dma" -> {
                addDmaSettings()
            }
            "wr" -> {
                addWrSettings()
            }
            "cr" -> {
                addCrSettings()
            }
            "emv" -> {
                addEmvSettings()
            }
            "arbr" -> {
                addArbrSettings()
            }
        }
    }

    /**
     * Builds one row per MAVOL line, with the count taken from the config. Labels are 1-based:
     * with count 3, the rows read "MAVOL 1" to "MAVOL 3" and hold getCycle(0) to getCycle(2).
     * saveMavolConfig writes row i back to index i, so a row's position in settingViews must equal
     * its line index.
     */
    private fun addMavolSettings(){
        // This lazy load is repeated in every add and save method. If refreshSettingViews already
        // loaded the config, this is skipped and both paths edit one shared instance.
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getMavolConfig()
        }
        // The local val shadows the property with a typed alias of the same object, so setter
        // calls on it change the instance the property holds. The cast throws ClassCastException
        // if coreConfig already holds another indicator's config, so coreConfig must be null or a
        // CoreConfigMAVol here.
        val coreConfig = coreConfig as CoreConfigMAVol
        val count = coreConfig.count()
        for (i in 0 until count) {
            val line = CustomerTechSettingView<CoreConfigMAVol>(this)
            val item = CustomerTechSettingView.CustomerTechSettingData(
                "MAVOL ${i+1}",
                coreConfig.getCycle(i),
                250,
                1,
                true,
                coreConfig.isEnabled(i)
            )
            // The row gets both the config and a data item; the label and starting value shown
            // come from the item.
            line.setConfigSetting(coreConfig, item)
            settingViews.add(line)
            techSetLayout.addView(line)
        }
    }

    /**
     * Appends two rows in fixed order: position 0 is the compute_cycle row for maPeriod, and
     * position 1 is the std_multiple row for width. saveBollConfig reads them back by exactly
     * these positions.
     */
    private fun addBollSettings() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getBollConfig()
        }
        val coreConfig = coreConfig as CoreConfigBoll
        var line = CustomerTechSettingView<CoreConfigBoll>(this)
        var item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.compute_cycle),
            coreConfig.maPeriod,
            120,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)

        // The var is reused for a fresh view. The first view is already held by settingViews and
        // techSetLayout, so reassigning the var does not lose it.
        line = CustomerTechSettingView<CoreConfigBoll>(this)
        item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.std_multiple),
            coreConfig.width,
            100,
            1
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)
    }

    /**
     * Toggles are appended as MID, UPPER, LOWER. saveBollConfig maps lineViews[0..2] to
     * setMidEnabled, setUpperEnabled and setDownEnabled in that order, so the LOWER toggle is
     * backed by isDownEnabled.
     */
    private fun addBollLines() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getBollConfig()
        }
        val coreConfig = coreConfig as CoreConfigBoll
        var line = TechLineView(this)
        line.setText("MID")
        line.setChecked(coreConfig.isMidEnabled)
        lineViews.add(line)
        techLineLayout.addView(line)
        line = TechLineView(this)
        line.setText("UPPER")
        line.setChecked(coreConfig.isUpperEnabled)
        lineViews.add(line)
        techLineLayout.addView(line)
        line = TechLineView(this)
        line.setText("LOWER")
        line.setChecked(coreConfig.isDownEnabled)
        lineViews.add(line)
        techLineLayout.addView(line)
    }

    /**
     * SAR has a single toggle, labelled "BB" and backed by isBbFlag. saveSarConfig reads it from
     * lineViews[0].
     */
    private fun addSarLines() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getSarConfig()
        }
        val coreConfig = coreConfig as CoreConfigSar
        val line = TechLineView(this)
        line.setText("BB")
        line.setChecked(coreConfig.isBbFlag)
        lineViews.add(line)
        techLineLayout.addView(line)
    }

    /**
     * Appends three rows for na, nb and nc, labelled with the compute_cycle, step_size and
     * limit_value strings. saveSarConfig reads them at positions 0, 1 and 2, so reordering these
     * blocks would swap the saved fields.
     */
    private fun addSarSettings() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getSarConfig()
        }
        val coreConfig = coreConfig as CoreConfigSar
        var line = CustomerTechSettingView<CoreConfigSar>(this)
        var item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.compute_cycle),
            coreConfig.na,
            100,
            1
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)

        line = CustomerTechSettingView<CoreConfigSar>(this)
        item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.step_size),
            coreConfig.nb,
            100,
            1
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)

        line = CustomerTechSettingView<CoreConfigSar>(this)
        item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.limit_value),
            coreConfig.nc,
            100,
            1
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)
    }

    /**
     * EMA rows use EMASettingView, which is given the index i and the whole config instead of a
     * prepared CustomerTechSettingData item. saveEmaConfig casts each entry back to EMASettingView
     * and writes settingViews[i] to setCycle(i).
     */
    private fun addEmaSettingViews() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getEmaConfig()
        }
        val coreConfig = coreConfig as CoreConfigEMA
        val count = coreConfig.count()
        for (i in 0 until count) {
            val line = EMASettingView(this)
            line.setConfigSetting(i, coreConfig)
            settingViews.add(line)
            techSetLayout.addView(line)
        }
    }

    /**
     * Adds one toggle per EMA line. The count comes from the same count() used for the rows, so
     * both lists have equal length. Labels are 1-based, so index 0 shows "EMA 1". saveEmaConfig
     * writes lineViews[i] to setEnabled(i).
     */
    private fun addEmaLines() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getEmaConfig()
        }
        val coreConfig = coreConfig as CoreConfigEMA
        val count = coreConfig.count()
        for (i in 0 until count) {
            val line = TechLineView(this)
            line.setChecked(coreConfig.isEnabled(i))
            line.setText("EMA ${i + 1}")
            lineViews.add(line)
            techLineLayout.addView(line)
        }
    }

    /**
     * Both rows are labelled with the ma_cycle format string, filled with 1 and 2, but they edit
     * emvPeriod and maEmvPeriod. saveEmvConfig reads positions 0 and 1 for these two fields.
     */
    private fun addEmvSettings() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getEmvConfig()
        }
        val coreConfig = coreConfig as CoreConfigEMV
        var line = CustomerTechSettingView<CoreConfigEMV>(this)
        var item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getFormattedString(R.string.ma_cycle, 1),
            coreConfig.emvPeriod,
            90,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)

        line = CustomerTechSettingView<CoreConfigEMV>(this)
        item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getFormattedString(R.string.ma_cycle, 2),
            coreConfig.maEmvPeriod,
            90,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)
    }

    /**
     * Appends two toggles, EMV then EMVA. saveEmvConfig reads them back as lineViews[0] and
     * lineViews[1].
     */
    private fun addEmvLines() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getEmvConfig()
        }
        val coreConfig = coreConfig as CoreConfigEMV
        var line = TechLineView(this)
        line.setText("EMV")
        line.setChecked(coreConfig.isEmvLine)
        lineViews.add(line)
        techLineLayout.addView(line)
        line = TechLineView(this)
        line.setText("EMVA")
        line.setChecked(coreConfig.isEmvaLine)
        lineViews.add(line)
        techLineLayout.addView(line)
    }

    /**
     * ARBR has a single row for cycle, so saveArbrConfig only ever reads settingViews[0].
     */
    private fun addArbrSettings() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getArbrConfig()
        }
        val coreConfig = coreConfig as CoreConfigArbr
        var line = CustomerTechSettingView<CoreConfigArbr>(this)
        var item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.compute_cycle),
            coreConfig.cycle,
            120,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)
    }

    /**
     * AR lands at lineViews[0] and BR at lineViews[1], the order saveArbrConfig relies on.
     */
    private fun addArbrLines() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getArbrConfig()
        }
        val coreConfig = coreConfig as CoreConfigArbr
        var line = TechLineView(this)
        line.setText("AR")
        line.setChecked(coreConfig.isArEnabled)
        lineViews.add(line)
        techLineLayout.addView(line)
        line = TechLineView(this)
        line.setText("BR")
        line.setChecked(coreConfig.isBrEnabled)
        lineViews.add(line)
        techLineLayout.addView(line)
    }

    /**
     * Rows at positions 0, 1 and 2 hold shortPeriod, longPeriod and deaPeriod; the third is
     * labelled with the ma_set string. saveMacdConfig writes them back in that same order.
     */
    private fun addMacdSettings() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getMacdConfig()
        }
        val coreConfig = coreConfig as CoreConfigMacd
        var line = CustomerTechSettingView<CoreConfigMacd>(this)
        var item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.short_cycle),
            coreConfig.shortPeriod,
            250,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)

        line = CustomerTechSettingView<CoreConfigMacd>(this)
        item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.long_cycle),
            coreConfig.longPeriod,
            250,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)

        line = CustomerTechSettingView<CoreConfigMacd>(this)
        item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.ma_set),
            coreConfig.deaPeriod,
            250,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)
    }

    /**
     * The labels DIF, DEA and MACD are backed by isFlagA, isFlagB and isFlagC. saveMacdConfig
     * relies on this exact order when it writes lineViews[0..2] back to setFlagA, setFlagB and
     * setFlagC.
     */
    private fun addMacdLines() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getMacdConfig()
        }
        val coreConfig = coreConfig as CoreConfigMacd
        var line = TechLineView(this)
        line.setText("DIF")
        line.setChecked(coreConfig.isFlagA)
        lineViews.add(line)
        techLineLayout.addView(line)
        line = TechLineView(this)
        line.setText("DEA")
        line.setChecked(coreConfig.isFlagB)
        lineViews.add(line)
        techLineLayout.addView(line)
        line = TechLineView(this)
        line.setText("MACD")
        line.setChecked(coreConfig.isFlagC)
        lineViews.add(line)
        techLineLayout.addView(line)
    }

    /**
     * Adds one row per RSI line from count(), labelled with ma_cycle filled with i + 1. Index 0
     * therefore shows the string formatted with 1 and edits getCycle(0).
     */
    private fun addRsiSettings() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getRsiConfig()
        }
        val coreConfig = coreConfig as CoreConfigRsi
        val count = coreConfig.count()
        for (i in 0 until count) {
            val line = CustomerTechSettingView<CoreConfigRsi>(this)
            val item = CustomerTechSettingView.CustomerTechSettingData(
                ResourceUtils.getFormattedString(R.string.ma_cycle, i + 1),
                coreConfig.getCycle(i),
                250,
                2
            )
            line.setConfigSetting(coreConfig, item)
            settingViews.add(line)
            techSetLayout.addView(line)
        }
    }

    /**
     * The toggle count equals the row count above, and saveRsiConfig writes each lineViews[i] to
     * setEnabled(i).
     */
    private fun addRsiLines() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getRsiConfig()
        }
        val coreConfig = coreConfig as CoreConfigRsi
        val count = coreConfig.count()
        for (i in 0 until count) {
            val line = TechLineView(this)
            line.setChecked(coreConfig.isEnabled(i))
            line.setText("RSI ${i + 1}")
            lineViews.add(line)
            techLineLayout.addView(line)
        }
    }

    /**
     * Appends three rows: rsvPeriod under compute_cycle, then kPeriod and dPeriod under ma_cycle
     * filled with 1 and 2. saveKdjConfig maps positions 0, 1 and 2 to setRsvPeriod, setKPeriod and
     * setDPeriod.
     */
    private fun addKdjSettings() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getKdjConfig()
        }
        val coreConfig = coreConfig as CoreConfigKdj
        var line = CustomerTechSettingView<CoreConfigKdj>(this)
        var item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.compute_cycle),
            coreConfig.rsvPeriod,
            90,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)

        line = CustomerTechSettingView<CoreConfigKdj>(this)
        item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getFormattedString(R.string.ma_cycle, 1),
            coreConfig.kPeriod,
            30,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)

        line = CustomerTechSettingView<CoreConfigKdj>(this)
        item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getFormattedString(R.string.ma_cycle, 2),
            coreConfig.dPeriod,
            30,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)
    }

    /**
     * The K, D and J toggles are backed by isKLine, isDLine and isJLine. They are read back by
     * position, so their order here must match saveKdjConfig.
     */
    private fun addKdjLines() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getKdjConfig()
        }
        val coreConfig = coreConfig as CoreConfigKdj
        var line = TechLineView(this)
        line.setText("K")
        line.setChecked(coreConfig.isKLine)
        lineViews.add(line)
        techLineLayout.addView(line)
        line = TechLineView(this)
        line.setText("D")
        line.setChecked(coreConfig.isDLine)
        lineViews.add(line)
        techLineLayout.addView(line)
        line = TechLineView(this)
        line.setText("J")
        line.setChecked(coreConfig.isJLine)
        lineViews.add(line)
        techLineLayout.addView(line)
    }

    /**
     * Rows hold shortPeriod, longPeriod and amaPeriod at positions 0, 1 and 2, matching the three
     * reads in saveDmaConfig.
     */
    private fun addDmaSettings() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getDmaConfig()
        }
        val coreConfig = coreConfig as CoreConfigDMA
        var line = CustomerTechSettingView<CoreConfigDMA>(this)
        var item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.short_cycle),
            coreConfig.shortPeriod,
            60,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)

        line = CustomerTechSettingView<CoreConfigDMA>(this)
        item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.long_cycle),
            coreConfig.longPeriod,
            250,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)

        line = CustomerTechSettingView<CoreConfigDMA>(this)
        item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.ma_set),
            coreConfig.amaPeriod,
            100,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)
    }

    /**
     * Adds the DDD and DDDMA toggles, backed by isDddEnabled and isDddmaEnabled and saved from
     * lineViews[0] and lineViews[1].
     */
    private fun addDmaLines() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getDmaConfig()
        }
        val coreConfig = coreConfig as CoreConfigDMA
        var line = TechLineView(this)
        line.setText("DDD")
        line.setChecked(coreConfig.isDddEnabled)
        lineViews.add(line)
        techLineLayout.addView(line)
        line = TechLineView(this)
        line.setText("DDDMA")
        line.setChecked(coreConfig.isDddmaEnabled)
        lineViews.add(line)
        techLineLayout.addView(line)
    }

    /**
     * Builds exactly two rows, from getCycle(0) and getCycle(1), labelled compute_cycle and
     * ma_set. saveWrConfig loops over settingViews.size, so it writes back cycles 0 and 1 only.
     */
    private fun addWrSettings() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getWrConfig()
        }
        val coreConfig = coreConfig as CoreConfigWR
        var line = CustomerTechSettingView<CoreConfigWR>(this)
        var item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.compute_cycle),
            coreConfig.getCycle(0),
            100,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)

        line = CustomerTechSettingView<CoreConfigWR>(this)
        item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.ma_set),
            coreConfig.getCycle(1),
            100,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)
    }

    /**
     * Reads the count property here, where the other types call count(). Adds one toggle per WR
     * line, labelled from "WR 1" upward and saved by index into setEnabled.
     */
    private fun addWrLines() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getWrConfig()
        }
        val coreConfig = coreConfig as CoreConfigWR
        val count = coreConfig.count
        for (i in 0 until count) {
            val line = TechLineView(this)
            line.setChecked(coreConfig.isEnabled(i))
            line.setText("WR ${i + 1}")
            lineViews.add(line)
            techLineLayout.addView(line)
        }
    }

    /**
     * Position 0 is the CR row for crPeriod; the next lineCount rows edit getLinePeriod(i). With
     * lineCount 3, settingViews ends up with 4 entries, and saveCrConfig maps positions 1 to 3
     * back to line periods 0 to 2.
     */
    private fun addCrSettings() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getCrConfig()
        }
        val coreConfig = coreConfig as CoreConfigCR
        var line = CustomerTechSettingView<CoreConfigCR>(this)
        var item = CustomerTechSettingView.CustomerTechSettingData(
            ResourceUtils.getString(R.string.compute_cycle),
            coreConfig.crPeriod,
            100,
            2
        )
        line.setConfigSetting(coreConfig, item)
        settingViews.add(line)
        techSetLayout.addView(line)

        val count = coreConfig.lineCount
        for (i in 0 until count) {
            line = CustomerTechSettingView<CoreConfigCR>(this)
            item = CustomerTechSettingView.CustomerTechSettingData(
                ResourceUtils.getFormattedString(R.string.ma_cycle, i + 1),
                coreConfig.getLinePeriod(i),
                100,
                1
            )
            line.setConfigSetting(coreConfig, item)
            settingViews.add(line)
            techSetLayout.addView(line)
        }
    }

    /**
     * The CR toggle comes first, then one "MA n" toggle per line. lineViews is therefore shifted
     * by one against the line index: lineViews[2] holds isLineEnabled(1).
     */
    private fun addCrLines() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getCrConfig()
        }
        val coreConfig = coreConfig as CoreConfigCR
        var line = TechLineView(this)
        line.setText("CR")
        line.setChecked(coreConfig.isCrLineEnabled)
        lineViews.add(line)
        techLineLayout.addView(line)
        val count = coreConfig.lineCount
        for (i in 0 until count) {
            line = TechLineView(this)
            line.setChecked(coreConfig.isLineEnabled(i))
            line.setText("MA ${i + 1}")
            lineViews.add(line)
            techLineLayout.addView(line)
        }
    }

    /**
     * MA rows use MASettingView with the index and the whole config. saveMaConfig reads both
     * isChecked and configValue from each row, which is why refreshSettingViews hides the toggle
     * area for MA.
     */
    private fun addMaSettings() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getMaConfig()
        }
        val coreConfig = coreConfig as CoreConfigMA
        var line: MASettingView
        var i = 0
        val count = coreConfig.count()
        while (i < count) {
            line = MASettingView(this)
            line.setConfigSetting(i, coreConfig)
            settingViews.add(line)
            techSetLayout.addView(line)
            i++
        }
        // Only the MA path changes techSetTextView, setting it to the ma_set string after the rows
        // are added.
        techSetTextView.text = ResourceUtils.getString(R.string.ma_set)
    }

    // Shows the description text for the current indicator
    override fun initLineViews() {
        // The helper receives techType as given, not lowercased as in the when blocks.
        techDescTextView.text = TechDescriptionHelper.describe(techType)
    }

    /**
     * Writes the current view values into coreConfig for the active type, using the same
     * lowercased names as the add methods. The save methods index settingViews and lineViews
     * directly, so the matching add methods must have run first. If a list is empty, a read such
     * as settingViews[0] throws IndexOutOfBoundsException.
     */
    override fun saveSettings() {
        when (techType.lowercase(Locale.ROOT)) {
            "ma" -> {
                saveMaConfig()
            }
            "ema" -> {
                saveEmaConfig()
            }
            "sar" -> {
                saveSarConfig()
            }
            "wr" -> {
                saveWrConfig()
            }
            "cr" -> {
                saveCrConfig()
            }
            "emv" -> {
                saveEmvConfig()
            }
            "arbr" -> {
                saveArbrConfig()
            }
            "boll" -> {
                saveBollConfig()
            }
            "mavol" -> {
                saveMavolConfig()
            }
            "macd" -> {
                saveMacdConfig()
            }
            "rsi" -> {
                saveRsiConfig()
            }
            "kdj" -> {
                saveKdjConfig()
            }
            "dma" -> {
                saveDmaConfig()
            }
        }
    }

    /**
     * Iterates over settingViews rather than the config count, so the number of writes equals the
     * number of rows addMavolSettings built. The star projection is used because the generic
     * argument is erased at runtime.
     */
    private fun saveMavolConfig() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getMavolConfig()
        }
        val coreConfig = coreConfig as CoreConfigMAVol
        val count = settingViews.size
        for (i in 0 until count) {
            val settingView = settingViews[i] as CustomerTechSettingView<*>
            coreConfig.setConfig(i, settingView.isChecked, settingView.configValue)
        }
    }

    private fun saveBollConfig() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getBollConfig()
        }
        val coreConfig = coreConfig as CoreConfigBoll
        // Positions 0 and 1 were appended by addBollSettings as maPeriod then width.
        var settingView = settingViews[0] as CustomerTechSettingView<*>
        coreConfig.setMaPeriod(settingView.configValue)
        settingView = settingViews[1] as CustomerTechSettingView<*>
        coreConfig.setWidth(settingView.configValue)
        // These casts require each TechLineView in lineViews to be a CheckBox; any other view
        // there throws ClassCastException.
        coreConfig.setMidEnabled((lineViews[0] as CheckBox).isChecked)
        coreConfig.setUpperEnabled((lineViews[1] as CheckBox).isChecked)
        coreConfig.setDownEnabled((lineViews[2] as CheckBox).isChecked)
    }

    private fun saveSarConfig() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getSarConfig()
        }
        val coreConfig = coreConfig as CoreConfigSar
        var settingView = settingViews[0] as CustomerTechSettingView<*>
        coreConfig.setNa(settingView.configValue)
        settingView = settingViews[1] as CustomerTechSettingView<*>
        coreConfig.setNb(settingView.configValue)
        settingView = settingViews[2] as CustomerTechSettingView<*>
        coreConfig.setNc(settingView.configValue)
        // lineViews[0] is the single BB toggle from addSarLines.
        coreConfig.setBbFlag((lineViews[0] as CheckBox).isChecked)
    }

    private fun saveEmaConfig() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getEmaConfig()
        }
        val coreConfig = coreConfig as CoreConfigEMA
        var settingView: EMASettingView
        var i = 0
        val count = settingViews.size
        // Row i writes cycle i, then toggle i writes enabled i. The two loops run over separate
        // lists, so each writes only as many indexes as its own list holds.
        while (i < count) {
            settingView = settingViews[i] as EMASettingView
            coreConfig.setCycle(i, settingView.configValue)
            i++
        }
        for (i in 0 until lineViews.size) {
            coreConfig.setEnabled(i, (lineViews[i] as CheckBox).isChecked)
        }
    }

    private fun saveEmvConfig() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getEmvConfig()
        }
        val coreConfig = coreConfig as CoreConfigEMV
        // The variable is typed as CommonTechSettingView so that configValue can be read. The rows
        // actually added are CustomerTechSettingView; saveCrConfig assigns one to a variable of
        // this type, which only compiles for a subtype.
        var settingView = settingViews[0] as CommonTechSettingView<*, *>
        coreConfig.setEmvPeriod(settingView.configValue)
        settingView = settingViews[1] as CommonTechSettingView<*, *>
        coreConfig.setMaEmvPeriod(settingView.configValue)
        coreConfig.setEmvLine((lineViews[0] as CheckBox).isChecked)
        coreConfig.setEmvaLine((lineViews[1] as CheckBox).isChecked)
    }

    private fun saveArbrConfig() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getArbrConfig()
        }
        val coreConfig = coreConfig as CoreConfigArbr
        // ARBR has a single row, so settingViews[0] is the cycle and lineViews holds AR then BR.
        var settingView = settingViews[0] as CommonTechSettingView<*, *>
        coreConfig.setCycle(settingView.configValue)
        coreConfig.setArEnabled((lineViews[0] as CheckBox).isChecked)
        coreConfig.setBrEnabled((lineViews[1] as CheckBox).isChecked)
    }


    private fun saveMacdConfig() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getMacdConfig()
        }
        val coreConfig = coreConfig as CoreConfigMacd
        // Positions 0, 1 and 2 are shortPeriod, longPeriod and deaPeriod; lineViews 0 to 2 are
        // DIF, DEA and MACD.
        var settingView = settingViews[0] as CustomerTechSettingView<*>
        coreConfig.setShortPeriod(settingView.configValue)
        settingView = settingViews[1] as CustomerTechSettingView<*>
        coreConfig.setLongPeriod(settingView.configValue)
        settingView = settingViews[2] as CustomerTechSettingView<*>
        coreConfig.setDeaPeriod(settingView.configValue)
        coreConfig.setFlagA((lineViews[0] as CheckBox).isChecked)
        coreConfig.setFlagB((lineViews[1] as CheckBox).isChecked)
        coreConfig.setFlagC((lineViews[2] as CheckBox).isChecked)
    }

    private fun saveRsiConfig() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getRsiConfig()
        }
        val coreConfig = coreConfig as CoreConfigRsi
        var settingView: CustomerTechSettingView<*>
        var i = 0
        val count = settingViews.size
        // Row i writes RSI cycle i. The second loop does the same for the enabled flags from the
        // toggles.
        while (i < count) {
            settingView = settingViews[i] as CustomerTechSettingView<*>
            coreConfig.setCycle(i, settingView.configValue)
            i++
        }
        for (i in 0 until lineViews.size) {
            coreConfig.setEnabled(i, (lineViews[i] as CheckBox).isChecked)
        }
    }

    private fun saveKdjConfig() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getKdjConfig()
        }
        val coreConfig = coreConfig as CoreConfigKdj
        // Positions follow addKdjSettings (rsv, k, d) and addKdjLines (K, D, J).
        var settingView = settingViews[0] as CustomerTechSettingView<*>
        coreConfig.setRsvPeriod(settingView.configValue)
        settingView = settingViews[1] as CustomerTechSettingView<*>
        coreConfig.setKPeriod(settingView.configValue)
        settingView = settingViews[2] as CustomerTechSettingView<*>
        coreConfig.setDPeriod(settingView.configValue)
        coreConfig.setKLine((lineViews[0] as CheckBox).isChecked)
        coreConfig.setDLine((lineViews[1] as CheckBox).isChecked)
        coreConfig.setJLine((lineViews[2] as CheckBox).isChecked)
    }

    private fun saveDmaConfig() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getDmaConfig()
        }
        val coreConfig = coreConfig as CoreConfigDMA
        // Positions follow addDmaSettings (short, long, ama) and addDmaLines (DDD, DDDMA).
        var settingView = settingViews[0] as CommonTechSettingView<*, *>
        coreConfig.setShortPeriod(settingView.configValue)
        settingView = settingViews[1] as CommonTechSettingView<*, *>
        coreConfig.setLongPeriod(settingView.configValue)
        settingView = settingViews[2] as CommonTechSettingView<*, *>
        coreConfig.setAmaPeriod(settingView.configValue)
        coreConfig.setDddEnabled((lineViews[0] as CheckBox).isChecked)
        coreConfig.setDddmaEnabled((lineViews[1] as CheckBox).isChecked)
    }

    private fun saveWrConfig() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getWrConfig()
        }
        val coreConfig = coreConfig as CoreConfigWR
        var settingView: CustomerTechSettingView<*>
        var i = 0
        val count = settingViews.size
        // WR has two rows, so this loop writes cycles 0 and 1. The toggle loop below covers every
        // line addWrLines created.
        while (i < count) {
            settingView = settingViews[i] as CustomerTechSettingView<*>
            coreConfig.setCycle(i, settingView.configValue)
            i++
        }
        for (i in 0 until lineViews.size) {
            coreConfig.setEnabled(i, (lineViews[i] as CheckBox).isChecked)
        }
    }

    private fun saveCrConfig() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getCrConfig()
        }
        val coreConfig = coreConfig as CoreConfigCR
        // Index 0 holds the CR itself; the following entries are its MA lines
        var settingView = settingViews[0] as CommonTechSettingView<*, *>
        coreConfig.setCrPeriod(settingView.configValue)
        // Starting at 1 skips the CR row, and i - 1 converts back to the line index. For example,
        // settingViews[1] goes to setLinePeriod(0).
        for (i in 1 until settingViews.size) {
            // The variable was inferred as CommonTechSettingView from the CR row, and this
            // assignment compiles because CustomerTechSettingView is a subtype of it.
            settingView = settingViews[i] as CustomerTechSettingView<*>
            coreConfig.setLinePeriod(i - 1, settingView.configValue)
        }
        coreConfig.setCrLineEnabled((lineViews[0] as CheckBox).isChecked)
        // Toggles use the same one-position shift: lineViews[0] is the CR line, and lineViews[i]
        // for i ≥ 1 sets line i - 1.
        for (i in 1 until lineViews.size) {
            coreConfig.setLineEnabled(i - 1, (lineViews[i] as CheckBox).isChecked)
        }
    }

    /**
     * Each MASettingView supplies both the enabled state and the value for index i. lineViews is
     * not read, since the MA branch adds no toggles.
     */
    private fun saveMaConfig() {
        if (coreConfig == null) {
            coreConfig = ConfigProvider.getMaConfig()
        }
        val coreConfig = coreConfig as CoreConfigMA
        var i = 0
        val count = settingViews.size
        while (i < count) {
            val settingView = settingViews[i] as MASettingView
            coreConfig.setConfig(i, settingView.isChecked, settingView.configValue)
            i++
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, techType: String) {
            val intent = Intent(context, TechSettingsActivity::class.java)
            intent.putExtra("key_tech_type", techType)
            context.startActivity(intent)
        }
    }
}
