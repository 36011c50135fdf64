/*
 * Shows one tab of search results for the keyword held in the view model from the hosting
 * SearchAllActivity, with the tab type (from the "tab" argument) deciding which result sections
 * are requested, listed and paged. Keyword changes, visibility changes, sub-tab clicks and the
 * retry button all call loadData, which cancels the pending request and waits 500 ms. It then
 * fetches AI questions alone for tab 7, or zips an optional AI question request with the tab's
 * search request. On success the opt flags and paging state are set, and showResult rebuilds or
 * extends the flat items list with titles, dividers and a trailing footer. Add/remove toggles
 * travel through the view model's LiveData back into updateOptState, which patches the flags on
 * both the stored response and the shown items.
 */
package com.fentalor.stock.module.quote.search

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.module.ai.AiLoader
import com.fentalor.stock.module.quote.search.adpter.SearchResultAdapter
import com.fentalor.stock.module.quote.search.api.SearchLoader
import com.fentalor.stock.module.quote.search.api.SearchRequest
import com.fentalor.stock.module.quote.search.api.SearchResponse
import com.fentalor.stock.module.quote.search.bean.SearchItemTitle
import com.fentalor.stock.module.quote.search.view.SearchTabLayout
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.module.web.InfoDetailActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.bean.KeyValue
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import app.feature.FeatureGate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import observer.ResponseObserver
import ai.assistant.AiViewHelper
import app.stock.AddTipHelper
import searchitem.DividerItem
import searchitem.FooterItem
import searchitem.SearchItem
import com.fentalor.stock.databinding.SearchListFragmentBinding

/**
 * Build instances through create so the tab type is in the arguments; without it getBundleData
 * leaves tabType at 0, the mixed tab.
 */
class SearchListFragment : BaseBindFragment<SearchListFragmentBinding>() {
    private val searchLoader = SearchLoader()
    /**
     * Created on the first loadData call, since every tab asks it for AI questions unless the AI
     * feature gate is off.
     */
    private val aiLoader by lazy { AiLoader() }
    /**
     * Casts the host activity, so reading this from a fragment hosted by any other activity throws
     * ClassCastException; it is first read in initBaseView.
     */
    val viewModel: SearchViewModel by lazy { (mActivity as SearchAllActivity).getViewModel() }

    private val itemListener = object : SearchResultAdapter.OnSearchItemListener {
        // isOpt is the item's current state: true means it is already in the list and gets
        // removed, false means it gets added. Only symbols and OTC funds touch the manager, but
        // the LiveData post below runs for every item type.
        override fun onLikeToggle(isOpt: Boolean, item: SearchItem) {
            if (item is SearchResponse.SymbolBean) {
                if (isOpt) {
                    // Symbols pass 0 as the manager's first argument and OTC funds pass 8.
                    SingleManager.getPriveRaManager().removeStock(0, item.stock())
                    Tip.showShortToast(getString(R.string.stock_remove))
                } else {
                    SingleManager.getPriveRaManager().addStock(0, item.stock())
                    // rxHelper is null unless the host is an RxAppCompatActivity, in which case no
                    // success tip is shown.
                    rxHelper?.showSuccess(ResourceUtils.getString(R.string.all), item.stock())
                }
            } else if (item is SearchResponse.OtcFundBean) {
                if (isOpt) {
                    SingleManager.getPriveRaManager().removeStock(8, item.stock())
                    Tip.showShortToast(getString(R.string.stock_remove))
                } else {
                    SingleManager.getPriveRaManager().addStock(8, item.stock())
                    rxHelper?.showSuccess(
                        ResourceUtils.getString(R.string.product_fund),
                        item.stock()
                    )
                }
            }
            // hotWords is observed as updateOptState(false, ...) and suggestions as
            // updateOptState(true, ...), so the new flag is the inverse of isOpt; postValue
            // applies it on a later main-loop pass.
            if (isOpt) {
                viewModel.hotWords.postValue(item)
            } else {
                viewModel.suggestions.postValue(item)
            }
        }

        override fun onItemClick(item: SearchItem, injector: IViewInjector) {
            // Runs for every clicked item, including those that open nothing.
            viewModel.submitSearch()
            if (item is SearchItemTitle) {
                // A section title click posts the code that the append methods gave that title (1
                // to 9).
                viewModel.errorMessage.postValue(item.type)
            } else if (item is SearchResponse.SymbolBean) {
                StockDetailActivity.startDetailBySecu(
                    mActivity,
                    Stock.newStock(item.market, item.symbol)
                )
            } else if (item is SearchResponse.PostBean || item is SearchResponse.LiveBean) {
                // nothing to open for posts and lives
            } else if (item is SearchResponse.NewsBean) {
                InfoDetailActivity.startWithAlgorithm(
                    mActivity,
                    "",
                    1,
                    "${item.newsId}",
                    "info_stock"
                )
            } else if (item is SearchResponse.OtcFundBean) {
                // Locale.ROOT keeps the uppercase symbol the same on every device locale, for
                // example a Turkish one, where "i" would otherwise become a dotted capital.
                CommonWebViewActivity.start(
                    context, "", HttpDomainPath.buildWebUrl(
                        "/hqzx/market/fund.html#/detail/isin=${item.symbol.uppercase(Locale.ROOT)}"
                    )
                )
            } else if (item is SearchResponse.StrategyBean) {
                // ETF strategies use the manual path and others the fund path; String.format fills
                // %d, which needs an integer strategyId.
                val url = if (item.isEtfStrategy()) {
                    "/webapp/stock-king/strategy.html#/manual/detail/%d"
                } else {
                    "/webapp/stock-king/strategy.html#/fund/detail/%d"
                }
                CommonWebViewActivity.start(
                    this@SearchListFragment.mActivity,
                    "",
                    HttpDomainPath.buildWebUrl(String.format(url, item.strategyId))
                )
            } else if (item is SearchResponse.UserBean) {
                // do nothing ...
            } else if (item is SearchResponse.HelpBean) {
                // The help title becomes the page title and the help id is passed to the URL
                // builder under the key "id".
                CommonWebViewActivity.start(
                    mActivity,
                    item.title,
                    HttpDomainPath.buildWebUrl(
                        "/webapp/market/generator.html",
                        KeyValue.create("id", item.id)
                    )
                )
            } else if (item is SearchResponse.Question) {
                // Opens the AI chat seeded with the question text.
                AiViewHelper.openChatWithQuestion(requireContext(), item.content)
            }
        }
    }
    /**
     * 0 is the mixed tab with every section; 1 to 7 each show one category, as laid out in
     * showResult.
     */
    private var tabType = 0
    private var adapter = SearchResultAdapter(itemListener)
    /**
     * The same list object is handed to the sticky decoration, rebuilt by showResult and patched
     * by updateOptState, so all three see each change.
     */
    private var items = ArrayList<SearchItem>()
    /**
     * Used both as the requested page size and as the threshold in hasFull.
     */
    private var pageSize = 12
    /**
     * Only read for tabs 2 and 4; 0 is their combined sub tab, which shows two sections and does
     * not page.
     */
    private var subTabType = 0
    /**
     * Item offset of the page being requested: 0, then 12, 24 and so on as load-more advances it;
     * fresh loads reset it to 0.
     */
    private var pageOffset = 0
    /**
     * Set true when a load starts and recomputed from the response by updateLoadMoreState; read by
     * canLoadMore.
     */
    private var hasMore = false
    private var searchDisposable: Disposable? = null
    /**
     * Keyword of the last response that reached onNext; a differing current keyword triggers a
     * reload, and a failed request leaves it unchanged so the next visibility change retries.
     */
    private var lastKeyword: String? = null
    /**
     * Last response handed to showResult; updateOptState keeps its opt flags in step with the
     * items.
     */
    private var response: SearchResponse? = null
    private var tabLayout: SearchTabLayout? = null
    private var rxHelper: AddTipHelper? = null

    override fun getBundleData() {
        super.getBundleData()
        arguments?.let {
            // Missing arguments or key leave the mixed tab, 0.
            tabType = it.getInt("tab", 0)
        }
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        if (mActivity is RxAppCompatActivity) {
            rxHelper = AddTipHelper(mActivity as RxAppCompatActivity, null)
        }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mViewBinding.recyclerView.adapter = adapter
        // Only tabs 2 and 4 have sub tabs; the bar is inflated from the stub here and each click
        // reloads through selectSubTab.
        if (tabType == 4 || tabType == 2) {
            tabLayout = mViewBinding.tabStub.inflate().findViewById(R.id.search_tab)
            tabLayout?.setType(tabType)
            tabLayout?.setOnTabClickListener(object : SearchTabLayout.OnTabClickListener {
                override fun onTabClick(subTab: Int) {
                    selectSubTab(subTab)
                }
            })
        }
        // Toggles made in onLikeToggle come back here, so the flags are patched even when the
        // change was posted elsewhere.
        viewModel.suggestions.observe(this) {
            updateOptState(true, it as SearchItem)
        }
        viewModel.hotWords.observe(this) {
            updateOptState(false, it as SearchItem)
        }
        // The adapter keyword is updated on every change, but a reload only happens while this tab
        // is showing and the keyword differs from the last loaded one; hidden tabs catch up in
        // onVisibleChange.
        viewModel.keyword.observe(this) { keyword ->
            adapter.setKeyword(keyword)
            if (isShowing && !lastKeyword.equals(keyword)) {
                loadData(false)
            }
        }
        setupLoadMore()
        // Retrying always refetches the first page.
        mViewBinding.stateLayout.errorRefreshView.setOnClickListener {
            loadData(false)
        }
        addStickyDecoration()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any tip the helper is still showing once the fragment is destroyed.
        rxHelper?.dismiss()
    }

    private fun addStickyDecoration() {
        // Sticky titles apply only to the mixed tab, the only tab that always adds section titles;
        // the decoration reads the live items list.
        if (tabType == 0) {
            mViewBinding.recyclerView.addItemDecoration(SearchListFragmentAddStickyTileClosure(mActivity, items))
        }
    }

    override fun onVisibleChange(isVisibleToUser: Boolean) {
        super.onVisibleChange(isVisibleToUser)
        // Reloads on becoming visible only if the keyword changed since the last load; null and
        // null count as equal, so nothing loads until a keyword exists or one load has failed.
        if (isVisibleToUser && !viewModel.keyword.value.equals(lastKeyword)) {
            loadData(false)
        }
        Log.d(TAG, "onVisibleChange: type = $tabType   $isVisibleToUser")
    }

    /**
     * showResult appends the footer only when none of these hold. Example on tab 3: a page of 12
     * news sets hasMore true, so no footer; a following page of 5 sets it false, so the footer
     * closes the list. Tab 7 never recomputes hasMore, so it stays true and gets no footer.
     */
    private fun canLoadMore() =
        !(hasMore
                || items.size == 0
                || tabType == 0
                || (tabType == 2 && subTabType == 0)
                || (tabType == 4 && subTabType == 0)
                )

    /**
     * Matches symbols and OTC funds by market plus symbol, and strategies by type plus strategyId;
     * any other item type changes nothing but the adapter is still refreshed.
     */
    private fun updateOptState(isOpt: Boolean, item: SearchItem) {
        if (item is SearchResponse.SymbolBean) {
            response?.symbol?.list?.forEach {
                if (it.market == item.market && it.symbol == item.symbol) {
                    it.isOpt = isOpt
                }
            }
            items.forEach {
                if (it is SearchResponse.SymbolBean) {
                    if (it.market == item.market && it.symbol == item.symbol) {
                        it.isOpt = isOpt
                    }
                }
            }
        }
        if (item is SearchResponse.OtcFundBean) {
            response?.otcFund?.list?.forEach {
                if (it.market == item.market && it.symbol == item.symbol) {
                    it.isOpt = isOpt
                }
            }
            items.forEach {
                if (it is SearchResponse.OtcFundBean) {
                    if (it.market == item.market && it.symbol == item.symbol) {
                        it.isOpt = isOpt
                    }
                }
            }
        }
        if (item is SearchResponse.StrategyBean) {
            response?.strategy?.list?.forEach {
                if (it.type == item.type && it.strategyId == item.strategyId) {
                    it.isOpt = isOpt
                }
            }
            items.forEach {
                if (it is SearchResponse.StrategyBean) {
                    if (it.type == item.type && it.strategyId == item.strategyId) {
                        it.isOpt = isOpt
                    }
                }
            }
        }
        adapter.updateData(items)
    }

    /**
     * Highlights the tab and reloads from offset 0, since earlier pages belong to the previous sub
     * tab.
     */
    fun selectSubTab(subTab: Int) {
        subTabType = subTab
        tabLayout?.setTab(subTab);
        pageOffset = 0
        loadData(false)
    }

    fun loadData(loadMore: Boolean) {
        // A fresh load shows the loading view and restarts at offset 0; a load-more keeps the
        // offset the listener just advanced.
        if (!loadMore) {
            mViewBinding.stateLayout.showLoadingView()
            pageOffset = 0
        }
        // Held true while the request runs; the tab 7 path never recomputes it.
        hasMore = true
        val keyword = viewModel.keyword.value
        // delaySubscription hands its disposable to onSubscribe at once, so a call within 500 ms
        // of the last one cancels that request before it is sent; only the last of a quick run of
        // calls fetches, and late results from a replaced request never arrive.
        searchDisposable?.dispose()
        // 判断是ai询价模块
        if (tabType == 7) {
            // Tab 7 fetches AI questions only, with a null keyword sent as an empty string.
            aiLoader.getQuestionHotSpot(keyword ?: "").compose(bindToLifecycle())
                // 防抖：避免快速加载时结果变化
                .delaySubscription(500, TimeUnit.MILLISECONDS).subscribe(
                    object : ResponseObserver<BaseResponse<*>>() {
                        override fun onSubscribe(d: Disposable) {
                            searchDisposable = d
                        }

                        override fun onNext(responese: BaseResponse<*>) {
                            super.onNext(responese)
                            // Set before isSuccess is checked, so an unsuccessful response still
                            // counts as loaded for this keyword and is not refetched on the next
                            // visibility change.
                            lastKeyword = keyword
                            if (responese.isSuccess) {
                                // The data is cast to SearchResponse; tab 7 then lists only its
                                // questions.
                                showResult(responese.data as SearchResponse?, loadMore)
                            } else {
                                mViewBinding.stateLayout.showEmptyView()
                            }
                        }

                        override fun onError(e: Throwable) {
                            YXLog.e(TAG, "search $e")
                            // Stops the load-more spinner; the error view replaces the list only
                            // on a fresh load, so a failed page keeps the items already shown.
                            mViewBinding.refreshLayout.finishLoadMore()
                            if (!loadMore) {
                                mViewBinding.stateLayout.showErrorView()
                            }
                            super.onError(e)
                        }
                    }
                );
        } else {
            // 其余的seaching都是searching搜索
            val ai = aiLoader.getQuestionHotSpot(keyword ?: "").map { o -> o.data }
                .onErrorReturn { SearchResponse() }

            val search = searchLoader.search(
                SearchRequest.createOnTab(
                    keyword,
                    pageOffset,
                    pageSize,
                    tabType,
                    subTabType
                )
            )
                .map { o ->
                    o.data
                }
            // Order matters to the zip combiner: the AI source, when the feature is enabled, goes
            // first and the search source always last.
            val list: MutableList<Observable<out Any>> = mutableListOf()
            if (FeatureGate.isEnabled(Feature.AI_ACCESS)) { // 没有ai权限就走原本的路线
                list.add(ai)
            }
            list.add(search)
            // With AI enabled the array holds [ai, search], and the search result takes the AI
            // questions; with it off the array holds [search] and its questions stay as returned.
            Observable.zip(
                list
            ) { array ->
                // the search result is the last source; an AI result before it supplies the questions
                val result = array[array.size - 1] as SearchResponse
                if (array.size > 1) {
                    result.questions = (array[0] as SearchResponse).questions
                }
                result
            }
                // 防抖：避免快速加载时结果变化
                .compose(bindToLifecycle()).delaySubscription(500, TimeUnit.MILLISECONDS).subscribe(
                    object : ResponseObserver<SearchResponse>() {
                        override fun onSubscribe(d: Disposable) {
                            searchDisposable = d
                        }

                        override fun onNext(responese: SearchResponse) {
                            super.onNext(responese)
                            lastKeyword = keyword
                            // Flags are set before showResult so the appended items carry them,
                            // and hasMore is recomputed before it because canLoadMore reads it.
                            markOptStatus(responese)
                            updateLoadMoreState(responese)
                            showResult(responese, loadMore)
                        }

                        override fun onError(e: Throwable) {
                            YXLog.e(TAG, "search $e")
                            mViewBinding.refreshLayout.finishLoadMore()
                            if (!loadMore) {
                                mViewBinding.stateLayout.showErrorView()
                            } else {
                                // Steps back the advance the load-more listener made, so the next
                                // attempt asks for the same page again, for example 24 back to 12.
                                pageOffset -= pageSize
                            }
                            super.onError(e)
                        }
                    }
                )

        }
    }

    fun showResult(response: SearchResponse?, loadMore: Boolean) {
        this.response = response
        if (!loadMore) {
            items.clear()
        }
        val lastItemPosition = items.size
        // Drops the footer before appending so it can only end up last; canLoadMore decides
        // whether it is added back.
        if (lastItemPosition > 0 && items[lastItemPosition - 1] is FooterItem) {
            items.removeAt(items.size - 1)
        }
        // A null response shows the empty view over what remains: nothing after a fresh load, or
        // the earlier pages after a load-more.
        if (response == null) {
            mViewBinding.stateLayout.showEmptyView()
            adapter.updateData(items)
            return
        }

        when (tabType) {
            // Fixed section order; symbols come first without a divider, and each later non-empty
            // section gets a divider and a title.
            0 -> {
                appendSymbols(response, true, false)
                appendQuestions(response, true, true)
                appendEtf(response, true, true)
                appendStrategies(response, true, true)
                appendNews(response, true, true)
                appendLive(response, true, true)
                appendPosts(response, true, true)
                appendUsers(response, true, true)
                appendHelp(response, true, true)
            }

            1 -> {
                appendSymbols(response, false, false)
            }

            // Sub tab 0 shows both sections with titles; sub tabs 2 and 3 show one section without
            // a title, and any other value adds nothing.
            2 -> {
                if (subTabType == 0) {
                    appendEtf(response, true, false)
                    appendStrategies(response, true, true)
                } else if (subTabType == 2) {
                    appendEtf(response, false, false)
                } else if (subTabType == 3) {
                    appendStrategies(response, false, false)
                }
            }

            3 -> {
                appendNews(response, false, false)
            }

            // Same scheme as tab 2: sub tab 0 combines posts and lives with titles, 5 and 6 show
            // one section each.
            4 -> {
                if (subTabType == 0) {
                    appendPosts(response, true, false)
                    appendLive(response, true, true)
                } else if (subTabType == 5) {
                    appendPosts(response, false, false)
                } else if (subTabType == 6) {
                    appendLive(response, false, false)
                }
            }

            5 -> {
                appendUsers(response, false, false)
            }

            6 -> {
                appendHelp(response, false, false)
            }

            7 -> {
                appendQuestions(response, false, false)
            }

        }

        if (canLoadMore()) {
            items.add(FooterItem())
        }
        // Refreshed here as well, so highlighting matches the keyword the adapter is about to
        // draw.
        adapter.setKeyword(viewModel.keyword.value)
        adapter.updateData(items)
        // Counts titles, dividers and the footer too, so any appended row shows the success view.
        if (items.size <= 0) {
            mViewBinding.stateLayout.showEmptyView()
        } else {
            mViewBinding.stateLayout.showSuccessView()
        }
    }

    /**
     * Symbols and OTC funds read their state from the manager by optId; strategies count as added
     * when the view model's searchResult list contains their strategyId, and a null value gives
     * false.
     */
    private fun markOptStatus(response: SearchResponse?) {
        response?.symbol?.list?.forEach {
            it.isOpt = SingleManager.getPriveRaManager().isPriveRa(it.optId)
        }
        response?.otcFund?.list?.forEach {
            it.isOpt = SingleManager.getPriveRaManager().isPriveRa(it.optId)
        }
        response?.strategy?.list?.forEach {
            val list = viewModel.searchResult.value as List<*>?
            it.isOpt = list?.contains(it.strategyId) ?: false
        }
    }

    fun setupLoadMore() {
        // Pull-to-refresh is never used; the mixed tab and tab 7 never page, every other tab does.
        mViewBinding.refreshLayout.setEnableRefresh(false)
        if (tabType == 0 || tabType == 7) {
            mViewBinding.refreshLayout.setEnableLoadMore(false)
        } else {
            mViewBinding.refreshLayout.setEnableLoadMore(true)
            // The offset is advanced before loadData, which sends it as is on a load-more.
            mViewBinding.refreshLayout.setOnLoadMoreListener {
                // The offset is reset to 0 by a fresh loadData or selectSubTab, and a failed
                // load-more steps the offset back.
                pageOffset += pageSize
                loadData(true)
            }
        }

    }

    fun updateLoadMoreState(response: SearchResponse) {
        // A full page suggests more may follow: on tab 1, 12 symbols give true and 7 give false.
        // Combined sub tabs and every other tab give false, so they never page further.
        hasMore = when (tabType) {
            1 -> hasFull(response.symbol?.list)
            2 -> (subTabType == 2 && hasFull(response.otcFund?.list))
                    || (subTabType == 3 && hasFull(response.strategy?.list))

            3 -> hasFull(response.news?.list)
            4 -> (subTabType == 5 && hasFull(response.post?.list))
                    || (subTabType == 6 && hasFull(response.live?.list))

            5 -> hasFull(response.user?.list)
            6 -> hasFull(response.help?.list)

            else -> false
        }
        mViewBinding.refreshLayout.finishLoadMore()
        // Turns load-more off once the last page has arrived.
        mViewBinding.refreshLayout.setEnableLoadMore(hasMore)
    }

    /**
     * A null list counts as not full.
     */
    private fun <T> hasFull(list: List<T>?) = list != null && list.size >= pageSize

    /**
     * Every append method follows this pattern: a null section or empty list adds nothing,
     * otherwise an optional divider, then an optional title carrying the section's code, then the
     * items. Symbols use code 1.
     */
    private fun appendSymbols(response: SearchResponse, needStick: Boolean, needDivider: Boolean) {
        response.symbol?.let {
            val list = it.list
            if (list != null && list.size > 0) {
                if (needDivider) {
                    items.add(DividerItem())
                }
                if (needStick) {
                    items.add(
                        SearchItemTitle(
                            getString(R.string.search_tab_symbol),
                            1
                        )
                    )
                }
                items.addAll(list)
            }
        }
    }

    private fun appendQuestions(
        response: SearchResponse,
        needStick: Boolean,
        needDivider: Boolean
    ) {
        // Questions arrive as raw values rather than items, so they are wrapped before listing.
        val list = response.questions ?: return
        if (list.isEmpty()) return

        if (needDivider) {
            items.add(DividerItem())
        }
        if (needStick) {
            items.add(
                SearchItemTitle(
                    getString(R.string.smart_ai),
                    9
                )
            )
        }
        // Wraps each question and appends it to items in response order.
        list.map { SearchResponse.Question(it) }.toCollection(items)
    }

    /**
     * OTC funds, title code 2.
     */
    private fun appendEtf(response: SearchResponse, needStick: Boolean, needDivider: Boolean) {
        response.otcFund?.let {
            val list = it.list
            if (list != null && list.size > 0) {
                if (needDivider) {
                    items.add(DividerItem())
                }
                if (needStick) {
                    items.add(
                        SearchItemTitle(
                            getString(R.string.search_tab_etf),
                            2
                        )
                    )
                }
                items.addAll(list)
            }
        }
    }

    /**
     * Strategies, title code 3.
     */
    private fun appendStrategies(
        response: SearchResponse,
        needStick: Boolean,
        needDivider: Boolean
    ) {
        response.strategy?.let {
            val list = it.list
            if (list != null && list.size > 0) {
                if (needDivider) {
                    items.add(DividerItem())
                }
                if (needStick) {
                    items.add(
                        SearchItemTitle(
                            getString(R.string.search_tab_strategy),
                            3
                        )
                    )
                }
                items.addAll(list)
            }
        }
    }


    /**
     * News, title code 4.
     */
    private fun appendNews(response: SearchResponse, needStick: Boolean, needDivider: Boolean) {
        response.news?.let {
            val list = it.list
            if (list != null && list.size > 0) {
                if (needDivider) {
                    items.add(DividerItem())
                }
                if (needStick) {
                    items.add(
                        SearchItemTitle(
                            getString(R.string.search_tab_news),
                            4
                        )
                    )
                }
                items.addAll(list)
            }
        }
    }

    /**
     * Lives, title code 6.
     */
    private fun appendLive(response: SearchResponse, needStick: Boolean, needDivider: Boolean) {
        response.live?.let {
            val list = it.list
            if (list != null && list.size > 0) {
                if (needDivider) {
                    items.add(DividerItem())
                }
                if (needStick) {
                    items.add(
                        SearchItemTitle(
                            getString(R.string.search_tab_live),
                            6
                        )
                    )
                }
                items.addAll(list)
            }
        }
    }

    /**
     * Posts, title code 5.
     */
    private fun appendPosts(response: SearchResponse, needStick: Boolean, needDivider: Boolean) {
        response.post?.let {
            val list = it.list
            if (list != null && list.size > 0) {
                if (needDivider) {
                    items.add(DividerItem())
                }
                if (needStick) {
                    items.add(
                        SearchItemTitle(
                            getString(R.string.search_tab_post),
                            5
                        )
                    )
                }
                items.addAll(list)
            }
        }
    }

    /**
     * Users, title code 7.
     */
    private fun appendUsers(response: SearchResponse, needStick: Boolean, needDivider: Boolean) {
        response.user?.let {
            val list = it.list
            if (list != null && list.size > 0) {
                if (needDivider) {
                    items.add(DividerItem())
                }
                if (needStick) {
                    items.add(
                        SearchItemTitle(
                            getString(R.string.search_tab_user),
                            7
                        )
                    )
                }
                items.addAll(list)
            }
        }
    }

    /**
     * Help entries, title code 8.
     */
    private fun appendHelp(response: SearchResponse, needStick: Boolean, needDivider: Boolean) {
        response.help?.let {
            val list = it.list
            if (list != null && list.size > 0) {
                if (needDivider) {
                    items.add(DividerItem())
                }
                if (needStick) {
                    items.add(
                        SearchItemTitle(
                            getString(R.string.search_tab_help),
                            8
                        )
                    )
                }
                items.addAll(list)
            }
        }
    }

    companion object {
        /**
         * Stores the tab type under "tab", the key getBundleData reads back.
         */
        fun create(tab: Int): SearchListFragment {
            return SearchListFragment().apply {
                arguments = bundleOf("tab" to tab)
            }
        }
    }
}
