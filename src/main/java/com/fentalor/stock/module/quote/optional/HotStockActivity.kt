/*
 * Shows a grid of suggested stocks and strategies that the user can pick before moving on to
 * InitSettingActivity. loadHotStocks fetches the categories. setCategories then flattens them into
 * the shared items list of section, stock and strategy rows, and the adapter, the span lookup and
 * HotStockDecoration all read that same list. Tapping a row flips its selected flag and refreshes
 * the count on the add button. The add button hands every selected row to StrategyManager or the
 * optional-stock manager. Load failure, skip and add all end in navigateToInitSetting, which
 * finishes this screen.
 */
package com.fentalor.stock.module.quote.optional

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.trello.rxlifecycle4.android.ActivityEvent
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.api.HotStockLoader
import com.fentalor.stock.module.quote.api.bean.BaseItem
import com.fentalor.stock.module.quote.api.bean.KeyedItem
import com.fentalor.stock.module.quote.api.bean.RateItem
import com.fentalor.stock.module.quote.api.bean.SectionItem
import com.fentalor.stock.module.quote.api.response.HotStockDtoResponse
import com.fentalor.stock.module.quote.optional.views.HotStockDecoration
import com.fentalor.stock.module.user.InitSettingActivity
import com.fentalor.stock.utils.GlideUtil
import com.fentalor.stock.utils.RecyclerViewHelper
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.Check
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.Stock
import observer.ResponseObserver
import app.stock.StrategyManager

class HotStockActivity : BaseActivity() {

    /**
     * Flat list behind the grid. setCategories clears and refills this same instance, so the
     * decoration and span lookup that captured it see the new rows without being recreated.
     */
    val items = mutableListOf<BaseItem>()

    private var adapter: SlimAdapter? = null
    var stateLayout: StateLayout? = null

    private var recyclerView: RecyclerView? = null

    /**
     * Add button whose text shows how many rows are selected; every toggle and every rebuild
     * rewrites it.
     */
    private var addTextView: TextView? = null
    private var skipTextView: TextView? = null

    override fun getLayoutId(): Int = R.layout.activity_hot_stock

    override fun initBaseView() {
        super.initBaseView()

        skipTextView = findViewById(R.id.tv_skip)
        skipTextView?.setOnClickListener {
            navigateToInitSetting()
        }
        stateLayout = findViewById(R.id.layout_state)
        // Retry from the error view: reload, and show the loading state until onNext or onError
        // replaces it.
        stateLayout?.setOnReloadListener {
            loadHotStocks()
            stateLayout?.showLoadingView()
        }

        recyclerView = findViewById(R.id.list_view)
        RecyclerViewHelper.setup(recyclerView)
        recyclerView?.addItemDecoration(HotStockDecoration(items))

        // Four-column grid where each row's itemType is its span: a KeyedItem (1) takes a quarter
        // of a row, and a RateItem takes half (2) or the full row (4).
        val gridLayoutManager = GridLayoutManager(this@HotStockActivity, 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return items[position].itemType
            }
        }

        recyclerView?.layoutManager = gridLayoutManager

        // Rows are bound by class: SectionItem to the title layout, KeyedItem to the stock cell
        // and RateItem to the strategy cell.
        adapter = SlimAdapter.create()
            .register(R.layout.item_hot_stock_title, SectionItem::class.java) { bean, injector ->
                bindTitleItem(bean, injector)
            }
            .register(R.layout.item_hot_stock_stock, KeyedItem::class.java) { bean, injector ->
                bindStockItem(this@HotStockActivity, bean, injector)
            }
            .register(R.layout.item_hot_stock_strategy, RateItem::class.java) { bean, injector ->
                bindStrategyItem(this@HotStockActivity, bean, injector)
            }
            .attachTo(recyclerView)
        addTextView = findViewById(R.id.tv_add)
        addTextView?.text = getString(R.string.select_ok_count, getSelectedCount())
        addTextView?.setOnClickListener {
            addSelectedToOptional()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stored before the request, so the flag is cleared even if loading fails and the screen
        // is left at once.
        SharedPrefsUtils.getTools().saveBoolean("first_in", false)
        loadHotStocks()
    }

    /**
     * Finishes this screen after starting the next one, so back does not return here.
     */
    private fun navigateToInitSetting() {
        startActivity(Intent(this, InitSettingActivity::class.java))
        finish()
    }

    fun loadHotStocks() {

        // bindUntilEvent ends the subscription at DESTROY, so the callbacks below stop once the
        // activity is destroyed.
        HotStockLoader().queryHotStock().compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ResponseObserver<BaseResponse<HotStockDtoResponse>>() {
                // A failed request shows the error view and then leaves the picker for
                // InitSettingActivity.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    stateLayout?.showErrorView()
                    navigateToInitSetting()
                }

                override fun onNext(rsp: BaseResponse<HotStockDtoResponse>) {
                    super.onNext(rsp)
                    // Only a successful response with non-null data and a non-empty category list
                    // builds the grid; anything else is handled like an error.
                    if (rsp.isSuccess && rsp.data != null && !(rsp.data as HotStockDtoResponse).self_stock_category_list.isNullOrEmpty()) {
                        setCategories((rsp.data as HotStockDtoResponse).self_stock_category_list)
                        stateLayout?.showSuccessView()
                    } else {
                        stateLayout?.showErrorView()
                        navigateToInitSetting()
                    }

                }

            })
    }

    private fun bindTitleItem(
        bean: SectionItem,
        injector: IViewInjector,
    ) {
        injector.text(R.id.tv_title, bean.title)
        injector.text(R.id.tv_sub_title, bean.subTitle)
    }


    private fun bindStrategyItem(
        activity: HotStockActivity,
        bean: RateItem,
        injector: IViewInjector,
    ) {
        injector.selected(R.id.content, bean.selected)


        // Strategy logo is loaded from logo_url into the cell's icon.
        val iconView = injector.findViewById<ImageView>(R.id.iv_type)
        GlideUtil.loadUrl(activity, bean.logo_url, iconView)

        //设置颜色
        injector.textColor(
            R.id.tv_yearly_profit,
            ResourceUtils.getColorInt(
                activity,
                if (bean.selected) R.color.default_text_color_light else R.color.dark_fourth_text_color
            )
        )
        injector.textColor(
            R.id.tv_name,
            ResourceUtils.getColorInt(
                activity,
                if (bean.selected) R.color.default_text_color_light else R.color.dark_fourth_text_color
            )
        )
        //设置内容
        val annualReturn = bean.annualRate?.let {
            if (Utils.isDouble(it)) bean.annualRate!!.toDouble() else 0.0
        } ?: 0.0

        val tvRate = injector.findViewById<TextView>(R.id.tv_rate)
        tvRate.setTextColor(StockUiUtils.getPriceTextColor(annualReturn))


        // The rate is a fraction shown as a signed percentage: "0.1234" gives 12.34, which goes to
        // reBuildNumWidthSign with 2 before "%" is appended. A null or non-numeric value shows
        // "--".
        injector.text(R.id.tv_rate, bean.annualRate?.let {
            if (!Utils.isDouble(it)) {
                "--"
            } else {
                Utils.reBuildNumWidthSign(2, it.toDouble() * 100) + "%"
            }
        } ?: "--")
        injector.text(R.id.tv_name, bean.name)

        // Toggling rebinds only this position, so the selected background and text colours follow.
        // It then refreshes the selected count.
        injector.clicked(R.id.content) {
            bean.selected = !bean.selected
            adapter?.notifyItemChanged(injector.itemPosition)
            addTextView?.text = getString(R.string.select_ok_count, getSelectedCount())
        }
    }

    private fun bindStockItem(
        activity: HotStockActivity,
        bean: KeyedItem,
        injector: IViewInjector,
    ) {
        // The selected state drives the cell background, and both text colours switch to the light
        // colour when the row is selected.
        injector.selected(R.id.content, bean.selected)


        injector.textColor(
            R.id.tv_code,
            ResourceUtils.getColorInt(
                activity,
                if (bean.selected) R.color.default_text_color_light else R.color.dark_fourth_text_color
            )
        )
        injector.textColor(
            R.id.tv_name,
            ResourceUtils.getColorInt(
                activity,
                if (bean.selected) R.color.default_text_color_light else R.color.dark_fourth_text_color
            )
        )


        injector.text(R.id.tv_code, bean.keySuffix)
        injector.text(R.id.tv_name, bean.name)

        injector.clicked(R.id.content) {
            bean.selected = !bean.selected
            adapter?.notifyItemChanged(injector.itemPosition)
            addTextView?.text = getString(R.string.select_ok_count, getSelectedCount())
        }
    }

    fun setCategories(categories: List<HotStockDtoResponse.SelfStockCategoryListBean>) {

        // Rebuilds from scratch: earlier selections are dropped and replaced by the server's
        // selected flags, where 1 means selected.
        items.clear()

        categories.forEach { category ->
            if (!Check.isEmpty(category.content_list) ) {
                items.add(
                    SectionItem(
                        category.category_title,
                        category.category_subtitle
                    )
                )
                category.content_list.forEach { bean ->
                    if (category.category_type == 1) {
                        //如果是股票
                        items.add(KeyedItem(bean.code, bean.name, bean.selected==1, 1))
                    } else {
                        // A strategy category with several entries lays them out two per row (span
                        // 2); a single entry spans all four columns.
                        if (category.content_list.size > 1) {
                            //如果不会只有一个item
                            items.add(
                                RateItem(
                                    bean.code,
                                    bean.name,
                                    bean.version,
                                    bean.logo_url,
                                    bean.annual_return,
                                    bean.selected==1,
                                    itemType = 2
                                )
                            )
                        } else {
                            items.add(
                                RateItem(
                                    bean.code,
                                    bean.name,
                                    bean.version,
                                    bean.logo_url,
                                    bean.annual_return,
                                    bean.selected==1,
                                    itemType = 4
                                )
                            )
                        }
                    }
                }
                // Pushes the list after each non-empty category, so the adapter holds the full
                // list once the loop finishes.
                adapter?.updateData(items)
            }
        }
        addTextView?.text = getString(R.string.select_ok_count, getSelectedCount())
    }

    /**
     * Counts every item whose selected flag is set, whatever its type.
     */
    fun getSelectedCount(): Int {
        return items.sumOf { if (it.selected) 1 else 0 }
    }

    fun addSelectedToOptional() {

        var success = false

        // Works on a reversed copy, so rows are handed over from the last in the grid to the first
        // without touching items.
        val itemsCopy = mutableListOf<BaseItem>()
        itemsCopy.addAll(items)//复制下数据
        itemsCopy.reverse()

        itemsCopy.forEach {
            if (it is RateItem) {
                if (it.selected) {
                    // Selected strategies are added by code and rank.
                    StrategyManager.instance
                        .addStrategy(it.code, it.rank)
                    success = true
                }

            } else if (it is KeyedItem) {
                if (it.selected) {
                    // Selected stocks are built from their id and name and added at position 0.
                    val stock = Stock.newStock(it.id)
                    stock.name = it.name
                    SingleManager.getPriveRaManager().addStock(0, stock)
                    success = true
                }
            }
        }

        // StrategyManager is saved and submitted even when no strategy was selected.
        StrategyManager.instance.save()
        StrategyManager.instance.submit()
        // The branches differ only in the success tip; either way the user moves on.
        if (success) {
            Tip.showShortMessageRes(R.string.tip_add_success)
            navigateToInitSetting()
        } else {
            navigateToInitSetting()
        }
    }

    companion object {
    }
}
