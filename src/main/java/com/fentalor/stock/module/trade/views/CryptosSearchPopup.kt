/*
 * Shows a full-window popup that lists crypto trading pairs from the enabled exchanges. When the
 * user picks a row, it posts that choice as a StockChangeEvent2 on the Rx bus and closes. Each
 * show subscribes to one or two watched rank streams; their quote lists are filtered by PairFilter
 * on the main thread and turned into rows. The adapter draws from the shared items list and
 * selectedPosition, which both the subscription and the row click handlers write. dismiss disposes
 * the subscription, so updates stop once the popup closes.
 */
package com.fentalor.stock.module.trade.views

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.FeatureGate
import com.fentalor.stock.R
import com.fentalor.stock.databinding.WindowCryptosSearchBinding
import com.fentalor.stock.utils.GlideUtil
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setPaddingTop
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.secu.info.CryptosInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import com.fentalor.stock.module.trade.views.TradeEvents.StockChangeEvent2

class CryptosSearchPopup(val context: Context) : PopupWindow() {
    private val binding: WindowCryptosSearchBinding by lazy {
        WindowCryptosSearchBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * One row per quote: the base and quote asset names, the icon address, and the Stock that a
     * click on the row posts.
     */
    private data class CryptosSearchItem(
        val leftCoin: String,
        val rightCoin: String,
        val iconUrl: String,
        val stock: Stock
    )

    /**
     * Marker type for the "all products" row; clicking that row posts StockChangeEvent2 with a
     * null stock.
     */
    private class AllCryptosItem

    /**
     * Holds the rows in display order, AllCryptosItem and CryptosSearchItem mixed. The
     * subscription clears and refills this same list and then notifies the adapter.
     */
    private val items = mutableListOf<Any>()
    private val adapter = SlimAdapter.create()
        .register(R.layout.item_window_cryptos_search, CryptosSearchItem::class.java) { item, injector ->
            val hasFeature = FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_OSL, Feature.TRADE_ACCOUNT_HASHKEY)
            // A row is checked when its adapter position equals selectedPosition, so -1 leaves
            // every row unchecked.
            val isChecked = injector.itemPosition == selectedPosition
            // The market label is shown only when FeatureGate.isEnabled returns true for the two
            // trade-account features; otherwise it is set to GONE.
            injector
                .text(R.id.tv_left, item.leftCoin)
                .text(R.id.tv_right, item.rightCoin)
                .selected(R.id.layout_item, isChecked)
                .visibility(R.id.iv_checked, if (isChecked) View.VISIBLE else View.INVISIBLE)
                .text(R.id.tv_cryptos_market, StockUtils.convertMarketToServer(item.stock.market))
                .visibility(R.id.tv_cryptos_market, if (hasFeature) View.VISIBLE else View.GONE)
            GlideUtil.loadUrlWithDrawable(
                context,
                item.iconUrl,
                R.drawable.ic_placeholder_crypto,
                injector.findViewById(R.id.iv_icon)
            )
            // A click stores this row as selected, posts the row's stock and closes the popup. The
            // highlight stays on this row until the next stream result recomputes
            // selectedPosition.
            injector.clicked(R.id.layout_item) {
                selectedPosition = injector.itemPosition
                SingleManager.getRxBus().post(StockChangeEvent2(item.stock))
                dismiss()
            }
        }
        .register(R.layout.item_window_cryptos_search, AllCryptosItem::class.java) { _, injector ->
            val isChecked = injector.itemPosition == selectedPosition
            // Reuses the pair row layout with its own icon and label. The middle and right texts
            // are made invisible, so they keep their space.
            injector
                .selected(R.id.layout_item, isChecked)
                .visibility(R.id.iv_checked, if (isChecked) View.VISIBLE else View.INVISIBLE)
                .image(R.id.iv_icon, R.drawable.ic_all_cryptos)
                .text(R.id.tv_left, ResourceUtils.getString(R.string.all_products))
                .invisible(R.id.tv_mid)
                .invisible(R.id.tv_right)
                .clicked(R.id.layout_item) {
                    selectedPosition = injector.itemPosition
                    SingleManager.getRxBus().post(StockChangeEvent2(null))
                    dismiss()
                }
        }
        .attachTo(binding.popRecyclerView)
        .updateData(items)

    /**
     * Decides whether the subscription puts the AllCryptosItem at index 0. It starts false and is
     * separate from the showForStock parameter of the same name, which only affects the top
     * layout.
     */
    var showAllItem = false

    init {
        contentView = binding.root
        // -1 is MATCH_PARENT, so the popup covers the whole window; a tap on the root outside the
        // list dismisses it.
        width = -1
        height = -1
        contentView.setOnClickListener { dismiss() }
        isOutsideTouchable = true
        binding.popRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.popRecyclerView.adapter = adapter
        // With clipping off, the popup window may extend beyond the screen bounds.
        isClippingEnabled = false
    }

    override fun dismiss() {
        super.dismiss()
        // Disposing here stops the watched streams from updating the list after close;
        // subscription stays null when no feature was enabled.
        subscription?.dispose()
    }

    private var currentStock: Stock? = null
    /**
     * Set both by the stream handler and by row clicks; -1 means no row is selected.
     */
    private var selectedPosition = -1

    fun showForStock(anchor: View, stock: Stock?, showAllItem: Boolean = true) {
        // Kept so the next stream result can pick the matching row.
        currentStock = stock
        (stock?.info as? CryptosInfo)?.let {
            binding.leftText.text = it.baseAsset
            binding.rightText.text = it.quoteAsset
        }
        if (showAllItem) {
            // With the all item allowed, the top layout is visible only when the stock's code is
            // empty. A null stock gives false here.
            binding.popLayoutTop.setVisibleOrGone(stock?.code?.isEmpty() == true)
        } else {
            binding.popLayoutTop.setVisibleOrGone()
        }
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // getLocationInWindow puts y at index 1; padding the root by it makes the list begin at
        // the anchor's vertical position.
        binding.root.setPaddingTop(location[1])
        // showAtLocation is overridden below to subscribe, so each call here starts the rank
        // streams again.
        showAtLocation(anchor, Gravity.START, 0, 0)
        adapter.notifyDataSetChanged()
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        subscribeRankStreams()
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        subscribeRankStreams()
    }

    private var subscription: Disposable? = null
    private fun subscribeRankStreams() {
        // Both watched streams are built on every show, even when the feature checks below use one
        // or neither of them.
        val s1 = QuoteModelHelper.getQuoteManager()
            .beginWatchStream(
                QuoteManager.buildCyptosRankStream(0, 1)
                    .apply { this.market = "cryptoosl" },
                GlobalSettingManager.get().rankPallFreq
            )
        val s2 = QuoteModelHelper.getQuoteManager()
            .beginWatchStream(
                QuoteManager.buildCyptosRankStream(0, 1)
                    .apply { this.market = "cryptohash" },
                GlobalSettingManager.get().rankPallFreq
            )
        // The combined check comes first. With both features, zip pairs the nth emission of one
        // stream with the nth of the other. With neither feature, infos is null and no
        // subscription is made.
        val infos = when {
            FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_OSL, Feature.TRADE_ACCOUNT_HASHKEY) ->
                Observable.zip(s1, s2, CombinedInfosMapper)
            FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_OSL) -> s1.map(OslInfosMapper)
            FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_HASHKEY) -> s2.map(HashInfosMapper)
            else -> null
        }
        // PairFilter runs after observeOn, so filtering and row building happen on the main
        // thread; errors go to ErrorConsumer.
        subscription = infos
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.map(PairFilter)
            ?.subscribe({ itemsInfos1 ->
                if (itemsInfos1.isNullOrEmpty()) return@subscribe
                // An empty filtered list has already returned early, keeping the previous rows. A
                // quote whose info is not CryptosInfo shows "--" for both coins and an empty icon
                // address.
                val itemInfos = itemsInfos1.map {
                    val searchItem = it.stock.info as? CryptosInfo
                    val lc = searchItem?.baseAsset ?: "--"
                    val rc = searchItem?.quoteAsset ?: "--"
                    val icon = searchItem?.iconUrl.orEmpty()
                    CryptosSearchItem(lc, rc, icon, it.stock)
                }
                // The optional all item goes at index 0, followed by the pair rows in stream
                // order.
                this@CryptosSearchPopup.items.clear()
                if (showAllItem) {
                    this@CryptosSearchPopup.items.add(AllCryptosItem())
                }
                this@CryptosSearchPopup.items.addAll(itemInfos)
                // Select the row matching the current stock's pair and market
                this@CryptosSearchPopup.items.forEachIndexed { index, info ->
                    if (currentStock == null) {
                        // With no current stock, row 0 is selected: the all item when showAllItem
                        // is set, otherwise the first pair.
                        selectedPosition = 0
                    } else if (info is CryptosSearchItem) {
                        (currentStock?.info as? CryptosInfo)?.also {
                            if (it.baseAsset == info.leftCoin
                                && it.quoteAsset == info.rightCoin
                                && currentStock?.market == info.stock.market
                            ) {
                                // Base asset, quote asset and market must all match, so BTC/USD
                                // from cryptoosl and from cryptohash stay distinct. With no match,
                                // selectedPosition keeps its previous value.
                                selectedPosition = index
                            }
                        }
                    }
                }

                adapter.notifyDataSetChanged()
            }, ErrorConsumer)
    }

    companion object {
        /**
         * Allowed "base/quote" pairs per market, read by PairFilter; entries must match the text
         * it builds, such as "BTC/USD".
         */
        val oslPairs = "BTC/USD,ETH/USD".split(",")
        val hashPairs = "BTC/USD,BTC/HKD,ETH/USD,ETH/HKD,USDT/HKD,USDT/USD".split(",")
    }
}
