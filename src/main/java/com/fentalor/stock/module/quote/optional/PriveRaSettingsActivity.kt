/*
 * Settings screen for the optional stock list. It lets the user pick the rise colour (red or
 * green), one of three list display modes, the name/code order, and a smart sort switch. Each
 * picker first clears the selected state on every row it owns and then selects one row. It then
 * hands the value to a settings holder and posts an RxBus event only when a click caused the
 * change. Rise colour changes for a logged-in user wait for a server call, while a logged-out
 * user's change applies locally at once.
 */
package com.fentalor.stock.module.quote.optional

import android.os.Bundle

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityPriveRaSettingsBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.request.UserConfigRequest
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.privera.OptListAction

import observer.ResponseObserver

import event.ChartModeEvent
import event.LineColorEvent
import event.NameCodeModeEvent

import app.stock.ChartSettingsManager

class PriveRaSettingsActivity : BaseActivity() {

    private lateinit var binding: ActivityPriveRaSettingsBinding
    /**
     * Lazy, so the loader is built only the first time a logged-in user changes the rise colour.
     */
    private val userLoader by lazy { UserLoader() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPriveRaSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        refreshColorTheme()
        // Both calls pass false, so syncing the rows from stored values on open posts no events to
        // other screens.
        updateChartMode(OptListAction.getOptListMode(), false)
        updateNameCodeMode(OptListAction.getOptListNameCodeMode(), false)
        binding.smartSortSwitch.thumbDrawable = ResourceUtils.getDrawable(R.drawable.selector_setting_switch_thumb)
        binding.smartSortSwitch.trackDrawable = ResourceUtils.getDrawable(R.drawable.selector_setting_switch_track)
        // The switch is set before its listener is attached on the next statement, so this initial
        // value is not written back through setSmartSort.
        binding.smartSortSwitch.isChecked = SingleManager.getPriveRaManager().isSmartSort()

        binding.smartSortSwitch.setOnCheckedChangeListener{_,isCheck->
            SingleManager.getPriveRaManager().setSmartSort(isCheck)
        }

        binding.itemRiseRed.setOnClickListener {
            // Value 1 is the only one refreshColorTheme treats as red; any other stored value
            // shows the green row.
            setLineColor(1)
        }
        binding.itemRiseGreen.setOnClickListener {
            setLineColor(2)
        }
        // 检查&更新 图表显示模式
        binding.itemListModeDef.setOnClickListener {
            updateChartMode(0, true)
        }
        binding.itemListModeChart.setOnClickListener {
            updateChartMode(1, true)
        }
        binding.itemListModeLogo.setOnClickListener {
            updateChartMode(2, true)
        }
        // 检查&更新 代码、名称显示模式
        binding.itemStockNameCode.setOnClickListener {
            updateNameCodeMode(0, true)
        }
        binding.itemStockCodeName.setOnClickListener {
            updateNameCodeMode(1, true)
        }
    }

    /**
     * All four flags are cleared first so exactly one colour row stays selected. The sample text
     * colours and backgrounds are fetched again on each call, so they follow whatever StockUiUtils
     * returns after a colour change.
     */
    private fun refreshColorTheme() {
        binding.itemRiseRed.isSelected = false
        binding.ivCheckRiseRed.isSelected = false
        binding.itemRiseGreen.isSelected = false
        binding.ivCheckRiseGreen.isSelected = false
        if (SingleManager.getUserInfo().getLineColorHk() == 1) {
            binding.itemRiseRed.isSelected = true
            binding.ivCheckRiseRed.isSelected = true
            binding.ivChartSimple.setImageResource(R.drawable.icon_chart_simple_red)
        } else {
            binding.itemRiseGreen.isSelected = true
            binding.ivCheckRiseGreen.isSelected = true
            binding.ivChartSimple.setImageResource(R.drawable.icon_chart_simple_green)
        }
        binding.tvPrice1.setTextColor(StockUiUtils.getPriceColorDefault())
        binding.tvIndex1.background = StockUiUtils.getPriceBackground(1.0)
        binding.tvPrice2.setTextColor(StockUiUtils.getPriceColorDefault())
        binding.tvIndex2.background = StockUiUtils.getPriceBackground(1.0)
        binding.tvPrice3.setTextColor(StockUiUtils.getPriceColorDefault())
        binding.tvIndex3.background = StockUiUtils.getPriceBackground(1.0)
        binding.tvIndex4.setTextColor(StockUiUtils.getPriceColorDefault())
    }

    /**
     * Tapping the row that is already active returns here with no request. For example, if the
     * stored value is 1, tapping green passes 2 and continues. The action stores the colour,
     * redraws the screen and posts the value read back from user info.
     */
    private fun setLineColor(colorHk: Int) {
        /* 颜色未变化 */
        if (colorHk == SingleManager.getUserInfo().getLineColorHk()) return
        /* 设置颜色 */
        val action: (Int) -> Unit = { color ->
            SingleManager.getUserInfo().setLineColorHk(color)
            refreshColorTheme()
            SingleManager.getRxBus().post(LineColorEvent(SingleManager.getUserInfo().getLineColorHk()))
        }
        /* 未认证 */
        if (!SingleManager.getUserInfo().isLogin) { action(colorHk); return }
        /* 已认证 */
        val request = UserConfigRequest()
        request.lineColorHk = colorHk
        // The request is bound to this activity's lifecycle and wrapped with a loading indicator.
        userLoader.modifyUserConfig(request)
                .compose(bindToLifecycle())
                .compose(WithLoading(this))
                .subscribe(object : ResponseObserver<BaseResponse<Any>>() {
                    override fun onNext(t: BaseResponse<Any>) {
                        // If the server rejects the change, the local colour is not updated and
                        // the server message is shown instead.
                        if (t.isSuccess)  action(colorHk)
                        else  Tip.showShortToast(t.msg)
                    }
                }) 
    }

    /**
     * Mode 1 selects the code-name row, and any other value selects the name-code row. The mode is
     * saved even when isSave is false, because isSave only controls whether an event is posted.
     */
    private fun updateNameCodeMode(mode: Int, isSave: Boolean) {
        binding.itemStockNameCode.isSelected = false
        binding.ivNameCodeCheck.isSelected = false
        binding.itemStockCodeName.isSelected = false
        binding.ivCodeNameCheck.isSelected = false
        if (mode == 1) {
            binding.itemStockCodeName.isSelected = true
            binding.ivCodeNameCheck.isSelected = true
        } else {
            binding.itemStockNameCode.isSelected = true
            binding.ivNameCodeCheck.isSelected = true
        }
        OptListAction.saveOptListNameCodeMode(mode)
        if (isSave) SingleManager.getRxBus().post(NameCodeModeEvent(mode))
    }

    /**
     * Mode 1 selects chart and 2 selects logo. Any other value, for example 5, selects the default
     * row, yet that raw 5 is still what gets passed to setOptListMode and posted.
     */
    private fun updateChartMode(mode: Int, isSave: Boolean) {
        binding.itemListModeDef.isSelected = false
        binding.ivModeDefCheck.isSelected = false
        binding.itemListModeChart.isSelected = false
        binding.ivModeChartCheck.isSelected = false
        binding.itemListModeLogo.isSelected = false
        binding.ivModeLogoCheck.isSelected = false

        when (mode) {
            1 -> {
                binding.itemListModeChart.isSelected = true
                binding.ivModeChartCheck.isSelected = true
            }
            2 -> {
                binding.itemListModeLogo.isSelected = true
                binding.ivModeLogoCheck.isSelected = true
            }
            else -> {
                binding.itemListModeDef.isSelected = true
                binding.ivModeDefCheck.isSelected = true
            }
        }
        ChartSettingsManager.getInstance().setOptListMode(mode)
        if (isSave) SingleManager.getRxBus().post(ChartModeEvent(mode))
    }
}
