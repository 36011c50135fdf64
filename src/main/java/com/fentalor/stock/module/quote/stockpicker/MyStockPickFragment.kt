/*
 * Lists the user's saved stock-pick strategies for one market in a pull-to-refresh list, showing
 * each row's filter groups as one line of text. loadUserPicks fetches the strategies, strips
 * "hsschk" range items when zhtEnabled is true, refills pickList and notifies mAdapter, which
 * binds each row. A row's menu opens the picker editor, a rename dialog or a delete confirmation;
 * rename and delete go through requestEdit, which reloads the list when it ends. Tapping a row
 * checks the user's quote permission before opening results. Load and edit requests share the one
 * disposable field, so starting either one cancels the other.
 */
package com.fentalor.stock.module.quote.stockpicker

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.base.BaseRecyclerFragment
import com.fentalor.stock.module.quote.stockpicker.view.StrategyFunctionPop
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.utils.removeMatching
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.dialog.YXDialog
import com.fentalor.stock.views.recycler.CommenDecoration
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.stock.picker.StockPickerLoader
import com.yx.basic.model.http.api.stock.picker.request.EditStockPickRequest
import com.yx.basic.model.http.api.stock.picker.response.GroupsBean
import com.yx.basic.model.http.api.stock.picker.response.UserStockPickResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.log.YXLog

import app.feature.FeatureGate

import io.reactivex.rxjava3.disposables.Disposable

import observer.ResponseObserver

class MyStockPickFragment : BaseRecyclerFragment() {
    /**
     * Read once from the "key_market" argument that newInstance stores; stays null if there are no
     * arguments or the key is absent.
     */
    val market: String? by lazy {
        arguments?.getString("key_market", null)
    }

    /**
     * Rows shown by mAdapter; onNext clears and refills it, and its size decides which row gets
     * the bottom margin.
     */
    val pickList = ArrayList<UserStockPickResponse.ListBeanX>()

    /**
     * Holds the latest load or edit subscription so that a new request, or hiding the fragment,
     * can dispose it.
     */
    var disposable: Disposable? = null

    val mAdapter: SlimAdapter by lazy {
        SlimAdapter.create()
            .register(R.layout.layout_pick_strategy, UserStockPickResponse.ListBeanX::class.java) { data, injector ->
                val params = injector.itemView().layoutParams as? RecyclerView.LayoutParams
                params?.apply {
                    // The first row gets a 14dp top margin and the last row a 14dp bottom margin;
                    // with a single row, position 0 matches the first branch, so it gets only the
                    // top margin.
                    when (injector.getItemPosition()) {
                        0 -> setMargins(0, UIUtil.dip2px(14f), 0, 0)
                        pickList.size - 1 -> setMargins(0, 0, 0, UIUtil.dip2px(14f))
                        else -> setMargins(0, 0, 0, 0)
                    }
                    // Assigned back to the view so that the changed margins are applied.
                    injector.itemView().layoutParams = params
                }
                injector.text(R.id.tv_title, data.name)
                val layout = injector.findViewById(R.id.layout_options) as LinearLayout
                // Rows are recycled, so the group TextViews from an earlier binding are cleared
                // first; without this, groups would pile up on reused rows.
                layout.removeAllViews()
                data.group?.forEach {
                    val textView = TextView(mActivity)
                    textView.setPadding(0, UIUtil.dip2px(4f), 0, UIUtil.dip2px(4f))
                    textView.ellipsize = TextUtils.TruncateAt.END
                    textView.maxLines = 1
                    textView.textSize = 14f
                    textView.setTextColor(ColorUtils2.getColor(R.color.dark_second_text_color))
                    textView.text = buildGroupText(it)
                    layout.addView(textView)
                }
                injector.clicked(R.id.iv_more) {
                    // Menu flag 0 opens the strategy editor, 1 opens rename, and any other value
                    // asks to delete.
                    StrategyFunctionPop(mActivity) { flag, any ->
                        when (flag) {
                            0 -> StockPickerActivity.start(
                                mActivity,
                                data.market,
                                ArrayList<GroupsBean>().apply {
                                    addAll(data.group)
                                },
                                data.Id,
                                data.name
                            )
                            1 -> {
                                // The rename dialog is prefilled with the current name and shows
                                // name_can_not_be_empty for blank input; confirming sends an edit
                                // of type 1 with the entered text.
                                val dialog = Tip.showCustomDialog(
                                    mActivity,
                                    getString(R.string.rename),
                                    data.name,
                                    getString(R.string.hint_input_name),
                                    ColorUtils2.getString(R.string.stock_pick_record_tips),
                                    12,
                                    {
                                        requestEdit(1, data.market, data.Id, it)
                                    },
                                    null,
                                    null,
                                    false,
                                    ColorUtils2.getString(R.string.name_can_not_be_empty)
                                )
                                // Relabels the dialog's confirm button to "save".
                                val rightNow =
                                    dialog.getView<TextView>(R.id.tv_confirm) as TextView
                                rightNow.text = ColorUtils2.getString(R.string.save)
                            }
                            else -> {
                                Tip.showConfirmDialog(
                                    mActivity,
                                    "",
                                    getString(R.string.stock_picker_delete),
                                    getString(R.string.confirm),
                                    {
                                        // A delete is sent as edit type 2, passing the strategy's
                                        // current name.
                                        requestEdit(2, data.market, data.Id, data.name)
                                    },
                                    getString(R.string.cancel),
                                    null,
                                    false
                                )
                            }
                        }
                    }.showAsDropDown(it)
                }
                injector.itemView().setSafeClickListener { openPickResult(data) }
            }
            .updateData(pickList)
    }

    /**
     * Quote permission 0 offers an upgrade through a web page, 1 offers the quotes page, and any
     * other value opens the result screen with a copy of the strategy's groups.
     */
    internal fun openPickResult(data: UserStockPickResponse.ListBeanX) {
        if (SingleManager.getUserInfo().getQuotePermission(data.market) == 0) {
            YXDialog.newBuilder(mActivity)
                .setTitle("")
                .setContent(ColorUtils2.getString(R.string.stock_picker_level))
                .setConfirmText(ColorUtils2.getString(R.string.upgrade_now_1))
                .setConfirmListener {
                    CommonWebViewActivity.start(
                        context,
                        "",
                        HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index")
                    )
                }
                .setCancelText(ColorUtils2.getString(R.string.stock_picker_level_cancel))
                .setContentGravity(Gravity.START)
                .create()
                .show()
        } else if (SingleManager.getUserInfo().getQuotePermission(data.market) == 1) {
            YXDialog.newBuilder(mActivity).setTitle("")
                .setContent(ColorUtils2.getString(R.string.stock_picker_level_bmp))
                .setConfirmText(ColorUtils2.getString(R.string.upgrade_now_1))
                .setConfirmListener { StockUiUtils.openQuotesPage(mActivity) }
                .setCancelText(ColorUtils2.getString(R.string.cancel))
                .setContentGravity(Gravity.START)
                .create()
                .show()
        } else {
            StockPickResultActivity.start(
                mActivity,
                ArrayList<GroupsBean>().apply {
                    addAll(data.group)
                },
                data.Id,
                data.name,
                data.market,
                false
            )
        }
    }

    /**
     * True only for market "hs" when OPTIONAL_ZHT is enabled and OPTIONAL_CN is not; being lazy,
     * it is worked out once per fragment, so later gate changes are not seen.
     */
    private val zhtEnabled by lazy {
        market == "hs" && FeatureGate.isEnabled(Feature.OPTIONAL_ZHT) && !FeatureGate.isEnabled(Feature.OPTIONAL_CN)
    }

    companion object {
        /**
         * Creates the fragment with the market in its arguments; a null market leaves market null.
         */
        fun newInstance(market: String?): MyStockPickFragment {
            return MyStockPickFragment().apply {
                val bundle = Bundle()
                bundle.putString("key_market", market)
                arguments = bundle
            }
        }
    }

    override fun onVisibleChange(isVisibleToUser: Boolean) {
        super.onVisibleChange(isVisibleToUser)
        // Reloads each time the fragment becomes visible and cancels the pending request when it
        // is hidden.
        if (isVisibleToUser) {
            loadUserPicks()
        } else {
            disposable?.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load-more is off because the whole list comes back in one response; pull-to-refresh and
        // the state layout's reload both refetch it.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setBackgroundColor(ColorUtils2.getColor(R.color.mainBackground))
        refreshLayout.setOnRefreshListener {
            loadUserPicks()
        }
        stateLayout.setOnReloadListener {
            loadUserPicks()
        }
        recyclerView.setPadding(
            UIUtil.dip2px(12f),
            0,
            UIUtil.dip2px(12f),
            0
        )
        // Adds 10dp spacing through CommenDecoration, on top of the first and last row margins set
        // in the binder.
        recyclerView.addItemDecoration(
            CommenDecoration(
                UIUtil.dip2px(10f),
                0
            )
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
    }

    private fun loadUserPicks() {
        // Cancels any earlier load or edit so that only one response can overwrite pickList.
        disposable?.dispose()
        // Responses that are not successful are filtered out before onNext, so pickList keeps its
        // previous rows; doFinally then shows the success or empty view based on whatever pickList
        // holds.
        StockPickerLoader().userQueries(market)
            .compose(bindToLifecycle())
            .filter { it.isSuccess }
            .doFinally {
                refreshLayout.finishRefresh()
                if (pickList.isNotEmpty()) {
                    stateLayout.showSuccessView()
                } else {
                    stateLayout.showEmptyView()
                }
            }
            .subscribe(object : ResponseObserver<BaseResponse<UserStockPickResponse>>() {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: BaseResponse<UserStockPickResponse>) {
                    if (zhtEnabled) {
                        // Drop "hsschk" items from range groups, then groups and strategies left empty
                        (t.data as UserStockPickResponse).list.forEachIndexed { _, listBeanX ->
                            val rangeItems: MutableList<GroupsBean> = ArrayList()
                            listBeanX.group.forEach {
                                if (it.key == "range") {
                                    rangeItems.add(it)
                                }
                            }
                            rangeItems.forEach {
                                it?.items?.apply {
                                    removeMatching { it.key == "hsschk" }
                                }
                                if (it?.items?.isEmpty() == true) {
                                    listBeanX.group.remove(it)
                                }
                            }
                        }
                        (t.data as UserStockPickResponse).list.removeMatching { it.group.isEmpty() }
                    }
                    // Replaces the rows wholesale and rebinds every row instead of diffing.
                    pickList.clear();
                    pickList.addAll((t.data as UserStockPickResponse).list)
                    mAdapter.notifyDataSetChanged()
                }

                // Errors are only logged; doFinally still ends the refresh and picks the empty or
                // success view.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    YXLog.e(TAG, t.localizedMessage)
                }

            })
    }

    // Builds "【group】item:value、value,value | item:..." for one group
    private fun buildGroupText(groupsBean: GroupsBean): String {
        // For example, a group "A" with item "X" whose queryValueList is [[a, b], [c]] gives
        // "【A】X:a、b,c"; values with key "custom" are rendered through formatRangeText using the
        // item's unitType, not through their name.
        val builder = StringBuilder()
        groupsBean.name.run {
            builder.append("\u3010${this}\u3011")
        }
        groupsBean.items.forEachIndexed { index1, it ->
            builder.append(if (index1 == 0) "" else " | ")
            it.name.run {
                builder.append("$this:")
            }
            it.queryValueList.forEachIndexed { index2, it1 ->
                builder.append(if (index2 == 0) "" else ",")
                it1.list.forEachIndexed { index3, it2 ->
                    if (it2.key == "custom") {
                        builder.append("${if (index3 == 0) "" else "\u3001"}${
                            formatRangeText(
                                it2,
                                it.unitType
                            )
                        }")
                    } else {
                        builder.append("${if (index3 == 0) "" else "\u3001"}${it2.name}")
                    }
                }
            }
        }
        return builder.toString()
    }

    /**
     * The request is shown with a loading indicator, and in every case the list reloads once it
     * finishes. Only renames (type 1) show a success or failure toast based on the response; any
     * error shows save_fail, whatever the type.
     */
    private fun requestEdit(type: Int, market: String, id: Int, name: String) {
        disposable?.dispose()
        disposable = StockPickerLoader().queryEdit(EditStockPickRequest(type, market, id, name, null))
            .compose(WithLoading(mActivity))
            .compose(bindToLifecycle())
            .doFinally {
                loadUserPicks()
            }
            .subscribe({
                if (type == 1) {
                    Tip.showShortMessageRes(if (it.isSuccess) R.string.save_success else R.string.save_fail)
                }
            }, {_ ->
                Tip.showShortMessageRes(R.string.save_fail)
            })
    }
}
