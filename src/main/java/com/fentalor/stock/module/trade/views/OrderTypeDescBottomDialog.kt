/*
 * Shows a bottom sheet that explains each order type available in one market, with one pager page
 * and one tab per type. The caller calls setMarket to fill the shared item list and
 * setSelectedType to pick the starting tab, both before the sheet starts. setMarket builds each
 * page from OrderTypePopup.getAvailableOrderTypes through Item.buildItem and drops AMO and
 * NIGHT_LMT entries. onViewCreated binds the adapter to the pager and attaches a TabLayoutMediator
 * that labels tabs with item titles. onStart then refreshes the pages, sets the market heading and
 * selects the tab that matches the chosen type.
 */
package com.fentalor.stock.module.trade.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.fentalor.stock.R
import com.fentalor.stock.databinding.DialogOrderTypeDescBinding
import com.fentalor.stock.databinding.ItemOrderTypeDescBottomDialogBinding
import com.fentalor.stock.module.trade.views.OrderTypePopup.OrderType
import com.fentalor.stock.utils.BottomSheetUtils
import com.fentalor.stock.utils.removeMatching
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.yx.basic.common.HttpDomainPath
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setClickableSpan
import com.fentalor.stock.views.dialog.BaseBottomSheetDialogFragment
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.model.privera.utils.StockUtils

/**
 * Bottom sheet fragment whose pages are Item entries; its state is the items list, the market
 * string and the selected order type, all set by the caller before the sheet starts.
 */
class OrderTypeDescBottomDialog : BaseBottomSheetDialogFragment() {

    /**
     * The one list read by the adapter, the tab mediator and onStart. setMarket refills it in
     * place and never replaces it with a new list.
     */
    private val items = mutableListOf<Item>()

    /**
     * Binds one Item to a pager page: picture, title, description, trading time, optional risk
     * tip, and a tappable link in the description.
     */
    private val adapter = SlimAdapter.create().register<Item>(
        R.layout.item_order_type_desc_bottom_dialog, Item::class.java
    ) { data, injector ->
        val binding = ItemOrderTypeDescBottomDialogBinding.bind(injector.itemView())
        with(data) {
            // A picId of -1 is the marker buildItem leaves when an order type has no illustration.
            val hasPic = picId != -1
            val pictureId = picId

            val typeTitle = title
            val typeDesc = desc
            val typeTradeTime = tradingTime
            val typeRiskTip = riskTip
            // Only condition orders and codes "1" through "13" get a risk tip from buildItem; for
            // every other type it stays empty, so the risk line is hidden.
            val hasRiskTip = typeRiskTip.isNotEmpty()

            // The link text and colour are read from resources on every bind.
            val spanText = ResourceUtils.getString(R.string.order_type_desc_click_text)
            val spanColor = ResourceUtils.getColor(R.color.colorPrimary)

            if (hasPic) {
                binding.picImage.setImageResource(pictureId)
            }
            binding.titleText.text = typeTitle
            binding.descText.text = typeDesc
            binding.tradingTimeText.text = typeTradeTime
            binding.riskDescText.text = typeRiskTip

            binding.picImage.visibility = if (hasPic) View.VISIBLE else View.GONE
            binding.riskDescText.visibility = if (hasRiskTip) View.VISIBLE else View.GONE

            // Tapping the link opens CommonWebViewActivity with an empty second argument and a URL
            // built by HttpDomainPath.buildWebUrl from this order type's webUrl.
            binding.descText.setClickableSpan(
                spanText,
                spanColor,
                true,
                { CommonWebViewActivity.start(binding.root.context, "", HttpDomainPath.buildWebUrl(typeBean.webUrl)) })
        }
    }.updateData(items)

    /**
     * Assigned in onCreateView; onViewCreated, onStart and onDestroyView all need it, so it must
     * not be touched before the view is created.
     */
    private lateinit var viewBinding: DialogOrderTypeDescBinding

    /**
     * Only read in onStart. With null, the match in onStart fails unless an item's code and
     * conditionCode are both null, so the first tab is chosen.
     */
    private var selectedType: OrderType? = null
    /**
     * Defaults to "hk" until setMarket is called; onStart uses it to pick the heading.
     */
    private var market = "hk"
    /**
     * Kept so onDestroyView can detach the mediator from the views it links.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * The superclass dialog is cast to BottomSheetDialog, which throws if the superclass returns
     * another Dialog type. The cast is needed to reach its behavior and add the slide callback.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // with(BottomSheetUtils) brings setExpandOnShow into scope as an extension on the dialog.
        with(BottomSheetUtils) { dialog.setExpandOnShow(true, true) }

        val slideCallback = SheetSlideListener(dialog)
        dialog.behavior.addBottomSheetCallback(slideCallback)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment itself adds the returned root to the
        // container.
        viewBinding = DialogOrderTypeDescBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()

        // Refreshes the pages so that changes setMarket made to items after the view was created
        // are shown.
        adapter.notifyDataSetChanged()

        // The checks run in order and the first match wins. "hk", "us", any market
        // StockUtils.isHSMarket accepts, then "usoption" each get their own label, and any other
        // market falls back to the HK label. The result reads as the order-type string followed by
        // the market name in brackets.
        if (market == "hk") {
            viewBinding.tvTitleDesc.text = String.format("%s(%s)",
                ResourceUtils.getString(R.string.fast_trade_order_type),
                ResourceUtils.getString(R.string.hk_stock))
        } else if (market == "us") {
            viewBinding.tvTitleDesc.text = String.format("%s(%s)",
                ResourceUtils.getString(R.string.fast_trade_order_type),
                ResourceUtils.getString(R.string.us_stock))
        } else if (StockUtils.isHSMarket(market)) {
            viewBinding.tvTitleDesc.text = String.format("%s(%s)",
                ResourceUtils.getString(R.string.fast_trade_order_type),
                ResourceUtils.getString(R.string.hs_stock))
        } else if (market == "usoption") {
            viewBinding.tvTitleDesc.text = String.format("%s(%s)",
                ResourceUtils.getString(R.string.fast_trade_order_type),
                ResourceUtils.getString(R.string.us_option))
        } else {
            viewBinding.tvTitleDesc.text = String.format("%s(%s)",
                ResourceUtils.getString(R.string.fast_trade_order_type),
                ResourceUtils.getString(R.string.hk_stock))
        }

        // Select the tab of the currently chosen order type, or the first tab if it is not listed
        val index = items.indexOfFirst { it.typeBean.code == selectedType?.code && it.typeBean.conditionCode == selectedType?.conditionCode }

        // maxOf turns a missing match into tab 0. For example, if the selected type is absent
        // after AMO and NIGHT_LMT were removed, the index is -1, so tab 0 is selected. With no
        // items at all, getTabAt(0) yields null.
        viewBinding.layoutTabDesc.selectTab(viewBinding.layoutTabDesc.getTabAt(maxOf(0, index)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pager uses the adapter built above, so its pages are the current contents of items.
        viewBinding.vp.adapter = adapter
        adapter.notifyDataSetChanged()

        // The typeface listener is added before the mediator attaches, so it is in place when the
        // mediator creates and selects the tabs.
        viewBinding.layoutTabDesc.addOnTabSelectedListener(TabTypefaceListener())
        // On attach, the mediator creates one tab per adapter item and names it from
        // items[position].title. The items must therefore be filled by setMarket before the view
        // is created, or the tabs read an empty list.
        tabMediator = TabLayoutMediator(viewBinding.layoutTabDesc, viewBinding.vp) { tab, position ->
            tab.text = items[position].title
        }.apply { attach() }
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView unlinks the tab layout and pager of the view being
        // destroyed. Nulling the field lets a later onViewCreated attach a new mediator.
        tabMediator?.detach()
        tabMediator = null
        super.onDestroyView()
    }

    /**
     * Replaces the market and rebuilds the item list. It does not notify the adapter itself; the
     * refresh happens in onViewCreated or onStart.
     */
    fun setMarket(market: String, isMarginSwitch: Boolean) {
        this.market = market
        // The middle arguments are passed as fixed values; only market and isMarginSwitch come
        // from the caller.
        val types = OrderTypePopup.getAvailableOrderTypes(market,
            0,
            false,
            false,
            isMarginSwitch)
        // Each returned element is cast to OrderType, so an element of any other type throws
        // ClassCastException here.
        val typeDescs = types.map { Item.buildItem(it as OrderType, market) }
        val copyList = typeDescs.toMutableList()
        // AMO and night-limit entries are dropped from a copy so the shared list is
        // only touched once, in the clear-and-add below.
        copyList.removeMatching { it.typeBean.code == "AMO" || it.typeBean.code == "NIGHT_LMT" }

        // Clearing and refilling keeps the same list instance, so the adapter, the mediator and
        // onStart all keep seeing the list they were given.
        items.clear()
        items.addAll(copyList)
    }

    /**
     * Takes effect the next time onStart runs, so it must be called before the sheet starts for
     * the first selection.
     */
    fun setSelectedType(type: OrderType?) {
        this.selectedType = type
    }

    /**
     * One pager page. picId is -1 when there is no illustration. typeBean is kept so onStart can
     * match the selection and the link can reach its webUrl.
     */
    private data class Item(
        @DrawableRes
        val picId: Int,
        val title: String,
        val desc: String,
        val tradingTime: String,
        val riskTip: String,
        val typeBean: OrderType
    ) {
        companion object {
            /**
             * Condition orders are chosen by conditionCode and all other orders by code. Every
             * branch sets desc and tradingTime. Only condition orders and codes "1" through "13"
             * also set a picture and the risk tip.
             */
            fun buildItem(bean: OrderType, market: String): Item {

                // The label doubles as the page title and, through the mediator, as the tab text.
                val title = bean.label

                var desc = ""
                var tradingTime = ""
                var riskTip = ""
                @DrawableRes
                var picId = -1
                // Every condition-order branch uses the any-time trading text and the same
                // condition risk tip; only the picture and description differ.
                if (bean.isConditionOrder) {
                    // Each pair of condition codes shares one page. For example, "30" and "40"
                    // both give the rising-trigger page.
                    when (bean.conditionCode) {
                        "30", "40" -> {
                            picId = R.drawable.trade_type_trigger_up_illustration
                            desc = ResourceUtils.getString(R.string.order_type_desc_rises_to_trigger)

                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_any_time)

                            riskTip =
                                ResourceUtils.getString(R.string.order_type_desc_condition_smart_risk_tip)
                        }
                        "31", "41" -> {
                            picId = R.drawable.trade_type_trigger_down_illustration
                            desc = ResourceUtils.getString(R.string.order_type_desc_falls_to_trigger)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_any_time)

                            riskTip =
                                ResourceUtils.getString(R.string.order_type_desc_condition_smart_risk_tip)
                        }
                        "32", "42" -> {
                            picId = R.drawable.trade_type_stop_chase_illustration
                            desc = ResourceUtils.getString(R.string.order_type_desc_stop_loss_call)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_any_time)

                            riskTip =
                                ResourceUtils.getString(R.string.order_type_desc_condition_smart_risk_tip)
                        }
                        "33", "43" -> {
                            picId = R.drawable.trade_type_tp_sl_illustration
                            desc = ResourceUtils.getString(R.string.order_type_desc_two_way_limit)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_any_time)

                            riskTip =
                                ResourceUtils.getString(R.string.order_type_desc_condition_smart_risk_tip)
                        }
                        else -> {
                            // An unlisted condition code gets the same page as "30"/"40".
                            picId = R.drawable.trade_type_trigger_up_illustration
                            desc = ResourceUtils.getString(R.string.order_type_desc_rises_to_trigger)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_any_time)

                            riskTip =
                                ResourceUtils.getString(R.string.order_type_desc_condition_smart_risk_tip)
                        }
                    }

                } else {
                    // Plain order codes; the numeric codes below get a picture and the risk tip,
                    // and the named codes get text only.
                    when (bean.code) {

                        "1" -> {
                            picId = R.drawable.trade_type_takeprofit_sell_illustration
                            desc = ResourceUtils.getString(R.string.order_type_desc_stop_profit_sell)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_any_time)

                            riskTip =
                                ResourceUtils.getString(R.string.order_type_desc_condition_smart_risk_tip)
                        }
                        "2" -> {
                            picId = R.drawable.trade_type_stoploss_sell_illustration
                            desc = ResourceUtils.getString(R.string.order_type_desc_stop_loss_sell)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_any_time)

                            riskTip =
                                ResourceUtils.getString(R.string.order_type_desc_condition_smart_risk_tip)
                        }
                        "3" -> {
                            picId = R.drawable.trade_type_sell_high_illustration
                            desc = ResourceUtils.getString(R.string.order_type_desc_high_sell)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_any_time)

                            riskTip =
                                ResourceUtils.getString(R.string.order_type_desc_condition_smart_risk_tip)
                        }
                        "4" -> {
                            picId = R.drawable.trade_type_buy_low_illustration
                            desc = ResourceUtils.getString(R.string.order_type_desc_low_buy)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_any_time)

                            riskTip =
                                ResourceUtils.getString(R.string.order_type_desc_condition_smart_risk_tip)
                        }
                        "8" -> {
                            picId = R.drawable.trade_type_breakdown_sell_illustration
                            desc = ResourceUtils.getString(R.string.order_type_desc_break_sell)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_any_time)

                            riskTip =
                                ResourceUtils.getString(R.string.order_type_desc_condition_smart_risk_tip)
                        }
                        "11" -> {
                            picId = R.drawable.trade_type_breakout_buy_illustration
                            desc = ResourceUtils.getString(R.string.order_type_desc_break_buy)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_any_time)

                            riskTip =
                                ResourceUtils.getString(R.string.order_type_desc_condition_smart_risk_tip)
                        }
                        "13" -> {
                            picId = R.drawable.trade_type_trailing_stop_illustration
                            desc =
                                ResourceUtils.getString(R.string.order_type_desc_trailing_stop)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_any_time)

                            riskTip =
                                ResourceUtils.getString(R.string.order_type_desc_condition_smart_risk_tip)
                        }
                        "LMT", "NIGHT_LMT" -> {
                            desc = when {
                                market == "hk" -> ResourceUtils.getString(R.string.order_type_desc_limit_price_hk)
                                market == "us" -> ResourceUtils.getString(R.string.order_type_desc_limit_price_us)
                                StockUtils.isHSMarket(market) -> ResourceUtils.getString(R.string.order_type_desc_limit_price_cn)
                                else -> ResourceUtils.getString(R.string.order_type_desc_limit_price_hk)
                            }
                            tradingTime = when {
                                market == "hk" -> ResourceUtils.getString(R.string.order_type_desc_limit_price_hk_trade_time)
                                market == "us" -> ResourceUtils.getString(R.string.order_type_desc_limit_price_us_trade_time)
                                StockUtils.isHSMarket(market) -> ResourceUtils.getString(R.string.order_type_desc_limit_price_cn_trade_time)
                                else -> ResourceUtils.getString(R.string.order_type_desc_limit_price_hk_trade_time)
                            }
                        }

                        "MKT", "AMO" -> {
                            // Only "hk" gets the HK market-price text; "us", crypto markets and
                            // any other market all get the US text.
                            desc = when {
                                market == "hk" -> ResourceUtils.getString(R.string.order_type_desc_market_price_hk)
                                market == "us" -> ResourceUtils.getString(R.string.order_type_desc_market_price_us)
                                StockUtils.isCryptosMarket(market) -> ResourceUtils.getString(R.string.order_type_desc_market_price_us)
                                else -> ResourceUtils.getString(R.string.order_type_desc_market_price_us)
                            }
                            // "hk" and "us" get their own continuous-auction times, and every
                            // other market, crypto included, gets the any-time text.
                            tradingTime = when {
                                market == "hk" -> ResourceUtils.getString(R.string.order_type_desc_trade_time_continuous_auction_hk)
                                market == "us" -> ResourceUtils.getString(R.string.order_type_desc_trade_time_continuous_auction_us)
                                StockUtils.isCryptosMarket(market) -> ResourceUtils.getString(R.string.order_type_desc_trade_time_any_time)
                                else -> ResourceUtils.getString(R.string.order_type_desc_trade_time_any_time)
                            }
                        }

                        "ELMT" -> {
                            // ELMT, ODD and SP always use the HK continuous-auction time, whatever
                            // the market.
                            desc =
                                ResourceUtils.getString(R.string.order_type_desc_enhance_limit_price)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_continuous_auction_hk)
                        }
                        "ODD" -> {
                            desc = ResourceUtils.getString(R.string.order_type_desc_odd)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_continuous_auction_hk)
                        }
                        "SP" -> {
                            desc =
                                ResourceUtils.getString(R.string.order_type_desc_special_limit_price)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_continuous_auction_hk)
                        }
                        "AL" -> {
                            // AL and AM both use the compete-time trading text.
                            desc = ResourceUtils.getString(R.string.order_type_desc_compete_limit_price)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_compete_time)
                        }
                        "AM" -> {
                            desc = ResourceUtils.getString(R.string.order_type_desc_compete_price)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_trade_time_compete_time)
                        }

                        else -> {
                            // Any unlisted plain code falls back to the HK limit-price description
                            // and trading time, with no picture and no risk tip.
                            desc = ResourceUtils.getString(R.string.order_type_desc_limit_price_hk)
                            tradingTime =
                                ResourceUtils.getString(R.string.order_type_desc_limit_price_hk_trade_time)
                        }
                    }
                }

                // typeBean is passed through unchanged so later matching in onStart uses the same
                // code and conditionCode that built the page.
                return Item(picId, title, desc, tradingTime, riskTip, bean)
            }
        }
    }

}
