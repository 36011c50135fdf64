/*
 * Shows an account's holdings in a sortable, horizontally scrolling list and adjusts the header
 * columns to the account. setData copies the account's holdInfos into datas, pushes display flags
 * to the adapter and calls refreshList. Column header taps arrive in onStateChanged, which maps
 * the column to a sortType and also calls refreshList. refreshList rebuilds sortDatas from datas
 * and sorts it, and the adapter built in getHVSAdapter was given that same list.
 */
package com.fentalor.stock.module.trade.hold.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.response.HoldInfo
import com.fentalor.stock.module.trade.hold.AccountActivity
import com.fentalor.stock.module.trade.hold.model.AccountTypes
import com.fentalor.stock.module.trade.hold.model.AssetAccount
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.doubleOrZero
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.PinyinUtils

class StockHoldRecordLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CommonHoldRecordLayout(context, attrs, defStyleAttr) {
    /**
     * 当前账户
     */
    private var account: AssetAccount? = null

    init {
        setSortEnable(true)
    }

    /**
     * Only the first character is passed to PinyinUtils.getPinYinHeadChar, so names are ordered by
     * their leading character alone; an empty name is returned unchanged, which avoids substring
     * on an empty string.
     */
    private fun firstPinYinHeader(name: String): String {
        if (name.isEmpty()) {
            return name
        }
        return PinyinUtils.getPinYinHeadChar(name.substring(0, 1))
    }

    /**
     * Null or empty names go after named rows in either direction: a empty with b named gives 1,
     * the reverse gives -1, and both empty gives 0. When desc is true, a's header is compared with
     * b's; otherwise b's is compared with a's.
     */
    private fun compareBySymbol(a: HoldInfo, b: HoldInfo, desc: Boolean): Int = if (a.symbolName.isNullOrEmpty()) {
        if (b.symbolName.isNullOrEmpty()) 0 else {
            1
        }
    } else {
        if (b.symbolName.isNullOrEmpty()) {
            -1
        } else {
            val c = if (desc) a else b
            val d = if (desc) b else a
            val cc = c.symbolName ?: return 0
            val dd = d.symbolName
            firstPinYinHeader(cc).compareTo(if (dd == null) "" else firstPinYinHeader(dd))
        }
    }

    override fun getHVSAdapter(): HVSRecyclerAdapter<Any> {
        val context = context
        // The adapter receives sortDatas itself, which is why refreshList refills that list in
        // place instead of assigning a new one.
        return StockHoldAdapter(
            context, false, sortDatas, 0
        ) {
            // account is read when the callback runs, so it follows the latest setData; before any
            // account is set, or after setData(null), the click does nothing.
            account?.run {
                AccountActivity.startWithTab(
                    context,
                    market,
                    0,
                    true
                )
            }
        }
    }

    /**
     * currentSort 0 keeps the original order, 2 sorts ascending, and any other non-zero value
     * sorts descending. The column index is remapped to refreshList's sortType codes; for example,
     * column 2 gives sortType 0 (today's profit). Index 5, like any unlisted index, falls back to
     * sorting by name.
     */
    override fun onStateChanged(index: Int, state: Int) {
        currentSort = state
        sortType =
            when (index) {
                0 -> 2 // 持仓价值
                1 -> 3 // 成本
                2 -> 0 // 今日盈亏
                3 -> 1 // 持仓数量
                4 -> 5 // 借款金额
                6 -> 6 // 市值占比
                7 -> 7 // 占比
                else -> 4 // 名称
            }
        refreshList()
    }


    /*
    * 刷新列表，按当前排序类型重新排序
    * */
    fun refreshList() {
        // Starting again from datas on each call means a sort never builds on a previous one, and
        // currentSort 0 restores the order the data arrived in.
        sortDatas.clear()
        sortDatas.addAll(datas)
        if (currentSort != 0) {
            // sortWith is stable, so rows with equal values keep their order from datas. Each
            // numeric branch compares a to b when currentSort is 2 and b to a otherwise; for
            // example, values 3 and 5 give -1 ascending and 1 descending.
            sortDatas.sortWith { a, b ->
                when (sortType) {
                    0 -> //今日盈亏
                        if (currentSort == 2)
                            a.todayProfitLocal.doubleOrZero()
                                .compareTo(b.todayProfitLocal.doubleOrZero())
                        else b.todayProfitLocal.doubleOrZero()
                            .compareTo(a.todayProfitLocal.doubleOrZero())
                    1 -> // 持仓数量
                        if (currentSort == 2) a.holdingBalance.doubleOrZero()
                            .compareTo(b.holdingBalance.doubleOrZero())
                        else b.holdingBalance.doubleOrZero()
                            .compareTo(a.holdingBalance.doubleOrZero())
                    2 -> // 持仓价值
                        if (currentSort == 2) a.absMarketValueLocal.doubleOrZero()
                            .compareTo(b.absMarketValueLocal.doubleOrZero())
                        else b.absMarketValueLocal.doubleOrZero()
                            .compareTo(a.absMarketValueLocal.doubleOrZero())
                    3 -> // 成本
                        if (currentSort == 2) a.costPrice.doubleOrZero()
                            .compareTo(b.costPrice.doubleOrZero())
                        else b.costPrice.doubleOrZero().compareTo(a.costPrice.doubleOrZero())
                    4 -> //名称
                        compareBySymbol(
                            a,
                            b,
                            currentSort == 2
                        )
                    5 -> //借款金额
                        if (currentSort == 2) a.loanAmountLocal.doubleOrZero()
                            .compareTo(b.loanAmountLocal.doubleOrZero())
                        else b.loanAmountLocal.doubleOrZero()
                            .compareTo(a.loanAmountLocal.doubleOrZero())
                    6 -> //市值占比
                        if (currentSort == 2) a.marketValuePercentLocal.doubleOrZero()
                            .compareTo(b.marketValuePercentLocal.doubleOrZero())
                        else b.marketValuePercentLocal.doubleOrZero()
                            .compareTo(a.marketValuePercentLocal.doubleOrZero())
                    7 -> //占比
                        if (currentSort == 2) a.marketValuePercentByTotalLocal.doubleOrZero()
                            .compareTo(b.marketValuePercentByTotalLocal.doubleOrZero())
                        else b.marketValuePercentByTotalLocal.doubleOrZero()
                            .compareTo(a.marketValuePercentByTotalLocal.doubleOrZero())
                    else -> 0
                }
            }
        }

        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /*
    * 设置数据
    * @param assetAccount 资产账户
    * @param isHide 是否隐藏资产
    * @return Unit
    * */
    fun setData(assetAccount: AssetAccount?, isHide: Boolean) {
        account=assetAccount
        // datas is cleared and refilled, so a null account or one without holdInfos leaves an
        // empty list and shows the empty text below.
        datas.clear()
        val temp = assetAccount?.assetDetail?.holdInfos ?: emptyList()
        datas.addAll(temp)
        // This requires the recycler's adapter to be the StockHoldAdapter from getHVSAdapter; the
        // unchecked cast throws otherwise.
        val adapter = viewBinding.recyclerView.adapter as StockHoldAdapter
        this.isHide = isHide
        adapter.hideValues = isHide
        adapter.viewMode=assetAccount?.assetDetail?.holdInfos?.size?:0
        adapter.hideTodayProfit = assetAccount?.showTodayProfit ?: true
        // The adapter flags are set before refreshList, so its notifyDataSetChanged redraws the
        // rows with the new hide settings.
        refreshList()
        if (datas.isNotEmpty()) {
            viewBinding.recyclerView.visibility = View.VISIBLE
            viewBinding.recyclerViewTitle.root.visibility = View.VISIBLE
            viewBinding.emptyText.visibility = View.GONE
        } else {
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.recyclerViewTitle.root.visibility = View.GONE
            viewBinding.emptyText.visibility = View.VISIBLE
        }
        viewBinding.recyclerViewTitle.tvTodayProfit.setVisibleOrGone(assetAccount in arrayOf(AccountTypes.CRYPTO_OSL, AccountTypes.CN))
        viewBinding.recyclerViewTitle.tvTodayProfit.setVisibleOrGone(assetAccount?.showTodayProfit != true)
        // The hash crypto account gets fund-style column titles; every other account gets the
        // stock titles.
        if(assetAccount==AccountTypes.CRYPTO_HASH){
            viewBinding.recyclerViewTitle.nameTv.text= ResourceUtils.getString(R.string.fund_name)
            viewBinding.recyclerViewTitle.tvValueAndAmount.text= ResourceUtils.getString(R.string.value_and_qty)
            viewBinding.recyclerViewTitle.tvNowAndCost.text= ResourceUtils.getString(R.string.nav_and_cost)
        }else{
            viewBinding.recyclerViewTitle.nameTv.text= ResourceUtils.getString(R.string.optionalStockManager_nameCode)
            viewBinding.recyclerViewTitle.tvValueAndAmount.text= ResourceUtils.getString(R.string.value_and_amount)
            viewBinding.recyclerViewTitle.tvNowAndCost.text= ResourceUtils.getString(R.string.now_and_cost)
        }
        // The loan column needs both a margin fund account for the current user and one of the
        // listed account kinds.
        viewBinding.recyclerViewTitle.tvLoan.visibility=if(SingleManager.getUserInfo().currentFundAccount()?.isMargin()==true &&assetAccount in arrayOf(AccountTypes.FUND,AccountTypes.OTHER,AccountTypes.US_OPTION,AccountTypes.B_STOCK)) VISIBLE else GONE
        // The market-value-percent and asset-percent columns test the same account list with
        // opposite results, so exactly one of the two is visible.
        viewBinding.recyclerViewTitle.tvMarketValuePercent.visibility= if(assetAccount in arrayOf(AccountTypes.FUND,AccountTypes.OTHER,AccountTypes.US_OPTION,AccountTypes.STRUCTURED_PRODUCT,AccountTypes.B_STOCK)) VISIBLE else GONE
        viewBinding.recyclerViewTitle.tvAssetPercent.visibility= if(assetAccount in arrayOf(AccountTypes.FUND,AccountTypes.OTHER,AccountTypes.US_OPTION,AccountTypes.STRUCTURED_PRODUCT,AccountTypes.B_STOCK)) GONE else VISIBLE
        viewBinding.recyclerViewTitle.tvAlertForce.setVisibleOrGone(!SingleManager.getUserInfo().currentIsHKDailyMarginAccount())
    }

}
