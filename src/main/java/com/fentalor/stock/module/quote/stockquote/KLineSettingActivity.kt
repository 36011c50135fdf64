package com.fentalor.stock.module.quote.stockquote

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kline.ConfigProvider
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityKlineSettingBinding
import com.fentalor.stock.module.quote.stockquote.adapter.TechAdapter
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.KlineTechConfig
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import event.ChartRefreshEvent

/**
 * K-line indicator settings: the main-chart and sub-chart indicators in their display order. A
 * row is dragged by its handle to reorder it, and a tap opens that indicator's parameters. The
 * order is saved when the screen leaves the foreground, and open charts reload their indicator
 * list.
 */
class KLineSettingActivity : BaseBindActivity<ActivityKlineSettingBinding>() {

    private val techConfig: KlineTechConfig = ConfigProvider.getKlineTechConfig()
    private val mainList: MutableList<KlineTechConfig.TechItem> = ArrayList(techConfig.mainTech)
    private val subList: MutableList<KlineTechConfig.TechItem> = ArrayList(techConfig.subTech)
    private val dragDropManagers = mutableListOf<RecyclerViewDragDropManager>()

    override fun getLayoutId(): Int = R.layout.activity_kline_setting

    override fun initBaseView() {
        bindList(mViewBinding.mainRecyclerView, mainList)
        bindList(mViewBinding.subRecyclerView, subList)
    }

    // The adapter moves rows inside the list it is given, so the lists above hold the new order.
    private fun bindList(recyclerView: RecyclerView, list: MutableList<KlineTechConfig.TechItem>) {
        val adapter = TechAdapter(this)
        adapter.setHasStableIds(true)
        adapter.setDataList(list)
        adapter.setOnItemClickListener { _, item ->
            TechSettingsActivity.launch(this, (item as KlineTechConfig.TechItem).name)
        }
        val dragDropManager = RecyclerViewDragDropManager()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = dragDropManager.createWrappedAdapter(adapter)
        dragDropManager.attachRecyclerView(recyclerView)
        dragDropManagers.add(dragDropManager)
    }

    override fun onPause() {
        super.onPause()
        techConfig.setMainTech(ArrayList(mainList))
        techConfig.setSubTech(ArrayList(subList))
        if (techConfig.saveIfChanged()) {
            SingleManager.getRxBus().post(ChartRefreshEvent())
        }
    }

    override fun onDestroy() {
        dragDropManagers.forEach { it.release() }
        super.onDestroy()
    }
}
