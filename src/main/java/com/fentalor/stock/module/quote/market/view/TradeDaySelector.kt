/*
 * Shows trade days in a cancelable dialog and reports the day the user taps. The constructor
 * builds the dialog, sets its container to two thirds of the window height and attaches an adapter
 * that binds each TradeDay row. show() then loads the list and opens the dialog. selectedPosition
 * is shared by binding, which highlights that row, and the click handler, which updates it, calls
 * the callback and dismisses the dialog.
 */
package com.fentalor.stock.module.quote.market.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.module.quote.api.response.TradeDayResponse
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.views.dialog.YXDialog
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.utils.UIUtil

class TradeDaySelector(
    private val activity: Activity,
    mDatas: List<TradeDayResponse.TradeDay>,
    private val callback: ((TradeDayResponse.TradeDay) -> Unit)?
) {

    /**
     * Index of the highlighted row. It starts at 0, so the first day is highlighted until another
     * one is picked.
     */
    private var selectedPosition = 0
    private var dataList: List<TradeDayResponse.TradeDay> = mDatas
    private val dialog = YXDialog.newBuilder(activity)
        .setLayoutRes(R.layout.layout_pop_date_selector)
        .setCancelable(true)
        .create()

    private val adapter: SlimAdapter

    init {
        val view: View = dialog.getView(R.id.container)
        val lp: ViewGroup.LayoutParams = view.layoutParams
        // For example, an 1800 px tall window gives a 1200 px container, and integer division
        // drops any remainder.
        lp.height = UIUtil.getWindowScreenHeight(activity) * 2 / 3
        view.layoutParams = lp

        val recyclerView: RecyclerView = dialog.getView(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        adapter = SlimAdapter.create()
            .register(
                R.layout.item_simple_text,
                TradeDayResponse.TradeDay::class.java
            ) { tradeDay: TradeDayResponse.TradeDay?, injector: IViewInjector ->
                bindItem(
                    tradeDay!!,
                    injector
                )
            }
            .attachTo(recyclerView)
    }

    fun show() {
        // The list is pushed again on every show, so rows rebind and the highlight matches the
        // last pick.
        adapter.updateData(dataList)
        dialog.show()
    }

    private fun bindItem(
        tradeDay: TradeDayResponse.TradeDay,
        injector: IViewInjector
    ) {
        // The row text is the date, a space, then dateKey.
        injector.text(R.id.tv_content, "${tradeDay.date} ${tradeDay.dateKey}")
        injector.textColor(
            R.id.tv_content,
            ColorUtils2.getColor(
                if (selectedPosition == injector.itemPosition) {
                    R.color.colorAccent
                } else {
                    R.color.dark_default_text_color
                }
            )
        )
        injector.clicked(R.id.tv_content) {
            // Tapping the row that is already highlighted neither calls back nor closes the
            // dialog.
            if (selectedPosition != injector.itemPosition) {
                selectedPosition = injector.itemPosition
                callback?.invoke(tradeDay)
                dialog.dismiss()
            }
        }
    }

}
