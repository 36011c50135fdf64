/*
 * Debug screen that lists every Feature code with an on/off switch, edits a private mutable copy
 * of the navigation config and, when leaving after a change, saves that copy as JSON and restarts
 * the app. onCreate wires the title bar, the search box and the list, then loads the current
 * config into debugConfig and builds the rows. allItems holds one row per Feature, and
 * filteredItems holds the subset that matches the search text and backs the adapter. Toggling a
 * row, or resetting to defaults, sets configChanged, and confirmExit checks that flag before it
 * lets the screen close.
 */
package com.fentalor.stock.module.debug

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityFeatureSettingTestBinding
import com.fentalor.stock.module.config.bean.NavigationConfigResponse
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.CommonNextItemSwitchView
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseApplication
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.feature.Feature
import com.yx.basic.utils.AppUtils
import com.yx.basic.utils.Check

class FeatureSettingTestActivity : BaseBindActivity<ActivityFeatureSettingTestBinding>() {

  /**
   * One switch row; checked is flipped in place, so the same object in allItems and filteredItems
   * reflects the change.
   */
  private data class FeatureItem(
    val code: String,
    var checked: Boolean
  )

  private val allItems = mutableListOf<FeatureItem>()
  private val filteredItems = mutableListOf<FeatureItem>()
  private lateinit var adapter: SlimAdapter

  private val defaultConfig: NavigationConfigResponse by lazy { TradeConfigManager.resolveNavigationConfig() }
  private lateinit var debugConfig: NavigationConfigResponse
  /**
   * Set by any toggle or reset and never cleared, so once set, leaving always asks to save and
   * restart.
   */
  private var configChanged = false
  private val gson: Gson by lazy { Gson() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    mViewBinding.titleBar.setRightViewOnClickListener {
      // Reset to a copy of the default configuration
      configChanged = true
      // The function map is copied into a mutable map so that setFunctionEnabled can cast it to
      // MutableMap and write into it without touching defaultConfig.
      debugConfig = defaultConfig.copy(function = defaultConfig.function.toMutableMap())
      rebuildItems(debugConfig)
    }
    mViewBinding.titleBar.leftView.setOnClickListener { confirmExit() }

    mViewBinding.searchInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
      override fun afterTextChanged(s: Editable?) {
        val keyword = mViewBinding.searchInput.text.toString()
        filterItems(keyword)
      }
    })
    mViewBinding.clearIcon.setOnClickListener {
      mViewBinding.searchInput.setText("")
    }

    adapter = SlimAdapter.create()
      .register(R.layout.item_feature_setting_test, FeatureItem::class.java) { item, injector ->
        val pos = injector.itemPosition
        val switchView = injector.findViewById(R.id.feature_switch) as CommonNextItemSwitchView
        switchView.setTitle(item.code)
        switchView.setSwitchChecked(item.checked)
        injector.clicked(R.id.feature_click) {
          // Flips the row's own state, records it in debugConfig, then redraws only this row.
          item.checked = !item.checked
          setFunctionEnabled(item.code, item.checked)
          adapter.notifyItemChanged(pos)
        }
      }
      .attachTo(mViewBinding.recyclerView)
      .updateData(filteredItems)
    mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    mViewBinding.recyclerView.adapter = adapter

    // Same copy-to-mutable-map step as the reset, so later toggles edit this copy rather than the
    // map held by TradeConfigManager.
    debugConfig = TradeConfigManager.getNavigationConfig().let { it.copy(function = it.function.toMutableMap()) }
    rebuildItems(debugConfig)
  }

  // Case-insensitive match of all space-separated words, in order
  private fun filterItems(keyword: String) {
    // Example: "nav tab" builds "(?i).*" + escape("nav") + ".*" + escape("tab") + ".*", which
    // matches codes containing "nav" followed later by "tab", ignoring case. An empty keyword
    // splits to one empty word and matches every code.
    val split = keyword.split(" ")
    var key = "(?i).*"
    for (k in split) {
      key += "${Regex.escape(k)}.*"
    }
    filteredItems.clear()
    filteredItems.addAll(allItems.filter { it.code.matches(key.toRegex()) })
    adapter.notifyDataSetChanged()
  }

  /**
   * Persists the edited copy as JSON before restarting, so the relaunched app can read it back.
   */
  private fun saveAndRestart() {
    val content = gson.toJson(debugConfig)
    TradeConfigManager.saveDebugNavigationConfig(content)
    restartApp()
  }

  // Finishes all live activities, then relaunches the app
  private fun restartApp() {
    // With no top activity nothing is finished or relaunched.
    if (BaseApplication.getTopActivity() != null) {
      val list = BaseApplication.get().liveActivityList
      if (Check.isNotEmpty(list)) {
        for (activity in list!!) {
          if (!activity.isFinishing && !activity.isDestroyed) {
            activity.finish()
          }
        }
      }
      AppUtils.relaunchApp(this)
    }
  }

  private fun setFunctionEnabled(code: String, enabled: Boolean) {
    configChanged = true
    (debugConfig.function as MutableMap<String, Boolean>)[code] = enabled
  }

  /**
   * Builds one row per Feature value; a code absent from config.function shows as off, and a null
   * code throws at the !! below. Re-running the filter keeps the current search text applied to
   * the new rows.
   */
  private fun rebuildItems(config: NavigationConfigResponse) {
    allItems.clear()
    Feature.values().forEach { item ->
      val code = item.getCode()
      val enabled = config.function[code] ?: false
      allItems.add(FeatureItem(code!!, enabled))
    }
    filterItems(mViewBinding.searchInput.text.toString())
  }

  override fun onBackPressed() {
    // Routes the back key through the same confirmation as the title bar's left button.
    mViewBinding.titleBar.leftView.performClick()
  }

  private fun confirmExit() {
    // Confirming saves and restarts; cancelling only closes the dialog and keeps the screen open.
    if (configChanged) {
      Tip.showConfirmWithTitle(
        this,
        "确认更改功能配置，需要重启应用？",
        getString(R.string.ok),
        { saveAndRestart() },
        getString(R.string.cancel),
        null
      )
    } else {
      finish()
    }
  }

}
