/*
 * Shows an editable grid of home functions above six section grids (trade, fund, stock, accounts,
 * equity, other), all filled from a TradeFunctionMenu model. The home grid observes
 * moreFunctionsData, the other grid observes topFunctionsData, and the remaining sections are
 * filtered once from filteredFunctions by type range. Every grid uses a MoreFunctionAdapter built
 * by createAdapter; only the home one is draggable. The title bar switches edit mode, in which add
 * and remove icons change the home grid's contents. Leaving edit mode then either saves the new
 * order or reloads the list.
 */
package com.fentalor.stock.module.trade.hold

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.fentalor.stock.R
import com.fentalor.stock.bean.ISortIconLabel
import com.fentalor.stock.databinding.ActivityMoreFunctionsBinding
import com.fentalor.stock.module.trade.api.response.SystemConfigOtherResponse.MoreFunction
import com.fentalor.stock.module.trade.hold.adapter.MoreFunctionAdapter
import com.fentalor.stock.module.trade.hold.model.TradeFunctionMenu
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setPaddingLeft
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.utils.SkinUtil
import order.MoreItem
import src.GotoRouter

class MoreActivity : BaseBindActivity<ActivityMoreFunctionsBinding>() {

    companion object {
        /**
         * The two extras written here are read back under the same keys: "key_market" in
         * initBaseData and "FROM_MULTI_ASSET_PAGE" when model is first built.
         */
        fun start(context: Context, market: String, fromMultiAssetPage: Boolean) {
            val intent = Intent(context, MoreActivity::class.java)
            intent.putExtra("key_market", market)
            intent.putExtra("FROM_MULTI_ASSET_PAGE", fromMultiAssetPage)
            context.startActivity(intent)
        }
    }

    /**
     * Built on first use and not thread-safe, so it must be touched only on the main thread. If it
     * is first read before initBaseData sets marketCode, market is null and "hk" is used instead.
     */
    private val model by lazy(LazyThreadSafetyMode.NONE) {
        TradeFunctionMenu(
            this,
            market ?: "hk", intent.getBooleanExtra("FROM_MULTI_ASSET_PAGE", false)
        )
    }

    /**
     * Set once from the launch intent in initBaseData and exposed through market.
     */
    private var marketCode: String? = null

    // ======================== Adapter ========================
    // Adapter of the home functions list
    private val functionAdapter by lazy {
        // Passing true makes this the draggable home grid; the section grids call
        // createAdapter(false) instead.
        createAdapter(true)
    }

    /**
     * attachSkin marks the home grid. It turns on dragging and shows the title description while
     * editing. It is also passed to bindEditIcon as functionEnable, so home items can always be
     * removed while section items can only be added.
     */
    private fun createAdapter(attachSkin: Boolean): MoreFunctionAdapter {
        return SlimAdapter.create(MoreFunctionAdapter::class.java).setDraggable(attachSkin)
            .register(R.layout.item_more_title, String::class.java) { title, injector ->
                injector.text(R.id.tv_title, title)
                val tvDesc = injector.findViewById<TextView>(R.id.tvDesc)
                // Only the home grid's title shows its description, and only while editing.
                tvDesc.visibility = if (attachSkin && isEditMode()) View.VISIBLE else View.GONE
            }
            .register(R.layout.item_operation, MoreItem::class.java) { item, injector ->
                val icon = injector.findViewById<ImageView>(R.id.iv_img)
                val text = injector.findViewById<TextView>(R.id.tv_desc)
                icon.setImageResource(item.iconRes)
                text.text = item.title
                item.clickListener?.let {
                    injector.itemView().setOnClickListener(it)
                }
                val editIcon = injector.findViewById<ImageView>(R.id.ivEdit)
                bindEditIcon(editIcon, item, attachSkin)
            }
            .register(R.layout.item_operation, MoreFunction::class.java) { bean, injector ->
                val logo = injector.findViewById<ImageView>(R.id.iv_img)
                val tv = injector.findViewById<TextView>(R.id.tv_desc)
                // In skin mode 1 the dark logo is used when present, with a fallback to the normal
                // logo. Every other mode loads the normal logo.
                when (SkinUtil.getSkinMode()) {
                    1 -> {
                        if (!bean.logoDarkMode.isNullOrEmpty()) {
                            Glide.with(logo)
                                .load(bean.logoDarkMode)
                                .into(logo)
                        } else {
                            Glide.with(logo)
                                .load(bean.logo)
                                .into(logo)
                        }
                    }
                    else -> {
                        Glide.with(logo)
                            .load(bean.logo)
                            .into(logo)
                    }
                }
                tv.text = bean.name
                // The click goes through onFunctionClick, which ignores taps while editing.
                injector.itemView().setOnClickListener {
                    onFunctionClick(bean, it)
                }
                val editIcon = injector.findViewById<ImageView>(R.id.ivEdit)
                bindEditIcon(editIcon, bean, attachSkin)
            } as MoreFunctionAdapter
    }

    // ======================== Edit Mode ========================
    // stored inside adapter
    private fun isEditMode(): Boolean {
        // The home adapter is the single source of truth for edit mode; section adapters only
        // mirror it through setEditMode.
        return functionAdapter.isEditMode()
    }

    /**
     * editMode picks the target state. logBl is true for cancel, back press and the left button,
     * and false when the right "complete" button ends editing. With logBl true, changed data is
     * reloaded; with false, the new order is saved.
     */
    private fun setEditMode(editMode: Boolean, logBl: Boolean) {
        // Locks clicks in the model while editing, alongside the edit-mode check in
        // onFunctionClick.
        model.setClickLocked(editMode)
        
        listOf(
            mViewBinding.tradeList, mViewBinding.fundList,
            mViewBinding.stockList, mViewBinding.accountList,
            mViewBinding.equityList, mViewBinding.otherList
        ).forEach { recyclerView ->
            (recyclerView.adapter as MoreFunctionAdapter).setEditMode(editMode)
        }

        // Read before the home adapter leaves edit mode, so the save-or-reload choice reflects the
        // edits just made.
        val dataChanged = functionAdapter.isDataChanged()
        if (editMode) {
            mViewBinding.titleBar.rightView.setText(R.string.complete)
            mViewBinding.titleBar.leftView.visibility = View.GONE
            mViewBinding.titleBar.leftRightView.visibility = View.VISIBLE
            mViewBinding.titleBar.leftRightView.setText(R.string.cancel)
            functionAdapter.setEditMode(true, true)
        } else {
            mViewBinding.titleBar.rightView.setText(R.string.edit)
            mViewBinding.titleBar.leftView.visibility = View.VISIBLE
            mViewBinding.titleBar.leftRightView.visibility = View.GONE
            if (dataChanged){
                // The second argument is the inverse of logBl, so it is false only when the edited
                // order is about to be saved.
                functionAdapter.setEditMode(false, !logBl)
                // Changed data: reload it on cancel, otherwise save the new order
                if (logBl){
                    refreshFunction()
                } else {
                    model.saveFunctionOrder(functionAdapter.data)
                }
            } else {
                functionAdapter.setEditMode(false, true)
            }
        }
    }

    private fun refreshFunction() {
        model.refreshFunctions(false)
    }

    private fun onEditIconClick(model: ISortIconLabel, view: View) {
        if (containsFunction(model)) {
            removeFunction(model)
        } else {
            addFunction(model)
        }
    }

    /**
     * Matches by itemId across the home adapter's data and skips the title string. A MoreItem and
     * a MoreFunction with the same itemId therefore count as the same function.
     */
    private fun containsFunction(model: ISortIconLabel): Boolean =
        functionAdapter.data.any { it is ISortIconLabel && it.itemId == model.itemId }

    private fun bindEditIcon(editIcon: ImageView, model: ISortIconLabel, functionEnable: Boolean) {
        val contains = containsFunction(model)
        editIcon.visibility =
            if (isEditMode() && (functionEnable || !contains)) View.VISIBLE else View.GONE
        editIcon.setImageResource(if (contains) R.drawable.icon_remove else R.drawable.icon_add)
        editIcon.setOnClickListener { onEditIconClick(model, it) }
    }

    private fun addFunction(model: ISortIconLabel) {
        // The home data holds a title string plus the functions, so 10 items means 9 functions;
        // this matches the "up to 9" message.
        if (functionAdapter.itemCount >= 10) {
            Tip.showShortToast(getString(R.string.up_to_9_can_be_added))
            return
        }
        functionAdapter.addItem(model)
        // Rebind the section lists so their edit icons are updated
        listOf(
            mViewBinding.tradeList, mViewBinding.fundList,
            mViewBinding.stockList, mViewBinding.accountList,
            mViewBinding.equityList, mViewBinding.otherList
        ).forEach { recyclerView ->
            val adapter = recyclerView.adapter as? MoreFunctionAdapter ?: return
            // Every row of every section is rebound, because any of them may show the item just
            // added and must switch its add icon off.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    private fun removeFunction(model: ISortIconLabel) {
        // Two items means the title plus one function, so the last function cannot be removed.
        if (functionAdapter.itemCount <= 2) {
            Tip.showShortToast(getString(R.string.at_least_to_add_1))
            return
        }
        functionAdapter.removeItem(model)
        listOf(
            mViewBinding.tradeList, mViewBinding.fundList,
            mViewBinding.stockList, mViewBinding.accountList,
            mViewBinding.equityList, mViewBinding.otherList
        ).forEach { recyclerView ->
            val adapter = recyclerView.adapter as? MoreFunctionAdapter ?: return
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    private fun onFunctionClick(moreFunction: MoreFunction, view: View) {
        if (isEditMode()) return
        // The browser flag is checked first, then the native flag; anything else is opened as an
        // authenticated link.
        if (moreFunction.isJumpBrowser) {
            model.openUri(this, moreFunction.link)
        } else if (moreFunction.isJumpNative) {
            GotoRouter.openGotoUrl(this, moreFunction.link)
        } else {
            model.openAuthLink(this, moreFunction.link)
        }
    }

    private fun onDoneClick(view: View) {
        // Wired to the left title-bar button, which reads "cancel" while editing, so it passes
        // true and changed data is reloaded rather than saved.
        setEditMode(false, true)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onEditToggleClick(view: View) {
        // The right button enters edit mode, or leaves it with logBl false, which saves any
        // changed order.
        setEditMode(!isEditMode(), false)
    }

    // ======================== Data Binding ========================
    private fun observeEmptyState() {
        // An empty or null result hides the other grid; otherwise the grid is shown and its data
        // replaced.
        model.topFunctionsData.observe(this) {
            if (it.isNullOrEmpty()) {
                // Nothing to show: hide the list
                mViewBinding.otherList.visibility = View.GONE
            } else {
                // Show the list and populate it
                mViewBinding.otherList.visibility = View.VISIBLE
                val otherAdapter = mViewBinding.otherList.adapter as SlimAdapter
                otherAdapter.updateData(it)
            }
        }
        // The observer is registered first, then the request is made.
        model.requestMoreFunctions(false)
    }

    /**
     * Each section is a title string followed by functions whose type falls in the section's
     * hundred range, here 100..199. Unlike the other sections, trade is never hidden, even when it
     * holds only its title.
     */
    private fun updateTradeSection() {
        val tradeSection = ArrayList<Any>()
        tradeSection.add(ResourceUtils.getString(com.fentalor.stock.R.string.trade))
        tradeSection.addAll(functionList.filter { it.type in 100..199 })
        (mViewBinding.tradeList.adapter as SlimAdapter).updateData(tradeSection)
    }

    private fun updateFundSection() {
        val fundSection = ArrayList<Any>()
        fundSection.add(ResourceUtils.getString(com.fentalor.stock.R.string.fund))
        fundSection.addAll(functionList.filter { it.type in 200..299 })
        // A size of 1 means only the title was added, so the section is hidden and its adapter
        // keeps its old data.
        if (fundSection.size > 1) {
            mViewBinding.fundList.visibility = View.VISIBLE
            (mViewBinding.fundList.adapter as SlimAdapter).updateData(fundSection)
        } else {
            mViewBinding.fundList.visibility = View.GONE
        }
    }

    private fun updateStockSection() {
        val stockSection = ArrayList<Any>()
        stockSection.add(ResourceUtils.getString(com.fentalor.stock.R.string.stock))
        stockSection.addAll(functionList.filter { it.type in 300..399 })
        if (stockSection.size > 1) {
            mViewBinding.stockList.visibility = View.VISIBLE
            (mViewBinding.stockList.adapter as SlimAdapter).updateData(stockSection)
        } else {
            mViewBinding.stockList.visibility = View.GONE
        }
    }

    private fun updateAccountsSection() {
        val accountsSection = ArrayList<Any>()
        accountsSection.add(ResourceUtils.getString(com.fentalor.stock.R.string.accounts))
        accountsSection.addAll(functionList.filter { it.type in 400..499 })
        if (accountsSection.size > 1) {
            mViewBinding.accountList.visibility = View.VISIBLE
            (mViewBinding.accountList.adapter as SlimAdapter).updateData(accountsSection)
        } else {
            mViewBinding.accountList.visibility = View.GONE
        }
    }

    private fun updateEquitySection() {
        val equitySection = ArrayList<Any>()
        equitySection.add(getString(com.fentalor.stock.R.string.equity))
        equitySection.addAll(functionList.filter { it.type in 500..599 })
        if (equitySection.size > 1) {
            mViewBinding.equityList.visibility = View.VISIBLE
            (mViewBinding.equityList.adapter as SlimAdapter).updateData(equitySection)
        } else {
            mViewBinding.equityList.visibility = View.GONE
        }
    }

    /**
     * Back while editing behaves like cancel: edit mode ends and changed data is reloaded instead
     * of the activity closing.
     */
    override fun onBackPressed() {
        if (isEditMode()) {
            setEditMode(false, true)
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Pending model requests are disposed before the base class tears down.
        model.disposeRequest()
        super.onDestroy()
    }

    override fun initBaseData() {
        super.initBaseData()
        marketCode = intent.getStringExtra("key_market")
    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.titleBar.apply {
            setLeftViewOnClickListener { onBackClick(it) }
            setTitle(ResourceUtils.getString(R.string.all_functions))
            rightView.setText(R.string.edit)
            rightView.setOnClickListener { onEditToggleClick(it) }
            leftRightView.setPaddingLeft(resources.getDimensionPixelSize(R.dimen.common_margin))
            leftRightView.setTextColor(ContextCompat.getColor(context, R.color.textColorThird))
            leftRightView.setOnClickListener { onDoneClick(it) }
        }

        // With a zero remove duration, items removed in edit mode disappear at once instead of
        // animating out.
        mViewBinding.homeList.itemAnimator?.removeDuration = 0L
        val layoutManager = FunLayoutManager(this, 5)
        mViewBinding.homeList.layoutManager = layoutManager
        // Stable ids are enabled before the adapter is attached, which RecyclerView requires.
        functionAdapter.setHasStableIds(true)
        mViewBinding.homeList.adapter = functionAdapter
        // Attaches the adapter's drag helper so home items can be reordered.
        functionAdapter.itemTouchHelper.attachToRecyclerView(mViewBinding.homeList)
        model.moreFunctionsData.observe(this) {
            val otherSection = ArrayList<Any>()
            // An empty or null result clears the home grid entirely, title included; otherwise the
            // title comes first, which the item-count limits in addFunction and removeFunction
            // rely on.
            if (!it.isNullOrEmpty()) {
                otherSection.add(ResourceUtils.getString(com.fentalor.stock.R.string.home_function))
                otherSection.addAll(it)
            }
            functionAdapter.updateData(otherSection)
        }
        // Each sub-list manages its own dataSet, using single-section adapters with disjoint data.
        listOf(
            mViewBinding.tradeList, mViewBinding.fundList,
            mViewBinding.stockList, mViewBinding.accountList,
            mViewBinding.equityList, mViewBinding.otherList
        ).forEach { recyclerView ->
            val sectionLayoutManager = FunLayoutManager(this, 4)
            // Section grids use 4 columns, while the home grid uses 5.
            recyclerView.layoutManager = sectionLayoutManager
            val sectionAdapter = createAdapter(false)
            recyclerView.adapter = sectionAdapter
        }
        // Requests the home functions; results arrive through the moreFunctionsData observer.
        refreshFunction()
        // Populate sub-list adapters with filtered data
        updateTradeSection()
        updateFundSection()
        updateStockSection()
        updateAccountsSection()
        updateEquitySection()
        observeEmptyState()
    }

    val market: String?
        get() = marketCode

    // Grid layout manager with a custom span size lookup
    class FunLayoutManager(context: Context, spanCount: Int) :
        GridLayoutManager(context, spanCount) {
        init {
            // Replaces GridLayoutManager's default span size lookup with one built from the same
            // span count.
            spanSizeLookup = MoreActivityFunLayoutManagerClosure(spanCount)
        }
    }

    private val functionList: List<MoreItem> by lazy(LazyThreadSafetyMode.NONE) {
        // Read once on first access; later changes to filteredFunctions are not seen by the
        // section builders.
        model.filteredFunctions
    }

}
