/*
 * Shows one stock's header (name, code with market, price, change and change rate) above a
 * two-page pager that holds a buy/sell page and a percent page. `launch` puts the stock and the
 * starting page into the intent. `initBaseView` reads the stock, binds it to a `TickDealViewModel`
 * whose quote LiveData drives the header, and then builds the pager. The radio group and the pager
 * mirror each other: a tap moves the pager, and a swipe checks the matching button, enlarging that
 * label to 16 and shrinking the other to 14. The realtime quote watch runs only between `onResume`
 * and `onPause`.
 */
package com.fentalor.stock.module.quote.stockquote

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityEconomicBinding
import com.fentalor.stock.module.quote.stockquote.adapter.EconomicTabAdapter
import com.fentalor.stock.module.quote.stockquote.port.fragment.EconomicBuySellFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.EconomicPercentFragment
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealViewModel
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.base.BaseFragment
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.finance.QuoteFormatter.changeColor
import app.finance.QuoteFormatter.changeText
import app.finance.QuoteFormatter.nowText
import app.finance.QuoteFormatter.rocColor
import app.finance.QuoteFormatter.rocText

class EconomicActivity : BaseBindActivity<ActivityEconomicBinding>() {

    /**
     * Kept as fields so the page listener can pass scroll state to the buy/sell page and ask it to
     * refresh.
     */
    val buySellFragment = EconomicBuySellFragment()
    private val percentFragment = EconomicPercentFragment()

    /**
     * Assigned only in `initViewModel`, so reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var viewModel: TickDealViewModel

    companion object {
        @JvmStatic
        fun launch(context: Context, stock: Stock, position: Int) {
            Intent(context, EconomicActivity::class.java).apply {
                // These keys must match the ones read in `initViewModel` and `setupViewPager`.
                putExtra("KEY_STOCK", stock)
                putExtra("key_position", position)
            }.run {
                context.startActivity(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_economic

    override fun initBaseView() {
        super.initBaseView()

        // Without a stock in the intent, the screen closes before any view or pager is set up.
        if (!initViewModel()) {
            finish()
            return
        }
        mViewBinding.tvStockName.text = viewModel.stock.name
        // For example, code "00700" with market "hk" shows as "00700.HK".
        mViewBinding.tvStockCode.text = "${viewModel.stock.code}.${viewModel.stock.market.uppercase()}"

        mViewBinding.ivBack.setOnClickListener { onBackPressed() }

        setupViewPager()
    }

    // region init
    private fun initViewModel(): Boolean {
        // `getParcelableExtra` gives null when the key is absent, which makes this return false.
        val stock: Stock = intent.getParcelableExtra("KEY_STOCK") ?: return false

        viewModel = ViewModelProvider(this).get(TickDealViewModel::class.java)
        viewModel.bindStock(stock)
        // The observer is bound to this activity's lifecycle, so quotes only reach the header
        // while it is started.
        viewModel.quoteInfoLiveData.observe(this) {
            showQuoteInfo(it)
        }
        return true
    }

    private fun createFragments(): List<BaseFragment> {
        val deep10 = Bundle().also {
            it.putParcelable("KEY_STOCK", viewModel.stock)
            // Asks the buy/sell page for a depth grade of 10.
            it.putInt("KEY_GRADE", 10)
        }
        buySellFragment.initialization(deep10)

        val tickPercent = Bundle().also {
            it.putParcelable("KEY_STOCK", viewModel.stock)
        }
        percentFragment.initialization(tickPercent)
        tickPercent.putInt("KEY_LIMIT", -1)
        // The list order is the page order, with buy/sell at index 0 and percent at index 1; both
        // listeners below depend on these indexes.
        return listOf(buySellFragment, percentFragment)
    }

    private fun setupViewPager() {
        createFragments().run {
            mViewBinding.viewPager.adapter = EconomicTabAdapter(
                supportFragmentManager,
                this
            )

            // Each branch resizes the labels and moves the pager to the page that matches the
            // checked button.
            mViewBinding.economicRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.radio_buy_sell -> {
                        mViewBinding.radioBuySell.textSize = 16F
                        mViewBinding.radioPercent.textSize = 14F
                        mViewBinding.viewPager.currentItem = 0
                    }
                    R.id.radio_percent -> {

                        mViewBinding.radioBuySell.textSize = 14F
                        mViewBinding.radioPercent.textSize = 16F
                        mViewBinding.viewPager.currentItem = 1
                    }
                }
            }

            // `check` fires the listener set above, which also sets the pager's current item, so
            // that listener has to be registered first.
            val position = intent.getIntExtra("key_position", 0)
            if (position == 1)
                mViewBinding.economicRadioGroup.check(R.id.radio_percent)
            else
                mViewBinding.economicRadioGroup.check(R.id.radio_buy_sell)
            // Checking a button from here fires the radio listener again, which sets the pager to
            // the page it already shows.
            mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // Passes the raw `ViewPager` scroll state, where 0 is idle, 1 is dragging and
                    // 2 is settling.
                    buySellFragment.suspended = state
                    // Once scrolling has settled on the first page, let the buy/sell page catch up
                    if (state == 0) {
                        if (mViewBinding.viewPager.currentItem == 0) {
                            buySellFragment.updateViews()
                        }
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        mViewBinding.radioBuySell.textSize = 16F
                        mViewBinding.radioPercent.textSize = 14F
                        mViewBinding.economicRadioGroup.check(R.id.radio_buy_sell)
                    } else {
                        mViewBinding.radioBuySell.textSize = 14F
                        mViewBinding.radioPercent.textSize = 16F
                        mViewBinding.economicRadioGroup.check(R.id.radio_percent)
                    }
                }

            })
        }
    }

//endregion

    // region live data response
    private fun showQuoteInfo(quoteInfo: QuoteInfo) {
        // The price is coloured by `changeColor`, while the change and the rate both use
        // `rocColor`.
        mViewBinding.tvPrice.text = nowText(quoteInfo)
        mViewBinding.tvPrice.setTextColor(changeColor(quoteInfo))
        mViewBinding.tvRoc.text = changeText(quoteInfo)
        mViewBinding.tvRoc.setTextColor(rocColor(quoteInfo))
        mViewBinding.tvRocRate.text = rocText(quoteInfo)
        mViewBinding.tvRocRate.setTextColor(rocColor(quoteInfo))
    }

    override fun onPause() {
        super.onPause()
        // Paired with `onResume`, this stops realtime quote updates while the screen is not in
        // front.
        viewModel.disposeQuoteInfoWatch()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startRealtimeWatch()
    }
}
