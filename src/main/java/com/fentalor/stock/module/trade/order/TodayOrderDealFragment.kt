/*
 * Shows a market's order deals in a list with loading, empty, timeout and error states.
 * onViewCreated sets up the views, subscribes to the view model's two LiveData streams and an
 * asset-change bus event, and then starts the first load. Each request goes through refreshData to
 * viewModel.submitOrder with the current market. Results come back through orderListData on
 * success or dealResultData on failure, and both end in updateResultState, which picks the visible
 * state and the title row's visibility.
 */
package com.fentalor.stock.module.trade.order

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentTodayOrderDealBinding
import com.fentalor.stock.module.trade.order.adapter.OrderDealListAdapter
import com.fentalor.stock.module.trade.order.model.OrderDealVM
import com.fentalor.stock.utils.RecyclerViewHelper
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.utils.UIUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.net.SocketException
import java.net.SocketTimeoutException
import market.MarketAware
import com.fentalor.stock.cryptos.AssetChangeEvent

/**
 * 今日成交
 */
class TodayOrderDealFragment : BaseFragment(), MarketAware {

    companion object {
        /**
         * The market is stored under "key_market" and read back by initView, which falls back to
         * "hk" when it is missing or null.
         */
        fun newInstance(market: String?) =
            TodayOrderDealFragment().apply {
                arguments = bundleOf(
                    "key_market" to market
                )
            }
    }

    private lateinit var binding: FragmentTodayOrderDealBinding

    /**
     * Holds "hk" until initView reads the arguments or setMarket replaces it, and it can become
     * null through setMarket(null).
     */
    private var market: String? = "hk"

    private val adapter: OrderDealListAdapter by lazy {
        OrderDealListAdapter(mActivity)
    }

    private val viewModel: OrderDealVM by lazy {
        ViewModelProvider(this).get(OrderDealVM::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTodayOrderDealBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * initView must run first, because it sets the market that loadData requests and attaches the
     * adapter whose itemCount updateResultState reads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
        loadData()
    }

    /**
     * 绑定list
     */
    private fun bindList(list: List<Any>?) {
        adapter.setDataList(list)
    }

    /**
     * 观察请求结果
     */
    private fun observeData() {
        viewModel.orderListData.observe(viewLifecycleOwner) {
            // The rows are bound before the state update, so itemCount already counts the new
            // data.
            bindList(it as List<Any>?)
            updateResultState(true)
        }

        // A failure arrives as a pair. Its second element is passed on only if it is a Throwable;
        // otherwise null is passed, which leads to the generic error view.
        viewModel.dealResultData.observe(viewLifecycleOwner) {
            // 107005 blocks further refreshes
            if (it?.first == 107005) {
                mIsMRerror = true
            }
            updateResultState(false, it?.second as? Throwable)
        }

        SingleManager.getRxBus()
            .toAutoLifecycleObservable(this, AssetChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<AssetChangeEvent>() {
                override fun onNext(assetChangeEvent: AssetChangeEvent) {
                    super.onNext(assetChangeEvent)
                    // Events arrive on the main thread, and the subscription ends with the
                    // fragment's lifecycle. While the fragment is hidden, events are ignored, and
                    // onVisibleChange reloads once it becomes visible.
                    if (isVisible) {
                        refreshData()
                    }
                }
            })
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // The reload listener also runs this path, so every retry shows the spinner and hides the
        // header before the request.
        binding.layoutState.showLoadingView()
        binding.recyclerViewTitle.root.visibility = View.GONE
        refreshData()
    }


    /**
     * 处理请求结果状态
     */
    private fun updateResultState(isSuccess: Boolean, throwable: Throwable? = null) {
        // Existing rows take priority over the outcome, so a failed refresh keeps the old list on
        // screen. The title row needs at least two items: itemCount 1 hides it, while 2 shows it.
        if (adapter.itemCount > 0) {
            binding.recyclerViewTitle.root.visibility = if (adapter.itemCount > 1) View.VISIBLE else View.GONE
            binding.layoutState.showSuccessView()
            return
        }

        binding.recyclerViewTitle.root.visibility = View.GONE

        // With no rows, a successful response means there is nothing to show today.
        if (isSuccess) {
            binding.layoutState.showEmptyView()
            return
        }

        // Socket timeouts and socket errors get the timeout view; any other throwable, or null,
        // gets the error view.
        if (throwable is SocketTimeoutException || throwable is SocketException) {
            binding.layoutState.showTimeoutView()
        } else {
            binding.layoutState.showErrorView()
        }
    }

    /**
     * 初始化View
     */
    private fun initView() {
        if (arguments != null) {
            market = arguments?.getString("key_market", "hk") ?: "hk"
        }
        val tvEmpty = binding.layoutState.emptyView.findViewById<TextView>(R.id.tv_empty)
        tvEmpty.setText(R.string.not_today_deal)
        ResourceUtils.setTopDrawable(mActivity, tvEmpty, R.drawable.ic_empty_deposit, UIUtil.dip2px(60f), UIUtil.dip2px(60f))

        binding.layoutState.setOnReloadListener {
            loadData()
        }

        setupRecyclerView()
    }

    /**
     * 初始化RecyclerView
     */
    private fun setupRecyclerView() {
        RecyclerViewHelper.setup(binding.recyclerView)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@TodayOrderDealFragment.adapter
        }
    }


    /**
     * 设置市场
     */
    override fun setMarket(market: String?) {
        // "sz" and "sh" both become "hs"; any other value, null included, is kept as given.
        if (TextUtils.equals(market, "sz") || TextUtils.equals(
                market,
                "sh"
            )
        ) {
            this.market = "hs"
        } else {
            this.market = market
        }
        // Old rows are cleared only while the fragment is resumed, and no new request is made
        // here.
        if (isResumed) {
            adapter.setDataList(null)
        }
        arguments?.putString("key_market", market)
    }

    override fun onVisibleChange(isVisibleToUser: Boolean) {
        super.onVisibleChange(isVisibleToUser)
        if (isVisibleToUser) {
            // When the fragment is hidden, the view model's disposeManager is called instead of
            // loading.
            refreshData()
        } else {
            viewModel.disposeManager()
        }
    }

    override fun refreshData() {
        // Once the 107005 flag is set, every refresh path (visibility, bus events and reload)
        // stops here without sending a request.
        if (mIsMRerror) return
        viewModel.submitOrder(market)
    }
}
