/*
 * A header view for an account screen that shows total assets, holding profit and today's profit,
 * plus two rows of asset cells whose set and order depend on the account's market. bind must run
 * first. It stores the activity, picks the title, lays out the cells with resetLayout and then
 * subscribes to the activity's LiveData. Asset data and the fold and hide states flow from those
 * LiveData objects into refreshIndexLayout and the row visibility. Clicks on the registered views
 * all land in invoke, because the view itself is the Function1 passed to setSafeClick.
 */
package com.fentalor.stock.module.trade.hold.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutNewAssetsBasicBinding
import com.fentalor.stock.module.share.hold.ShareHoldMarketDialog
import com.fentalor.stock.module.trade.api.response.AccountAssetsResponse
import com.fentalor.stock.module.trade.hold.AccountActivity
import com.fentalor.stock.module.trade.hold.model.AssetGridItems
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.SpreadTableUtils
import com.fentalor.stock.utils.StockAccountUtils
import com.fentalor.stock.utils.setSafeClick
import com.fentalor.stock.utils.setVisibleOrGone
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.basic.utils.Utils
import event.HideAssetsEvent

/**
 * Implements Function1<View, Unit> so that one instance can serve as the click callback for
 * several views and tell them apart by identity.
 */
class NewAssetsBasicLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : LinearLayout(
    context, attrs, defStyleAttr, defStyleRes
),Function1<View,Unit> {
    /**
     * Set only by bind. Any refresh, observer or click that runs before bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAccountActivity: AccountActivity

    private val binding: LayoutNewAssetsBasicBinding by lazy {
        // The inflated children are attached directly under this LinearLayout. Because the
        // property is lazy, the first access in init is what adds them.
        LayoutNewAssetsBasicBinding.inflate(LayoutInflater.from(context), this)
    }


    /**
     * A single params instance is shared by every added cell. Width 0 with weight 1 splits a row
     * evenly, so three cells each get a third and a lone cell fills the row.
     */
    val lp = LayoutParams(
        0, LayoutParams.WRAP_CONTENT, 1f
    )

    /**
     * Reads market on first access and keeps the cells built for it. A later bind with another
     * market reuses these same cells.
     */
    private val indexModel: AssetGridItems by lazy {
        AssetGridItems(context, mAccountActivity.market)
    }

    init {
        with(binding) {
            moreImage.setOnClickListener {
                // Writes the current selected state as the fold value, and the fold observer then
                // sets isSelected to its inverse. An expanded arrow (selected) therefore folds the
                // second row, and an unselected one unfolds it.
                mAccountActivity.assetsStateModel.getFoldLiveData().value = moreImage.isSelected
            }
        }
        // All three views route to invoke, which compares the clicked view against each binding
        // field.
        binding.accountDetailLayout.setSafeClick(this)
        binding.imgShowState.setSafeClick(this)
        binding.sharePLLayer.setSafeClick(this)

    }

    /**
     * Masking takes priority: when show is true the mask placeholder is shown even if data exists.
     * Real values are shown only when show is false and response is non-null. Otherwise every
     * field falls back to the dash placeholder.
     */
    private fun refreshIndexLayout(response: AccountAssetsResponse?, show: Boolean) {
        if (show) {
            with(binding) {
                totalAssetText.text = mAccountActivity.maskPlaceholderValue
                positionProfitText.text = mAccountActivity.maskPlaceholderValue
                todayProfitText.text = mAccountActivity.maskPlaceholderValue
            }
            indexModel.getMarketValue().setValue1(mAccountActivity.maskPlaceholderValue)
            indexModel.getAvailableCash().setValue1(mAccountActivity.maskPlaceholderValue)
            indexModel.getFrozenCapital().setValue1(mAccountActivity.maskPlaceholderValue)
            indexModel.getCashBalance().setValue1(mAccountActivity.maskPlaceholderValue)
            indexModel.getDebtAmount().setValue1(mAccountActivity.maskPlaceholderValue)
            indexModel.getMaxBuyPower().setValue1(mAccountActivity.maskPlaceholderValue)
        } else if (response != null) {
            with(binding) {
                // Total assets is shown as the raw string, with no comma formatting.
                // TextUtils.isEmpty treats both null and "" as empty, so either one shows the
                // dash.
                totalAssetText.text = if (!TextUtils.isEmpty(response.totalAssetLocal)) {
                    response.totalAssetLocal
                } else {
                    mAccountActivity.dashPlaceholderValue

                }
                // The two profit fields pass true as the third argument to addCommaForStr, while
                // every grid cell below passes false.
                positionProfitText.text = Utils.addCommaForStr(2, response.totalHoldingBalanceLocal, true)
                todayProfitText.text = Utils.addCommaForStr(
                    2, response.totalTodayProfitLocal, true
                )
            }
            indexModel.getMarketValue().setValue1(Utils.addCommaForStr(2, response.marketValue, false))
            indexModel.getAvailableCash().setValue1(Utils.addCommaForStr(2, response.availableBalance, false))
            indexModel.getFrozenCapital().setValue1(Utils.addCommaForStr(2, response.frozenBalance, false))
            indexModel.getCashBalance().setValue1(Utils.addCommaForStr(2, response.cashBalance, false))
            indexModel.getDebtAmount().setValue1(Utils.addCommaForStr(2, response.debitBalance, false))
            indexModel.getMaxBuyPower().setValue1(Utils.addCommaForStr(2, response.purchasePower, false))

        } else {
            with(binding) {
                totalAssetText.text = mAccountActivity.dashPlaceholderValue
                positionProfitText.text = mAccountActivity.dashPlaceholderValue
                todayProfitText.text = mAccountActivity.dashPlaceholderValue
            }
            indexModel.getMarketValue().setValue1(mAccountActivity.dashPlaceholderValue)
            indexModel.getAvailableCash().setValue1(mAccountActivity.dashPlaceholderValue)
            indexModel.getFrozenCapital().setValue1(mAccountActivity.dashPlaceholderValue)
            indexModel.getCashBalance().setValue1(mAccountActivity.dashPlaceholderValue)
            indexModel.getDebtAmount().setValue1(mAccountActivity.dashPlaceholderValue)
            indexModel.getMaxBuyPower().setValue1(mAccountActivity.dashPlaceholderValue)
        }
    }

    /**
     * Rebuilds both rows for one of three account kinds: crypto, margin, or everything else. The
     * cells are long-lived views from indexModel, and a view can have only one parent. Every
     * branch therefore clears both rows before adding, so a repeated call does not hit an
     * already-attached child.
     */
    private fun resetLayout() {
        val market = mAccountActivity.market
        binding.marginLogo.setImageResource(
            StockAccountUtils.getMarketAccountType(market)
        )

        if (StockUtils.isCryptosMarket(market)) {
            with(binding.desirableAmountLayout) {
                removeAllViews()
                addView(indexModel.getMarketValue(), lp)
                addView(indexModel.getMaxBuyPower(), lp)
                addView(indexModel.getAvailableCash(), lp)
            }
            with(binding.desirableAmount2Layout) {
                removeAllViews()
                addView(indexModel.getFrozenCapital(), lp)
            }
            // Crypto forces the unfolded state and hides the toggle, so the frozen-capital row
            // stays visible and cannot be collapsed.
            mAccountActivity.assetsStateModel.getFoldLiveData().value = false
            binding.moreImage.visibility = View.GONE
            binding.totalTodayProfitLayout.setVisibleOrGone()
        } else if (SingleManager.getUserInfo().isMarginAccount(market)) {
            binding.desirableAmountLayout.removeAllViews()
            binding.desirableAmount2Layout.removeAllViews()
            // US option accounts show no asset breakdown
            if(!"usoption".equals(market, true)) {
                // Only the margin branch retitles the market-value cell, so the cash branch keeps
                // whatever title AssetGridItems gave it.
                indexModel.getMarketValue().setTitle(R.string.stock_market_value)
                with(binding.desirableAmountLayout) {
                    addView(indexModel.getMarketValue(), lp)
                    addView(indexModel.getMaxBuyPower(), lp)
                    addView(indexModel.getCashBalance(), lp)
                }
                with(binding.desirableAmount2Layout) {
                    addView(indexModel.getDebtAmount(), lp)
                    addView(indexModel.getFrozenCapital(), lp)
                }
                binding.moreImage.visibility = View.VISIBLE
                binding.imageArrowRight.visibility = View.VISIBLE
            }else{
                binding.moreImage.visibility = View.GONE
                binding.imageArrowRight.visibility = View.GONE
            }
            binding.totalHoldLayout.visibility = View.VISIBLE
        } else {
            binding.desirableAmountLayout.removeAllViews()
            binding.desirableAmount2Layout.removeAllViews()
            // As in the margin branch, the usoption market gets empty rows and no toggle or arrow.
            if(!"usoption".equals(market, true)) {
                with(binding.desirableAmountLayout) {
                    addView(indexModel.getAvailableCash(), lp)
                    addView(indexModel.getCashBalance(), lp)
                    addView(indexModel.getMarketValue(), lp)
                }
                with(binding.desirableAmount2Layout) {
                    addView(indexModel.getFrozenCapital(), lp)
                    addView(indexModel.getMaxBuyPower(), lp)
                }
                binding.imageArrowRight.visibility = View.VISIBLE
                binding.moreImage.visibility = View.VISIBLE
            }else{
                binding.imageArrowRight.visibility = View.GONE
                binding.moreImage.visibility = View.GONE
            }
            binding.totalHoldLayout.visibility = View.VISIBLE
        }
    }

    /**
     * All observers are bound to the activity's lifecycle. The assets observer dereferences the
     * hide value with !!, so the hide LiveData must hold a value before any assets emission
     * arrives.
     */
    private fun setObserver() {
        with(mAccountActivity) {
            assetsStateModel.getFoldLiveData().observe(this) {
                // The arrow's selected state means expanded: folded is true gives an unselected
                // arrow and a GONE second row.
                binding.moreImage.isSelected = !it
                binding.desirableAmount2Layout.visibility = if (it) GONE else VISIBLE
            }
            assetsStateModel.getHideLiveData().observe(this) { show ->
                binding.imgShowState.isSelected = show
                // A hide change re-renders the latest cached assets, or dashes if there are none
                // yet, and broadcasts HideAssetsEvent on the RxBus for other listeners.
                refreshIndexLayout(assetsModel.getAssetsLiveData().value, show)
                SingleManager.getRxBus().post(HideAssetsEvent(show))
            }
            assetsModel.getAssetsLiveData().observe(this) {
                refreshIndexLayout(it, assetsStateModel.getHideLiveData().value!!)
            }
        }
    }

    /**
     * The title depends on the market string. hk, hs and us use the total_asset template with a
     * market name and currency, usoption uses a "%s (%s)" pair, and the three crypto markets
     * concatenate two strings. Any unlisted market falls back to the hs wording.
     */
    fun bind(activity: AccountActivity) {
        this.mAccountActivity = activity
        val market = mAccountActivity.market
        binding.moneyTypeText.text = when {
            "hk" == market -> ResourceUtils.getFormattedString(
                R.string.total_asset,
                ResourceUtils.getString(R.string.hold_hk_stock),
                ResourceUtils.getString(R.string.hk_dollar)
            )

            "hs" == market -> ResourceUtils.getFormattedString(
                R.string.total_asset,
                ResourceUtils.getString(R.string.cn_shares_all),
                ResourceUtils.getString(R.string.chinese_yuan)
            )

            "us" == market -> ResourceUtils.getFormattedString(
                R.string.total_asset,
                ResourceUtils.getString(R.string.hold_us_stock),
                ResourceUtils.getString(R.string.us_dollar)
            )

            "usoption" == market -> String.format(
                "%s (%s)",
                context.getString(R.string.net_liquidation_value),  // “净清算值”
                ResourceUtils.getString(R.string.us_dollar)
            )

            "cryptohash" == market || "cryptobn" == market || "cryptoosl" == market -> ResourceUtils.getString(R.string.virtual_asset) + ResourceUtils.getString(R.string.us_dollar2)
            else -> ResourceUtils.getFormattedString(
                R.string.total_asset,
                ResourceUtils.getString(R.string.cn_shares_all),
                ResourceUtils.getString(R.string.chinese_yuan)
            )
        }

        // Layout comes before observing so the cells are already in their rows when LiveData
        // delivers its current values on registration.
        resetLayout()
        setObserver()
    }

    override fun invoke(v: View) {
        if (v == binding.imgShowState) {
            // The icon's selected state mirrors the hide value, so inverting it toggles masking.
            // The hide observer then updates the icon and the figures.
            mAccountActivity.assetsStateModel.getHideLiveData().value = !v.isSelected
        } else if(v == binding.accountDetailLayout) {
            // Converts the market into a currency code that goes into the account-detail page
            // query, and the page is opened with an empty title.
            val market = SpreadTableUtils.getCurrencyForMarket(mAccountActivity.market)
            val h5Url =
                    HttpDomainPath.buildWebUrl(String.format("/hqzx/market/account-detail.html?currency=%s", market))
            CommonWebViewActivity.start(context, "", h5Url)
        } else if(v == binding.sharePLLayer){
            // The crypto markets here use us_dollar, whereas the bind title for crypto uses
            // us_dollar2.
            val currencyUnit = when(mAccountActivity.market){
                "hk" ->    ResourceUtils.getString(R.string.hk_dollar)
                "cryptohash","cryptobn","cryptoosl","us","usoption" -> ResourceUtils.getString(R.string.us_dollar)
                else -> ResourceUtils.getString(R.string.chinese_yuan)
            }
            // This may be null before the first load. In that case the dialog receives null for
            // both profit values.
            val response = mAccountActivity.assetsModel.getAssetsLiveData().value
            ShareHoldMarketDialog().apply {
                showHoldItems(currencyUnit,response?.totalTodayProfitLocal,response?.totalHoldingBalanceLocal)
            }.showIn(context)
        }
    }


}
