/*
 * Loads the smart orders still in effect for one market, shows them in a list where at most one
 * row is expanded, and posts the resulting count as a SmartOrderEvent. Every load path ends in
 * loadOrders: first view setup, the reload button, becoming visible, an asset change while
 * visible, and an order being cancelled. loadOrders disposes any earlier request first, so only
 * the latest response updates the list. The orders list is mutated in place, the adapter is bound
 * to that same instance, and the adapter is notified after each response. Hiding the fragment
 * disposes the pending request.
 */
package com.fentalor.stock.module.trade.order

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentSmartOrderBinding
import com.fentalor.stock.databinding.ItemSmartOrderBinding
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.SmartOrderResponse.SmartOrderBean
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.net.SocketTimeoutException
import com.fentalor.stock.cryptos.AssetChangeEvent
import event.SmartOrderEvent

class SmartOrderFragment : BaseBindFragment<FragmentSmartOrderBinding>() {
    companion object Factory {
        /**
         * The market is stored under "KEY_MARKET". The market property reads it lazily and falls
         * back to "hk" when it is absent.
         */
        fun newInstance(market: String): SmartOrderFragment {
            return SmartOrderFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_MARKET", market)
                }
            }
        }
    }

    /**
     * Casts the base class's view binding, so it is only usable while the fragment's view exists.
     */
    private val binding get() = mViewBinding as FragmentSmartOrderBinding

    /**
     * The adapter holds this same instance through updateData, so loads clear and refill it
     * instead of replacing it.
     */
    private val orders = ArrayList<SmartOrderBean>()
    private val adapter: SlimAdapter by lazy {
        SlimAdapter.create()
            .register(R.layout.item_smart_order, SmartOrderBean::class.java) { data, injector ->
                val itemBinding = ItemSmartOrderBinding.bind(injector.itemView())
                itemBinding.bindSmartOrder(data, injector)

                // Evaluated at bind time. The click handler changes selectedPosition and rebinds
                // every row, so both the old and the new expanded rows are redrawn.
                val isSelected = selectedPosition == injector.itemPosition
                // Tapping the expanded item collapses it, otherwise the tapped item expands
                injector.clicked(R.id.layout_item) {
                    if (selectedPosition == injector.itemPosition) {
                        selectedPosition = RecyclerView.NO_POSITION
                    } else {
                        selectedPosition = injector.itemPosition
                    }
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }

                itemBinding.viewDivider.setVisibleOrGone(isSelected)
                itemBinding.layoutOptions.setVisibleOrGone(!isSelected)
            }
            .attachTo(binding.recyclerView)
            .updateData(orders)
    }
    /**
     * NO_POSITION means no row is expanded. Loads never reset it, so it follows a position in the
     * list rather than a particular order.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    private var subscription: Disposable? = null
    private val tradeLoader by lazy { TradeLoader.get() }
    private val market: String by lazy { arguments?.getString("KEY_MARKET") ?: "hk" }

    override fun initBaseView(rootView: View) {
        super.initBaseView(rootView)

        binding.layoutState.apply {
            showLoadingView()
            emptyView.findViewById<TextView>(R.id.tv_empty).setText(R.string.not_order)
            setOnReloadListener { reloadOrders() }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SmartOrderFragment.adapter
        }

        SingleManager.getRxBus()
            .toAutoLifecycleObservable(this, AssetChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<AssetChangeEvent>() {
                override fun onNext(assetChangeEvent: AssetChangeEvent) {
                    super.onNext(assetChangeEvent)
                    if (isVisible) {
                        refreshOrders()
                    }
                }
            })

        loadOrders()
    }

    /**
     * Used by the state layout's reload button. Unlike refreshOrders, it shows the loading view
     * first.
     */
    private fun reloadOrders() {
        binding.layoutState.showLoadingView()
        loadOrders()
    }

    private fun refreshOrders() {
        loadOrders()
    }

    private fun loadOrders() {
        // Disposing first stops an older response from landing after a newer one when loads
        // overlap.
        subscription?.dispose()
        subscription = tradeLoader
            .requestInEffectSmartOrder(market)
            .compose(bindToLifecycle())
            .subscribe({ response ->
                if (response.isSuccess && response.data != null) {
                    val data = response.data!!

                    // Reload the list once an order has been cancelled
                    data.forEach {
                        // A bound method reference, so cancelling any listed order reloads the
                        // whole list without showing the loading view.
                        it.onCancel = this::refreshOrders
                    }

                    orders.clear()
                    orders.addAll(data)

                    if (orders.isEmpty()) {
                        binding.layoutState.showEmptyView()
                    } else {
                        binding.layoutState.showSuccessView()
                    }
                } else {
                    // On a failed response the old rows stay visible if there are any. The error
                    // view appears only when there is nothing to show.
                    if (orders.isEmpty()) {
                        binding.layoutState.showErrorView()
                    } else {
                        binding.layoutState.showSuccessView()
                    }
                }

                // Posted after both branches above, so after a failed response it carries the
                // previous count. A thrown error skips it entirely.
                SingleManager.getRxBus().post(SmartOrderEvent(orders.size, market))
                adapter.notifyDataSetChanged()
            }, { error ->
                if (orders.isEmpty()) {
                    // Timeouts get their own view, and every other error shows the generic error
                    // view.
                    if (error is SocketTimeoutException)
                        binding.layoutState.showTimeoutView()
                    else
                        binding.layoutState.showErrorView()
                } else {
                    binding.layoutState.showSuccessView()
                }
            })
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)

        if (isVisible) {
            refreshData()
        } else {
            // Hiding only cancels the request in flight. The list keeps its rows until the next
            // load.
            subscription?.dispose()
        }
    }

    fun refreshData() {
        loadOrders()
    }

}
